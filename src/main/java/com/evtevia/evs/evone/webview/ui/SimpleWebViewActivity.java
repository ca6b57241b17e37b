/*
 * Shows one URL from the intent in an EvoneWebView under a title bar. The title bar's back button
 * and the system back key step back through page history before closing the screen. The activity
 * forwards its results to the web view, tells the page through the pagewillshow handler when it
 * restarts, and destroys the web view in onDestroy.
 */
package com.evtevia.evs.evone.webview.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.evtevia.evs.evone.webview.R;

public class SimpleWebViewActivity extends BaseActivity {

    public static final String WEB_EXTRA_URL="WEB_EXTRA_URL";
    public static final String WEB_EXTRA_TITLE="WEB_EXTRA_TITLE";
    public static final String H5BRIDGE_PAGE_WILL_SHOW="pagewillshow";


    /**
     * When true, back closes the activity even if the page has history.
     */
    private boolean backToFinish = false;



    /**
     * Holds the URL that was actually loaded, copied from mWebBridgeUrl.
     */
    protected String mWebUrl;
    protected String mWebBridgeUrl;
    protected String mWebHtmlTile;

    /**
     * Holds the title shown, which is set only when a title extra was passed.
     */
    protected String mTitleContent;

    protected EvoneWebView mWebView;
    protected ProgressBar mProgressbar;
    protected WebViewTitleBar mTitleBar;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_simple_webview;
    }

    private void getDataFromIntent() {

        // Either extra may be missing; without a URL, initData loads nothing.
        mWebBridgeUrl = getIntent().getStringExtra(WEB_EXTRA_URL);
        mWebHtmlTile = getIntent().getStringExtra(WEB_EXTRA_TITLE);
    }

    @SuppressLint("WrongConstant")
    protected void initTitleBar() {

        mTitleBar = findViewById(R.id.title_web);
        mTitleBar.setOnBackClickListener(view -> {
            // Uses the same rule as onBackPressed, so the on-screen back button and the system
            // back key act alike.
            if (mWebView.canGoBack() && !backToFinish) {
                mWebView.goBack();
            } else {
                finish();
            }
        });
//显示关闭图标
        mTitleBar.setIvCloseVisible();
    }


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // 获取传递的数据
        getDataFromIntent();

        // 初始化标题栏
        initTitleBar();

        // 进度条
        mProgressbar = findViewById(R.id.web_progress_bar);

        // 初始化webView
        mWebView = findViewById(R.id.web_bridge);

    }

    @Override
    protected void initData() {
        super.initData();
        // An empty or missing URL leaves the page blank.
        if (!TextUtils.isEmpty(mWebBridgeUrl)) {

            loadNormalUrl();
        }

    }

    private void loadNormalUrl() {
        mWebUrl = mWebBridgeUrl;

        // The title bar is made visible and given a title only when a title extra exists;
        // otherwise it keeps the visibility set in the layout.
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
        if (mWebView != null){
            // Sent on every restart with an empty payload, and the page's reply is discarded.
            mWebView.callHandler(H5BRIDGE_PAGE_WILL_SHOW,"",new EmptyJsBridgeCallback());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
        super.onDestroy();
        if (mWebView != null) {
            // The reference is dropped after teardown so that the null check in onRestart skips
            // it.
            mWebView.removeAndDestroy();
            mWebView = null;
        }

    }
}
