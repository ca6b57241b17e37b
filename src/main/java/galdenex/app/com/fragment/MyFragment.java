/*
 * Shows the signed-in user's profile screen: nickname, member grade, avatar, balance, points, app
 * version and the real-name and driver verification tags, and opens the matching screens when its
 * rows are tapped. Views come from the generated MyFragment$$ViewBinder plus three rows wired in
 * onCreateView, and all of them feed one onClick switch. On every onResume, and whenever the
 * fragment is shown again, getUserInfo asks UserPresenter for the profile. getUser then stores it
 * in bean, fills the views and fires getBalance, whose reply lands in responseSucceed. Clicks that
 * branch on status codes read bean, so before the first reply those rows do nothing. The
 * customer-service row goes through a dialog, then a runtime-permission check, then the dialer.
 */
package galdenex.app.com.fragment;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.commonutils.GlideHelper;
import business.com.commonutils.StringUtils;
import business.com.commonutils.ToastUtil;
import business.com.commonutils.Tool;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.sweetalert.SweetAlertDialog;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseFragment;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.my.activity.BalanceActivity;
import galdenex.app.com.my.activity.ChargeCardActivity;
import galdenex.app.com.my.activity.CollectActivity;
import galdenex.app.com.my.activity.FeedbackListActivity;
import galdenex.app.com.my.activity.IntegralActivity;
import galdenex.app.com.my.activity.MyCommentListActivity;
import galdenex.app.com.my.activity.PersonalInformationActivity;
import galdenex.app.com.my.activity.SettingActivity;
import galdenex.app.com.my.activity.TaxiPerkHomeActivity;
import galdenex.app.com.my.activity.VerifyRealnameActivity;
import galdenex.app.com.my.activity.VerifyTaxiActivity;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.order.activity.OrderListActivity;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.webview.BrowserActivity;

import com.gyf.immersionbar.ImmersionBar;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * 我的界面
 */
@CreatePresenter(UserPresenter.class)
public class MyFragment extends BaseFragment<IUserMvpView, UserPresenter> implements IUserMvpView {
    LinearLayout ll_titile_vive;
    LinearLayout ll_baozhuang;
    TextView tv_nickname; // 昵称
    TextView tv_userGrade; // 会员等级
    ImageView iv_portrait; // 用户头像
    TextView tv_version; //版本号

    TextView tv_item_author;//审核状态

    ImageView title_right_icon1;

    ImageView title_right_icon2;
    RelativeLayout rl_tag_item_1;
    RelativeLayout rl_tag_item_2;

    /**
     * Shared by most click branches. Each branch overwrites it before starting an activity, so it
     * carries nothing from one click to the next.
     */
    private Intent intent;
    /**
     * Latest profile from getUser. It stays null until the first reply with data, and every
     * status-dependent branch in onClick checks for that.
     */
    private UserInfoBean bean;
    private String userAuthStatus;//认证状态
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; any
     * other code is ignored there.
     */
    private static final int PERMISSON_REQUESTCODE = 110;
    /**
     * Points shown in tv_integral and passed to IntegralActivity. It stays "0" until a profile
     * arrives.
     */
    private String integral = "0";
    /**
     * Kept so that a dialog still on screen is dismissed before a new one replaces it.
     */
    private Dialog secondDialog, secondPhoneDialog;

    private TextView tv_confirm_ok, tv_Phone_ok, tv_phone_cal;

    /**
     * Checked before dialing on API 23 and up. If any of these four is not granted, the dialer
     * only opens once a request grants all of them.
     */
    protected String[] needPermissions = {
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated into the inherited rootView before super.onCreateView is called.
        // The bind call and findViewById below both read from rootView.
        rootView = inflater.inflate(R.layout.fragment_my, container, false);
        super.onCreateView(inflater,container,savedInstanceState);
        // Runs MyFragment$$ViewBinder, which fills the view fields and hooks most rows to onClick.
        ButterKnife.bind(this, rootView);
        // These three ids are not in the binder, so they are hooked to the same onClick switch by
        // hand. If one of them were missing from the layout, findViewById would return null and
        // this line would throw a NullPointerException.
        for (int id : new int[]{R.id.ll_my_balance, R.id.ll_my_integral, R.id.ll_my_taxi_perk}) rootView.findViewById(id).setOnClickListener(this::onClick);
        // Sets dark status-bar icons and pads ll_titile_vive as the title bar. The same chain is
        // repeated in onHiddenChanged and initImmersionBar so the bar style is restored whenever
        // the fragment comes back.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(ll_titile_vive).navigationBarEnable(true).navigationBarWithKitkatEnable(true).init();

        return rootView;
    }

    /**
     * Returns the SHA-1 of the app's first signing certificate as uppercase hex pairs joined by
     * colons, or null if the package or the algorithm cannot be found. Each byte is masked with
     * 0xFF so negative bytes print as two digits (-1 gives FF), and single digits are zero-padded
     * (0x0A gives 0A). The colon after the last pair is cut off by the final substring.
     */
    public String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuilder hexString = new StringBuilder();
            for (byte aPublicKey : publicKey) {
                String appendString = Integer.toHexString(0xFF & aPublicKey)
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1) hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            return result.substring(0, result.length()-1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only when the fragment becomes visible again: it reapplies the bar style and
        // re-requests the profile. A hide/show switch between fragments does not trigger onResume,
        // so this is the only refresh on that path.
        if (!hidden) {
            ImmersionBar.with(this).statusBarDarkFont(true).titleBar(ll_titile_vive).navigationBarEnable(true).navigationBarWithKitkatEnable(true).init();
            getUserInfo();
        }
    }

    @Override
    protected void setData() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(ll_titile_vive).navigationBarEnable(true).navigationBarWithKitkatEnable(true).init();
    }


    @Override
    protected void initView() {
        // Shows versionName with a V prefix. If the package lookup fails, getVersion falls back to
        // its default and the text reads V1.0.0.
        tv_version.setText("V" + getVersion());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the profile each time the host resumes, so statuses changed on the
        // verification screens show up on return.
        getUserInfo();
    }

    //点击
    public void onClick(View view) {
        // One handler for every bound row. The branches that read bean do nothing while bean is
        // null.
        switch (view.getId()) {
            case R.id.iv_portrait: // 打开账户设置
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_baozhuang: // 报装
                // Status "0" means the review is pending and "2" means it failed; both only show a
                // toast. "1" sends the install-report request, whose URL comes back in
                // getBaozhuang. An empty status offers the real-name screen, and any other code
                // does nothing.
                if(Objects.nonNull(bean)){
                    if(TextUtils.isEmpty(bean.getUserAuthStatus())){
                        new SweetAlertDialog(getActivity())
                                .setContentText("您还没有进行实名认证")
                                .setSecondTitleText(null).setConfirmText("去认证")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();
                                        intent = new Intent(getActivity(), VerifyRealnameActivity.class);
                                        startActivity(intent);
                                    }
                                }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                                // Declining turns off checkAuthState for the rest of this
                                // fragment's life, because nothing sets isCheckAuth back to true.
                                isCheckAuth = false;
                            }
                        }).setCancelText("暂时不去")
                                .show();
                    }else{
                        if(bean.getUserAuthStatus().equals("0")){
                            ToastUtil.showLong(getActivity(),"实名认证正在审核中，暂不能使用");
                        }else if(bean.getUserAuthStatus().equals("1")){
                            // Signed with the session id stored in shared preferences, the same
                            // way getUserInfo and getBalance build their parameters.
                            HashMap<String, String> params = SignUtils.getParams(null,new DataManagementCenter(getActivity()).getDataString(DataType.sp,"sessionId"));
                            getMvpPresenter().getBaozhuang("rest/app/v3/report/install",params);
                        }else if(bean.getUserAuthStatus().equals("2")){
                            ToastUtil.showLong(getActivity(),"实名认证失败，请您重新实名认证");
                        }
                    }
                }
                break;
            case R.id.ll_home_staion:
                intent = new Intent(getActivity(), CollectActivity.class);
                startActivity(intent);
                break;
            // The service row and the second title icon share this branch through the
            // fall-through.
            case R.id.ll_my_kefu: // 联系客服
            case R.id.title_right_icon2:
                showSendDialog();
                break;
            case R.id.ll_my_fankuai: // 打开反馈记录
                intent = new Intent(getActivity(), FeedbackListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_pingjia: //打开充电评价
                intent = new Intent(getActivity(), MyCommentListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_shimingrenzheng: //实名认证
                // While the review is pending ("0") the row does nothing. An empty status, "1",
                // "2" or any other code opens the real-name screen.
                if (bean == null) break;
                if (!TextUtils.isEmpty(bean.getUserAuthStatus()) && "0".equals(bean.getUserAuthStatus())) {
                } else {//实名认证
                    intent = new Intent(getActivity(), VerifyRealnameActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_my_balance: // 余额
                startActivity(new Intent(getActivity(), BalanceActivity.class));
                break;
            case R.id.ll_my_integral: // 积分
                // Passes the points string last read in getUser, or "0" if no profile has arrived
                // yet.
                startActivity(new Intent(getActivity(), IntegralActivity.class).putExtra("integral", integral));
                break;
            case R.id.ll_my_taxi_perk: // 出租车换电套餐
                startActivity(new Intent(getActivity(), TaxiPerkHomeActivity.class));
                break;
            case R.id.ll_my_order: //打卡我的充电记录
                intent = new Intent(getActivity(), OrderListActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_tag_item_1:
                // Opens the real-name screen only for an empty or failed ("2") status. For "0" and
                // "1", getUser has already hidden this tag.
                if (bean == null) break;
                if (TextUtils.isEmpty(bean.getUserAuthStatus())) { //实名认证
                    intent = new Intent(getActivity(), VerifyRealnameActivity.class);
                    startActivity(intent);
                } else if (bean.getUserAuthStatus().equals("2")) {
                    intent = new Intent(getActivity(), VerifyRealnameActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_tag_item_2: //司机认证
                if (bean == null) break;
                // An empty status and "1", "2" or "3" open the driver screen with the raw status
                // as authStatus; "0" and unknown codes do nothing. For an empty status the extra
                // carries that same empty or null value.
                if (TextUtils.isEmpty(bean.getDriverAuthStatus())) {
                    intent = new Intent(getActivity(), VerifyTaxiActivity.class);
                    intent.putExtra("authStatus", bean.getDriverAuthStatus());
                    startActivity(intent);
                } else if (bean.getDriverAuthStatus().equals("2") ||
                        bean.getDriverAuthStatus().equals("1") || bean.getDriverAuthStatus().equals("3")) {
                    intent = new Intent(getActivity(), VerifyTaxiActivity.class);
                    intent.putExtra("authStatus", bean.getDriverAuthStatus());
                    startActivity(intent);
                }
                break;
            case R.id.title_right_icon1: //跳转个人信息
                intent = new Intent(getActivity(), PersonalInformationActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String msg, String code) {
        // Only the message is toasted; the code argument is not used.
        ToastUtil.showShort(getActivity(),msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int showPosition) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void logout(BaseFeed feed) {

    }

    @Override
    public void close() {

    }

    @Override
    public void getUser(Feed<UserInfoBean> bean) {
        // A reply without data leaves the old bean and the views untouched, but checkAuthState
        // below still runs against that old bean.
        if (bean.getData() != null) {
            // The balance request is fired before any field is read. Its reply arrives separately
            // in responseSucceed, which fills tv_balance.
            getBalance();
            this.bean = bean.getData();
            // An empty or "0" pre-paid balance is replaced by "0.00" in the stored bean; a value
            // such as "12.5" is kept as it is.
            if(StringUtils.isEmpty(this.bean.getPrePaidCardBalance())||"0".equals(this.bean.getPrePaidCardBalance())){
                this.bean.setPrePaidCardBalance("0.00");
            }
            tv_nickname.setText(Tool.changeMobile(this.bean.getMb()));
            // Built as L plus the grade plus the member suffix, so grade "3" shows L3会员.
            tv_userGrade.setText("L" + this.bean.getUserGrade() + "会员");
            integral = this.bean.getIntegral();
            ((TextView) rootView.findViewById(R.id.tv_integral)).setText(integral);
            // The taxi perk row is shown only when isTaxiUser is "1"; any other value, null
            // included, hides it.
            rootView.findViewById(R.id.ll_my_taxi_perk).setVisibility("1".equals(this.bean.getIsTaxiUser()) ? View.VISIBLE : View.GONE);
            // Both tags are reset to visible on every reply, so a tag hidden by an earlier status
            // reappears if the status changes.
            rl_tag_item_1.setVisibility(View.VISIBLE);
            rl_tag_item_2.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(this.bean.getUserAuthStatus())) {
                //未返回审核状态，视为未认证
                tv_item_author.setText("未认证");
            } else {
                // "0" and "1" hide the real-name tag, which is why its onClick branch only handles
                // an empty or failed status. An unknown code keeps the tag shown and leaves the
                // label as it was.
                if (this.bean.getUserAuthStatus().equals("0")) {
                    tv_item_author.setText("待审核");
                    rl_tag_item_1.setVisibility(View.GONE);
                } else if (this.bean.getUserAuthStatus().equals("1")) {
                    tv_item_author.setText("已认证");
                    rl_tag_item_1.setVisibility(View.GONE);
                } else if (this.bean.getUserAuthStatus().equals("2")) {
                    tv_item_author.setText("认证失败");
                }
            }
            if (!TextUtils.isEmpty(this.bean.getDriverAuthStatus())) {
                if (this.bean.getDriverAuthStatus().equals("0")) {

                } else if (this.bean.getDriverAuthStatus().equals("1")) {
                    // Driver status "1" hides the driver tag; the other codes leave it shown by
                    // the reset above.
                    rl_tag_item_2.setVisibility(View.GONE);
                } else if (this.bean.getDriverAuthStatus().equals("2")) {

                } else if (this.bean.getDriverAuthStatus().equals("3")) {

                }
            }
            this.userAuthStatus = bean.getData().getUserAuthStatus();

            GlideHelper.showCircleImageSkipMemoryCache(getActivity(), this.bean.getAvatarUrl(), R.mipmap.default_head_portrait, iv_portrait);

        }
        checkAuthState();
    }

    @Override
    public void getFilepath(String filepath) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed baseFeed) {

    }

    private boolean isNeedCheck = true;

    private boolean isCheckAuth = true;
    /**
     * A reply without data leaves the balance text as it was.
     */
    @Override
    public void responseSucceed(Feed feed) {
        // The balance reply.
        if (feed.getData() != null) ((TextView) rootView.findViewById(R.id.tv_balance)).setText(((CommonFeed) feed.getData()).getBalance());
    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> bean) {
        System.out.println(bean);
        Intent intent = new Intent(getActivity(), BrowserActivity.class);
        // The report URL from the reply is opened in BrowserActivity under the param_url key, with
        // a fixed title.
        intent.putExtra("param_url", bean.getData().getReportUrl());
        intent.putExtra("title", "用电报装");
        startActivity(intent);
    }

    @Override
    public void succeed(BaseFeed baseFeed) {
        Feed bean = (Feed) baseFeed;
        if (bean.getData() != null) {
            // A non-empty rule URL is saved to shared preferences under gzcode and
            // ChargeCardActivity is started. An empty URL gets an error toast instead, and a reply
            // without data does nothing.
            if (!TextUtils.isEmpty(((ChargeCardRuleUrl) bean.getData()).getRuleUrl())) {
                DataManagementCenter dataManagementCenter = new DataManagementCenter(getContext());
                dataManagementCenter.addData(DataType.sp, "gzcode", ((ChargeCardRuleUrl) bean.getData()).getRuleUrl());
                intent = new Intent(getActivity(), ChargeCardActivity.class);
                startActivity(intent);
            } else {
                ToastUtil.showShort(getContext(), "服务器异常，请联系客服");
            }
        }
    }

    //请求用户信息
    private void getUserInfo() {
        // Reads the stored session id and builds the signed parameters from it. The presenter then
        // requests the user preview path, and the view callback getUser receives the resulting
        // Feed<UserInfoBean>.
        DataManagementCenter dataManagementCenter = new DataManagementCenter(getActivity());
        String sessionId = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = SignUtils.getParams(null,sessionId);
        getMvpPresenter().getUserInfo("rest/app/v3/user/preview",params);
    }
    /**
     * 请求用户余额
     */
    private void getBalance() {
        // Signs the request the same way as getUserInfo, against the balance path. It is called
        // only from getUser, so the balance refreshes together with the profile.
        DataManagementCenter dataManagementCenter = new DataManagementCenter(getActivity());
        String sessionId = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = SignUtils.getParams(null,sessionId);
        getMvpPresenter().getUserBalance("rest/app/v3/user/getBalance",params);
    }
    private String numberBalance = "";
    private void checkAuthState() {
        // Returns at once if the user declined the real-name prompt in onClick, or if no profile
        // has arrived yet.
        if (!isCheckAuth || bean == null) {
            return;
        }
        String userAuthStatus = bean.getUserAuthStatus();//实名认证
        String driverAuthStatus = bean.getDriverAuthStatus();//驾驶证认证
        String carAuthStatus = bean.getCarAuthStatus(); //车辆认证

        if (!TextUtils.isEmpty(userAuthStatus) && userAuthStatus.equals("1")) { // 已实名认证
            if ((!TextUtils.isEmpty(driverAuthStatus) || !TextUtils.isEmpty(carAuthStatus))
                    && (TextUtils.isEmpty(carAuthStatus) || !carAuthStatus.equals("1"))) { //车辆未认证
                if ("1".equals(driverAuthStatus)) {
                    return;
                }

                if ("0".equals(carAuthStatus)) {
                    return;
                }
            }
        } else if ("0".equals(userAuthStatus)) {
        }

    }

    /*该页面需要用到的运行时权限，在这里申请*/

    private void checkPermissions(String... permissions) {
        // Requests only the permissions still needed, under PERMISSON_REQUESTCODE, and leaves
        // dialing to onRequestPermissionsResult. If none are needed, it dials at once.
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(getActivity(),
                    needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        } else {
            callPhone(PHONE);
        }
    }

    /**
     * 获取权限集合中所有是否未授权
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        // A permission is added when it is not granted or when the system says a rationale should
        // be shown. The returned list is empty, never null, when none qualify.
        List<String> needRequestPermissonList = new ArrayList<>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    getActivity(), perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否所有的权限都已经授权
     */
    private boolean verifyPermissions(int[] grantResults) {
        // A single denied entry fails the check. An empty results array passes, because the loop
        // never runs.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Dials only when every permission in the request was granted; a denial ends the flow with
        // no message.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (verifyPermissions(grantResults)) {
                callPhone(PHONE);
            }
        }
    }

    //显示缺失权限提示
    private void showMissingPermissionDialog() {
        // A prompt that cannot be cancelled by back or an outside tap. The positive button opens
        // this app's settings page; the negative button just closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("权限提示");
        builder.setMessage("请到应用设置里为该应用设置拨打电话权限!");

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    //启动应用的设置
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI is built from the current process name, which is the package name when
        // running in the app's default process.
        intent.setData(Uri.parse("package:" + getAppProcessName(getActivity())));
        startActivity(intent);
    }

    public static String getAppProcessName(Context context) {
        //当前应用pid
        int pid = android.os.Process.myPid();
        //任务管理类
        ActivityManager manager = (ActivityManager) context.
                getSystemService(Context.ACTIVITY_SERVICE);
        //遍历所有应用
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        // Looks up this process id among the running processes and returns its name, or an empty
        // string when no entry matches.
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid == pid)//得到当前应用
                return info.processName;//返回进程名
        }
        return "";
    }

    private void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * 获取版本号
     *
     * @return 版本号
     */
    public String getVersionCode() {
        // Returns versionCode as a string, or "0" if the package info cannot be read.
        int versionCode = 0;
        try {
            versionCode = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
            return "" + versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    public String getVersion() {
        // Falls back to 1.0.0 when the package info cannot be read.
        String versionName = "1.0.0";
        try {
            PackageInfo packInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    private void showSendDialog() {
        // Any earlier call dialog is dismissed first, so repeated taps do not stack dialogs.
        if (secondPhoneDialog != null) {
            secondPhoneDialog.dismiss();
        }
        AlertDialog.Builder phoneBuilder = new AlertDialog.Builder(getContext());
        View phoneContentView = LayoutInflater.from(getContext()).inflate(
                R.layout.my_call_phone_dialog, null);

        tv_Phone_ok = phoneContentView.findViewById(R.id.tv_Phone_ok);
        tv_phone_cal = phoneContentView.findViewById(R.id.tv_phone_cal);

        secondPhoneDialog = phoneBuilder.create();
        secondPhoneDialog.setCanceledOnTouchOutside(false);
        secondPhoneDialog.show();
        // The custom view is set on the window only after show(), because an AlertDialog installs
        // its own layout when first shown and would replace content set earlier.
        secondPhoneDialog.getWindow().setContentView(phoneContentView);
        secondPhoneDialog.getWindow().setGravity(Gravity.CENTER);
        secondPhoneDialog.setCancelable(true);
        secondPhoneDialog.getWindow().setBackgroundDrawableResource(
                R.drawable.new_item_bg);
        secondPhoneDialog.getWindow().setContentView(phoneContentView);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Width is the screen width minus 220 pixels, so a 1080-pixel screen gives 860; the height
        // wraps the content.
        secondPhoneDialog.getWindow().setLayout(
                dm.widthPixels - 220,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        tv_phone_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondPhoneDialog.dismiss();
            }
        });

        tv_Phone_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondPhoneDialog.dismiss();
                // Runtime permissions exist from API 23, so older devices dial straight away.
                if (Build.VERSION.SDK_INT > 22) {
                    checkPermissions(needPermissions);
                } else {
                    callPhone(PHONE);
                }
            }
        });
    }

    /**
     * Uses the same window setup as showSendDialog, with a single confirm button that only
     * dismisses the dialog.
     */
    private void showDialogToast() {
        if (secondDialog != null) {
            secondDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.my_fragment_dialog, null);

        tv_confirm_ok = contentView.findViewById(R.id.tv_confirm_ok);

        secondDialog = builder.create();
        secondDialog.setCanceledOnTouchOutside(false);
        secondDialog.show();
        secondDialog.getWindow().setContentView(contentView);
        secondDialog.getWindow().setGravity(Gravity.CENTER);
        secondDialog.setCancelable(true);
        secondDialog.getWindow().setBackgroundDrawableResource(
                R.drawable.new_item_bg);
        secondDialog.getWindow().setContentView(contentView);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        secondDialog.getWindow().setLayout(
                dm.widthPixels - 220,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_confirm_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondDialog.dismiss();
            }
        });
    }

    /**
     * Number handed to callPhone by both the direct path and the permission-result path.
     */
    private String PHONE = "000-12345678";
}
