/*
 * Browser-style home screen that switches between a five-column grid of preset links and a lazily
 * created WebView in webViewL, and every handler that shows one of them hides the other. The
 * keyboard's search key opens the typed text as a URL or as a web search, and tapping a grid item
 * opens its URL; both paths hide the grid and call setWebViewH5. The back key walks page history,
 * then closes the WebView, and on the grid needs a second press within two seconds to exit.
 */
package com.zenviro.qfllq.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenviro.qfllq.R;
import com.zenviro.qfllq.bean.HomeUrlListBean;
import com.zenviro.qfllq.contants.json;
import com.zenviro.qfllq.ui.adapter.HomeAdapter;
import com.zenviro.qfllq.ui.base.BaseActivity;
import com.zenviro.qfllq.utils.ToastUtil;

import java.util.List;
import java.util.regex.Pattern;

/**
 * app首页
 */
public class MainActivity extends BaseActivity {

    private EditText search;
    private ImageView goHome,refresh,more;
    private ImageView left,right;
    private LinearLayout home,webViewL;
    private RecyclerView recyclerView;//首页列表

    private WebView webView;

    private RelativeLayout adsView;//盒广告

    private HomeAdapter homeAdapter;
    private GridLayoutManager gridLayoutManager;
    private List<HomeUrlListBean.HomeUrlBean> homeList;

    @Override
    public int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initVar() {
        // Builds the grid's data from a bundled JSON string, so the list is fixed and needs no
        // network.
        homeList=new Gson().fromJson(json.homeLabelJson,HomeUrlListBean.class).getData();
    }

    @Override
    public void initView() {
       left=findViewById(R.id.left);
       right=findViewById(R.id.right);

        goHome=findViewById(R.id.goHome);
        refresh=findViewById(R.id.refresh);

        more=findViewById(R.id.more);

        home=findViewById(R.id.home);
        webViewL=findViewById(R.id.webViewL);
        search=findViewById(R.id.search);

        recyclerView=findViewById(R.id.recyclerView);

        adsView=findViewById(R.id.adsView);

    }

    @Override
    public void initAttr() {
        //初始化首页列表
        homeAdapter=new HomeAdapter(homeList);
        gridLayoutManager=new GridLayoutManager(this,5,RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(homeAdapter);

        //搜索框属性
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search.setInputType(InputType.TYPE_CLASS_TEXT);

        //显示盒广告
        showBannerAds(adsView);
    }

    @Override
    public void initAction() {
        //搜索框键盘中搜索按钮监听
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is handled; any other action returns false, so the
                // default handling still runs.
                if (i== EditorInfo.IME_ACTION_SEARCH)
                {
                    //隐藏软键盘
                    InputMethodManager imm=(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(search.getWindowToken(),0);
                    String  key=search.getText().toString().trim();
                    // An empty or all-blank entry opens nothing, yet the action is still consumed
                    // and the keyboard stays hidden.
                    if (!key.equals(""))
                    {
                        home.setVisibility(View.GONE);
                        webViewL.setVisibility(View.VISIBLE);
                        if (isValid(key))
                            setWebViewH5(URLUtil.isNetworkUrl(key) ? key : "https://" + key);
                         else{
                             setWebViewH5("https://cn.bing.com/search?q="+Uri.encode(key));
                        }
                    }
                   return true;
                }
                return false;
            }
        });

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // webView is null until the first page is opened and again after the back key
                // closes it, hence the null checks in these handlers.
                if(webView!=null)
                    webView.goBack();
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(webView!=null)
                    webView.goForward();
            }
        });

        goHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only swaps visibility; the WebView and its history stay alive, so the next page
                // opened reuses it.
                home.setVisibility(View.VISIBLE);
                webViewL.setVisibility(View.GONE);
            }
        });

        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(webView!=null)
                    webView.reload();
            }
        });

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到设置界面
                startActivity(new Intent(MainActivity.this,SetActivity.class));
            }
        });

        //点击首页列表进入h5页
        homeAdapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String url) {
                home.setVisibility(View.GONE);
                webViewL.setVisibility(View.VISIBLE);
                setWebViewH5(url);
            }
        });

    }

    private void setWebViewH5(String url) {

        // The WebView is created on first use and kept until the back key or onDestroy destroys
        // it; the container is cleared before adding, so it holds only this view.
        if (webView==null) {
            webView = new WebView(this);
            webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            webView.setBackgroundColor(Color.WHITE);
            webViewL.removeAllViews();
            webViewL.addView(webView);
        }
        // Each call re-applies the same settings, even when the WebView already exists.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();

        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        //设置Web视图
        webSettings.setJavaScriptEnabled(true);// 设置与Js交互的权限
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        // Insecure subresources on secure pages are blocked, and pages loaded from files can't
        // read other files or other origins.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(true);

        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // Deferring to the default shouldOverrideUrlLoading returns false, so the WebView follows
        // links itself rather than handing them to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes any page with a certificate error fail to load, with no prompt
                // to the user.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Accepts an optional http or https scheme, one or more dot-separated labels of word
     * characters or hyphens, an optional numeric port and an optional path without whitespace;
     * e.g. "a.b:8080/x" matches, while "localhost" (no dot) or text with spaces does not and is
     * searched instead.
     */
    public static boolean isValid(String url) {
        Pattern pattern = Pattern.compile(
                "^(https?://)?" + // 可选的 http:// 或 https:// 前缀
                        "([\\w-]+\\.)+[\\w-]+" + // 域名部分，可以由多个子域名组成
                        "(:\\d+)?" + // 可选的端口号
                        "(/[^\\s]*)?$" // 可选的路径部分
        );
        return pattern.matcher(url).matches();
    }

    /**
     * Time of the last back press on the grid screen; starting at 0 makes the first press always
     * show the exit hint.
     */
    private long firstTime = 0;
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            // home is hidden only by paths that go on to call setWebViewH5, so webView is non-null
            // in this branch.
            if (home.getVisibility()==View.GONE)
            {
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                else {
                    // With no history left the WebView is destroyed rather than hidden, so the
                    // next page opened builds a fresh one.
                    webView.destroy();
                    webView=null;
                    home.setVisibility(View.VISIBLE);
                    webViewL.setVisibility(View.GONE);
                    return true;
                }
            }else{
                // Example: a press at 10000 ms shows the hint and sets firstTime to 10000; a
                // second press at 11500 ms is 1500 ms later and exits, while one at 13000 ms is
                // 3000 ms later and shows the hint again.
                if (secondTime - firstTime > 2000) {                                         //如果两次按键时间间隔大于2秒，则不退出
                    ToastUtil.showMessage("再按一次退出程序");
                    firstTime = secondTime;//更新firstTime
                    return true;
                } else {                                                    //两次按键小于2秒时，退出应用
                    // Ends the whole process, so super.onKeyUp is never reached on this path.
                    System.exit(0);
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DialogDismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView if the screen closes while a page is still open.
        if (webView!=null)
        {
            webView.destroy();
            webView=null;
        }
    }
}
