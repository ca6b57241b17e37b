/*
 * Shows one prepaid charging card and a paged list of its consumption records. The card number
 * comes from the launching intent in initView. onResume and pull-to-refresh both call onRefresh,
 * which resets to page 1, while load-more advances the page; each path sends a signed cardDetail
 * request through the presenter. Results come back through the view callbacks:
 * getCardDetail(ChargeCardDetailFeed) fills either the main-card or the secondary-card header,
 * loads the card image with rounded top corners, and replaces or appends list items depending on
 * isPull. showErrorMsg rolls back a failed page. The progress dialog shown for each request is
 * dismissed on either path.
 */
package galdenex.app.com.my.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.commonutils.StringUtils;
import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.swipetoloadlayout.base.OnLoadMoreListener;
import business.com.lib_base.view.swipetoloadlayout.base.OnRefreshListener;
import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.uicomponent.webview.ProgressWebView;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.my.adapter.ChargeCardInfoOrderAdapter;
import galdenex.app.com.my.bean.ChargeCardAgreementUrl;
import galdenex.app.com.my.bean.ChargeCardDetailEntity;
import galdenex.app.com.my.bean.ChargeCardDetailFeed;
import galdenex.app.com.my.bean.ChargeCardListFeed;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.presenter.ChargeCardPresenter;
import galdenex.app.com.my.view.HalfType;
import galdenex.app.com.my.view.IChargeCradMvpView;
import galdenex.app.com.order.activity.OrderDetailActivity;
import galdenex.app.com.util.SignUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(ChargeCardPresenter.class)
public class ChargeCardInfoActivity extends BaseActivity<IChargeCradMvpView, ChargeCardPresenter> implements IChargeCradMvpView, OnRefreshListener, OnLoadMoreListener {


    /**
     * Filled by the generated view binder during onCreate and cleared again by its unbind, so none
     * of these views can be used before binding.
     */
    LinearLayout ll_titile_vive;
    SwipeToLoadLayout mLoadLayout;
    RecyclerView mRecyclerView;
    LinearLayout ll_empty;
    LinearLayout ll_zu_card;
    LinearLayout ll_fu_card;
    TextView tv_card_name;
    TextView tv_money;
    TextView tv_card_no;
    TextView tv_start_time;
    TextView tv_end_time;
    TextView tv_main_card_name;
    TextView tv_zu_money;
    ImageView iv_title_bg;
    FrameLayout fl_mian_layout;
    /**
     * Backing list handed to the adapter at construction. Item clicks read the clicked record from
     * it by position.
     */
    private List<ChargeCardDetailEntity> mData = new ArrayList<>();
    private ChargeCardInfoOrderAdapter mInfoAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * True for a refresh, where the response replaces the list, and false for load-more, where it
     * is appended. It also tells showErrorMsg whether to roll back pageNo.
     */
    private boolean isPull = true;
    /**
     * 1-based page sent as pageNum. onRefresh resets it to 1, and each load-more raises it by one.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Holds the number of records in the latest response, not a page count. onLoadMore asks for
     * another page only when that number was at least 10.
     */
    private int totalPage = 0;
    /**
     * Card number taken from the intent extra "cardNo". When it is null or empty, a toast is shown
     * instead of sending a request.
     */
    private String cardNo;
    /**
     * Progress dialog shown by each request and dismissed by both the success callback and the
     * error callback.
     */
    protected ProgressDialog dialog;
    /**
     * Bottom sheet opened by firstDialogToast. It is kept so that a later call can dismiss the
     * previous sheet first.
     */
    private Dialog firstDialog;
    RelativeLayout rl_gz_right;

    @Override
    protected void initTitle() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout inflation and view binding happen before super.onCreate, so the bound fields are
        // already set when the base class's setup runs.
        setContentView(R.layout.activity_charge_card_info);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        dialog = initProgressDialog(this, "正在加载中...");


    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置title栏
        ImmersionBar.with(this).titleBar(ll_titile_vive)

                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //设置title栏
        ImmersionBar.with(this).titleBar(ll_titile_vive)

                .init();
        // A refresh runs on every resume, not only the first. Returning from the order detail or
        // rules screen therefore reloads page 1 and replaces the list.
        if (!TextUtils.isEmpty(cardNo)) {
            onRefresh();
        } else {
            ToastUtil.showShort(context, "获取卡号信息失败");
        }

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        cardNo = getIntent().getStringExtra("cardNo");

        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mInfoAdapter = new ChargeCardInfoOrderAdapter(this, mData);
        mRecyclerView.setAdapter(mInfoAdapter);
        // Opens the order detail for the clicked record and passes its chargeSeq. The position
        // indexes mData, so the adapter and mData must hold the same items in the same order.
        mInfoAdapter.setOnItemClickListener(new ChargeCardInfoOrderAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent orderDetail = new Intent(context, OrderDetailActivity.class);
                orderDetail.putExtra("chargeSeq", mData.get(postion).getChargeSeq());
                startActivity(orderDetail);
            }

        });
        // This activity handles both gestures itself: onRefresh reloads page 1 and onLoadMore
        // requests the next page.
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    /**
     * 获取充电卡详情
     */
    private void getCardDetail(String cardNo) {
        if (dialog != null) {
            dialog.show();
        }
        // The session id is read from stored preferences and passed to SignUtils together with the
        // query map. As a result, cardNo, pageNum and pageSize are sent signed for that session.
        DataManagementCenter dataRepository = new DataManagementCenter(this);
        String sessionId = dataRepository.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> map = new HashMap<>();
        map.put("cardNo", cardNo);
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        // No result is returned here. The response arrives later through
        // getCardDetail(ChargeCardDetailFeed) or showErrorMsg.
        getMvpPresenter().getCardDetail("rest/app/v3/prePaidCard/cardDetail",
                SignUtils.getParams(map, sessionId)
        );
    }

    /**
     * Shared by the two bound buttons. The back button closes the screen with the same slide-out
     * animation as the hardware back key, and the rules button opens ChargeCardPayBackActivity.
     * Any other id falls through with no effect.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_left:
                finish();
                overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
                break;
            case R.id.rl_gz_right:
                Intent gohome = new Intent(this, ChargeCardPayBackActivity.class);
                startActivity(gohome);
                break;
        }
    }


    @Override
    public void showMsg(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String loadMsg, int pullToRefresh) {

    }

    @Override
    public void showLoading(String message) {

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
    public void showErrorMsg(String msg, String tag) {
        ToastUtil.showShort(context, msg);
        onComplete(mLoadLayout);
        // A failed load-more undoes its page increment, so the next attempt asks for the same page
        // again. For example, a failure on page 3 leaves pageNo at 2, and the next load-more
        // requests page 3. Refresh failures and page 1 are left unchanged.
        if (!isPull && pageNo > 1) pageNo--;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void responseSucceed(Feed feedBase) {

    }

    @Override
    public void succeed(BaseFeed feedBase) {

    }

    @Override
    public void getChargeCardList(ChargeCardListFeed feed) {

    }

    @Override
    public void getPaidCardRule(Feed<ChargeCardRuleUrl> feed) {

    }

    @Override
    public void getAgreementUrl(Feed<ChargeCardAgreementUrl> feed) {

    }


    @Override
    public void onRefresh() {
        if (!TextUtils.isEmpty(cardNo)) {
            // Resets paging and sets isPull, so the response replaces the list instead of being
            // appended to it.
            pageNo = 1;
            isPull = true;
            getCardDetail(cardNo);
        } else {
            ToastUtil.showShort(context, "卡号详情信息获取失败");
        }
    }

    @Override
    public void onLoadMore() {
        // isPull is cleared before anything else, so that a failed request is rolled back in
        // showErrorMsg.
        isPull = false;
        // The size of the previous response decides whether more data is fetched. With pageSize
        // 10, a response of 10 records sets totalPage to 10 and allows the next page. A response
        // of 7 records ends paging with a toast and stops the load-more spinner.
        if (totalPage >= 10) {
            pageNo += 1;
            getCardDetail(cardNo);
        } else {
            ToastUtil.showShort(context, "暂无更多数据");
            mLoadLayout.setLoadingMore(false);
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen with the slide-out animation and is then still passed
        // on to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * WebView inside the bottom sheet built by firstDialogToast. It is set only once that method
     * runs.
     */
    private ProgressWebView charge_gz_web;
    //首次进入提示功能使用的弹框
    private void firstDialogToast(String url) {
        // Opens a bottom sheet that loads the given page into a WebView. A sheet from an earlier
        // call is dismissed first, so only one is on screen.
        if (firstDialog != null) {
            firstDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog_anim_style);
        // This local named dialog is the inflated View, not the ProgressDialog field of the same
        // name.
        View dialog = LayoutInflater.from(context).inflate(R.layout.charge_firts_dialog, null);
        charge_gz_web = dialog.findViewById(R.id.charge_gz_web);
        //规则
        WebSettings webSettings = charge_gz_web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setDatabaseEnabled(true);   //是否可读写 DB
        webSettings.setDomStorageEnabled(true);  //开启本地 DOM 存储
        webSettings.setSavePassword(false);  //是否保存密码
        webSettings.setSaveFormData(false);
        webSettings.setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该 WebView 不可缩放
        webSettings.setSupportZoom(false); //是否支持缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setTextZoom(100);// 设置 WebView 中加载页面字体的缩放百分比，整形数
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true); //设置 WebView 是否使用预览模式加载界面
        webSettings.setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); //https和http混合使用
        }
        charge_gz_web.loadUrl(url);
        charge_gz_web.setWebChromeClient(new WebChromeClient());
        firstDialog = builder.create();
        // The window is configured after show(). The inflated view is set as the window content at
        // that point, taking the place of the AlertDialog's own layout.
        firstDialog.show();
        Window window = firstDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);        //设置显示在底部
        window.setWindowAnimations(R.style.showdialog);                  //设置动画
        window.setContentView(dialog);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = firstDialog.getWindow().getAttributes();
        p.width = d.getWidth();
        // The sheet takes the full display width and 60% of its height; on a 1080x1920 display it
        // is 1080x1152.
        p.height = (int) (d.getHeight() * 0.6);
        firstDialog.getWindow().setAttributes(p);
    }

    @Override
    public void getCardDetail(ChargeCardDetailFeed feed) {
        // The empty view is hidden first and shown again only when a refresh returns no records.
        onComplete(mLoadLayout);
        ll_empty.setVisibility(View.GONE);
        if (feed != null) {
            //1：主卡
            if ("1".equals(feed.getCardType())) {        //主卡
                ll_zu_card.setVisibility(View.VISIBLE);
                ll_fu_card.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(feed.getCardName())) {
                    tv_main_card_name.setText(feed.getCardName());
                }
                if (!StringUtils.isEmpty(feed.getCardBalance())) {
                    tv_zu_money.setText("¥ " + feed.getCardBalance());
                }
                rl_gz_right.setVisibility(View.VISIBLE);
            } else {
                ll_zu_card.setVisibility(View.GONE);
                ll_fu_card.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(feed.getCardName())) {
                    tv_card_name.setText(feed.getCardName());
                }
                if (!StringUtils.isEmpty(feed.getCardBalance())) {
                    tv_money.setText("¥ " + feed.getCardBalance());
                }
                if (!StringUtils.isEmpty(feed.getCardNo())) {
                    tv_card_no.setText("卡号：" + feed.getCardNo());
                }
                // Missing dates are cleared, so values from an earlier response do not remain.
                // Name, balance and number keep their earlier text when missing.
                if (!StringUtils.isEmpty(feed.getCardReceiveDate())) {
                    tv_start_time.setText(feed.getCardReceiveDate());
                } else {
                    tv_start_time.setText("");
                }
                if (!StringUtils.isEmpty(feed.getCardExpirationDate())) {
                    tv_end_time.setText(feed.getCardExpirationDate());
                } else {
                    tv_end_time.setText("");
                }
                rl_gz_right.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(feed.getCardUrl())) {

                // Glide delivers the bitmap asynchronously. It is rounded with a 10 px radius and
                // its bottom 10 px strip is cut off, so only the top corners stay round. It is set
                // as the background only on API 16 and up, where setBackground exists.
                Glide.with(this).load(feed.getCardUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        //替换Bitmap
                        Bitmap bitmapRound = getRoundCornerImage(resource, 10, HalfType.TOP);
                        BitmapDrawable backgroundDrawable = new BitmapDrawable(getResources(), bitmapRound);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            iv_title_bg.setBackground(backgroundDrawable);
                        }

                    }
                });

            }
            if (feed.getCardConsumeDetails() != null) {
                // Records this page's size for the next onLoadMore decision.
                totalPage = feed.getCardConsumeDetails().size();
                if (feed.getCardConsumeDetails().size() > 0) {
                    // A refresh replaces the items and a load-more appends them. An empty or
                    // missing list during load-more changes nothing.
                    if (isPull) {
                        mInfoAdapter.clear();
                        mInfoAdapter.addAll(feed.getCardConsumeDetails());
                    } else {
                        mInfoAdapter.addAll(feed.getCardConsumeDetails());
                    }
                } else {
                    if (isPull) {
                        ll_empty.setVisibility(View.VISIBLE);
                        mInfoAdapter.clear();
                        mInfoAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                if (isPull) {
                    ll_empty.setVisibility(View.VISIBLE);
                    mInfoAdapter.clear();
                    mInfoAdapter.notifyDataSetChanged();
                }
            }
        }
        // Dismissed on every path, including a null feed.
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * Draws a rounded rectangle as a mask, then draws the bitmap with SRC_IN, so only pixels
     * inside the mask survive and the corners become transparent. The result is then cropped by
     * roundPixels on one side, so only the corners on the kept side stay rounded: TOP keeps the
     * top corners, BOTTOM the bottom ones, and so on. Any other halfType returns the fully rounded
     * bitmap.
     */
    public static Bitmap getRoundCornerImage(Bitmap bitmap, int roundPixels, HalfType halfType) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        Bitmap ouput = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(ouput);

        Paint paint = new Paint();
        Rect source = new Rect(0, 0, bitmapWidth, bitmapHeight);

        RectF rectF = new RectF(source);
        paint.setAntiAlias(true);

        canvas.drawRoundRect(rectF, (float) roundPixels, (float) roundPixels, paint);

        //To get a rectangle with rounded corners
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, null, source, paint);

        //To get top half of the rectangle with rounded corners
        if (halfType == HalfType.TOP) {
            // For a 300x200 bitmap with radius 10, this keeps a 300x190 area from the top. A side
            // no longer than roundPixels gives a zero or negative size, which Bitmap.createBitmap
            // rejects with an exception.
            ouput = Bitmap.createBitmap(ouput, 0, 0, bitmapWidth, bitmapHeight - roundPixels);
        }
        //To get bottom half of the rectangle with rounded corners
        else if (halfType == HalfType.BOTTOM) {
            ouput = Bitmap.createBitmap(ouput, 0, roundPixels, bitmapWidth, bitmapHeight - roundPixels);
        }

        //To get left half of the rectangle with rounded corners
        else if (halfType == HalfType.LEFT) {
            ouput = Bitmap.createBitmap(ouput, 0, 0, bitmapWidth - roundPixels, bitmapHeight);
        }
        //To get right half of the rectangle with rounded corners
        else if (halfType == HalfType.RIGHT) {
            ouput = Bitmap.createBitmap(ouput, roundPixels, 0, bitmapWidth - roundPixels, bitmapHeight);
        }
        return ouput;
    }

}
