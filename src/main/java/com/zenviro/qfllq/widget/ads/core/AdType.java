package com.zenviro.qfllq.widget.ads.core;

/**
 * 广告类型
 */
public enum AdType {
    AppOpen,//开屏
    Interstitial,//插屏
    RewardedVideo,//激励视频
    Banner,//横幅
    Native//信息流
}
