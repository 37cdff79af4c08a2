/*
 * Stand-in for the Taku (AnyThink) ad SDK, which no registry here serves: not the SDK itself.
 * Only the members the app calls; no network: every load fills at once with a plain "Ad" placeholder
 * (an empty placement id, or a load before ATSDK.init, fails).
 */
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The stand-in's shared part: a placement that fills at once unless its id is empty or ATSDK.init
 * has not run, listener calls posted to the main thread after the call that caused them returns,
 * and the placeholder view.
 */
public abstract class StandInAd {
    protected final String placementId;
    protected boolean ready;

    protected StandInAd(String placementId) {
        this.placementId = placementId;
    }

    /** Fills (or fails, as check says) on the main thread, after this call returns. */
    protected void request() {
        post(() -> {
            AdError error = check(placementId);
            ready = error == null;
            if (ready)
                filled();
            else
                failed(error);
        });
    }

    protected abstract void filled();

    protected abstract void failed(AdError error);

    public boolean isAdReady() {
        return ready;
    }

    protected ATAdInfo info() {
        return new ATAdInfo(placementId);
    }

    public static AdError check(String placementId) {
        if (ATSDK.appId == null)
            return new AdError("2001", "SDK not initialised");
        return placementId == null || placementId.isEmpty() ? new AdError("4001", "placement id is empty") : null;
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static View placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.parseColor("#546E7A"));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        return view;
    }
}
