/*
 * Every hook is an empty method, so subclasses override only the events they need. TakuAd starts
 * with a bare instance, so events that fire before a real callback is set are dropped.
 */
package com.zenviro.qfllq.widget.ads.core;

import com.anythink.core.api.ATAdInfo;

/**
 * 各类广告回调的公共基类，按需重写
 */
public class AdCallback {
    public void onAdLoaded(Ad ad) {
    }

    public void onAdLoadedFailed(Ad ad, String message) {
    }

    public void onShowedAd(Ad ad, ATAdInfo adInfo) {
    }

    public void onAdError(String code, String message) {
    }

    public void onAdDismissed(Ad ad) {
    }

    public void onAdDismissed(Ad ad, ATAdInfo adInfo) {
    }

    public void onRewarded(Ad ad, ATAdInfo adInfo) {
    }
}
