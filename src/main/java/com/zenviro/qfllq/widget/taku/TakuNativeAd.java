/*
 * Requests a feed ad and, on show, renders the fetched ad into the given container, which has to
 * be an ATNativeView. Load results come from the network listener passed at creation. The
 * impression comes from an event listener attached at show time, so showed fires only after
 * rendering.
 */
package com.zenviro.qfllq.widget.taku;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.zenviro.qfllq.widget.ads.config.SimpleAdConfig;
import com.zenviro.qfllq.widget.ads.core.AdCallback;

/**
 * 信息流广告：加载完成后渲染进 ATNativeView
 */
public class TakuNativeAd extends TakuAd {
    private ATNative atNative;

    TakuNativeAd(SimpleAdConfig config) {
        super(config);
    }

    public void setNativeAdCallback(OnNativeAdCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void request(Activity activity) {
        // Each request builds a new ATNative, and any earlier one is dropped.
        atNative = new ATNative(activity, config.getPlacementId(), new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                loaded();
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                loadFailed(adError);
            }
        });
        atNative.makeAdRequest();
    }

    @Override
    public void show(Activity activity, ViewGroup viewGroup) {
        NativeAd nativeAd = atNative.getNativeAd();
        // A null ad from the SDK is reported as notReady and nothing is rendered.
        if (nativeAd == null) {
            notReady();
            return;
        }
        nativeAd.setNativeEventListener(new ATNativeEventListener() {
            @Override
            public void onAdImpressed(ATNativeView view, ATAdInfo adInfo) {
                showed(adInfo);
            }
        });
        // The cast fails for any container that is not an ATNativeView.
        nativeAd.renderAdContainer((ATNativeView) viewGroup);
    }

    public static class OnNativeAdCallback extends AdCallback {
    }
}
