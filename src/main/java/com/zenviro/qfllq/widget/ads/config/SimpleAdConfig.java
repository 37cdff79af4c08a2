/*
 * Pairs an ad placement id with its AdType. Instances are made only through config and never
 * change afterwards.
 */
package com.zenviro.qfllq.widget.ads.config;

import com.zenviro.qfllq.widget.ads.core.AdType;

/**
 * 广告位配置：广告位 id 与类型
 */
public class SimpleAdConfig {
    private final String placementId;
    private final AdType adType;

    private SimpleAdConfig(String placementId, AdType adType) {
        this.placementId = placementId;
        this.adType = adType;
    }

    /**
     * TakuAd.create reads the type to choose an ad class, and the subclasses send the placement id
     * to the SDK.
     */
    public static SimpleAdConfig config(String placementId, AdType adType) {
        return new SimpleAdConfig(placementId, adType);
    }

    public String getPlacementId() {
        return placementId;
    }

    public AdType getAdType() {
        return adType;
    }
}
