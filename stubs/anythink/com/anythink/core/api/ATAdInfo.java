/*
 * Stand-in for the Taku (AnyThink) ad SDK, which no registry here serves: not the SDK itself.
 * Only the members the app calls; no network: every load fills at once with a plain "Ad" placeholder
 * (an empty placement id, or a load before ATSDK.init, fails).
 */
package com.anythink.core.api;

/** What the stand-in says of an ad it shows: its placement. */
public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + "}";
    }
}
