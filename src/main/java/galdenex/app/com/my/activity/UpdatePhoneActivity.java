/*
 * Lets the signed-in user replace their phone number: they type a new number, ask for a
 * verification code, enter it and submit. Each number check goes through the presenter's
 * checkMobile. checkMobileType, set just before that request, tells the checkMobile callback
 * whether to only show the "already registered" hint or also start the 60-second countdown and
 * request a code. timeFlag is shared with the inner countdown timer: it is cleared when a
 * countdown starts and set again in onFinish. The submit answer arrives in Register, which shows
 * its message and closes the screen.
 */
package galdenex.app.com.my.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import business.com.commonutils.ToastUtil;
import business.com.commonutils.ValidateUtil;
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
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.TimeZone;

@CreatePresenter(RegisterPresenter.class)
public class UpdatePhoneActivity extends BaseActivity<IRegisterMvpView, RegisterPresenter> implements IRegisterMvpView {
    TitleView title;
    LinearLayout ll_titile_vive;
    EditText edt_phone;
    EditText edt_code;
    TextView tv_code_btn;
    TextView tv_phone_error;
    CheckEditTextEmptyButton cbLogin;
    /**
     * Replaced by a new instance each time a code request passes the check; null until the first
     * one.
     */
    private CountdownUtil countdownUtil;
    private boolean timeFlag = true;
    private boolean isCheckedAgreement = false;  //是否已经勾选协议
    private int checkMobileType = 0; //0为输完手机号校验 1为获取验证码校验

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate runs, so the view
        // fields are already filled in if the base class's startup code uses them.
        setContentView(R.layout.activity_datephone);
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
        // Reapplied on every resume, not only at setup, so the title bar spacing is set again each
        // time the screen comes back.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    public void showErrorMsg(String errMessage, String errCode) {
        if (!TextUtils.isEmpty(errMessage)) {
            ToastUtil.showShort(this, errMessage);
        }
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initTitle() {
        setTitle("修改手机号");
    }

    @Override
    protected void initView() {
        cbLogin.setEditText(edt_phone, edt_code);
        edt_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // When the field loses focus, a non-empty number that passes
                // ValidateUtil.checkPhoneNumber triggers a hint-only registration check. An empty
                // or invalid number sends nothing.
                if (!b) {
                    if (TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
                    } else if (ValidateUtil.checkPhoneNumber(edt_phone.getText().toString().trim())) {
                        checkMobileType = 0;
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
                // Any edit that leaves 11 or more characters sends a hint-only check, so every
                // further keystroke on a full number sends another request. Clearing the field
                // empties the hint, while lengths 1 to 10 leave the hint as it was.
                if (s.length() >= 11) {
                    checkMobileType = 0;
                    getcheckMobile();
                } else {
                    if (s.length() < 1) {
                        tv_phone_error.setText("");
                    }

                }
            }
        });

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code_btn:
                // The code button validates the number locally, then runs the registration check
                // in mode 1. The code itself is only requested later, from the checkMobile
                // callback.
                if (isAllowCode()) {
                    checkMobileType = 1;
                    getcheckMobile();
                }
                break;
            case R.id.cb_login: {
                // Submitting needs a valid number and a non-empty code; the code is checked only
                // for presence.
                if (isAllow()) {
                    updatePhone();
                }
            }
            break;
        }
    }

    /**
     * Returns false and shows a toast for an empty or malformed number, otherwise true.
     */
    public boolean isAllowCode() {
        try {
            if (TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
                Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                return false;
            } else if (!ValidateUtil.checkPhoneNumber(edt_phone.getText().toString().trim())) {
                Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public boolean isAllow() {
        try {
            if (TextUtils.isEmpty(edt_phone.getText().toString().trim())) {
                Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                return false;
            } else if (!ValidateUtil.checkPhoneNumber(edt_phone.getText().toString().trim())) {
                Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return false;
            } else if (TextUtils.isEmpty(edt_code.getText().toString().trim())) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    protected void initData() {

    }

    /*校验手机号是否已注册*/
    private void getcheckMobile() {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("mobile", edt_phone.getText().toString());
        // Signed with an empty session string, unlike updatePhone, which signs with the stored
        // sessionId.
        getMvpPresenter().checkMobile("rest/app/v3/common/checkMobile", SignUtils.getParams(parms, ""));
    }

    /*获取验证码*/
    private void getCode() {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("mobile", edt_phone.getText().toString());
        parms.put("validateCodeType", "3");
        getMvpPresenter().verificationCode("rest/app/v3/common/getValidateCode", SignUtils.getParams(parms, ""));
    }

    /*修改手机号*/
    private void updatePhone() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // The stored sessionId is passed to SignUtils.getParams here, while the number check and
        // the code request pass an empty string.
        String sessionId = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> parms = new HashMap<>();
        parms.put("newMobile", edt_phone.getText().toString());
        parms.put("validateCode", edt_code.getText().toString());
        getMvpPresenter().register("rest/app/v3/user/setMobile", SignUtils.getParams(parms, sessionId));
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String type) {

    }

    @Override
    public void showLoading(String type, int status) {

    }

    @Override
    public void showMsg(String msg) {

    }


    @Override
    public void accountDestroy(BaseFeed baseFeed) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void close() {

    }

    @Override
    public void Register(BaseFeed baseFeed) {
        // Any feed delivered here ends the flow: its message is shown and the activity finishes.
        ToastUtil.showShort(this, baseFeed.getMsg());
        finish();
    }

    @Override
    public void getAgreement(Feed<CommonFeed> feed) {

    }

    @Override
    public void checkMobile(Feed<CommonFeed> feed) {
        // A missing feed or missing data is ignored, which leaves the hint and the countdown
        // unchanged.
        if (feed == null || feed.getData() == null) {
            return;
        }
        // checkMobileType is read when the answer arrives, so it reflects the last request sent.
        // An ifExist value of "1" shows the "already registered" hint.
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
                // timeFlag guards the timer. For example, a tap at 0 s starts the timer and calls
                // getCode. A tap at 20 s still runs the check, finds timeFlag false and does
                // nothing more. onFinish at 60 s sets timeFlag back to true.
                if (timeFlag) {
                    countdownUtil = new CountdownUtil(60 * 1000L);
                    countdownUtil.countdown();
                    timeFlag = false;
                    getCode();
                }
            }

        }

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void succeed(BaseFeed baseFeed) {

    }

    @Override
    public void login(Feed<LoginFeed> feed) {

    }

    private void startToActivity(Feed<LoginFeed> feed) {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        if (feed != null) {
            LoginFeed userBean = feed.getData();
        }
    }


    /**
     * A non-static inner class, so its timer can update tv_code_btn and the enclosing activity's
     * timeFlag.
     */
    public class CountdownUtil { //毫秒为单位
        CountdownThread thread;
        TextView counetdownView;
        private long time;
        String hms;
        SimpleDateFormat formatter;

        public CountdownUtil(long time) {
            this.time = time;
        }

        public void countdown() {
            formatter = new SimpleDateFormat("HH:mm:ss"); //初始化Formatter的转换格式。
            formatter.setTimeZone(TimeZone.getTimeZone("GMT +8:00"));
            // Ticks every 1000 ms until time runs out, then runs onFinish.
            thread = new CountdownThread(time, 1000);
            thread.start();
        }

        /**
         * countdown must have run first; before that, thread is null.
         */
        public void stopThread() {
            thread.cancel();
        }

        class CountdownThread extends CountDownTimer {
            public CountdownThread(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            @Override
            public void onFinish() {
                // Allows a new countdown and code request on the next successful mode-1 check.
                timeFlag = true;
                tv_code_btn.setText("重新获取");
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Only the seconds part reaches the label. With 45300 ms left, 45300 / 1000 = 45 s
                // and 45 % 86400 % 3600 % 60 = 45, which gives "45s后重新获取验证码".
                String day = "" + millisUntilFinished / 1000 / (60 * 60 * 24);
                String hour = "" + (millisUntilFinished / 1000) % (60 * 60 * 24) / (60 * 60);
                String minute = "" + ((millisUntilFinished / 1000) % (60 * 60 * 24)) % (60 * 60) / 60;
                String second = "" + ((millisUntilFinished / 1000) % (60 * 60 * 24)) % (60 * 60) % 60;
                int secondInt = Integer.parseInt(second);
                tv_code_btn.setText(second + "s后重新获取验证码");
            }
        }
    }
}
