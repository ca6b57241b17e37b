/*
 * Runs the log-in form on one flag, codeLogin. It decides which field is shown, which fields the
 * login button watches, which checks isAllow runs and which parameters login sends. Each request
 * is built as a map, passed through SignUtils.getParams and handed to the presenter, and replies
 * come back through the ILoginMvpView callbacks. timeFlag gates code requests so only one
 * countdown runs at a time.
 */
package galdenex.app.com.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.commonutils.ValidateUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import com.gyf.immersionbar.ImmersionBar;

import galdenex.app.com.R;
import galdenex.app.com.account.bean.LoginFeed;
import galdenex.app.com.account.presenter.LoginPresenter;
import galdenex.app.com.account.view.ILoginMvpView;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.main.MainActivity;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.webview.BrowserActivity;

import java.util.HashMap;

/**
 * Log-in screen: the phone with its password, or with an SMS code (on a 60-second cooldown). A
 * screen opened after a third-party sign-in (extra thirdpartyId) binds the phone to it with the
 * code instead. The agreement must be ticked. On success the session id is kept in sp and the
 * main screen opens. Links to registering, the forgotten password and the agreement.
 */
@CreatePresenter(LoginPresenter.class)
public class LoginActivity extends BaseActivity<ILoginMvpView, LoginPresenter> implements ILoginMvpView {
    /**
     * Sent as validateCodeType with every code request from this screen.
     */
    private static final String VALIDATE_CODE_TYPE = "4";

    /**
     * These views are bound in onCreate before super.onCreate, so they exist when the base class
     * runs initView and the other hooks.
     */
    TitleView title;
    LinearLayout ll_titile_vive;
    EditText edt_phone;
    EditText edt_pwd;
    EditText edt_code;
    TextView tv_code_btn;
    TextView tv_login_type;
    CheckBox ck_set;
    CheckEditTextEmptyButton cbLogin;
    /** True while logging in with the SMS code, false with the password. */
    private boolean codeLogin = false;
    /** Cleared while the code button counts down. */
    private boolean timeFlag = true;
    /**
     * Null or empty for an ordinary log-in; it is read once from the intent in initView.
     */
    private String thirdpartyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content view and bindings come first because super.onCreate below calls initImmersionBar
        // and initView, which use these fields; calling super.onCreate earlier would reach null
        // views.
        setContentView(R.layout.activity_login);
        title = findViewById(R.id.title);
        ll_titile_vive = findViewById(R.id.ll_titile_vive);
        edt_phone = findViewById(R.id.edt_phone);
        edt_pwd = findViewById(R.id.edt_pwd);
        edt_code = findViewById(R.id.edt_code);
        tv_code_btn = findViewById(R.id.tv_code_btn);
        tv_login_type = findViewById(R.id.tv_login_type);
        ck_set = findViewById(R.id.ck_set);
        cbLogin = findViewById(R.id.cb_login);
        // The six clickable views share onClick, which tells them apart by id.
        for (int id : new int[]{R.id.tv_code_btn, R.id.tv_login_type, R.id.cb_login, R.id.tv_register,
                R.id.tv_forget, R.id.tv_agreement}) {
            findViewById(id).setOnClickListener(this::onClick);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {
        setTitle("登录");
    }

    @Override
    protected void initView() {
        thirdpartyId = getIntent().getStringExtra("thirdpartyId");
        // Binding a third-party account is done with the SMS code only.
        showLoginType(!TextUtils.isEmpty(thirdpartyId));
        // Hiding the switch keeps a binding screen in code mode for good.
        if (!TextUtils.isEmpty(thirdpartyId)) {
            tv_login_type.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setData() {
    }

    /**
     * Switches together everything tied to the mode: the visible input, the code button, the
     * switch's label (which names the other mode) and the pair of fields handed to cbLogin.
     * AutoExecuteonTextChanged is called straight after the new fields are set.
     */
    private void showLoginType(boolean code) {
        codeLogin = code;
        edt_pwd.setVisibility(code ? View.GONE : View.VISIBLE);
        edt_code.setVisibility(code ? View.VISIBLE : View.GONE);
        tv_code_btn.setVisibility(code ? View.VISIBLE : View.GONE);
        tv_login_type.setText(code ? "密码登录" : "验证码登录");
        cbLogin.setEditText(edt_phone, code ? edt_code : edt_pwd);
        cbLogin.AutoExecuteonTextChanged();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_type:
                // Flips the mode. Text already typed in the hidden field stays there and is used
                // again if the user switches back.
                showLoginType(!codeLogin);
                break;
            case R.id.tv_code_btn:
                // timeFlag is cleared before the countdown starts and the request goes out, so
                // taps during the 60 s send nothing. An invalid phone leaves timeFlag set and only
                // shows a toast.
                if (isPhoneAllowed() && timeFlag) {
                    timeFlag = false;
                    new CodeCountdown().start();
                    getCode();
                }
                break;
            case R.id.cb_login:
                if (isAllow()) {
                    // Checks run in order: the fields first (isAllow shows its own toast), then
                    // the agreement box, then the mode. With a thirdpartyId the button binds the
                    // phone instead of logging in.
                    if (!ck_set.isChecked()) {
                        ToastUtil.showShort(this, "请勾选川逸充服务协议!");
                    } else if (!TextUtils.isEmpty(thirdpartyId)) {
                        bindThirdparty();
                    } else {
                        login();
                    }
                }
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegistersActivity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_agreement:
                // Sends null parameters; the reply arrives in getAgreement, which opens the
                // returned url in BrowserActivity.
                getMvpPresenter().getAgreement("rest/app/v3/agreementUrl", SignUtils.getParams(null, ""));
                break;
        }
    }

    /**
     * The phone is trimmed before the checks, so one made only of spaces counts as empty; after
     * that, ValidateUtil.checkPhoneNumber decides the format.
     */
    private boolean isPhoneAllowed() {
        String phone = edt_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(this, "请输入手机号码");
            return false;
        }
        if (!ValidateUtil.checkPhoneNumber(phone)) {
            ToastUtil.showShort(this, "请输入正确的手机号码");
            return false;
        }
        return true;
    }

    /** The phone, then the code or the password, must be filled in. */
    private boolean isAllow() {
        if (!isPhoneAllowed()) {
            return false;
        }
        // Only the field of the current mode is checked; the hidden field may hold anything.
        if (codeLogin && TextUtils.isEmpty(edt_code.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入验证码");
            return false;
        }
        if (!codeLogin && TextUtils.isEmpty(edt_pwd.getText().toString().trim())) {
            ToastUtil.showShort(this, "密码不能为空!");
            return false;
        }
        return true;
    }

    private void getCode() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", edt_phone.getText().toString().trim());
        params.put("validateCodeType", VALIDATE_CODE_TYPE);
        getMvpPresenter().verificationCode("rest/app/v3/common/getValidateCode", SignUtils.getParams(params, ""));
    }

    private void login() {
        HashMap<String, String> params = new HashMap<>();
        // Code mode sends the phone as mobile together with validateCode. Password mode sends it
        // as loginName together with password, so the keys differ by mode. The password is trimmed
        // too, so leading or trailing spaces are never sent.
        if (codeLogin) {
            params.put("mobile", edt_phone.getText().toString().trim());
            params.put("validateCode", edt_code.getText().toString().trim());
        } else {
            params.put("loginName", edt_phone.getText().toString().trim());
            params.put("password", edt_pwd.getText().toString().trim());
        }
        getMvpPresenter().Login("rest/app/v3/login", SignUtils.getParams(params, ""));
    }

    /**
     * Called only when thirdpartyId is non-empty. It always sends the code, since a binding screen
     * stays in code mode.
     */
    private void bindThirdparty() {
        HashMap<String, String> params = new HashMap<>();
        params.put("thirdpartyId", thirdpartyId);
        params.put("mobile", edt_phone.getText().toString().trim());
        params.put("validateCode", edt_code.getText().toString().trim());
        getMvpPresenter().bindThirdparty("rest/app/v3/bindThirdparty", SignUtils.getParams(params, ""));
    }

    @Override
    public void login(Feed<LoginFeed> feed) {
        // A null feed or null data does nothing and leaves the user on this screen. Otherwise the
        // session id is stored as sp data under sessionId before the main screen opens, and finish
        // takes the log-in screen off the back stack.
        if (feed != null && feed.getData() != null) {
            new DataManagementCenter(this).addData(DataType.sp, "sessionId", feed.getData().getSessionId());
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void getAgreement(Feed<CommonFeed> feed) {
        if (feed.getData() != null) {
            Intent intent = new Intent(this, BrowserActivity.class);
            intent.putExtra("param_url", feed.getData().getAgreementUrl());
            intent.putExtra("title", "用户协议");
            startActivity(intent);
        }
    }

    /** The code was sent. */
    @Override
    public void succeed(BaseFeed baseFeed) {
        ToastUtil.showShort(this, "验证码已发送");
    }

    @Override
    public void getUser(Feed<UserInfoBean> feed) {
    }

    @Override
    public void getPaidCardRule(BaseFeed feed) {
    }

    @Override
    public void responseSucceed(Feed feed) {
    }

    @Override
    public void showErrorMsg(String msg, String code) {
        // Errors are only shown as a toast, and the code argument is ignored.
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(this, msg);
    }

    /**
     * The loading callbacks do nothing, so this screen shows no progress while a request runs.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void showLoading(String msg, int requestCode) {
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    /** Counts the code button down from 60 s; then a new code may be asked for. */
    private class CodeCountdown extends CountDownTimer {
        /**
         * Runs 60 000 ms with a 1 000 ms tick. Each tick shows the remaining whole seconds,
         * rounded down: 59 980 ms left shows "59s".
         */
        CodeCountdown() {
            super(60 * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_code_btn.setText(millisUntilFinished / 1000 + "s后重新获取验证码");
        }

        @Override
        public void onFinish() {
            // Opens the click path again. The button itself was never disabled, only guarded by
            // timeFlag.
            timeFlag = true;
            tv_code_btn.setText("重新获取");
        }
    }
}
