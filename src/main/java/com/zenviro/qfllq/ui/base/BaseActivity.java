/*
 * Gives every screen a shared lifecycle and ad helpers. onCreate runs these steps in order: set
 * the window feature, apply the layout from setLayout, register in MyApp.activityList, create a
 * MainPresenter that reports back here, call the initVar, initView, initAttr and initAction hooks,
 * then show a loading dialog. The ad helpers read ad IDs from MyApp.systemInfoBean, which
 * loadingInitialSystemInfo stores. Splash, interstitial and rewarded ads are app-wide objects held
 * by MyApp, and each call replaces their single callback. Banner and feed ads are loaded fresh on
 * each call. onDestroy unregisters the activity and installs empty callbacks.
 */
package com.zenviro.qfllq.ui.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeView;
import com.zenviro.qfllq.bean.SystemInfoBean;
import com.zenviro.qfllq.presenter.MainPresenter;
import com.zenviro.qfllq.ui.MyApp;
import com.zenviro.qfllq.ui.dialog.LoadingDialog;
import com.zenviro.qfllq.utils.StringUtils;
import com.zenviro.qfllq.utils.ToastUtil;
import com.zenviro.qfllq.widget.ads.config.SimpleAdConfig;
import com.zenviro.qfllq.widget.ads.core.Ad;
import com.zenviro.qfllq.widget.ads.core.AdType;
import com.zenviro.qfllq.widget.taku.TakuAd;
import com.zenviro.qfllq.widget.taku.TakuBannerAd;
import com.zenviro.qfllq.widget.taku.TakuInsertAd;
import com.zenviro.qfllq.widget.taku.TakuNativeAd;
import com.zenviro.qfllq.widget.taku.TakuRewardAd;
import com.zenviro.qfllq.widget.taku.TakuSplashAd;

/**
 * 基类Activity
 */
public abstract class BaseActivity extends AppCompatActivity implements MainPresenter.MainView {

    public LoadingDialog loadingDialog;

    public MainPresenter presenter;

    public abstract int setLayout();//使用setContentView设置布局

    public abstract void initVar();//初始化变量

    public abstract void initView();//初始化view

    public abstract void initAttr();//初始化布局属性

    public abstract void initAction();//初始化点击事件和滑动等操作

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView adds content, or Android throws, so
        // this order matters.
        setWindow();
        setContentView(setLayout());
        MyApp.activityList.add(this);
        presenter = new MainPresenter(this,this);
        initVar();
        initView();
        initAttr();
        initAction();
        // The dialog is created after initAction, so DialogDismiss calls made while the hooks run
        // find it null and do nothing; it stays up until an ad callback, a subclass or
        // loadingInitialSystemInfo dismisses it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    /**
     * 使用默认配置，不跟随系统设置
     */
    @Override
    public Resources getResources() {
        // Each call overwrites the shared Resources configuration with defaults, so for example a
        // user font scale of 1.3 becomes 1.0 before the resources are returned.
        Resources resources = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return super.getResources();
    }

    //横幅广告
    public void showBannerAds(RelativeLayout layout){
        // With no system info or an empty banner ID nothing is shown; otherwise a new banner is
        // loaded and show is called straight away into the given layout.
        if (MyApp.systemInfoBean != null) {
            if (!StringUtils.isEmpty(MyApp.systemInfoBean.getData().getAd().getBannerAd())) {
                TakuBannerAd takuBannerAd = (TakuBannerAd) TakuAd.load(BaseActivity.this, SimpleAdConfig.config(MyApp.systemInfoBean.getData().getAd().getBannerAd(), AdType.Banner), null);
                takuBannerAd.setBannerCallback(new TakuBannerAd.OnBannerCallback() {
                    @Override
                    public void onShowedAd(Ad ad, ATAdInfo adInfo) {
                        super.onShowedAd(ad, adInfo);
                    }
                });
                takuBannerAd.show(BaseActivity.this, layout);
            }
        }
    }

    /**
     * 开屏广告
     */
    public void showOpenAds(boolean initialLoading, ViewGroup viewGroup){
        // The callback only navigates when initialLoading is true: dismissal, load failure and
        // show error all lead to goMain, while a successful load shows the ad in viewGroup. With
        // no system info or no splash ID, goMain runs at once.
        if (MyApp.systemInfoBean != null && !StringUtils.isEmpty(MyApp.systemInfoBean.getData().getAd().getSplashAd())) {
            MyApp.getInstance().getSplashAd().setSplashAdCallback(new TakuSplashAd.OnSplashAdCallback() {
                //开屏广告关闭后执行跳转
                @Override
                public void onAdDismissed(Ad ad) {
                    super.onAdDismissed(ad);
                    if (initialLoading) goMain();
                }
                //请求失败
                @Override
                public void onAdLoadedFailed(Ad ad, String message) {
                    super.onAdLoadedFailed(ad, message);
                    if (initialLoading) goMain();
                }
                //开屏显示成功
                @Override
                public void onShowedAd(Ad ad, ATAdInfo atAdInfo) {
                    super.onShowedAd(ad, atAdInfo);
                }
                //开屏显示失败
                @Override
                public void onAdError(String code, String message) {
                    super.onAdError(code, message);
                    if (initialLoading) goMain();
                }
                //开屏广告加载成功
                @Override
                public void onAdLoaded(Ad ad) {
                    super.onAdLoaded(ad);
                    ad.show(BaseActivity.this,viewGroup);
                }
            });
            MyApp.getInstance().getSplashAd().load(this,null);
        } else {
            Log.d("请求","systemInfoBean为空");
            goMain();
        }
    }

    //插屏广告
    public void showInsertAds(){
        //判断当前是否打开了广告
        if (MyApp.systemInfoBean != null) {
            if (!StringUtils.isEmpty(MyApp.systemInfoBean.getData().getAd().getInterstitialAd())) {
                MyApp.getInstance().getInsertAd().setInsertAdCallback(new TakuInsertAd.OnInsertAdCallback() {
                    @Override
                    public void onShowedAd(Ad ad, ATAdInfo adInfo) {
                        super.onShowedAd(ad, adInfo);
                        DialogDismiss();
                    }

                    @Override
                    public void onAdLoadedFailed(Ad ad, String message) {
                        super.onAdLoadedFailed(ad, message);
                        DialogDismiss();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        super.onAdLoaded(ad);
                        DialogDismiss();
                        MyApp.getInstance().getInsertAd().show(BaseActivity.this);
                    }

                    @Override
                    public void onAdDismissed(Ad ad, ATAdInfo adInfo) {
                        super.onAdDismissed(ad, adInfo);
                        DialogDismiss();
                    }
                });
                // A ready interstitial is shown immediately; otherwise a load starts, and the
                // onAdLoaded callback set above shows the ad when it arrives.
                if (MyApp.getInstance().getInsertAd().isReady()) {
                    Log.e("BaseActivity", "insertAd onAdLoaded1111111111111");
                    MyApp.getInstance().getInsertAd().show(BaseActivity.this);
                } else {
                    if (!MyApp.getInstance().getInsertAd().isReady()) {
                        Log.e("BaseActivity", "insertAd onAdLoaded22222222222");
                        MyApp.getInstance().getInsertAd().load(BaseActivity.this, null);
                    }
                }
            }
        }
    }

    //激励广告
    public void showRewardAds(String name){
        // The dialog is closed up front and again in every callback, since it may still be open
        // whichever outcome the ad reaches.
        DialogDismiss();
        //判断当前是否打开了广告
        if (MyApp.systemInfoBean != null && !StringUtils.isEmpty(MyApp.systemInfoBean.getData().getAd().getRewardedVideoAd())) {
            MyApp.getInstance().getRewardAd().setRewardAdCallBack(new TakuRewardAd.OnRewardCallback() {
                @Override
                public void onRewarded(Ad ad, ATAdInfo entity) {
                    super.onRewarded(ad, entity);
                    DialogDismiss();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    super.onAdLoaded(ad);
                    Log.e("BaseActivity", "reward onAdLoaded22222222222222");
                    DialogDismiss();
                    MyApp.getInstance().getRewardAd().show(BaseActivity.this);
                }

                @Override
                public void onAdLoadedFailed(Ad ad, String message) {
                    super.onAdLoadedFailed(ad, message);
                    DialogDismiss();
                }

                @Override
                public void onAdError(String code, String message) {
                    super.onAdError(code, message);
                    DialogDismiss();
                }

                @Override
                public void onAdDismissed(Ad ad, ATAdInfo entity) {
                    super.onAdDismissed(ad, entity);
                    DialogDismiss();
                }

                @Override
                public void onShowedAd(Ad ad, ATAdInfo entity) {
                    super.onShowedAd(ad, entity);
                    DialogDismiss();
                }
            });
            if (MyApp.getInstance().getRewardAd().isReady()) {
                Log.e("BaseActivity", "reward onAdLoaded1111111111111");
                DialogDismiss();
                MyApp.getInstance().getRewardAd().show(BaseActivity.this);
            } else {
                if (!MyApp.getInstance().getRewardAd().isReady()) {
                    MyApp.getInstance().getRewardAd().load(BaseActivity.this, null);
                }
            }
        } else {
            // Shown when there is no system info or no rewarded ad ID, so the tap still gets
            // visible feedback.
            ToastUtil.showMessage("暂无广告");
        }
    }

    //信息流
    public void showNativeAds(ATNativeView adsView){
        if (MyApp.systemInfoBean != null) {
            if (!StringUtils.isEmpty(MyApp.systemInfoBean.getData().getAd().getFeedAd())) {
                // A new native ad is loaded on each call and is only rendered into adsView from
                // onAdLoaded, so a failed load leaves the view untouched.
                TakuNativeAd takuNativeAd = (TakuNativeAd) TakuAd.load(BaseActivity.this, SimpleAdConfig.config(MyApp.systemInfoBean.getData().getAd().getFeedAd(), AdType.Native), null);
                takuNativeAd.setNativeAdCallback(new TakuNativeAd.OnNativeAdCallback() {
                    @Override
                    public void onAdLoaded(Ad ad) {
                        super.onAdLoaded(ad);
                        takuNativeAd.show(BaseActivity.this,adsView);
                    }
                    @Override
                    public void onShowedAd(Ad ad, ATAdInfo adInfo) {
                        super.onShowedAd(ad, adInfo);
                    }
                });
            }
        }
    }

    /**
     * Empty hooks. Subclasses override goMain to move on after the splash flow, and showOpenAds
     * calls it on every path that ends without a shown ad.
     */
    public void openAds(){}

    public void goMain(){}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the activity keeps MyApp.activityList from holding finished screens.
        MyApp.activityList.remove(this);
        // The app-wide interstitial and rewarded ads drop callbacks that would show on this activity.
        if (MyApp.getInstance().getInsertAd() != null)
            MyApp.getInstance().getInsertAd().setInsertAdCallback(new TakuInsertAd.OnInsertAdCallback());
        if (MyApp.getInstance().getRewardAd() != null)
            MyApp.getInstance().getRewardAd().setRewardAdCallBack(new TakuRewardAd.OnRewardCallback());
    }

    /**
     * 设置无标题
     */
    public void setWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Checks both for null and for isShowing, so it can be called from any callback, before the
     * dialog exists or after it has closed.
     */
    public void DialogDismiss() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Does nothing until onCreate has created the dialog.
     */
    public void DialogShow() {
        if (this.loadingDialog != null) {
            this.loadingDialog.show();
        }
    }

    @Override
    public void loadingInitialSystemInfo(SystemInfoBean systemInfoBean) {
        MyApp.systemInfoBean = systemInfoBean;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();
            }
        });
    }

    /**
     * Presenter errors are ignored here; subclasses override this to react to them.
     */
    @Override
    public void fail(int code, String msg) {

    }
}
