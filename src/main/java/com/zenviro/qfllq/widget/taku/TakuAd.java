/*
 * Turns a SimpleAdConfig into the matching ad class and relays SDK events to an AdCallback. The
 * flow is create, then load, which calls the subclass request. The subclass listeners then call
 * loaded, loadFailed, showed or dismissed, and show calls notReady when it runs too early. Each
 * helper logs under the TakuAd tag and then calls the current callback. The subclass setters and
 * load both replace the callback, and the latest one receives later events.
 */
package com.zenviro.qfllq.widget.taku;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.zenviro.qfllq.widget.ads.config.SimpleAdConfig;
import com.zenviro.qfllq.widget.ads.core.Ad;
import com.zenviro.qfllq.widget.ads.core.AdCallback;

/**
 * Taku 广告的基类：按配置创建对应类型，把 SDK 的事件转给回调
 */
public abstract class TakuAd implements Ad {
    protected final SimpleAdConfig config;
    protected AdCallback callback = new AdCallback();

    TakuAd(SimpleAdConfig config) {
        this.config = config;
    }

    public static TakuAd create(SimpleAdConfig config) {
        // Native falls to the default branch, so every type other than the four listed builds a
        // native ad.
        switch (config.getAdType()) {
            case AppOpen:
                return new TakuSplashAd(config);
            case Interstitial:
                return new TakuInsertAd(config);
            case RewardedVideo:
                return new TakuRewardAd(config);
            case Banner:
                return new TakuBannerAd(config);
            default:
                return new TakuNativeAd(config);
        }
    }

    public static TakuAd load(Activity activity, SimpleAdConfig config, AdCallback callback) {
        TakuAd ad = create(config);
        ad.load(activity, callback);
        return ad;
    }

    /**
     * 加载广告，callback 为空时沿用已设置的回调
     */
    public void load(Activity activity, AdCallback callback) {
        // A null callback keeps the one set by an earlier load or setter, so a reload can reuse
        // it.
        if (callback != null)
            this.callback = callback;
        request(activity);
    }

    protected abstract void request(Activity activity);

    //全屏广告无需容器
    public void show(Activity activity) {
        show(activity, null);
    }

    void loaded() {
        log("loaded");
        callback.onAdLoaded(this);
    }

    void loadFailed(AdError error) {
        log("load failed " + error.getCode() + " " + error.getDesc());
        // The callback gets only the SDK's description text; the error code appears only in the
        // log.
        callback.onAdLoadedFailed(this, error.getDesc());
    }

    void showed(ATAdInfo adInfo) {
        log("shown");
        callback.onShowedAd(this, adInfo);
    }

    void dismissed(ATAdInfo adInfo) {
        log("dismissed");
        callback.onAdDismissed(this, adInfo);
    }

    //未加载完成时展示
    void notReady() {
        log("not ready");
        // Reports code -1 with the type in the message, for example Interstitial 广告未就绪.
        callback.onAdError("-1", config.getAdType() + " 广告未就绪");
    }

    void log(String event) {
        // Logs the type, the placement id and the event; a Banner with placement b1 logs Banner b1
        // shown, which MainActivityTest waits for.
        Log.d("TakuAd", config.getAdType() + " " + config.getPlacementId() + " " + event);
    }
}
