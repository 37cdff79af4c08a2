/*
 * Splash screen that checks connectivity and then, after a 500 ms delay, either asks the user to
 * accept the agreement or goes straight to loading the system configuration through the inherited
 * presenter. A successful load sets up the ad SDK from the returned ad settings and shows the
 * app-open ad in adContainer, while a failed load goes to the main screen. The jump flag lets
 * goMain start MainActivity at most once, however many paths call it.
 */
package com.zenviro.qfllq.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;

import com.zenviro.qfllq.R;
import com.zenviro.qfllq.bean.SystemInfoBean;
import com.zenviro.qfllq.ui.base.BaseActivity;
import com.zenviro.qfllq.ui.dialog.AgreementDialog;
import com.zenviro.qfllq.utils.SpUtils;
import com.zenviro.qfllq.utils.ToastUtil;

/**
 * app启动页面 （闪屏）
 */
public class LaunchActivity extends BaseActivity {

	boolean isJump;
	boolean jump=true;

	private FrameLayout adContainer;

	@Override
	public void initVar() {

	}

	@Override
	public void initView() {
 		adContainer=findViewById(R.id.fl_ad_container);
	}

	@Override
	public void initAttr() {
		// Without a usable connection only a toast is shown and no delayed message is posted, so
		// the screen stays here.
		if (!isNetwork()) {
			ToastUtil.showMessage("网络未连接");
			return;
		}
		handler.sendEmptyMessageDelayed(1,500);

	}

	@Override
	public void initAction() {

	}

	@Override
	public int setLayout() {
		return R.layout.activity_launch;
	}

	// 判断网络状态
	private boolean isNetwork() {

		// True only when the active network uses Wi-Fi or cellular transport and also reports
		// internet capability; e.g. an Ethernet-only network returns false.
		ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE );
		if (connectivityManager != null)
		{
			NetworkCapabilities capabilities= connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
			if (capabilities!=null){
				if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
				{
					return hasInternetConnection(connectivityManager);
				}
			}
		}
		return false;
	}

	/**
	 * Queries the active network's capabilities again rather than reusing the caller's.
	 */
	public boolean hasInternetConnection(ConnectivityManager connectivityManager){
		NetworkCapabilities capabilities= connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
		return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
	}

	@Override
	public void fail(int code, String message) {
		//即便失败也跳转到主页
		goMain();
	}

	@Override
	public void loadingInitialSystemInfo(SystemInfoBean systemInfoBean) {
		super.loadingInitialSystemInfo(systemInfoBean);

		// A null ad section is allowed; initAds then skips SDK setup.
		initAds(systemInfoBean.getData().getAd());//初始化广告SDK

		showOpenAds(true,adContainer);//显示 开屏 广告

	}

	@Override
	public void goMain() {
		if (jump) {
			jump=false;
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void openAds() {
		super.openAds();
		isJump = true;
	}

	//延迟启动app
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				// 0 is the default when nothing has been stored, and means the agreement has not
				// been accepted.
				int isAgree = SpUtils.getInt(LaunchActivity.this, "Agreement", 0);
				if (isAgree == 0) {//未同意协议
					AgreementDialog agreementDialog = new AgreementDialog(LaunchActivity.this);
					agreementDialog.setDialogListener(new AgreementDialog.DialogListener() {
						@Override
						public void sure() {
							presenter.loadingInitialSystemInfo();
						}

						// Closing the dialog does nothing, which leaves the user on the splash
						// screen.
						@Override
						public void colse() {
						}
					});
					agreementDialog.show();
				} else
					presenter.loadingInitialSystemInfo();
			}
		}
	};

	//在此处初始广告SDK
	private void initAds(SystemInfoBean.AD ad) {
		if (ad==null)
			return;
		// Preloading runs only for ad types that initAdSdk created; they stay null when the ad
		// settings carry no app id.
		MyApp.getInstance().initAdSdk(ad);

		//开始预加载广告
		if (MyApp.getInstance().getInsertAd()!=null)
			MyApp.getInstance().getInsertAd().load(this,null);

		if (MyApp.getInstance().getRewardAd()!=null)
			MyApp.getInstance().getRewardAd().load(this,null);
	}
}
