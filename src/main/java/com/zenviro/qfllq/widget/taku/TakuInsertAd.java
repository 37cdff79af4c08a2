/*
 * Wraps an interstitial ad. request builds the SDK object and its listener once and loads on every
 * call. show plays the ad full screen only when the SDK reports it ready, and otherwise reports
 * notReady. Load, failure, show and close events reach the callback through the base class
 * helpers.
 */
package com.zenviro.qfllq.widget.taku;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.zenviro.qfllq.widget.ads.config.SimpleAdConfig;
import com.zenviro.qfllq.widget.ads.core.AdCallback;

/**
 * 插屏广告
 */
public class TakuInsertAd extends TakuAd {
    private ATInterstitial interstitial;

    TakuInsertAd(SimpleAdConfig config) {
        super(config);
    }

    public void setInsertAdCallback(OnInsertAdCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void request(Activity activity) {
        // The object is kept across requests, so a second load reuses the same instance and
        // listener instead of adding another.
        if (interstitial == null) {
            interstitial = new ATInterstitial(activity, config.getPlacementId());
            interstitial.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    loaded();
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    loadFailed(adError);
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo adInfo) {
                    showed(adInfo);
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo adInfo) {
                    dismissed(adInfo);
                }
            });
        }
        // Runs on every request, even when the object already exists.
        interstitial.load();
    }

    public boolean isReady() {
        // Returns false before the first request and whenever the SDK reports no ad ready.
        return interstitial != null && interstitial.isAdReady();
    }

    @Override
    public void show(Activity activity, ViewGroup viewGroup) {
        // The container argument is ignored, because the interstitial covers the activity.
        if (isReady())
            interstitial.show(activity);
        else
            notReady();
    }

    public static class OnInsertAdCallback extends AdCallback {
    }
}
