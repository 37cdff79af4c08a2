package com.zenviro.qfllq.widget.taku;

import android.content.Context;

import com.anythink.core.api.ATSDK;

/**
 * Taku 广告 SDK 初始化
 */
public class AdManager {
    /**
     * @param appId     Taku 应用 id
     * @param kuaiAppId 服务端下发的应用 key
     */
    public static void initAd(Context context, String appId, String kuaiAppId) {
        ATSDK.init(context, appId, kuaiAppId);
    }
}
