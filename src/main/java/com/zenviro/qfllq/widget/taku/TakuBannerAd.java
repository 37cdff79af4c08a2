/*
 * Loads a banner into an ATBannerView made in request. On show it puts that view into the caller's
 * container at full width and content height. The SDK reports load, failure and display through
 * the listener, and those events reach the callback through loaded, loadFailed and showed. Banners
 * have no dismiss event.
 */
package com.zenviro.qfllq.widget.taku;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.zenviro.qfllq.widget.ads.config.SimpleAdConfig;
import com.zenviro.qfllq.widget.ads.core.AdCallback;

/**
 * 横幅广告：广告 View 放进容器后加载完成即展示
 */
public class TakuBannerAd extends TakuAd {
    private ATBannerView bannerView;

    TakuBannerAd(SimpleAdConfig config) {
        super(config);
    }

    public void setBannerCallback(OnBannerCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void request(Activity activity) {
        // A new view is made on each request, so calling load again replaces the view that show
        // will place.
        bannerView = new ATBannerView(activity);
        bannerView.setPlacementId(config.getPlacementId());
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                loaded();
            }

            @Override
            public void onBannerFailed(AdError adError) {
                loadFailed(adError);
            }

            @Override
            public void onBannerShow(ATAdInfo adInfo) {
                showed(adInfo);
            }
        });
        bannerView.loadAd();
    }

    @Override
    public void show(Activity activity, ViewGroup viewGroup) {
        // Clearing the container first leaves exactly one banner in it. show needs an earlier
        // load, because it adds the view that request created.
        viewGroup.removeAllViews();
        viewGroup.addView(bannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static class OnBannerCallback extends AdCallback {
    }
}
