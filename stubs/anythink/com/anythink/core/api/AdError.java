/*
 * Stand-in for the Taku (AnyThink) ad SDK, which no registry here serves: not the SDK itself.
 * Only the members the app calls; no network: every load fills at once with a plain "Ad" placeholder
 * (an empty placement id, or a load before ATSDK.init, fails).
 */
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
