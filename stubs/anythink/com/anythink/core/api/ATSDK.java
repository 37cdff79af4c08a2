/*
 * Stand-in for the Taku (AnyThink) ad SDK, which no registry here serves: not the SDK itself.
 * Only the members the app calls; no network: every load fills at once with a plain "Ad" placeholder
 * (an empty placement id, or a load before ATSDK.init, fails).
 */
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    static String appId;

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
    }
}
