/*
 * Shows the battery package contract web page inside the app and tells the calling screen whether
 * the page confirmed signing. The base activity's hooks share the work: initView turns on
 * JavaScript and DOM storage, registers the bridge object and keeps followed links in the same
 * WebView, and setData loads the page with the stored session id. Both the page's contractSigned
 * call and the back key end in close, which always sets RESULT_OK and differs only in the result
 * extra.
 */
package galdenex.app.com.webview;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import business.com.commonutils.global.URLRoot;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.presenter.BaseMvpPresenter;
import business.com.lib_mvp.view.IBaseMvpView;
import business.com.uicomponent.webview.ProgressWebView;

import com.gyf.immersionbar.ImmersionBar;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;

/**
 * The battery package contract page (URLRoot.API_MEAL_PATH, with the session id). When the page
 * calls injectedObject.contractSigned(), the screen closes with extra result = "Y"; leaving it
 * otherwise returns result = "N".
 */
public class BrowserTaxiPerkActivity extends BaseActivity<IBaseMvpView, BaseMvpPresenter<IBaseMvpView>> {
    TitleView title;
    LinearLayout ll_titile_vive;
    ProgressWebView webView;

    public class JSInterface {

        @JavascriptInterface
        public void contractSigned() {
            // Bridge methods are called on a WebView background thread, so closing is posted to
            // the UI thread.
            runOnUiThread(() -> close("Y"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound before the base onCreate, so webView and the title layout are
        // already set if it runs the init hooks.
        setContentView(R.layout.activity_webview_layout);
        title = findViewById(R.id.title);
        ll_titile_vive = findViewById(R.id.ll_titile_vive);
        webView = findViewById(R.id.webview);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {
        setTitle("换电套餐合同");
    }

    @Override
    protected void initView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // The page reaches JSInterface under this name, so it must stay injectedObject.
        webView.addJavascriptInterface(new JSInterface(), "injectedObject");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps followed links inside this WebView
                // instead of handing them to an outside browser.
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
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        // A missing session id reads as null, and concatenation puts the text null into the query.
        webView.loadUrl(URLRoot.API_MEAL_PATH + "?sessionId=" + sessionId);
    }

    @Override
    public void onBackPressed() {
        // Back never steps through the page history; it always leaves with N.
        close("N");
    }

    private void close(String result) {
        setResult(RESULT_OK, new Intent().putExtra("result", result));
        finish();
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
