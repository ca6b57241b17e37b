/*
 * Runs the phone-number sign-up screen: it validates phone, code and password input, calls the
 * presenter for each server step and reacts in the IRegisterMvpView callbacks. Leaving the phone
 * field, or an edit that leaves 11 or more characters, asks the server whether the number exists;
 * the code button asks the same with checkMobileType 1, and only an unregistered answer with no
 * countdown running starts the 60 s countdown and requests a code. A successful Register callback
 * logs in with the same phone and password, and the login callback stores the session id and opens
 * MainActivity.
 */
package galdenex.app.com.account.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import business.com.commonutils.ToastUtil;
import business.com.commonutils.ValidateUtil;
import business.com.commonutils.ZhengzeMatcherUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.account.bean.LoginFeed;
import galdenex.app.com.account.presenter.RegisterPresenter;
import galdenex.app.com.account.view.IRegisterMvpView;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.main.MainActivity;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.webview.BrowserActivity;

import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.TimeZone;

@CreatePresenter(RegisterPresenter.class)
public class RegistersActivity extends BaseActivity<IRegisterMvpView, RegisterPresenter> implements IRegisterMvpView {
    TitleView title;

    /**
     * True while no countdown is running; checkMobile clears it when it starts one and onFinish
     * sets it back, so code-button taps during the 60 s only repeat the number check, not the code
     * request.
     */
    private boolean timeFlag = true;
    LinearLayout ll_titile_vive;
    EditText edt_phone;
    EditText edt_pwd;
    EditText edt_code;
    TextView tv_code_btn;
    TextView tv_phone_error;
    TextView tv_pwderror;
    CheckBox ck_set;
    CheckEditTextEmptyButton cbLogin;
    TextView tv_userxieyititle;
    private CountdownUtil countdownUtil;
    /**
     * Mirrors ck_set through its change listener; onClick reads this flag, not the checkbox
     * itself, before registering.
     */
    private boolean isCheckedAgreement = false;
    private static final String VALIDATE_CODE_TYPE = "1";
    // 0: only show whether the number is registered; 1: also request a verification code if it is not
    private int checkMobileType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields bound before super.onCreate, so the bound views are
        // already non-null when the base class's creation runs.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar pads ll_titile_vive for the status bar; onResume repeats the same call each
        // time the screen comes back to the front.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    public void responseSucceed(Feed feed) {
    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String message, int autoDismiss) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String msg, String errorCode) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    protected void initTitle() {
        setTitle("注册");
    }

    @Override
    protected void initView() {
        cbLogin.setEditText(edt_phone, edt_code, edt_pwd);
        ck_set.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isCheckedAgreement = true;
                } else {
                    isCheckedAgreement = false;
                }
            }
        });

        edt_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Runs only when the field loses focus, and only for a non-empty trimmed number
                // that passes ValidateUtil, in lookup-only mode 0.
                if (!b) {
                    if (!TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
                        if (ValidateUtil.checkPhoneNumber(edt_phone.getText().toString().trim())) {
                            checkMobileType = 0;
                            getcheckMobile();
                        }
                    }
                }
            }
        });

        edt_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit while the text has at least 11 characters, e.g. on typing
                // the 11th digit and again on a 12th. checkMobileType is not changed here, so the
                // answer is handled in whatever mode was last set; after a code-button tap that is
                // mode 1.
                if (s.length() >= 11) {
                    getcheckMobile();
                }
            }
        });

    }

    @Override
    protected void initData() {
        String privacyWarn = getResources().getString(R.string.privacy_login_text);
        String privacyTip1 = getResources().getString(R.string.privacy_login_key1);
        String privacyTip2 = getResources().getString(R.string.privacy_tips_key2);
        //获取要变色的起始位置-结束位置
        int privacyTip1_start = privacyWarn.indexOf(privacyTip1);
        int privacyTip2_start = privacyWarn.indexOf(privacyTip2);
        // The literal prefix is 7 characters long, which is why its spans end at agreement_start +
        // 7; all three start indices come from indexOf, so each key must appear in privacyWarn.
        int agreement_start = privacyWarn.indexOf("我已阅读并同意");
        //创建一个 SpannableString对象
        SpannableString sp = new SpannableString(privacyWarn);
        // Each key gets the base colour and a 14 dp size (the true flag makes AbsoluteSizeSpan
        // density-independent); SPAN_EXCLUSIVE_INCLUSIVE means text inserted at a span's end would
        // inherit it.
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.base_color)), privacyTip1_start, privacyTip1_start + privacyTip1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.base_color)), privacyTip2_start, privacyTip2_start + privacyTip2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(14, true), privacyTip1_start, privacyTip1_start + privacyTip1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(14, true), privacyTip2_start, privacyTip2_start + privacyTip2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(14, true), agreement_start, agreement_start + 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Tapping the first key opens BrowserActivity on a fixed agreement page, passed as
        // param_url together with a heading as title.
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RegistersActivity.this, BrowserActivity.class);
                intent.putExtra("param_url", "http://docs.provider.example/user_agreement.html");
                intent.putExtra("title", "川逸充服务协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);// 去掉下划线
            }
        }, privacyTip1_start, privacyTip1_start + privacyTip1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RegistersActivity.this, BrowserActivity.class);
                intent.putExtra("param_url", "http://docs.provider.example/privacy_policy.html");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);// 去掉下划线
            }
        }, privacyTip2_start, privacyTip2_start + privacyTip2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Tapping the agreement prefix toggles ck_set, whose change listener then updates
        // isCheckedAgreement, so the prefix acts like the checkbox's label.
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (ck_set.isChecked()) {
                    ck_set.setChecked(false);
                } else {
                    ck_set.setChecked(true);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);// 去掉下划线
            }
        }, agreement_start, agreement_start + 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // LinkMovementMethod is what lets the TextView deliver taps to the ClickableSpans; the
        // transparent highlight hides the colour that would otherwise flash over a tapped span.
        tv_userxieyititle.setHighlightColor(Color.TRANSPARENT);
        tv_userxieyititle.setMovementMethod(LinkMovementMethod.getInstance());
        tv_userxieyititle.setText(sp);
    }

    /**
     * Both debounced buttons from the view binder arrive here and are told apart by id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_login:
                // Input validation runs first and shows its own message; the agreement reminder
                // appears only once every field passes.
                if (isAllow()) {
                    if (isCheckedAgreement) {
                        register();
                    } else {
                        ToastUtil.showShort(this, "请勾选川逸充服务协议!");
                    }
                }
                break;
            case R.id.tv_code_btn:
                tv_pwderror.setText("");
                if (isAllowCode()) {
                    // Mode 1 makes the checkMobile callback send the code request; getCode is not
                    // called directly from here.
                    checkMobileType = 1;
                    getcheckMobile();
                } else {
                    return;
                }
                break;
        }
    }

    /**
     * Checks only the phone: empty first, then format; the first failure shows a toast and returns
     * false.
     */
    public boolean isAllowCode() {
        try {
            if (TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
                Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!ValidateUtil.checkPhoneNumber(edt_phone.getText().toString().trim())) {
                Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Checks in order: phone present, phone format, code present, password present, password
     * format. The first failing check shows a toast and returns false, and only the password
     * format check also writes tv_pwderror, clearing it again on success.
     */
    public boolean isAllow() {
        try {
            if (TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
                Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!ValidateUtil.checkPhoneNumber(edt_phone.getText().toString().trim())) {
                Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (TextUtils.isEmpty(edt_code.getText().toString().trim())) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (TextUtils.isEmpty(edt_pwd.getText().toString().trim())) {
                Toast.makeText(this, "密码不能为空!", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (!ZhengzeMatcherUtil.verifyPassword(edt_pwd.getText().toString().trim())) {
                tv_pwderror.setText("格式错误");
                Toast.makeText(this, "密码必须包含字母和数字，并且长度在6-16之间!", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                tv_pwderror.setText("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private void getAgreement() {
        HashMap<String, String> map = SignUtils.getParams(null, "");
        getMvpPresenter().getAgreement("rest/app/v3/agreementUrl", map);
    }

    private void getcheckMobile() {
        HashMap<String, String> params = new HashMap<>();
        // The raw field text goes out untrimmed, unlike the trimmed value the validators check.
        params.put("mobile", edt_phone.getText().toString());
        HashMap<String, String> map = SignUtils.getParams(params, "");
        getMvpPresenter().checkMobile("rest/app/v3/common/checkMobile", map);
    }

    private void getCode() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", edt_phone.getText().toString());
        // validateCodeType is always the constant VALIDATE_CODE_TYPE.
        params.put("validateCodeType", VALIDATE_CODE_TYPE);
        HashMap<String, String> map = SignUtils.getParams(params, "");
        getMvpPresenter().verificationCode("rest/app/v3/common/getValidateCode", map);
    }

    private void register() {
        // The server reply arrives in Register(BaseFeed), which chains straight into loginWithPwd.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", edt_phone.getText().toString());
        params.put("password", edt_pwd.getText().toString());
        params.put("validateCode", edt_code.getText().toString());
        HashMap<String, String> map = SignUtils.getParams(params, "");
        getMvpPresenter().register("rest/app/v3/register", map);
    }

    private void loginWithPwd() {
        HashMap<String, String> params = new HashMap<>();
        // Uses the phone as loginName and the password just registered, so no code is needed; the
        // result arrives in login.
        params.put("loginName", edt_phone.getText().toString());
        params.put("password", edt_pwd.getText().toString());
        HashMap<String, String> map = SignUtils.getParams(params, "");
        getMvpPresenter().Login("rest/app/v3/loginWithoutCaptcha", map);
    }

    @Override
    public void succeed(BaseFeed feed) {

    }

    @Override
    public void Register(BaseFeed feed) {
        // Every Register callback proceeds to login; the feed is not inspected.
        loginWithPwd();
    }

    @Override
    public void login(Feed<LoginFeed> feed) {
        startToActivity(feed);
    }

    @Override
    public void accountDestroy(BaseFeed feed) {

    }

    @Override
    public void checkMobile(Feed<CommonFeed> feed) {
        // A null feed or null data leaves the screen unchanged; an ifExist of "1" marks the number
        // as taken in both modes.
        if (feed != null && feed.getData() != null) {
            if (checkMobileType == 0) {
                if (feed.getData().getIfExist().equals("1")) {
                    tv_phone_error.setText("该手机号已注册");
                } else {
                    tv_phone_error.setText("");
                }
            } else if (checkMobileType == 1) {
                if (feed.getData().getIfExist().equals("1")) {
                    tv_phone_error.setText("该手机号已注册");
                } else {
                    tv_phone_error.setText("");
                    // Example: the first code tap on an unregistered number with timeFlag true
                    // starts a 60 000 ms countdown, clears timeFlag and requests the code; a
                    // second tap 20 s later gets the same answer but skips this block because
                    // timeFlag is still false.
                    if (timeFlag) {
                        countdownUtil = new CountdownUtil(60 * 1000);
                        countdownUtil.countdown();
                        timeFlag = false;
                        getCode();
                    }
                }
            }
        }
    }

    @Override
    public void getAgreement(Feed<CommonFeed> feed) {
        // Opens the agreement address supplied by the server rather than a fixed one; null data
        // does nothing.
        if (feed.getData() != null) {
            Intent intent = new Intent(this, BrowserActivity.class);
            intent.putExtra("param_url", feed.getData().getAgreementUrl());
            intent.putExtra("title", "用户协议");
            startActivity(intent);
        }
    }

    private void startToActivity(Feed<LoginFeed> feed) {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // The session id is written under the key "sessionId" in the DataType.sp store before
        // MainActivity starts; with a null feed or null data nothing is stored and the screen
        // stays.
        if (feed != null && feed.getData() != null) {
            dataManagementCenter.addData(DataType.sp, "sessionId", feed.getData().getSessionId());
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Drives the code button's countdown label through a CountDownTimer ticking once per second;
     * countdown must run before stopThread, since thread is only created there.
     */
    public class CountdownUtil {
        SimpleDateFormat formatter;

        CountdownThread thread;

        TextView counetdownView;

        private long time;


        public CountdownUtil(long time) {
            this.time = time;
        }

        public void countdown() {
            formatter = new SimpleDateFormat("HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT +8:00"));
            thread = new CountdownThread(time, 1000);
            thread.start();
        }

        public void stopThread() {
            thread.cancel();
        }

        String hms;

        class CountdownThread extends CountDownTimer {

            public CountdownThread(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            @Override
            public void onTick(long l) {
                // Converts the remaining milliseconds to whole seconds and splits them into day,
                // hour, minute and second, but only second reaches the label. Example: l = 45 300
                // gives temp 45, day 0, hour 0, minute 0, second 45, so the button shows 45 s.
                // Because second is temp % 60, a count of exactly 60 shows 0.
                String temp0 = l / 1000 + "";
                int temp = Integer.parseInt(temp0);
                int day = 0;
                int hour = 0;
                int minute = 0;
                long second = 0;
                day = temp / 86400;
                hour = (temp % 86400) / 3600;
                minute = (temp % (3600 * 24)) % 3600 / 60;
                second = (temp % (3600 * 24)) % 60;

                tv_code_btn.setText(second + "s后重新获取验证码");
            }

            @Override
            public void onFinish() {
                // Re-enables the code request in checkMobile and restores the button label.
                timeFlag = true;
                tv_code_btn.setText("重新获取");
            }
        }
    }
}
