/*
 * Hosts the five-tab main screen: tab clicks and broadcasts pick one of five lazily created
 * fragments, which are shown and hidden inside one container. On creation it binds views,
 * registers for EventBus events, registers a runtime broadcast receiver, and attaches an order
 * presenter, a login presenter and a HuodongPresenter. It also requests version and tips data; the
 * presenter callbacks below show update, notice and pending-order dialogs and a first-run location
 * permission request. Notification targets stored in shared preferences under chargeSeq and
 * noticeType are consumed on every resume. Login state is only a non-empty stored sessionId, and
 * actions that need it send the user to LoginActivity and finish this activity.
 */
package galdenex.app.com.main;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import business.com.commonutils.ExitHelper;
import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.sweetalert.SweetAlertDialog;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.account.activity.LoginActivity;
import galdenex.app.com.account.bean.LoginFeed;
import galdenex.app.com.account.presenter.LoginPresenter;
import galdenex.app.com.account.view.ILoginMvpView;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.base.BaseFragment;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.fragment.HomeFragment;
import galdenex.app.com.fragment.HuodongFragment;
import galdenex.app.com.fragment.MapNewFragment;
import galdenex.app.com.fragment.MyFragment;
import galdenex.app.com.fragment.ScanFragment;
import galdenex.app.com.global.ReceiverConfig;
import galdenex.app.com.huodong.bean.HuodongBean;
import galdenex.app.com.huodong.bean.HuodongFeed;
import galdenex.app.com.huodong.presenter.HuodongPresenter;
import galdenex.app.com.huodong.view.HuodongMvpView;
import galdenex.app.com.my.activity.ChargeCardActivity;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.order.activity.ChargeingActivity;
import galdenex.app.com.order.activity.CouponsActivity;
import galdenex.app.com.order.activity.OrderDetailActivity;
import galdenex.app.com.order.activity.OrderPayActivity;
import galdenex.app.com.order.activity.ScanActivity;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;
import galdenex.app.com.upgrade.UpdateManager;
import galdenex.app.com.util.FourEvent;
import galdenex.app.com.util.NoticeEvent;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.util.SixEvent;

import com.gyf.immersionbar.ImmersionBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import yicheng.android.ui.materialdesignlibrary.views.LayoutRipple;

@CreatePresenter(value = LoginPresenter.class)
public class MainActivity extends BaseActivity<ILoginMvpView, LoginPresenter> implements ILoginMvpView, IOrderMvpView,HuodongMvpView, EasyPermissions.PermissionCallbacks {
    public static String cityCode = "";
    /**
     * Last response code seen by responseSucceed; it stays "0" until the first response arrives.
     */
    private String apicode = "0";
    private String chargeSeq = "";
    private String tips = "";
    private String LL_PRIVACY = "lian_privacy";
    private String LL_VERSION_CODE = "lian_version_code";
    private boolean isCheckPrivacy = false;
    private AlertDialog alertDialog1;
    private TextView tv_home_canl;
    private TextView tv_home_ok;
    private TextView tv_tlte;
    protected Context context;
    LayoutRipple tab_home;
    ImageView tabHomeIcon;
    TextView tabHomeText;
    LayoutRipple tab_calendar;
    ImageView tabCalendarIcon;
    TextView tabCalendarText;
    LayoutRipple tab_my;
    ImageView tabMyIcon;
    TextView tabMyText;
    LayoutRipple tab_shoppingcart;
    ImageView tab_shoppingcart_icon;
    TextView tab_shoppingcart_text;

    LayoutRipple tab_bbs;
    ImageView tab_bbs_icon;
    TextView tab_bbs_text;

    private long versionCode;
    private long currentVersionCode;
    private List advList = new ArrayList();
    private List<HuodongBean> mData = new ArrayList<>();
    View badgeview_target, badgeview_target_journeyorder;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    /**
     * Each stays null until its tab is first selected, and hideFragment and switchTab treat null
     * as not yet added to the container. journeOrderFragment holds a MapNewFragment, and
     * shoppingCartFragment holds a ScanFragment.
     */
    private BaseFragment homeFragment, shoppingCartFragment, journeOrderFragment, myFragment, bbsFragment;
    /**
     * Only action in the MessageReceiver filter; senders put a "code" extra on it to choose what
     * the receiver does.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "business.com.businessapp.receiverCode_toUpdateMainActivity.intent.MESSAGE_RECEIVED";
    private ExitHelper.TwicePressHolder mExitHelper;
    private OrderPresenter mPresenter;
    private HuodongPresenter huodongPresenter;
    private LoginPresenter loginPresenter;
    private MessageReceiver mMessageReceiver;
    private DataManagementCenter dataManagementCenter;
    /**
     * Permissions asked before the scan page or a call opens.
     */
    protected String[] needPermissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Location permissions requested through checkDiaolg after the first-run notice in succeed.
     */
    protected String[] permissionsDialog = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Request codes of the camera, call and location requests, so onRequestPermissionsResult can
     * tell them apart.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    private static final int REQUEST_CODE_CALL = 1;
    private static final int REQUEST_CODE_LOCATION = 2;
    /**
     * Activity接收requestCode
     */
    public static final int REQUEST_CODE_APP_INSTALL = 7;

    /**
     * Number from the latest "call" broadcast, kept so the call-permission result can still dial
     * it after the system prompt returns.
     */
    private String phone = "";


    private Uri mApUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views, context, the data center and the fragment manager are all set before
        // super.onCreate runs, so they already exist while the base class's onCreate executes.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Registration lets EventBus deliver NoticeEvent, SixEvent and FourEvent to the
        // onEventMainThread methods on the main thread; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        context = this;
        dataManagementCenter = new DataManagementCenter(this);
        fragmentManager = getSupportFragmentManager();
        super.onCreate(savedInstanceState);
        // Each presenter is attached to this activity and subscribed here, and unsubscribed in
        // onDestroy. checkVersion and getTipsMessageInfos must stay below these lines because they
        // call loginPresenter and mPresenter, which are null until now.
        mPresenter = new OrderPresenter();
        mPresenter.attachView(this);
        mPresenter.subscribe();
        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);
        loginPresenter.subscribe();
        huodongPresenter = new HuodongPresenter();
        huodongPresenter.attachView(this);
        huodongPresenter.subscribe();
        checkVersion();
        getTipsMessageInfos();

    }



    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).init();
    }


    private Dialog homeCardDialog;




    /**
     * Re-reads the stored notice keys just as onResume does, so a notice stored while this screen
     * is in front is handled without waiting for a resume.
     */
    public void onEventMainThread(NoticeEvent event) {
        noticeOnclick();

    }
    public void onEventMainThread(SixEvent eventMesage) {


    }
    /**
     * Location hint dialog created by showDialogPrmiss. It is non-null while shown, which
     * onRequestPermissionsResult uses to recognise the dialog and close it.
     */
    private Dialog secondDialog;

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).init();
        // Runs on every resume, so stored notice keys are acted on whenever this screen comes back
        // to the front.
        noticeOnclick();
    }

    private void noticeOnclick() {
        // Both values are shared-preference strings written elsewhere; an empty value means
        // nothing is pending.
        String chargeSeq = dataManagementCenter.getDataString(DataType.sp, "chargeSeq");
        String type = dataManagementCenter.getDataString(DataType.sp, "noticeType");
        // Any type other than "4" acts only when a chargeSeq is stored. "2" opens
        // ChargeingActivity, "3" restarts this activity in a fresh task, and anything else,
        // including an empty type, opens OrderDetailActivity with both values. Example: type "2",
        // chargeSeq "A1" and a stored session open ChargeingActivity with chargeSeq "A1".
        if (TextUtils.isEmpty(type) || !"4".equals(type)) {
            if (!TextUtils.isEmpty(chargeSeq)) {
                if (isLogin()) {
                    if ("2".equals(type)) {//充电订单
                        Intent intent = new Intent(context, ChargeingActivity.class);
                        intent.putExtra("chargeSeq", chargeSeq);
                        startActivity(intent);
                    } else if ("3".equals(type)) {//刷新首页
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, OrderDetailActivity.class);
                        intent.putExtra("chargeSeq", chargeSeq);
                        intent.putExtra("noticeType", type);
                        startActivity(intent);
                    }
                    // Both keys are cleared in the same call, right after the target starts, so
                    // the next onResume does not open it again; this includes the restarted
                    // instance's onResume in case "3". Without a session the keys are kept, so a
                    // later resume with a session handles the notice.
                    dataManagementCenter.addData(DataType.sp, "chargeSeq", "");
                    dataManagementCenter.addData(DataType.sp, "noticeType", "");
                } else {
                    jumpToLoginActivity();
                }
            }
        }
        //优惠券
        if (!TextUtils.isEmpty(type) && "4".equals(type)) {
            if (isLogin()) {
                Intent intent = new Intent(context, CouponsActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
                dataManagementCenter.addData(DataType.sp, "chargeSeq", "");
                dataManagementCenter.addData(DataType.sp, "noticeType", "");
            } else {
                jumpToLoginActivity();
            }
        }
    }

    @Override
    protected void initView() {
        // The receiver registered here is unregistered in onDestroy.
        registerMessageReceiver();
        // onKeyDown hands every key event to this holder, which is built with the two callbacks
        // and 3000. The exit callback finishes this activity and then calls App.app.stop().
        mExitHelper = new ExitHelper.TwicePressHolder(new ExitHelper.IExitInterface() {
            @Override
            public void showExitTip() {
                Toast.makeText(getApplicationContext(), "再按一次退出应用", Toast.LENGTH_LONG).show();
            }

            @Override
            public void exit() {

                MainActivity.this.finish();
                App.app.stop();

            }
        }, 3000);
    }

    @Override
    protected void setData() {
        // The screen opens on the home tab, position 0.
        switchTab(0);
    }


    /**
     * Resets all five tabs to their unselected icon and text colour; switchTab and the FourEvent
     * handler call this first and then highlight only the chosen tab. The scan tab uses
     * home_new_scan in both states.
     */
    private void initTab() {
        tabHomeIcon.setImageResource(R.mipmap.tab_home_0);
        tabCalendarIcon.setImageResource(R.mipmap.tab_location_0);
        tab_shoppingcart_icon.setImageResource(R.mipmap.home_new_scan);
        tabMyIcon.setImageResource(R.mipmap.tab_mine_0);
        tab_bbs_icon.setImageResource(R.mipmap.tab_huodong_0);
        tabHomeText.setTextColor(ContextCompat.getColor(context, R.color.tab_text));
        tabCalendarText.setTextColor(ContextCompat.getColor(context, R.color.tab_text));
        tab_bbs_text.setTextColor(ContextCompat.getColor(context, R.color.tab_text));
        tab_shoppingcart_text.setTextColor(ContextCompat.getColor(context, R.color.tab_text));
        tabMyText.setTextColor(ContextCompat.getColor(context, R.color.tab_text));
    }

    /**
     * Hides each fragment that has been created. Null ones were never added, so there is nothing
     * to hide.
     */
    private void hideFragment(FragmentTransaction mTransaction) {
        if (homeFragment != null) {
            mTransaction.hide(homeFragment);
        }
        if (journeOrderFragment != null) {
            mTransaction.hide(journeOrderFragment);
        }
        if (shoppingCartFragment != null) {
            mTransaction.hide(shoppingCartFragment);
        }
        if (bbsFragment != null) {
            mTransaction.hide(bbsFragment);
        }
        if (myFragment != null) {
            mTransaction.hide(myFragment);
        }
    }

    /**
     * Builds one transaction that hides every tab's fragment, then either adds the chosen fragment
     * on first use or shows the existing one, so a revisited tab reuses its fragment instance.
     * Position 1 creates MapNewFragment, 2 ScanFragment, 3 HuodongFragment and 4 MyFragment. Any
     * other value leaves every fragment hidden and no tab highlighted.
     */
    public void switchTab(int position) {
        initTab();
        transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);
        switch (position) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.container, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                tabHomeIcon.setImageResource(R.mipmap.tab_home_1);
                tabHomeText.setTextColor(ContextCompat.getColor(context, R.color.tab_text_pressed));
                break;
            case 1:
                if (journeOrderFragment == null) {
                    journeOrderFragment = new MapNewFragment();
                    transaction.add(R.id.container, journeOrderFragment);
                } else {
                    transaction.show(journeOrderFragment);
                }
                tabCalendarIcon.setImageResource(R.mipmap.tab_location_1);
                tabCalendarText.setTextColor(ContextCompat.getColor(context, R.color.tab_text_pressed));
                break;
            case 2:

                // The scan tab's own button in onClick opens ScanActivity and never calls this
                // case.
                if (shoppingCartFragment == null) {
                    shoppingCartFragment = new ScanFragment();
                    transaction.add(R.id.container, shoppingCartFragment);
                } else {
                    transaction.show(shoppingCartFragment);
                }
                tab_shoppingcart_icon.setImageResource(R.mipmap.home_new_scan);
                tab_shoppingcart_text.setTextColor(ContextCompat.getColor(context, R.color.tab_text_pressed));
                break;
            case 3:

                if (bbsFragment == null) {
                    bbsFragment = new HuodongFragment();
                    transaction.add(R.id.container, bbsFragment);
                } else {
                    transaction.show(bbsFragment);
                }
                tab_bbs_icon.setImageResource(R.mipmap.tab_huodong_1);
                tab_bbs_text.setTextColor(ContextCompat.getColor(context, R.color.tab_text_pressed));
                break;
            case 4:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    transaction.add(R.id.container, myFragment);
                } else {
                    transaction.show(myFragment);
                }
                tabMyIcon.setImageResource(R.mipmap.tab_mine_1);
                tabMyText.setTextColor(ContextCompat.getColor(context, R.color.tab_text_pressed));
                break;

        }
        // commitAllowingStateLoss lets this run even after the activity state has been saved, for
        // example when the broadcast receiver switches tabs while the screen is in the background.
        // In that case the change can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows the home fragment directly without going through switchTab.
     */
    public void onEventMainThread(FourEvent eventMesage) {
        // Repeats switchTab(0)'s steps one for one, so any change to case 0 has to be mirrored
        // here.
        initTab();
        transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            transaction.add(R.id.container, homeFragment);
        } else {
            transaction.show(homeFragment);
        }
        tabHomeIcon.setImageResource(R.mipmap.tab_home_1);
        tabHomeText.setTextColor(ContextCompat.getColor(context, R.color.tab_text_pressed));
        transaction.commitAllowingStateLoss();


    }


    /**
     * Receives clicks from the five tab containers bound by MainActivity$$ViewBinder. Home and the
     * map tab open without a session. Scan, bbs and my need one, and without it
     * jumpToLoginActivity clears the session and finishes this activity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_home:
                switchTab(0);
                break;
            case R.id.tab_calendar:
                switchTab(1);
                break;
            case R.id.tab_shoppingcart:
                if (isLogin()) {
                    // Scan opens ScanActivity, after camera and storage permissions on API 23 and
                    // above, instead of switching to tab 2.
                    requestCodeQRCodePermissions();
                } else {
                    jumpToLoginActivity();
                }
                break;
            case R.id.tab_bbs:
                if (isLogin()) {
                    switchTab(3);
                } else {
                    jumpToLoginActivity();
                }
                break;
            case R.id.tab_my:
                if (isLogin()) {
                    switchTab(4);
                } else {
                    jumpToLoginActivity();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void addData(Feed<ChargeInfoBean> chargeInfoBeanFeed) {

    }

    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> chargeInfoBeanFeed) {

    }

    /**
     * A non-empty tips text is shown first in a dialog that only its confirm button closes, and
     * the user-info request and the first-run location request run only when that button is
     * pressed. With no tips, both run at once.
     */
    @Override
    public void succeed(BaseFeed baseFeed) {
        Feed<CommonFeed> feed = (Feed) baseFeed;
        tips = feed.getData().getTips();
        String title = feed.getData().getTitle();
        if (!TextUtils.isEmpty(tips)) {
            View view = View.inflate(context, R.layout.dialog_msg_notice, null);
            TextView tv_conent = view.findViewById(R.id.tv_conent);
            tv_conent.setText(tips);
            view.findViewById(R.id.tv_confirm).setOnClickListener(view1 -> {
                //登录，获取用户信息
                if (isLogin()) {
                    getUserInfo();
                }
                // isAgreePermiss reads "firstIn" only while nothing has been stored. Once
                // onRequestPermissionsResult stores any string, the location request is no longer
                // offered from here.
                SharedPreferences sharedPreferences = getSharedPreferences("permissionsAddress", Context.MODE_PRIVATE);
                String isAgreePermiss = sharedPreferences.getString("isAgreePermiss", "firstIn");
                if ("firstIn".equals(isAgreePermiss)) {
                    // Runtime permissions exist from API 23 (below it they are granted at
                    // install), and checkDiaolg calls Activity.requestPermissions, which exists
                    // only from that level.
                    if (Build.VERSION.SDK_INT >= 23) {
                        checkDiaolg(permissionsDialog);
                    }
                }
                alertDialog1.dismiss();
            });

            alertDialog1 = new AlertDialog.Builder(this)
                    .setView(view)
                    .create();
            alertDialog1.setCanceledOnTouchOutside(false);//只能通过按钮dismiss
            // The transparent window background lets the inflated layout supply the dialog's
            // visible shape.
            alertDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog1.show();
        } else {

            //登录，获取用户信息
            if (isLogin()) {
                getUserInfo();
            }
            SharedPreferences sharedPreferences = getSharedPreferences("permissionsAddress", Context.MODE_PRIVATE);
            String isAgreePermiss = sharedPreferences.getString("isAgreePermiss", "firstIn");
            if ("firstIn".equals(isAgreePermiss)) {
                if (Build.VERSION.SDK_INT >= 23) {
                    checkDiaolg(permissionsDialog);
                }
            }
        }
    }

    @Override
    public void responseSucceed(Feed feed) {
        // Keeps the code in apicode. "-1001" prompts about an unpaid order and opens
        // OrderPayActivity, "-1002" prompts about an order still charging and opens
        // ChargeingActivity, and any other code shows nothing. Both prompts pass the order's
        // chargeSeq, which is also kept in the chargeSeq field.
        apicode = feed.getCode();
        if (feed.getCode().equals("-1001")) {
            chargeSeq = ((CommonFeed) feed.getData()).getChargeSeq();
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
            sweetAlertDialog.setTitleText(null)
                    .setContentText("您有一笔订单尚未支付\n请先完成支付")
                    .setSecondTitleText(null)
                    .setConfirmText("前往")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            Intent intent = new Intent(MainActivity.this, OrderPayActivity.class);
                            intent.putExtra("chargeSeq", ((CommonFeed) feed.getData()).getChargeSeq());
                            startActivity(intent);
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.cancel();
                        }
                    })
                    .setCancelText("取消")
                    .show();
        } else if (feed.getCode().equals("-1002")) {
            chargeSeq = ((CommonFeed) feed.getData()).getChargeSeq();
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
            sweetAlertDialog.setTitleText(null)
                    .setContentText("你有一笔充电中的订单，是否前往")
                    .setSecondTitleText(null)
                    .setConfirmText("前往")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            Intent intent = new Intent(MainActivity.this, ChargeingActivity.class);
                            intent.putExtra("chargeSeq", ((CommonFeed) feed.getData()).getChargeSeq());
                            startActivity(intent);
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.cancel();
                        }
                    })
                    .setCancelText("取消")
                    .show();
        }
    }


    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showLoading(String msg, int v) {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onDestroy() {
        // Undoes what onCreate and initView set up: the EventBus registration, the three
        // presenters and the receiver. The null checks let teardown continue when a field was
        // never set.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
        }
        if (loginPresenter != null) {
            loginPresenter.unsubscribe();
        }
        if (null != huodongPresenter) {
            huodongPresenter.unsubscribe();
        }

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {

    }


    @Override
    public void showErrorMsg(String msg, String type) {

    }

    /**
     * Does nothing without an update URL. The third argument is passed to UpdateManager.url and
     * the fourth is the new version shown in the dialog.
     */
    public void upgradeApp(boolean isForceUpdate, String title, String width_upgrade, String versionNew, String buttonText) {
        if (width_upgrade == null || "".equals(width_upgrade)) {
            return;
        }
        // UpdateManager is configured through static calls: the loader is created for this
        // activity first, then URL, text and force flag are set, and show comes last.
        UpdateManager.createLoader(this);
        UpdateManager.url(width_upgrade);
        UpdateManager.content(title, versionNew, buttonText);
        UpdateManager.isForceUpdate(isForceUpdate);
        UpdateManager.show();
    }

    @Override
    public void getAgreement(Feed<CommonFeed> baseFeed) {
        // An update is offered only when the response carries data and a non-empty updateUrl; the
        // server's version string becomes versionNew in the dialog.
        if (baseFeed.getData() != null) {
            String updateUrl = baseFeed.getData().getUpdateUrl();
            if (!TextUtils.isEmpty(updateUrl)) {
                // Always a non-forced update with empty button text.
                upgradeApp(false, "有新内容", updateUrl, baseFeed.getData().getVersion(), "");
            }
        }
    }

    @Override
    public void getUser(Feed<UserInfoBean> userInfoBeanFeed) {
        // Only a taxiCardFlag of exactly "1" triggers showChargeCard; missing data or any other
        // flag does nothing.
        if (userInfoBeanFeed.getData() != null) {
            UserInfoBean userInfoBean = userInfoBeanFeed.getData();
            if (!TextUtils.isEmpty(userInfoBean.getTaxiCardFlag()) && "1".equals(userInfoBean.getTaxiCardFlag())) {
                showChargeCard();
            }
        }
    }


    /**
     * Signs the stored sessionId into the request parameters and sends the request through
     * getMvpPresenter(), not through the loginPresenter field.
     */
    private void getUserInfo() {
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = SignUtils.getParams(null, sessionId);
        ((LoginPresenter) getMvpPresenter()).getUserInfo("rest/app/v3/user/preview", params);

    }

    @Override
    public void getPaidCardRule(BaseFeed baseFeed) {
        // A non-empty rule URL is stored under "gzcode" before ChargeCardActivity opens. An empty
        // URL shows an error toast instead, and a response without data does nothing.
        Feed<ChargeCardRuleUrl> feed = (Feed) baseFeed;
        if (feed.getData() != null) {
            if (!TextUtils.isEmpty(feed.getData().getRuleUrl())) {
                new DataManagementCenter(this).addData(DataType.sp, "gzcode", feed.getData().getRuleUrl());
                Intent intent = new Intent(this, ChargeCardActivity.class);
                startActivity(intent);
            } else {
                ToastUtil.showShort(this, "服务器异常，请联系客服");
            }
        }
    }

    /**
     * Only dismisses homeCardDialog when one exists; it opens nothing.
     */
    private void showChargeCard() {
        if (homeCardDialog != null) {
            homeCardDialog.dismiss();
        }
    }

    /**
     * Passes an empty session string to SignUtils.getParams, unlike getUserInfo, which passes the
     * stored sessionId.
     */
    private void getPaidCard() {
        ((LoginPresenter) getMvpPresenter()).getPaidCardRule("rest/app/v3/prePaidCard/rule", SignUtils.getParams(null, ""));
    }

    /**
     * Registered not exported on API 33+ and behind MESSAGE_PERMISSION below it, so only this
     * app's own broadcasts reach it. The "code" extra must be present: a missing one throws
     * NullPointerException on equals.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // All checks compare the same string, so at most one branch runs. "1000" shows the My
            // tab without the login check that onClick applies, "tuijian" shows home, "call" opens
            // the dialer with the "phone" extra, and "4002" logs out.
            String notification_action = intent.getStringExtra("code");
            if (notification_action.equals("1000")) {
                switchTab(4);
            }
            if (notification_action.equals("tuijian")) {
                switchTab(0);
            }
            if (notification_action.equals("call")) {
                // The number is also saved in the phone field, which the call-permission result
                // path dials.
                phone = intent.getStringExtra("phone");
                // The dial screen needs no permission, so it opens directly on every API level.
                if (Build.VERSION.SDK_INT > 22) {

                    callPhone(phone);
                } else {
                    callPhone(phone);
                }
            }
            if (notification_action.equals("4002")) {
                // "4002" clears the stored session, opens LoginActivity in a fresh task and
                // finishes this activity, the same steps as jumpToLoginActivity.
                dataManagementCenter.addData(DataType.sp, "sessionId", "");
                Intent intent1 = new Intent(MainActivity.this, LoginActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);
                finish();

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, not only back, goes to the exit holder, and its return value decides whether
        // the event counts as handled.
        return mExitHelper.onKeyDown(keyCode, event);
    }


    /**
     * Logged in means a non-empty stored sessionId; nothing is checked with the server here.
     */
    private boolean isLogin() {
        String sessionId = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        if (TextUtils.isEmpty(sessionId)) {
            return false;
        }
        return true;
    }

    public void jumpToLoginActivity() {
        // Clearing sessionId first makes isLogin return false from now on. NEW_TASK with
        // CLEAR_TASK removes the task's existing activities, and finish ends this one as well.
        dataManagementCenter.addData(DataType.sp, "sessionId", "");
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // permissString is overwritten on each pass, so the last permission in the result decides
        // it. It is "disagree" only when that last entry is ACCESS_FINE_LOCATION and was denied,
        // and "agree" otherwise. For the location request [coarse, fine] with fine denied it is
        // "disagree"; for a camera or storage request it is "agree".
        String permissString = "";
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                int alert = grantResults[i];
            }
            if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION) && grantResults[i] == PackageManager.PERMISSION_DENIED) { //不同意授权
                permissString = "disagree";

            } else {//同意授权

                permissString = "agree";
            }
        }

        // The value is written for every request code, including camera and call results. An empty
        // permissions array, as when the request is interrupted, stores an empty string, which
        // also ends the first-run prompt in succeed.
        SharedPreferences sharedPreferences = context.getSharedPreferences("permissionsAddress", Context.MODE_PRIVATE); //私有数据
        SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
        editor.putString("isAgreePermiss", permissString);
        editor.commit();//提交修改
        // The location request's result only closes its hint dialog.
        if (secondDialog != null) {
            secondDialog.dismiss();
            secondDialog = null;
            return;
        }
        // Reached only when no location hint dialog was open; the early return above also skips
        // the call and EasyPermissions handling for such a result. A call result dials the saved
        // number only when verifyPermissions finds nothing denied.
        if (requestCode == REQUEST_CODE_CALL && verifyPermissions(grantResults)) {
            callPhone(phone);
        }
        // Code 110 results go only to myFragment among the attached fragments. Every other code,
        // including 0 for the scanner, is passed to EasyPermissions, which reports back through
        // onPermissionsGranted and onPermissionsDenied.
        if (requestCode == 110) {
            final List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments == null) {
                return;
            }
            for (int i = 0; i < fragments.size(); i++) {
                Fragment currentFragment = fragments.get(i);
                if (currentFragment != null) {
                    if (currentFragment == myFragment) {
                        currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    }
                }
            }
        } else {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Code 0 is the camera and storage request from checkPermissions; a grant reported here
        // opens the scanner.
        if (requestCode == PERMISSON_REQUESTCODE) {
            startActivity(new Intent(this, ScanActivity.class));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {

    }

    private void requestCodeQRCodePermissions() {
        // From API 23 the missing permissions are requested, or the scanner opens at once if none
        // are missing. Below that level, permissions are granted at install, so the scanner opens
        // directly.
        if (Build.VERSION.SDK_INT >= 23) {
            checkPermissions(needPermissions);
        } else {
            startActivity(new Intent(this, ScanActivity.class));

        }

    }

    /**
     * Sends the installed versionName, from getVersion, as "version" to the update endpoint
     * through loginPresenter.
     */
    private void checkVersion() {
        String sessionId = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        params.put("version", getVersion());
        loginPresenter.getVersionInfo("rest/app/v3/update", SignUtils.getParams(params, null));
    }

    private void getTipsMessageInfos() {
        HashMap<String, String> params = new HashMap<>();
        mPresenter.getTipsInfo("rest/app/v3/getTips", SignUtils.getParams(params, null));
    }

    @Override
    public void login(Feed<LoginFeed> networkBeanFeed) {

    }

    /**
     * Returns the installed versionCode as text, or "0" if the package info lookup throws;
     * getVersion does the same for versionName, with "1.0.0" as its fallback.
     */
    public String getVersionCode() {
        String versionCode;
        try {
            versionCode = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode + "";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
        return versionCode;
    }

    public String getVersion() {
        String versionCode;
        try {
            versionCode = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "1.0.0";
        }
        return versionCode;
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority 1000 only affects delivery order for ordered broadcasts. RECEIVER_NOT_EXPORTED
        // exists from API 33, so older versions use the permission-guarded overload. Its null
        // scheduler runs onReceive on the main thread, where switchTab and startActivity are
        // called.
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mMessageReceiver, filter, ReceiverConfig.MESSAGE_PERMISSION, null);
        }
    }

    private void callPhone(String phones) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call. The URI is "tel:" plus the raw string, so "12345" gives "tel:12345" and a null
        // value gives "tel:null".
        Intent intent = new Intent(Intent.ACTION_DIAL); // android.intent.action.DIAL
        intent.setData(Uri.parse("tel:" + phones));
        startActivity(intent);
    }

    /**
     * 申请尚未授予的权限，全部已授予时直接拨号
     *
     * @param permissions
     */
    private void checkPermission(String... permissions) {
        // Uses ActivityCompat, so it also works below API 23. The request carries
        // REQUEST_CODE_CALL, so the result handler dials after a full grant.
        List<String> deniedPermissions = findDeniedPermissions(permissions);
        if (deniedPermissions != null && deniedPermissions.size() > 0) {
            ActivityCompat.requestPermissions(
                    this,
                    deniedPermissions.toArray(new String[deniedPermissions.size()]),
                    REQUEST_CODE_CALL
            );
        } else {
            callPhone(phone);
        }
    }

    /**
     * 申请尚未授予的权限，全部已授予时直接打开扫码页
     *
     * @param permissions
     */
    private void checkPermissions(String... permissions) {
        List<String> deniedPermissions = findDeniedPermissions(permissions);
        if (deniedPermissions != null && deniedPermissions.size() > 0) {
            // Calls Activity.requestPermissions, which exists only from API 23, and
            // requestCodeQRCodePermissions checks that level first. The result comes back with
            // code 0 and reaches onPermissionsGranted through EasyPermissions.
            requestPermissions(
                    deniedPermissions.toArray(new String[deniedPermissions.size()]),
                    PERMISSON_REQUESTCODE
            );
        } else {
            startActivity(new Intent(this, ScanActivity.class));
        }
    }

    /**
     * 有未授予的权限时，显示提示dialog并申请权限
     *
     * @param permissions
     */
    private void checkDiaolg(String... permissions) {
        List<String> deniedPermissions = findDeniedPermissions(permissions);
        if (deniedPermissions != null && deniedPermissions.size() > 0) {
            // The hint dialog appears before the system prompt and stays up until
            // onRequestPermissionsResult closes it. When nothing is missing, neither the dialog
            // nor the prompt appears.
            showDialogPrmiss();
            requestPermissions(
                    deniedPermissions.toArray(new String[deniedPermissions.size()]),
                    REQUEST_CODE_LOCATION
            );
        }
    }

    /**
     * 检查权限
     *
     * @param permissions
     * @return 需要申请的权限
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String perm : permissions) {
            // Never returns null, and an empty list means every permission is granted. Example:
            // CAMERA granted and READ_EXTERNAL_STORAGE not gives [READ_EXTERNAL_STORAGE], so only
            // that one is requested.
            if (ContextCompat.checkSelfPermission(this, perm)
                    != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    this, perm)) {
                needRequestPermissionList.add(perm);
            }
        }
        return needRequestPermissionList;
    }

    /**
     * 检测是否所有的权限都已经授权
     *
     * @param grantResults
     * @return
     */
    private boolean verifyPermissions(int[] grantResults) {
        // True only if no entry is denied; an empty array, as after an interrupted request, gives
        // true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 显示提示dialog权限
     */
    private void showDialogPrmiss() {
        // An earlier hint is dismissed first, so repeated calls leave a single dialog on screen.
        if (secondDialog != null) {
            secondDialog.dismiss();
        }
        //创建dialog
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        //加载view
        View view = LayoutInflater.from(this).inflate(R.layout.my_pressmiss_dialog, null);
        secondDialog = builder.create();
        secondDialog.setCanceledOnTouchOutside(false);
        secondDialog.show();
        // The content view is set on the window after show because AlertDialog installs its own
        // layout when first shown, which would replace a view set earlier.
        secondDialog.getWindow().setContentView(view);//设置内容视图
        secondDialog.getWindow().setGravity(Gravity.TOP);
        // Touches outside do not close the dialog, but the back key does, since it stays
        // cancelable.
        secondDialog.setCancelable(true);
        secondDialog.getWindow().setBackgroundDrawableResource(R.drawable.new_item_bg);
        secondDialog.getWindow().setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The dialog is as wide as the screen minus 180 pixels, so a 1080-pixel-wide screen gives
        // 900, and it sits at the top because of the gravity set above.
        int phoneWidth = dm.widthPixels;
        // dialog宽度
        secondDialog.getWindow().setLayout(phoneWidth - 180, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void addData(HuodongFeed feed) {

    }
}
