/*
 * Runs a prepaid charge-card screen with a balance, top-up amount tiles, an agreement checkbox and
 * a two-page pager of available (type "1") and expired (type "2") cards. Requests go through the
 * presenter, signed by SignUtils with the stored sessionId, and replies return on the view
 * callbacks. Each onResume loads user info; if the terms are not accepted, a WebView acceptance
 * dialog appears, otherwise the current page's list loads. The cardType field is shared: the
 * loader writes it and the list callback reads it to pick the adapter and pager height. Paying
 * passes amount, balance and main card number to ChargeCardPayTypeActivity.
 */
package galdenex.app.com.my.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import business.com.commonutils.StringUtils;
import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.uicomponent.webview.ProgressWebView;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.my.adapter.ChargeCardLeftAdapter;
import galdenex.app.com.my.adapter.ChargeCardRightAdapter;
import galdenex.app.com.my.bean.ChargeCardAgreementUrl;
import galdenex.app.com.my.bean.ChargeCardDetailFeed;
import galdenex.app.com.my.bean.ChargeCardEntity;
import galdenex.app.com.my.bean.ChargeCardListFeed;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.ChargeCardPresenter;
import galdenex.app.com.my.view.IChargeCradMvpView;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every request below is sent through getMvpPresenter(), which the second type argument types as
 * ChargeCardPresenter. Replies come back through the IChargeCradMvpView methods that this class
 * implements.
 */
@CreatePresenter(ChargeCardPresenter.class)
public class ChargeCardActivity extends BaseActivity<IChargeCradMvpView, ChargeCardPresenter> implements IChargeCradMvpView {


    /**
     * Bound by ChargeCardActivity$$ViewBinder. The pager's height is reset from the card count
     * after each list load, so all rows show without the inner lists scrolling.
     */
    ViewPager vp_pad_rec;
    TextView tv_part_left;
    TextView tv_part_right;

    /**
     * ll_line_4 and ll_line_5 are the underlines of the left and right tab labels; checkLineLayout
     * shows one and hides the other.
     */
    LinearLayout ll_line_4;
    LinearLayout ll_line_5;
    LinearLayout ll_page_height;

    /**
     * ck_set is the agreement checkbox. It is cleared on every onResume and must be checked before
     * the tv_pay_carsh click goes on to the pay screen.
     */
    CheckBox ck_set;
    TextView tv_cardBalance;
    ScrollView sv_main_page;

    LinearLayout ll_titile_vive;

    /**
     * These are the five amount tiles; clickItemsMoney gives the selected one the highlighted
     * background.
     */
    LinearLayout ll_price_item1;
    LinearLayout ll_price_item2;
    LinearLayout ll_price_item3;
    LinearLayout ll_price_item4;
    LinearLayout ll_price_item5;

    /**
     * This progress dialog is shown while the WebView in showDialogToast loads a page. It is
     * created in onCreate, after super.onCreate.
     */
    protected ProgressDialog dialog;

    private TextView tv_left_canl, tv_confirm_ok;

    /**
     * Holds the card type of the list last requested: "1" for available cards on the left page,
     * "2" for expired cards on the right page. getChargeCardListData writes it, and
     * getChargeCardList reads it when the reply arrives.
     */
    private String cardType = "1";
    private ChargeCardLeftAdapter mLeftAdapter;
    private ChargeCardRightAdapter mRightAdapter;
    private ListView lv_up_car_right_list, lv_up_car_left_list;
    /**
     * Holds the two pager pages, left then right, as fixed instances that PutupPageAdapter adds
     * and removes.
     */
    private ArrayList<View> mTabViewList;


    /**
     * charge_xy_web is the WebView in the acceptance dialog and is destroyed when that dialog
     * closes. charge_gz_web is the WebView in the view-only bottom sheet.
     */
    private ProgressWebView charge_xy_web, charge_gz_web;

    /**
     * firstDialog is the bottom sheet built by firstDialogToast; secondDialog is the acceptance
     * dialog built by showDialogToast. Each is dismissed before a replacement is built, so only
     * one of each is kept.
     */
    private Dialog firstDialog, secondDialog;

    /**
     * The agreement page URL stays empty until getAgreementUrl(feed) receives a non-empty one.
     * Both the acceptance dialog and the tv_service click depend on it.
     */
    private String userXyUrl = "";

    /**
     * The amount is passed to the pay screen as a two-decimal string; for example, it is "500.00"
     * after the third tile is tapped.
     */
    private String chargeMoney = "";

    /**
     * Holds the account balance from the last user-info reply and forwards it unchanged to the pay
     * screen.
     */
    private String balance = "";

    /**
     * The layout is set and bound before super.onCreate runs, so the bound fields are already
     * non-null during the base class's creation steps. The agreement URL is requested once per
     * creation. If the user-info reply arrives before it, succeed finds userXyUrl empty and shows
     * a toast instead of the dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_charge_card);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        dialog = initProgressDialog(this, "正在加载中...");
        getAgreementUrl();
    }

    /**
     * Pads ll_titile_vive below the status bar; onResume repeats the same call.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setData() {

    }

    /**
     * Every return to the screen refetches user info and resets the form: the amount becomes
     * 100.00, the first tile is highlighted and the agreement box is cleared. The user must
     * therefore tick the box again after coming back from any other screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
        getUserInfo();
        chargeMoney = "100.00";
        clickItemsMoney(1);
        ck_set.setChecked(false);
    }

    /**
     * Reloads the list for whichever page was last requested. onResume runs afterwards, and its
     * user-info reply can request the same list again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getChargeCardListData(cardType);
    }

    /**
     * The user-info request carries no extra parameters and is signed only with the stored
     * sessionId; its reply is handled in succeed.
     */
    private void getUserInfo(){
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String sessionId = dataManagementCenter.getDataString(DataType.sp, "sessionId");

        HashMap<String, String> signParams = SignUtils.getParams(null, sessionId);
        getMvpPresenter().getUserInfo("rest/app/v3/user/preview", signParams);
    }

    /**
     * cardType is updated before sending, because getChargeCardList reads this field, not the
     * request, to decide which page the reply fills. With page 1 and page size 100, only the first
     * hundred cards of the type are requested.
     */
    private void getChargeCardListData(String index) {
        cardType = index;

        DataManagementCenter mDataManagementCenter = new DataManagementCenter(this);
        String sessionId = mDataManagementCenter.getDataString(DataType.sp, "sessionId");

        HashMap<String, String> params = new HashMap<>();
        params.put("cardType", index);
        params.put("pageNum", "1");
        params.put("pageSize", "100");

        HashMap<String, String> signParams = SignUtils.getParams(params, sessionId);
        getMvpPresenter().getChargeCardList("rest/app/v3/prePaidCard/list", signParams);

    }

    /**
     * Handles the user-info reply. A prepaid balance that is empty or exactly "0" is shown as
     * "0.00"; any other string is shown as received, so "0.00" or "12.50" from the server appears
     * unchanged.
     */
    @Override
    public void succeed(BaseFeed data) {
        Feed feed = (Feed) data;

        if (feed.getData() != null) {

            balance = ((UserInfoBean) feed.getData()).getBalance();

            if(!TextUtils.isEmpty(((UserInfoBean) feed.getData()).getPrePaidCardBalance()) && !"0".equals(((UserInfoBean) feed.getData()).getPrePaidCardBalance())){
                tv_cardBalance.setText(((UserInfoBean) feed.getData()).getPrePaidCardBalance());
            }else {
                tv_cardBalance.setText("0.00");
            }

            // An isAgreeCard value of "1" means the terms were accepted, so the list loads. Any
            // other value, including null, opens the acceptance dialog if the agreement URL has
            // already arrived.
            String isAgreeCard = ((UserInfoBean) feed.getData()).getIsAgreeCard();
            if("1".equals(isAgreeCard)){
                getChargeCardListData(cardType);
            }else {
                if(!TextUtils.isEmpty(userXyUrl)){
                    showDialogToast(userXyUrl);
                }else {
                    ToastUtil.showShort(context,"查看服务协议失败");
                }
            }
        } else {
            // A reply without data shows only a toast and leaves the balance, the list and the
            // saved balance as they were.
            ToastUtil.showShort(context, "服务器异常，请联系客服");
        }
    }

    /**
     * Closes the acceptance dialog, destroys its WebView and loads the available-cards list.
     * Loading type "1" also resets cardType to "1", whichever page the pager shows.
     */
    @Override
    public void responseSucceed(Feed data) {
        if (secondDialog != null) {
            secondDialog.dismiss();
        }
        if (charge_xy_web != null) {
            charge_xy_web.removeAllViews();
            charge_xy_web.destroy();
        }
        getChargeCardListData("1");

    }

    @Override
    public void showErrorMsg(String code, String msg) {
        ToastUtil.showShort(this, msg);
    }

    /**
     * Builds the two pager pages from separate layouts: left for available cards, then right for
     * expired cards. The order matters because pageListener maps position 0 to type "1" and
     * position 1 to type "2".
     */
    @Override
    protected void initView() {

        View leftV = LayoutInflater.from(this).inflate(R.layout.activity_charge_left, null);
        View rightV = LayoutInflater.from(this).inflate(R.layout.activity_charge_right, null);
        initChargeCardLeft(leftV);
        initChargeCardRight(rightV);

        mTabViewList = new ArrayList<>();
        mTabViewList.add(leftV);
        mTabViewList.add(rightV);

        vp_pad_rec.setAdapter(new PutupPageAdapter());
        vp_pad_rec.addOnPageChangeListener(pageListener);
        vp_pad_rec.setCurrentItem(0);

    }

    private void initChargeCardRight(View rightV) {
        lv_up_car_right_list = rightV.findViewById(R.id.lv_up_car_right_list);
        // The adapter receives cardType as it is at construction, which is the field's initial "1"
        // unless a load has already changed it.
        mRightAdapter = new ChargeCardRightAdapter(this, cardType);
        lv_up_car_right_list.setAdapter(mRightAdapter);

        // Consuming every touch stops the ListView from scrolling or handling taps itself. The
        // rows are fully visible because the pager is made tall enough for them, and the outer
        // ScrollView does the scrolling.
        lv_up_car_right_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    /**
     * Sets up the left page the same way as initChargeCardRight, using the left list and
     * ChargeCardLeftAdapter.
     */
    private void initChargeCardLeft(View leftV) {

        lv_up_car_left_list = leftV.findViewById(R.id.lv_up_car_left_list);
        mLeftAdapter = new ChargeCardLeftAdapter(this, cardType);
        lv_up_car_left_list.setAdapter(mLeftAdapter);

        lv_up_car_left_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    /**
     * 充电卡ViewPager滚动监听
     */
    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // Each page change restyles the tabs and reloads that page's list, so both swiping and
        // tapping ll_left_bottom or ll_right_bottom refresh the data.
        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0: {
                    checkLineLayout(0);
                    getChargeCardListData("1");
                    break;
                }
                case 1: {
                    checkLineLayout(1);
                    getChargeCardListData("2");
                    break;
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    /**
     * Serves the two prebuilt views from mTabViewList instead of inflating new ones. A view
     * removed in destroyItem keeps its adapter and contents and is re-added as it was.
     */
    public class PutupPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mTabViewList.size();
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mTabViewList.get(position));
            return mTabViewList.get(position);
        }

        /**
         * instantiateItem returns the page view itself as the key, so an identity comparison is
         * enough.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }


    @Override
    public void getPaidCardRule(Feed<ChargeCardRuleUrl> feed) {

    }

    /**
     * Handles the list reply for the page named by cardType. The pager height becomes 322 pixels
     * per card of that page's type: a total of "3" gives 966, and an empty total counts as 1,
     * giving 322. A non-numeric total makes Integer.parseInt throw NumberFormatException.
     */
    @Override
    public void getChargeCardList(ChargeCardListFeed feed) {

        if (feed != null) {

            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) vp_pad_rec.getLayoutParams();

            int cardAvailable = 1;
            if (!TextUtils.isEmpty(feed.getCardAvailableTotal())) {
                cardAvailable = Integer.parseInt(feed.getCardAvailableTotal());
            }

            int cardDisabled = 1;
            if (!TextUtils.isEmpty(feed.getCardDisabledTotal())) {
                cardDisabled = Integer.parseInt(feed.getCardDisabledTotal());
            }

            if (cardType.equals("1")) {
                linearParams.height = cardAvailable * 322;
            } else {
                linearParams.height = cardDisabled * 322;
            }

            vp_pad_rec.setLayoutParams(linearParams);


            // Both tab labels show the server's totals as received, whichever page was requested.
            tv_part_right.setText("已失效(" + feed.getCardDisabledTotal() + ")");
            tv_part_left.setText("可用(" + feed.getCardAvailableTotal() + ")");

            // A non-empty list replaces that page's adapter data. An empty list clears the adapter
            // and forces that tab's label count to 0.
            if (feed.getCardList().size() > 0) {

                if ("1".equals(cardType)) {
                    mLeftAdapter.setData(feed.getCardList());
                } else {
                    mRightAdapter.setData(feed.getCardList());
                }

            } else {
                if ("1".equals(cardType)) {
                    tv_part_left.setText("可用(0)");
                    mLeftAdapter.clear();
                    mLeftAdapter.notifyDataSetChanged();
                } else {
                    tv_part_right.setText("已失效(0)");
                    mRightAdapter.clear();
                    mRightAdapter.notifyDataSetChanged();
                }
            }
            // Scrolls the outer page back near its top after each load.
            sv_main_page.smoothScrollTo(0, 20);
        } else {
            ToastUtil.showShort(context, "系统异常，请联系客服");
        }

    }

    @Override
    public void getCardDetail(ChargeCardDetailFeed feed) {


    }

    @Override
    public void getAgreementUrl(Feed<ChargeCardAgreementUrl> feed) {
        // Keeps the previous URL when the reply has no data or an empty URL.
        if (feed.getData() != null && !TextUtils.isEmpty(feed.getData().getAgreementUrl())) {
            userXyUrl = feed.getData().getAgreementUrl();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showLoading(String message, int type) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    /**
     * Handles every bound click by switching on the view id. gzcode, the URL of the rules page, is
     * read from storage again on each click.
     */
    public void onClick(View v) {

        DataManagementCenter mDataManagementCenter = new DataManagementCenter(this);
        String gzcode = mDataManagementCenter.getDataString(DataType.sp, "gzcode");
        switch (v.getId()) {
            case R.id.title_left: {
                finish();
                overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
                break;
            }
            // Both the title-bar right button and tv_gz open the rules in the bottom sheet.
            // Without a stored gzcode, only a toast appears.
            case R.id.title_right:
            case R.id.tv_gz: {
                if (TextUtils.isEmpty(gzcode)) {
                    ToastUtil.showShort(context, "查看规则失败");
                    return;
                } else {
                    firstDialogToast(gzcode, "规则");
                }

                break;
            }
            // Changing the pager page fires pageListener, which reloads that page's list whenever
            // the page actually changes.
            case R.id.ll_left_bottom: {
                vp_pad_rec.setCurrentItem(0);
                break;
            }
            case R.id.ll_right_bottom: {
                vp_pad_rec.setCurrentItem(1);
                break;
            }
            case R.id.tv_icon_a1: {
                Intent intent = new Intent(context, ChargeCardBindActivity.class);
                startActivity(intent);
                break;
            }
            // Tapping the text next to the checkbox toggles it, which gives the checkbox a larger
            // tap target.
            case R.id.tv_conent:
            case R.id.ck_set_1: {
                if (ck_set.isChecked()) {
                    ck_set.setChecked(false);
                } else {
                    ck_set.setChecked(true);
                }
                break;
            }
            case R.id.tv_service: {
                if (TextUtils.isEmpty(userXyUrl)) {
                    ToastUtil.showShort(context, "查看服务协议失败");
                    return;
                }
                firstDialogToast(userXyUrl, "服务协议");
                break;
            }
            // Each tile sets the amount sent to the pay screen and highlights itself; tile 2, for
            // example, sets the amount to "200.00".
            case R.id.ll_price_item1: {
                chargeMoney = "100.00";
                clickItemsMoney(1);
                break;
            }
            case R.id.ll_price_item2: {
                clickItemsMoney(2);
                chargeMoney = "200.00";
                break;
            }
            case R.id.ll_price_item3: {
                clickItemsMoney(3);
                chargeMoney = "500.00";
                break;
            }
            case R.id.ll_price_item4: {
                clickItemsMoney(4);
                chargeMoney = "1000.00";
                break;
            }
            // Tile 5 calls clickItemsMoney(5), which falls into the else branch and clears every
            // highlight; chargeMoney keeps its previous value.
            case R.id.ll_price_item5: {
                clickItemsMoney(5);
                break;
            }
            // The checks run in order: an amount is chosen, the agreement is ticked, the
            // available-cards list is non-empty, and it holds a card of type "1". The first
            // failing check shows a toast and stops.
            case R.id.tv_pay_carsh: {

                if (StringUtils.isEmpty(chargeMoney)) {
                    ToastUtil.showShort(this, "请选择充值金额");
                    return;
                }

                if (!ck_set.isChecked()) {
                    ToastUtil.showShort(this, "请先阅读并同意协议");
                    return;
                }

                // The main card is always looked up in the left, available-cards adapter, whatever
                // page is shown. If that list has never loaded, its size is 0.
                if(mLeftAdapter.getData().size() == 0){
                    ToastUtil.showShort(this, "暂无主卡信息，请联系客服");
                    return;
                }

                String cardNo = "";

                // When several cards have type "1", the loop keeps overwriting cardNo, so the last
                // match in the list is used. For example, entries of types 2, 1, 1 give the third
                // card's number.
                for (int i = 0; i < mLeftAdapter.getData().size(); i++) {
                    if ("1".equals(((ChargeCardEntity) mLeftAdapter.getData().get(i)).getCardType())) {
                        cardNo = ((ChargeCardEntity) mLeftAdapter.getData().get(i)).getCardNo();
                    }
                }

                if(StringUtils.isEmpty(cardNo)){
                    ToastUtil.showShort(this, "暂无主卡信息，请联系客服");
                    return;
                }

                // The pay screen receives the amount, the account balance and the card number as
                // string extras.
                Intent intent1 = new Intent(context, ChargeCardPayTypeActivity.class);
                intent1.putExtra("chargeMoney",chargeMoney);
                intent1.putExtra("balance",balance);
                intent1.putExtra("cardNo",cardNo);
                startActivity(intent1);

                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes with the same slide-out animation as the title-bar back button, and the
        // key is still passed on to the superclass.
        if (keyCode == event.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getAgreementUrl() {
        // The agreement URL request has no parameters and passes a null sessionId to SignUtils.
        HashMap<String, String> params = SignUtils.getParams(null, null);
        getMvpPresenter().getAgreementUrl("rest/app/v3/prePaidCard/agreementUrl", params);
    }


    /**
     * Position 0 emphasizes the left tab (16sp text, selected colour, underline shown) and
     * de-emphasizes the right one (14sp, unselected colour). Any other position does the reverse.
     * INVISIBLE keeps the hidden underline's space, so the tab row does not shift.
     */
    private void checkLineLayout(int position) {
        if (position == 0) {
            tv_part_left.setTextSize(16);
            ll_line_4.setVisibility(View.VISIBLE);
            tv_part_left.setTextColor(ContextCompat.getColor(context, R.color.color_click));

            tv_part_right.setTextSize(14);
            ll_line_5.setVisibility(View.INVISIBLE);
            tv_part_right.setTextColor(ContextCompat.getColor(context, R.color.color_noclick));
        } else {
            tv_part_left.setTextSize(14);
            ll_line_4.setVisibility(View.INVISIBLE);
            tv_part_left.setTextColor(ContextCompat.getColor(context, R.color.color_noclick));

            tv_part_right.setTextSize(16);
            ll_line_5.setVisibility(View.VISIBLE);
            tv_part_right.setTextColor(ContextCompat.getColor(context, R.color.color_click));
        }
    }

    /**
     * Positions 1 to 4 give that tile the selected background and the others the plain one. Any
     * other position, such as 5, gives all five tiles the plain background.
     */
    private void clickItemsMoney(int position) {

        if (position == 1) {
            ll_price_item1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme_ok));
            ll_price_item2.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item3.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item4.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item5.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
        } else if (position == 2) {
            ll_price_item1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item2.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme_ok));
            ll_price_item3.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item4.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item5.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
        } else if (position == 3) {
            ll_price_item1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item2.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item3.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme_ok));
            ll_price_item4.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item5.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
        } else if (position == 4) {
            ll_price_item1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item2.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item3.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item4.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme_ok));
            ll_price_item5.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
        } else {
            ll_price_item1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item2.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item3.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item4.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
            ll_price_item5.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_meony_itme));
        }
    }

    /**
     * Builds the terms-acceptance dialog: the agreement page in a WebView plus confirm and cancel
     * buttons. Confirm sends agreeCard and leaves the dialog open; cancel or Back closes it and
     * finishes the activity. Taps outside the dialog do not dismiss it.
     */
    private void showDialogToast(String url) {

        if(secondDialog != null){
            secondDialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.charge_xieyi_dialog, null);
        tv_confirm_ok = dialogView.findViewById(R.id.tv_confirm_ok);
        tv_left_canl = dialogView.findViewById(R.id.tv_left_canl);

        charge_xy_web = dialogView.findViewById(R.id.charge_xy_web);
        // Page start and page finish show and hide the shared progress dialog.
        charge_xy_web.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dialog.dismiss();
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                dialog.show();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The request-based variant defers to the URL-based one, which returns null, so
                // every resource loads normally.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }


            // Any SSL error cancels that load rather than letting it proceed.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return null;
            }
        });

        WebSettings webSettings = charge_xy_web.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        //html 5 加入数据库存储权限
        webSettings.setDatabaseEnabled(true);
        //设置支持DomStorage
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setTextZoom(100);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        // setMixedContentMode exists only from API 21 on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        charge_xy_web.loadUrl(url);
        charge_xy_web.setWebChromeClient(new WebChromeClient());


        secondDialog = builder.create();
        secondDialog.setCanceledOnTouchOutside(false);
        secondDialog.show();

        // The content view is set after show, which replaces the builder's default layout with
        // dialogView.
        secondDialog.getWindow().setContentView(dialogView);
        secondDialog.getWindow().setGravity(Gravity.CENTER);

        secondDialog.getWindow().setBackgroundDrawableResource(R.drawable.new_item_2_bg);
        secondDialog.getWindow().setContentView(dialogView);
        DisplayMetrics d = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(d);
        // The size is the screen minus fixed pixel margins; on a 1080×1920 display the dialog is
        // 860×1520.
        secondDialog.getWindow().setLayout(d.widthPixels - 220, d.heightPixels - 400);

        // Sends the agreement with the sessionId used both as the token parameter and for signing.
        // This handler does not close the dialog.
        tv_confirm_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DataManagementCenter mDataManagementCenter = new DataManagementCenter(context);
                String sessionId = mDataManagementCenter.getDataString(DataType.sp, "sessionId");

                HashMap<String, String> params = new HashMap<>();
                params.put("token", sessionId);

                HashMap<String, String> signParams = SignUtils.getParams(params, sessionId);
                getMvpPresenter().getAgreeCard("rest/app/v3/prePaidCard/agreeCard", signParams);


            }
        });

        tv_left_canl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The dialog is dismissed first, then the WebView it contained is emptied and
                // destroyed, then the activity finishes.
                secondDialog.dismiss();

                if (charge_xy_web != null) {
                    charge_xy_web.removeAllViews();
                    charge_xy_web.destroy();
                }
                finish();
                overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
            }
        });

        // The dialog parameter here is the DialogInterface, not the progress dialog field. Back
        // sets result 100 and finishes the activity; returning false lets the key be handled
        // further.
        secondDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    setResult(100);
                    finish();
                    overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
                    dialog.dismiss();
                }
                return false;
            }
        });

    }

    /**
     * Shows the rules or agreement page read-only in a bottom sheet with its own enter and exit
     * animations. The title decides which back view is visible: "服务协议" shows tv_back_2 and
     * anything else shows tv_back_1; neither gets a listener here. No WebViewClient is set, so the
     * progress dialog plays no part.
     */
    private void firstDialogToast(String url, String title) {

        if(firstDialog != null){
            firstDialog.dismiss();
        }

        AlertDialog.Builder mBuilder11 = new AlertDialog.Builder(context, R.style.alert_dialog_anim_style);
        View gzDialog = LayoutInflater.from(context).inflate(R.layout.charge_firts_dialog, null);
        TextView tv_title_txt = gzDialog.findViewById(R.id.tv_title_txt);
        TextView tv_back_1 = gzDialog.findViewById(R.id.tv_back_1);
        TextView tv_back_2 = gzDialog.findViewById(R.id.tv_back_2);

        if (title.equals("服务协议")) {
            tv_back_2.setVisibility(View.VISIBLE);
            tv_back_1.setVisibility(View.GONE);
        } else {
            tv_back_1.setVisibility(View.VISIBLE);
            tv_back_2.setVisibility(View.GONE);
        }


        tv_title_txt.setText(title);

        charge_gz_web = gzDialog.findViewById(R.id.charge_gz_web);

        WebSettings webSettings = charge_gz_web.getSettings();

        webSettings.setJavaScriptEnabled(true);

        webSettings.setAllowContentAccess(true);
        //html 5 加入数据库存储权限
        webSettings.setDatabaseEnabled(true);
        //设置支持DomStorage
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setTextZoom(100);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        charge_gz_web.loadUrl(url);
        charge_gz_web.setWebChromeClient(new WebChromeClient());


        // After show, the window's content is replaced with gzDialog.
        firstDialog = mBuilder11.create();
        firstDialog.show();

        Window dialogWindow = firstDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置出现时与消失时的动画效果
        dialogWindow.setWindowAnimations(R.style.showdialog);

        dialogWindow.setContentView(gzDialog);

        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = firstDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        // The sheet spans the full screen width and 60% of its height; on a 1920-pixel-tall
        // display that is 1152 pixels, with the cast truncating any fraction.
        p.width = d.getWidth();
        p.height = (int) (d.getHeight() * 0.6); // 高度设置为屏幕的0.6
        firstDialog.getWindow().setAttributes(p);

    }


}
