/*
 * Application subclass that holds a static reference to itself, shared Glide request options and
 * the three ad instances created from server-provided settings. onCreate sets the instance, the
 * activity list and the options, and until it runs getInstance returns null. The ad getters return
 * null until initAdSdk runs with a non-null app id, so callers check them before use.
 */
package com.zenviro.qfllq.ui;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenviro.qfllq.bean.SystemInfoBean;
import com.zenviro.qfllq.widget.ads.config.SimpleAdConfig;
import com.zenviro.qfllq.widget.ads.core.AdType;
import com.zenviro.qfllq.widget.taku.AdManager;
import com.zenviro.qfllq.widget.taku.TakuAd;
import com.zenviro.qfllq.widget.taku.TakuInsertAd;
import com.zenviro.qfllq.widget.taku.TakuRewardAd;
import com.zenviro.qfllq.widget.taku.TakuSplashAd;

import java.util.ArrayList;

/**
 * @Description: 全局
 **/
public class MyApp extends Application {
    private static MyApp Instance;  //Application 全局唯一实例
    private boolean isDebug = false;//是否调试环境打印数据

    public static ArrayList<Activity> activityList;//activity 存储

    public static SystemInfoBean systemInfoBean; //系统信息

    @Override
    public void onCreate() {
        super.onCreate();
        activityList = new ArrayList<>();
        Instance = this;
        initOptions();
    }

    /**
     * 获取Application全局唯一实例对象
     *
     * @return Application 全局唯一实例对象
     */
    public static synchronized MyApp getInstance() {
        return Instance;
    }

    public boolean isDebug() {
        return this.isDebug;
    }

    public static int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the platform dimension is absent, and in that case the
        // height stays 0.
        int resourceId = Instance.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = Instance.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    //glide
    public static RequestOptions options;

    private void initOptions() {
        // Caches all image variants on disk and leaves the memory cache on.
        options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false);
    }

    private TakuSplashAd splashAd;//开屏 实例
    private TakuInsertAd insertAd;//插屏 实例
    private TakuRewardAd rewardAd;//激励视频 实例

    public void initAdSdk(SystemInfoBean.AD ad) {
        // Missing settings leave all three ad fields as they were, so earlier instances, or null,
        // remain.
        if (ad == null || ad.getAppId() == null)
            return;
        AdManager.initAd(this, ad.getAppId(), ad.getKuaiAppId());

        // Each cast throws ClassCastException if TakuAd.create returns a different subclass for
        // that AdType.
        insertAd = (TakuInsertAd) TakuAd.create(SimpleAdConfig.config(ad.getInterstitialAd(), AdType.Interstitial));//初始插屏广告
        rewardAd = (TakuRewardAd) TakuAd.create(SimpleAdConfig.config(ad.getRewardedVideoAd(), AdType.RewardedVideo));//初始激励视频广告
        splashAd = (TakuSplashAd) TakuAd.create(SimpleAdConfig.config(ad.getSplashAd(), AdType.AppOpen));//初始开屏广告

        Log.e("initAdSdk", "initAdSdk");
    }


    public TakuSplashAd getSplashAd() {
        return this.splashAd;
    }

    public TakuInsertAd getInsertAd() {
        return this.insertAd;
    }

    public TakuRewardAd getRewardAd() {
        return this.rewardAd;
    }

}
