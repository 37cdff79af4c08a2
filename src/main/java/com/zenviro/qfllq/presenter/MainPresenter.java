/*
 * Requests the app's initial system configuration from the server and turns the result into calls
 * on a MainView. Device brand, model, a fixed channel and the package name are posted as a form. A
 * decoded response with code 200 goes to loadingInitialSystemInfo, and every other outcome goes to
 * fail.
 */
package com.zenviro.qfllq.presenter;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.zenviro.qfllq.bean.SystemInfoBean;
import com.zenviro.qfllq.net.HttpUtils;
import com.zenviro.qfllq.ui.MyApp;

import okhttp3.FormBody;

public class MainPresenter {
    Context context;
    HttpUtils httpUtils;
    MainView mainView;

    public MainPresenter(MainView mainView, Context context) {
        this.mainView = mainView;
        this.context = context;
        this.httpUtils = new HttpUtils();
    }

    /**
     * 加载初始化系统数据
     */
    public void loadingInitialSystemInfo() {
        FormBody requestBody = new FormBody.Builder()
                .add("deviceBrand", Build.MANUFACTURER) //手机品牌
                .add("deviceModel", Build.MODEL) //手机型号
                .add("channel", "1")//渠道
                .add("appPackageName", MyApp.getInstance().getPackageName())//包名
                .build();
        httpUtils.networkRequest("/comic/system/loadingInitialSystemInfo", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void onFailure() {
                // 500 is also used for the parse failure below, so these local failures can't be
                // told apart from a 500 code sent by the server.
                mainView.fail(500, "网络请求失败");
            }

            @Override
            public void networkSuccess(String str) {
                // Any exception here, including one thrown by the view's own callback, is reported
                // as a 500 parse failure.
                try {
                    SystemInfoBean systemInfoBean = new Gson().fromJson(str, SystemInfoBean.class);
                    if (systemInfoBean.getCode() == 200) {
                        mainView.loadingInitialSystemInfo(systemInfoBean);
                    } else
                        mainView.fail(systemInfoBean.getCode(), systemInfoBean.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    mainView.fail(500, "数据解析失败");
                }
            }
        });
    }

    public interface MainView extends BaseView {

        void loadingInitialSystemInfo(SystemInfoBean systemInfoBean);
    }
}
