/*
 * Full-screen web page. It reads a url and a title from the launching Intent, sets up the
 * translucent title bar through BaseActivity.initActionBar, enables JavaScript and loads the url
 * into the WebView.
 */
package com.obnovia.app.customer.component.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.obnovia.app.customer.R;
import com.obnovia.app.customer.component.base.BaseActivity;
import com.obnovia.app.customer.component.view.TranslucentActionBar;

/**
 * 网页：打开 WEB_URL_KEY 传入的地址，标题取 WEB_TITLE_KEY
 */
public class WebActivity extends BaseActivity {

    public static final String WEB_URL_KEY = "WEB_URL_KEY";
    public static final String WEB_TITLE_KEY = "WEB_TITLE_KEY";

    TranslucentActionBar actionBar;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent-status flag exists only from KitKat on. With it, content starts at the
        // very top of the screen, which is why initActionBar sizes a status-bar spacer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);

        String url = getIntent().getStringExtra(WEB_URL_KEY);
        // A missing title extra yields null, which is passed straight on to the title bar.
        String title = getIntent().getStringExtra(WEB_TITLE_KEY);

        initActionBar(actionBar, title);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 页面内的链接继续在本 WebView 中打开
        webView.setWebViewClient(new WebViewClient());
        // With no url extra, or an empty one, the WebView stays blank instead of loading anything.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
