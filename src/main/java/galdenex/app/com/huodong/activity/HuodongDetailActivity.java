/*
 * Shows the HTML content of one activity item in a web view. initData reads the articleId from the
 * launching intent. setData sends that id, with the stored sessionId, to the activity-content
 * endpoint through the presenter. The presenter's responseSucceed delivers a CommonFeed whose
 * content string goes to onRefreshView, which configures the WebView and loads the HTML as the
 * page. Error text from the presenter is shown as a toast, and most other view callbacks are left
 * empty.
 */
package galdenex.app.com.huodong.activity;

import android.annotation.TargetApi;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.uicomponent.webview.ProgressWebView;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.huodong.bean.HuodongFeed;
import galdenex.app.com.huodong.presenter.HuodongPresenter;
import galdenex.app.com.huodong.view.HuodongMvpView;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

@CreatePresenter(HuodongPresenter.class)
public class HuodongDetailActivity extends BaseActivity<HuodongMvpView, HuodongPresenter>
        implements HuodongMvpView
{
    /**
     * These three fields are package-private so the generated ViewBinder can assign them.
     */
    TitleView      title;
    LinearLayout   ll_titile_vive;
    ProgressWebView webView;
    private String articleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate runs, so the bound
        // fields are already set for anything the base class does while it creates the activity.
        setContentView(R.layout.activity_webview_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // ImmersionBar pads the title container by the status-bar height so the title is not drawn
        // under the status bar.
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bar setup is applied again on every resume, not only at creation.
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void initView() {


    }

    @Override
    public void addData(HuodongFeed feed) {

    }

    @Override
    public void showErrorMsg(String error, String desc) {
        // Only a non-empty error is toasted, and desc is never shown.
        if (!TextUtils.isEmpty(error))
        {
            ToastUtil.showShort(this, error);
        }
    }

    @Override
    public void succeed(BaseFeed feed) {
    }

    @Override
    public void responseSucceed(Feed feed) {
        // A response without data is ignored. Any data that is not a CommonFeed makes the cast
        // throw a ClassCastException.
        if (feed.getData() != null)
        {
            CommonFeed commonFeed = (CommonFeed) feed.getData();
            onRefreshView(commonFeed.getContent());
        }
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void showLoading(String content, int progress) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void close() {

    }

    @Override
    protected void initTitle() {
        setTitle("资讯详情");
    }

    @Override
    protected void initData() {
        // articleId stays null if the intent has no "articleId" extra, and that null is then sent
        // as the request value.
        articleId = getIntent().getStringExtra("articleId");
    }

    @Override
    protected void setData() {
        getData();
    }

    private void getData()
    {
        // sessionId is read from the "sp" store of the data manager. SignUtils.getParams then
        // builds the request parameters from the map together with that id.
        DataManagementCenter mDataManagementCenter = new DataManagementCenter(this);
        String sessionId = mDataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> map = new HashMap<>();
        map.put("articleId", articleId);
        // The response reaches this activity through responseSucceed or showErrorMsg.
        getMvpPresenter().commonPost("rest/app/v3/cms/activityContent", SignUtils.getParams(map, sessionId));
    }

    /**
     * Each call installs a new client and applies all settings again before loading, so the page
     * always loads with the configuration below.
     */
    private void onRefreshView(String html)
    {
        //设置WebViewClient
        webView.setWebViewClient(new WebViewClient()
        {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // From Lollipop on, requests pass to the URL-based overload, which returns null,
                // so the WebView fetches every resource itself.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return null;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load of that resource instead of going on with it.
                handler.cancel();
            }
        });
        //设置支持javascript脚本
        WebSettings webSettings = webView.getSettings();
        // SET_JAVASCRIPT mode settings.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setDatabaseEnabled(true);   // 开启 database storage API 功能
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setSavePassword(false); // 设置 WebView 是否保存密码，默认true
        webSettings.setSaveFormData(false); // 设置 WebView 是否保存表单数据，默认 true
        webSettings.setBuiltInZoomControls(true);   // 设置 WebView 使用内置缩放机制
        webSettings.setSupportZoom(true);   // 是否支持缩放，默认为 true
        webSettings.setDisplayZoomControls(false);   // 设置是否显示内置的缩放控件
        webSettings.setTextZoom(100);   // 设置 WebView 文字的缩放百分比，默认为 100
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        // Together with the next line, the page is laid out at its own viewport width and then
        // zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。
        webSettings.setLoadWithOverviewMode(true);// 设置此属性，可任意比例缩放。
        webSettings.setPluginState(WebSettings.PluginState.ON); // 设置插件的状态
        // The mixed-content setting exists only from API 21, so older devices keep their default
        // behaviour.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //加载数据
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        //设置 WebChromeClient 类
        webView.setWebChromeClient(new WebChromeClient());
    }
}
