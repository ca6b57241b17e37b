/*
 * Sets up its views before handing control to BaseActivity, then fills in the title, a WebView
 * with scripts, DOM storage and a wide viewport, and the page load through the base class's hooks.
 * Back and destroy are overridden so page history is walked first and the WebView is released with
 * the screen.
 */
package galdenex.app.com.webview;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.presenter.BaseMvpPresenter;
import business.com.lib_mvp.view.IBaseMvpView;
import business.com.uicomponent.webview.ProgressWebView;

import com.gyf.immersionbar.ImmersionBar;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;

/**
 * The in-app browser: shows the page at the String extra "param_url" under a title bar with the
 * String extra "title" and a back button. Links the page opens stay in this screen.
 */
public class BrowserActivity extends BaseActivity<IBaseMvpView, BaseMvpPresenter<IBaseMvpView>> {
    TitleView title;
    LinearLayout ll_titile_vive;
    ProgressWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are assigned before super.onCreate, so the hooks below find them set if the base
        // class calls them from there.
        setContentView(R.layout.activity_webview_layout);
        title = findViewById(R.id.title);
        ll_titile_vive = findViewById(R.id.ll_titile_vive);
        webView = findViewById(R.id.webview);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses the title container to pad for the status bar so the title is not drawn under it.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {
        // A missing extra gives a null title.
        setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // A wide viewport with overview mode fits pages made for wider screens into the view's
        // width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading here and returning true keeps followed links inside this WebView instead
                // of handing them to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setData() {
        webView.loadUrl(getIntent().getStringExtra("param_url"));
    }

    /**
     * Back steps through the page's history first, then closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so the WebView's resources go with the screen.
        webView.destroy();
        super.onDestroy();
    }
}
