/*
 * Describes the startup config answer: the common BaseBean fields plus data.ad, which holds two
 * app identifiers and one placement id for each ad kind. AppTest builds it with Gson from JSON, so
 * field names must match the served keys.
 */
package com.zenviro.qfllq.bean;

/**
 * 初始化系统数据（广告配置）
 */
public class SystemInfoBean extends BaseBean {
    /**
     * Stays null when the answer has no data object, as Gson leaves absent fields unset.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Wraps only the ad block; getAd returns null when the answer omits it.
     */
    public static class Data {
        private AD ad;

        public AD getAd() {
            return ad;
        }
    }

    public static class AD {
        private String appId;
        private String kuaiAppId;
        private String splashAd;//开屏
        private String interstitialAd;//插屏
        private String rewardedVideoAd;//激励视频
        private String bannerAd;//横幅
        private String feedAd;//信息流

        public String getAppId() {
            return appId;
        }

        public String getKuaiAppId() {
            return kuaiAppId;
        }

        public String getSplashAd() {
            return splashAd;
        }

        public String getInterstitialAd() {
            return interstitialAd;
        }

        public String getRewardedVideoAd() {
            return rewardedVideoAd;
        }

        public String getBannerAd() {
            return bannerAd;
        }

        public String getFeedAd() {
            return feedAd;
        }
    }
}
