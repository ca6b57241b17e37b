/*
 * Password-reset screen: the user enters a phone number, asks for an SMS code, then submits the
 * code and a new password through the presenter. Edits to the phone field and loss of its focus
 * ask the server whether the number is registered. The reply in checkMobile sets timeFlag, which
 * together with the 60-second CountdownUtil gates the code button. onClick routes the bound views'
 * clicks, isAllowCode and isAllow validate input before the presenter calls, and succeed toasts
 * the server message and closes the screen.
 */
package galdenex.app.com.account.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.account.presenter.ForgetPasswordPresenter;
import galdenex.app.com.account.view.IForgetPasswordMvpView;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.event.EventParam;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.TimeZone;

@CreatePresenter(ForgetPasswordPresenter.class)
public class ForgetPasswordActivity extends BaseActivity<IForgetPasswordMvpView, ForgetPasswordPresenter> implements IForgetPasswordMvpView {
    /**
     * These package-access fields are assigned by the generated view binder, so they must keep
     * this visibility and these names.
     */
    TitleView title;
    LinearLayout ll_titile_vive;
    EditText edt_phone;
    EditText edt_pwd;
    EditText edt_code;
    TextView tv_code_btn;
    TextView tv_phone_error;
    TextView tv_pwderror;
    CheckBox ck_set;
    CheckEditTextEmptyButton cbLogin;
    private CountdownUtil countdownUtil;
    /**
     * Gate for the code button: while true, onClick may start a countdown and request a code. It
     * is cleared when a code is requested and when checkMobile reports the number unregistered. It
     * is set again by checkMobile for a registered number and by the countdown's onFinish.
     */
    private boolean timeFlag = true;
    private boolean isCheckedAgreement = false;
    /**
     * Entry source passed by the caller; "1" makes succeed post an EventBus event before
     * finishing. initData overwrites this default with the intent extra, which is null when the
     * extra is absent.
     */
    private String fromType = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it; both happen before super.onCreate runs.
        setContentView(R.layout.activity_forgetpassword);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Treats ll_titile_vive as the title bar so the immersive status bar does not cover it;
        // onResume repeats the same call.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void setData() {

    }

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
    public void showErrorMsg(String msg, String code) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void succeed(BaseFeed baseFeed) {
        ToastUtil.showShort(this, baseFeed.getMsg());
        // Comparing from the literal side means a null fromType just skips the post instead of
        // throwing.
        if ("1".equals(fromType))
            EventBus.getDefault().post(new EventParam("110", "666", "", "", ""));
        finish();
    }

    @Override
    protected void initTitle() {
        setTitle("忘记密码");
    }

    @Override
    protected void initView() {
        cbLogin.setEditText(edt_phone,edt_code,edt_pwd);
        ck_set.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isCheckedAgreement = true;
                } else {
                    isCheckedAgreement = false;
                }
            }
        });
        edt_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    // On focus loss, the number goes to the registration check only if it is
                    // non-empty and passes ValidateUtil.checkPhoneNumber.
                    if (!TextUtils.isEmpty(edt_phone.getText().toString().trim())
                            && ValidateUtil.checkPhoneNumber(edt_phone.getText().toString().trim())) {
                        getcheckMobile();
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
                // Every edit that leaves 11 or more characters sends a registration check. Typing
                // the 11th digit queries the server, and each further edit queries again. Emptying
                // the field clears the unregistered message.
                if (s.length() >= 11) {
                    getcheckMobile();
                } else if (s.length() < 1) {
                    tv_phone_error.setText("");
                }
            }
        });
        edt_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() < 1){
                    tv_pwderror.setText("");
                }
            }
        });
        edt_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus gain and focus loss run the same check. A non-empty password failing
                // verifyPassword shows 格式错误; otherwise the label is cleared.
                if (hasFocus) {
                    if (!TextUtils.isEmpty(edt_pwd.getText().toString())) {
                        if (ZhengzeMatcherUtil.verifyPassword(edt_pwd.getText().toString().trim())) {
                            tv_pwderror.setText("");
                        } else {
                            tv_pwderror.setText("格式错误");
                        }
                    } else {
                        tv_pwderror.setText("");
                    }
                }else {
                    if (!TextUtils.isEmpty(edt_pwd.getText().toString())) {
                        if (ZhengzeMatcherUtil.verifyPassword(edt_pwd.getText().toString().trim())) {
                            tv_pwderror.setText("");
                        } else {
                            tv_pwderror.setText("格式错误");
                        }
                    } else {
                        tv_pwderror.setText("");
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // May be null when the starting intent lacks the extra; succeed handles that case.
        fromType = getIntent().getStringExtra("fromType");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_code_btn://验证码按钮
            {
                tv_pwderror.setText("");
                // The code request goes out only when timeFlag is set and the number passes
                // isAllowCode. timeFlag is cleared right after the 60 000 ms countdown starts, so
                // later taps are ignored until onFinish or a checkMobile reply sets it again.
                if (timeFlag) {
                    if (isAllowCode()) {
                        countdownUtil = new CountdownUtil(60*1000); //倒计时
                        countdownUtil.countdown();
                        timeFlag = false;
                        getCode();
                    }
                }
            }
            break;

            case R.id.cb_login:
                // isAllow stops at the first failing check, toasts it and returns false.
                // forgetPassword is therefore sent only with all three fields filled and a
                // password accepted by verifyPassword.
                if (isAllow())
                    forgetPassword();
                break;

            default:
                break;
        }
    }

    public boolean isAllowCode() { //检查手机号码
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
            // An exception during the checks is printed, and the method falls through to return
            // true.
            e.printStackTrace();
        }
        return true;
    }

    public boolean isAllow() { //检查找回密码信息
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
            } else {
                if (!ZhengzeMatcherUtil.verifyPassword(edt_pwd.getText().toString().trim())) {
                    tv_pwderror.setText("格式错误");
                    Toast.makeText(this, "密码必须包含字母和数字，并且长度在6-16之间!", Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    tv_pwderror.setText("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private void getcheckMobile() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", edt_phone.getText().toString());
        // The presenter posts the mobile number to the checkMobile endpoint; the reply arrives in
        // checkMobile below.
        getMvpPresenter().checkMobile("rest/app/v3/common/checkMobile", SignUtils.getParams(map, ""));
    }

    private void getCode() { //获取验证码
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", edt_phone.getText().toString());
        map.put("validateCodeType", "2");
        getMvpPresenter().verificationCode("rest/app/v3/common/getValidateCode", SignUtils.getParams(map, ""));
    }

    private void forgetPassword(){
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile",edt_phone.getText().toString());
        map.put("newPassword",edt_pwd.getText().toString());
        map.put("validateCode",edt_code.getText().toString());
        getMvpPresenter().forgetPassword("rest/app/v3/forgetPassword", SignUtils.getParams(map, ""));
    }

    @Override
    public void checkMobile(Feed<CommonFeed> feed) {
        if (feed != null && feed.getData() != null) {
            // A null feed or null data leaves the label and timeFlag unchanged. An ifExist of "1"
            // marks the number registered; any other value shows the unregistered message and
            // blocks the code button.
            if (feed.getData().getIfExist().equals("1")) {
                tv_phone_error.setText("");
                timeFlag = true;
            }else {
                tv_phone_error.setText("该手机号未注册");
                timeFlag = false;
            }
        }
    }

    @Override
    public void getVerificationCode(BaseFeed baseFeed) {
        ToastUtil.showShort(this, baseFeed.getMsg());
    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    /**
     * Inner class, so the timer can write the activity's tv_code_btn and timeFlag directly.
     * countdown must run before stopThread, because thread is only created in countdown.
     */
    public class CountdownUtil {
        TextView counetdownView;
        String hms;
        CountdownThread thread;
        SimpleDateFormat formatter;
        private long time;

        public CountdownUtil(long time) {
            this.time = time;
        }

        public void countdown() {
            formatter = new SimpleDateFormat("HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT +8:00"));
            // Ticks every 1000 ms over the given total, which onClick sets to 60 000 ms.
            thread = new CountdownThread(time, 1000);
            thread.start();
        }

        public void stopThread() {
            thread.cancel();
        }

        class CountdownThread extends CountDownTimer {
            public CountdownThread(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                long day, hour, min, s;
                // Whole seconds remaining, truncated: 45 300 ms gives 45, and s = 45 % 60 = 45,
                // shown as "45s后重新获取验证码". Only the seconds part is written to the button.
                int time = Integer.parseInt("" + millisUntilFinished / 1000);
                day = time / (24 * 60 * 60);
                hour = (time % (24 * 60 * 60)) / (60 * 60);
                min = (time % (60 * 60)) / 60;
                s = time % 60;
                tv_code_btn.setText(s + "s后重新获取验证码");
            }

            @Override
            public void onFinish() {
                // Re-opens the code button for another request and shows the retry label.
                timeFlag = true;
                tv_code_btn.setText("重新获取");
            }
        }
    }
}
