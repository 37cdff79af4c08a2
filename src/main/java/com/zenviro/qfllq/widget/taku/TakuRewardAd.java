/*
 * Wraps a rewarded video. request builds the SDK object and its listener once and loads on every
 * call. show plays the video only when it is ready, and otherwise reports notReady. Besides the
 * load, failure, start and close events, the listener relays the reward event straight to the
 * callback's onRewarded.
 */
package com.zenviro.qfllq.widget.taku;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.zenviro.qfllq.widget.ads.config.SimpleAdConfig;
import com.zenviro.qfllq.widget.ads.core.AdCallback;

/**
 * 激励视频广告
 */
public class TakuRewardAd extends TakuAd {
    private ATRewardVideoAd rewardVideoAd;

    TakuRewardAd(SimpleAdConfig config) {
        super(config);
    }

    public void setRewardAdCallBack(OnRewardCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void request(Activity activity) {
        // Keeping the object across requests means a reload reuses the single listener instead of
        // stacking new ones.
        if (rewardVideoAd == null) {
            rewardVideoAd = new ATRewardVideoAd(activity, config.getPlacementId());
            rewardVideoAd.setAdListener(new ATRewardVideoListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    loaded();
                }

                @Override
                public void onRewardedVideoAdFailed(AdError adError) {
                    loadFailed(adError);
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                    showed(adInfo);
                }

                @Override
                public void onReward(ATAdInfo adInfo) {
                    // Relayed directly because the base class has no helper for rewards; callers
                    // override onRewarded to grant the reward.
                    log("rewarded");
                    callback.onRewarded(TakuRewardAd.this, adInfo);
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                    // Close goes to the two-argument onAdDismissed through the base helper.
                    dismissed(adInfo);
                }
            });
        }
        rewardVideoAd.load();
    }

    public boolean isReady() {
        // Returns false before the first request and whenever the SDK reports no video ready.
        return rewardVideoAd != null && rewardVideoAd.isAdReady();
    }

    @Override
    public void show(Activity activity, ViewGroup viewGroup) {
        // The container is ignored, because the video plays full screen over the activity.
        if (isReady())
            rewardVideoAd.show(activity);
        else
            notReady();
    }

    public static class OnRewardCallback extends AdCallback {
    }
}
