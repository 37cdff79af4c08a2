package com.zenviro.qfllq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;


import com.google.gson.Gson;
import com.zenviro.qfllq.bean.SystemInfoBean;
import com.zenviro.qfllq.ui.MyApp;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests share: the app, its network, its config, and the main looper run until something happens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    @Before
    public void resetApp() {
        app = RuntimeEnvironment.getApplication();
        MyApp.systemInfoBean = null;
    }

    /** The device as a phone on Wi-Fi with internet. */
    public static void giveNetwork(Application app) {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** The config as the launch keeps it: the served answer stored, the ad SDK started. */
    protected void config(String rewardId) {
        String json = "{code:200,data:{ad:{appId:'a1',kuaiAppId:'k1',splashAd:'s1',interstitialAd:'i1',"
                + "rewardedVideoAd:'" + rewardId + "',bannerAd:'b1',feedAd:'f1'}}}";
        MyApp.systemInfoBean = new Gson().fromJson(json, SystemInfoBean.class);
        MyApp.getInstance().initAdSdk(MyApp.systemInfoBean.getData().getAd());
    }

    /** Runs the main looper, in steps, until the condition holds or ten seconds have passed. */
    public static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    protected static boolean logged(String message) {
        return ShadowLog.getLogsForTag("TakuAd").stream().anyMatch(item -> item.msg.equals(message));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
