/*
 * Hosts a bridge-enabled web view. The page URL and an optional title come from intent extras, and
 * the URL is loaded once the views are set up. The page can restyle the title bar and status bar
 * through the SetTitleBar handler. A title set by the intent or by SetTitleBar is stored in
 * mTitleContent and blocks the page's own document title. Back navigation walks the web history
 * until SetTitleBar turns off web go-back; after that, both the title bar's back button and the
 * system back key close the activity.
 */
package com.evtevia.evs.sdk.eweb.page.web;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.GsonUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.evtevia.evs.evone.webview.ui.EmptyJsBridgeCallback;
import com.evtevia.evs.evone.webview.ui.EvoneWebChromeClient;
import com.evtevia.evs.evone.webview.ui.EvoneWebView;
import com.evtevia.evs.evone.webview.ui.WebViewTitleBar;
import com.evtevia.evs.sdk.eweb.R;
import com.evtevia.evs.sdk.eweb.bean.TitleBarBridgeBean;
import com.evtevia.evs.sdk.eweb.page.BaseActivity;

/**
 * JSBridge型WebView
 */
public class WebBridgeActivity extends BaseActivity {
    public  static final String WEB_EXTRA_URL = "WEB_EXTRA_URL";
    public  static final String WEB_EXTRA_TITLE = "WEB_EXTRA_TITLE";
    protected ProgressBar mProgressbar;
    protected EvoneWebView mWebView;
    protected WebViewTitleBar mTitleBar;
    protected String mWebUrl;
    /**
     * Holds the raw URL from the intent; mWebUrl receives a copy only when loading starts.
     */
    protected String mWebBridgeUrl;
    protected String mWebHtmlTile;
    /**
     * Non-empty once a title has been chosen explicitly; while it is empty, titles reported by the
     * page are shown.
     */
    protected String mTitleContent;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_simple_webview;
    }

 
    /**
     * Either extra may be absent, leaving its field null; a null URL means nothing is loaded.
     */
    private void getDataFromIntent() {
        mWebBridgeUrl = getIntent().getStringExtra(WEB_EXTRA_URL);
        mWebHtmlTile = getIntent().getStringExtra(WEB_EXTRA_TITLE);
    }

    protected void initTitleBar() {
        mTitleBar = findViewById(R.id.title_web);
        // Follows the same rule as onBackPressed: go back in history unless there is none or
        // backToFinish is set.
        mTitleBar.setOnBackClickListener(v -> {
            if (mWebView.canGoBack() && !backToFinish) {
                mWebView.goBack();
            } else {
                finish();
            };
        });
        mTitleBar.setIvCloseVisible();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The extras must be read here because initData, which runs after initView, uses them to
        // load the page.
        getDataFromIntent();
        initTitleBar();
        mProgressbar = findViewById(R.id.web_progress_bar);
        mWebView = findViewById(R.id.web_bridge);
        mWebView.setWebChromeClient(new EvoneWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressbar.setProgress(newProgress);
                // Progress runs from 0 to 100. The bar hides at 100 and reappears when a new load
                // reports less.
                if (newProgress >= 100) {
                    mProgressbar.setVisibility(View.INVISIBLE);
                } else {
                    mProgressbar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(mTitleContent) && !TextUtils.isEmpty(title)) {
                    mTitleBar.setTitle(title);
                }
            }
        });
        // For example, "X environment=native" becomes "X environment=sdk&sdkVersion=1.0.0". If the
        // marker is absent, only the version suffix is added.
        String userAgent = mWebView.getSettings().getUserAgentString();
        userAgent += "&sdkVersion=" + "1.0.0";
        userAgent = userAgent.replace("environment=native", "environment=sdk");
        mWebView.getSettings().setUserAgentString(userAgent);
        // Handlers are registered before initData loads the URL, so they already exist when the
        // page first calls them.
        putJsBridge();
    }

    /**
     * 接口注册
     */
    protected void putJsBridge() {
        mWebView.registerHandler("SetTitleBar", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // This handler never invokes the callback, and unparseable data is simply ignored.
                TitleBarBridgeBean bean = GsonUtils.fromJson(data, TitleBarBridgeBean.class);
                if (bean != null) {
                    if (bean.getSetColor() != null) {
                        // For example, "#3366FF" colors both bars, while a malformed value makes
                        // parseColor throw before either bar is touched.
                        try {
                            int color = Color.parseColor(bean.getSetColor());
                            mTitleBar.setBackgroundColor(color);
                            setStatusBarColor(bean.getSetColor());
                        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
                            // 颜色值无效时忽略
                        }
                    }
                    // Any other statusBarStyle value leaves the text color as it is.
                    if ("darkColor".equals(bean.getStatusBarStyle())) {
                        setStatusBarLightMode(true);
                    } else if ("lightColor".equals(bean.getStatusBarStyle())) {
                        setStatusBarLightMode(false);
                    }
                    // Only the string "1" shows the bar; any other value or none hides it, so
                    // every SetTitleBar call must send isShow to keep the bar visible.
                    if (TextUtils.equals(bean.getIsShow(), "1")) {
                        mTitleBar.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(bean.getContent())) {
                            mTitleContent = bean.getContent();
                            mTitleBar.setTitle(bean.getContent());
                        }
                    } else {
                        mTitleBar.setVisibility(View.GONE);
                    }

                    // backToFinish only ever changes from false to true, so once a page disables
                    // web go-back, later calls cannot re-enable it for this activity.
                    if (!bean.isUseWebGoBack()) {
                        backToFinish = true;
                    }
                }
            }
        });
    }

    private boolean backToFinish = false;

    @Override
    protected void initData() {
        super.initData();
        // Without a URL extra, the web view stays blank.
        if (!TextUtils.isEmpty(mWebBridgeUrl)) {
            loadNormalUrl();
        }
    }

    private void loadNormalUrl() {
        mWebUrl = mWebBridgeUrl;
        // An intent title shows the bar and fixes the title against the page's own document title.
        if (!TextUtils.isEmpty(mWebHtmlTile)) {
            mTitleBar.setVisibility(View.VISIBLE);
            mTitleBar.setTitle(mWebHtmlTile);
            mTitleContent = mWebHtmlTile;
        }
        mWebView.loadUrl(mWebUrl);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mWebView != null) {
            // Tells the page it is visible again after the activity was stopped; the reply is
            // ignored.
            mWebView.callHandler("pageWillShow", "", new EmptyJsBridgeCallback());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the web view, whatever its request code.
        mWebView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack() && !backToFinish) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // removeAndDestroy runs before super.onDestroy. Clearing the field makes the null check in
        // onRestart skip the web view afterwards.
        if (mWebView != null) {
            mWebView.removeAndDestroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
