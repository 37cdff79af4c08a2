/*
 * Stand-in for the Taku (AnyThink) ad SDK, which no registry here serves: not the SDK itself.
 * Only the members the app calls; no network: every load fills at once with a plain "Ad" placeholder
 * (an empty placement id, or a load before ATSDK.init, fails).
 */
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

/** The banner is its own view: once filled it holds the placeholder, shown if it is in a container. */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAd.post(() -> {
            AdError error = StandInAd.check(placementId);
            if (error != null) {
                listener.onBannerFailed(error);
                return;
            }
            removeAllViews();
            addView(StandInAd.placeholder(getContext()));
            listener.onBannerLoaded();
            if (getParent() != null)
                listener.onBannerShow(new ATAdInfo(placementId));
        });
    }
}
