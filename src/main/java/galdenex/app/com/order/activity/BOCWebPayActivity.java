/*
 * Shows a web payment page in a WebView and reacts when the page reports success. initData reads
 * the page URL and the signData extra from the launching intent, and setData then configures the
 * WebView, loads that URL and, each time a page finishes, hands the escaped signData to the page's
 * getBOCSignData function; initData must therefore run before setData. The page signals success by
 * calling BOCPaySuccess on the injected object, which opens the order list and closes this screen,
 * and the back key and back button leave the same way. The MVP view callbacks are empty or only
 * toast the message.
 */
package galdenex.app.com.order.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import business.com.commonutils.ToastUtil;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.uicomponent.webview.ProgressWebView;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.my.bean.NightRegisterInfoBean;
import galdenex.app.com.my.bean.NightSubmitRegisterInfoFeed;
import galdenex.app.com.my.presenter.NightInfosPresenter;
import galdenex.app.com.webview.NightInfosMvpView;

import com.gyf.immersionbar.ImmersionBar;

@CreatePresenter(NightInfosPresenter.class)
public class BOCWebPayActivity extends BaseActivity<NightInfosMvpView, NightInfosPresenter> implements NightInfosMvpView {

    public static final String PARAM_URL = "param_url";
    LinearLayout ll_titile_vive;
    ProgressWebView webView;
    /**
     * Holds the key text until initData replaces it with the intent's URL extra, which is null if
     * the extra is absent.
     */
    public String url = PARAM_URL;
    private int netType = 0;
    /**
     * Null when the launching intent has no signData extra, in which case the page receives the
     * text null.
     */
    private String signData = "";
    /**
     * Views are bound before super.onCreate so that ll_titile_vive and webView are already set
     * when overrides such as initImmersionBar use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bocpay_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the immersion bar setup on every resume, so the title bar padding is reapplied
        // after returning from another screen.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {

    }

    /**
     * Exposed to page JavaScript as injectedObject; only methods marked with JavascriptInterface
     * are callable from the page.
     */
    @SuppressWarnings("UnusedDeclaration")
    public class JSInterface {

        @JavascriptInterface
        public void BOCPaySuccess() {
            // WebView invokes interface methods on its own background thread, not the UI thread,
            // and this call leaves the payment screen for the order list.
            webPaySuccess();
        }

    }
    @Override
    protected void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra(PARAM_URL);
        signData = intent.getStringExtra("signData");
    }

    @Override
    protected void setData() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return null;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);


            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                super.onReceivedError(view, request, error);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });


        // JavaScript and DOM storage are enabled because the payment page runs scripts and calls
        // back into the injected object.
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);

        settings.setPluginState(WebSettings.PluginState.ON);
        //设置是否支持密码缓存 提示用户进行保存密码
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        // Fixes text at 100 percent so the system font size does not rescale the page.
        settings.setTextZoom(100);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        // Wide viewport plus overview mode scales the page to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // Compatibility mode, available from Lollipop, lets an HTTPS page load some plain HTTP
            // subresources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.loadUrl(url);
        // The object is reachable from page scripts under the name injectedObject.
        webView.addJavascriptInterface(new JSInterface(), "injectedObject");
        webView.setWebChromeClient(new WebChromeClient());
        // onPageFinished runs for every page that finishes loading, including redirects, so
        // signData is handed over each time.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                //加载完成后把签名数据传给页面，先转义成安全的JS字符串
                String data = signData == null ? null : signData.replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r");
                // Backslashes are escaped first so the backslashes added for quotes and newlines
                // are not doubled again; for example a'b\c becomes a\'b\\c, and the call becomes
                // getBOCSignData('a\'b\\c').
                webView.loadUrl("javascript:getBOCSignData('" + data + "')");


            }
        });
    }


    /**
     * Opens the order list and finishes this activity; shared by the JavaScript success callback.
     */
    public void webPaySuccess() {
        startActivity(new Intent(this, OrderListActivity.class));
        finish();
    }

    /**
     * Returning true consumes the back key, so instead of only closing, the screen always moves to
     * the order list.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, OrderListActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(this,msg);
    }

    @Override
    public void showErrorMsg(String code, String msg) {
        ToastUtil.showShort(this,msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Child views are removed before destroy so the WebView releases its resources once
            // the activity ends.
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int errorCode) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getInfo(Feed<NightRegisterInfoBean> infoFeed) {

    }

    @Override
    public void getResult(Feed<NightSubmitRegisterInfoFeed> feed) {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void close() {

    }

    @Override
    public void succeed(BaseFeed feed) {

    }

    /**
     * The binder attaches this only to ll_back, which takes the same exit as the back key.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back) {
            startActivity(new Intent(this, OrderListActivity.class));
            finish();
        }
    }
}
