/*
 * Shows an agreement page from a fixed address in a WebView, with a back button that closes the
 * screen. The title text view always gets the same fixed label, whatever title extra the intent
 * carries; that extra only goes to setTitle.
 */
package com.zenviro.qfllq.ui;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenviro.qfllq.R;
import com.zenviro.qfllq.ui.base.BaseActivity;

/**
 * 协议界面
 */
public class AgreementActivity extends BaseActivity {
    private ImageView back;
    private TextView title;
    private WebView webView;

    //协议 地址
    private String url ="https://agreement.example";

    @Override
    public void initVar() {
        // Gives null when the intent carries no title extra.
        String titleStr=getIntent().getStringExtra("title");
        setTitle(titleStr);
    }

    @Override
    public void initView() {
        webView=findViewById(R.id.webView);
        back=findViewById(R.id.back);
        title=findViewById(R.id.title);
    }

    @Override
    public void initAttr() {
        title.setText("隐私协议");
    }

    @Override
    public void initAction() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setWebViewH5(url);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_agreement;
    }

    private void setWebViewH5(String url) {
        // Both scrollbars are hidden, but the content still scrolls.
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();

        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        //设置Web视图
        webSettings.setJavaScriptEnabled(true);// 设置与Js交互的权限
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Loading the link and returning true keeps every followed link inside this WebView
        // instead of handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DialogDismiss();
    }
}
