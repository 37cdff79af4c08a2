/*
 * Loads an app-open ad and shows it inside a caller's container once the SDK reports it ready.
 * Load, failure and show events go through the base helpers. Dismissal bypasses them and calls the
 * one-argument onAdDismissed, so splash callers have to override that overload, not the one the
 * full-screen ads use.
 */
package com.zenviro.qfllq.widget.taku;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.zenviro.qfllq.widget.ads.config.SimpleAdConfig;
import com.zenviro.qfllq.widget.ads.core.AdCallback;

/**
 * 开屏广告
 */
public class TakuSplashAd extends TakuAd {
    private ATSplashAd splashAd;

    TakuSplashAd(SimpleAdConfig config) {
        super(config);
    }

    public void setSplashAdCallback(OnSplashAdCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void request(Activity activity) {
        // A new SDK object is made on each request, replacing any earlier one.
        splashAd = new ATSplashAd(activity, config.getPlacementId(), new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                // The ad counts as loaded whatever value isTimeout has.
                loaded();
            }

            @Override
            public void onNoAdError(AdError adError) {
                loadFailed(adError);
            }

            @Override
            public void onAdShow(ATAdInfo adInfo) {
                showed(adInfo);
            }

            @Override
            public void onAdDismiss(ATAdInfo adInfo) {
                log("dismissed");
                callback.onAdDismissed(TakuSplashAd.this);
            }
        });
        splashAd.loadAd();
    }

    @Override
    public void show(Activity activity, ViewGroup viewGroup) {
        // Shows only when the SDK object exists and reports ready, so calling show before load
        // gives notReady instead of an error.
        if (splashAd != null && splashAd.isAdReady())
            splashAd.show(activity, viewGroup);
        else
            notReady();
    }

    public static class OnSplashAdCallback extends AdCallback {
    }
}
