/*
 * Lets a user change their password by entering the old and new one, checking each against a
 * password format rule as focus moves and again when the confirm button is pressed. When both
 * checks pass, the two raw field values are put in a map, signed together with the stored session
 * id, and handed to the presenter with the endpoint path. The presenter's success callback succeed
 * shows the server message and closes the screen. Any EventParam posted on the default EventBus
 * also closes it, so registration in onCreate is paired with unregistration in onDestroy.
 */
package galdenex.app.com.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import business.com.commonutils.ToastUtil;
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
import galdenex.app.com.account.activity.ForgetPasswordActivity;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.event.EventParam;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * The annotation names the presenter class whose instance getMvpPresenter returns in
 * updatePassword.
 */
@CreatePresenter(UserPresenter.class)
public class UpdatePwdActivity extends BaseActivity<IUserMvpView,UserPresenter> implements IUserMvpView{


    /**
     * These fields are left non-private because the generated binder assigns and clears them
     * directly.
     */
    TitleView title;
    LinearLayout ll_titile_vive;
    EditText edt_pwd;
    EditText edt_oldpwd;
    TextView tv_oldpwderror;
    TextView tv_pwderror;
    TextView tv_pwd_geshi_xinxin;
    CheckEditTextEmptyButton cbLogin;

    private int checkMobileType=0;

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding happen before super.onCreate, so the bound fields are already set
        // when the base class's setup runs.
        setContentView(R.layout.activity_updatepwd);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive EventParam posts; it must stay matched with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status-bar setup on the title layout is reapplied on every resume as well as during
        // initial setup.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }
    @Override
    public void showErrorMsg(String title1, String msg) {

        // Only the first argument is shown; msg is not displayed.
        ToastUtil.showShort(UpdatePwdActivity.this,title1);
    }

    @Override
    protected void initTitle() {
        title.setTitle("修改密码");
        title.setTColor(Color.WHITE);
        title.setLeftImageButton(R.mipmap.back);
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        title.setRightTextButton("忘记密码");
        // The colour is an opaque ARGB literal, as are all the colour constants in this class.
        title.setRightTextCorlr(0xff5fad4a);
        title.getRightTitleView().setVisibility(View.VISIBLE);
        title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(UpdatePwdActivity.this,ForgetPasswordActivity.class);
                // The extra is a String "1", not an int, so the receiving screen has to read it as
                // a string extra.
                intent.putExtra("fromType","1");
                startActivity(intent);
            }
        });
        title.getLeftTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // The button is given both password fields, old first and new second.
        cbLogin.setEditText(edt_oldpwd, edt_pwd);
        // Both branches of hasFocus run the same check, so validation happens on gaining and on
        // losing focus. Empty text clears the error; otherwise the trimmed text is verified, and a
        // failure sets the error text and turns the shared hint red (0xfff54511) instead of grey
        // (0xff999999). Emptiness is tested before trimming, so text that is only spaces is
        // verified as "".
        edt_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {//焦点变化时判断格式
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    if (!TextUtils.isEmpty(edt_pwd.getText().toString())){
                        if(ZhengzeMatcherUtil.verifyPassword(edt_pwd.getText().toString().trim())){
                            tv_pwderror.setText("");
                            tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                        }else{
                            tv_pwderror.setText("格式错误");
                            tv_pwd_geshi_xinxin.setTextColor(0xfff54511);
                        }
                    }else{
                        tv_pwderror.setText("");
                        tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                    }
                }else{
                    if (!TextUtils.isEmpty(edt_pwd.getText().toString())){
                        if(ZhengzeMatcherUtil.verifyPassword(edt_pwd.getText().toString().trim())){
                            tv_pwderror.setText("");
                            tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                        }else{
                            tv_pwderror.setText("格式错误");
                            tv_pwd_geshi_xinxin.setTextColor(0xfff54511);
                        }
                    }else{
                        tv_pwderror.setText("");
                        tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                    }
                }

            }
        });

        // Only clearing the field resets the error; typing new text does not revalidate until the
        // next focus change or button press.
        edt_pwd.addTextChangedListener(new TextWatcher() {//清空时重置提示

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() < 1) {
                    tv_pwderror.setText("");
                    tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                }
            }
        });

        // The old-password checks use the same rule but their own error view, while the format
        // hint is shared with the new-password field. So the hint colour shows whichever field was
        // checked last: a valid old password turns it grey even if the new one is still in error.
        edt_oldpwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {//焦点变化时判断格式
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    if (!TextUtils.isEmpty(edt_oldpwd.getText().toString())){
                        if(ZhengzeMatcherUtil.verifyPassword(edt_oldpwd.getText().toString().trim())){
                            tv_oldpwderror.setText("");
                            tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                        }else{
                            tv_oldpwderror.setText("格式错误");
                            tv_pwd_geshi_xinxin.setTextColor(0xfff54511);
                        }
                    }else{
                        tv_oldpwderror.setText("");
                        tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                    }
                }else{
                    if (!TextUtils.isEmpty(edt_oldpwd.getText().toString())){
                        if(ZhengzeMatcherUtil.verifyPassword(edt_oldpwd.getText().toString().trim())){
                            tv_oldpwderror.setText("");
                            tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                        }else{
                            tv_oldpwderror.setText("格式错误");
                            tv_pwd_geshi_xinxin.setTextColor(0xfff54511);
                        }
                    }else{
                        tv_oldpwderror.setText("");
                        tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                    }
                }

            }
        });

        edt_oldpwd.addTextChangedListener(new TextWatcher() {//清空时重置提示

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() < 1) {
                    tv_oldpwderror.setText("");
                    tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                }
            }
        });
    }


    /**
     * Reached through the binder's debounced listener; cb_login is the only id handled.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_login:

                // Because && short-circuits, the new password is checked first and, if it fails,
                // the old one is not checked, so its error text is not refreshed on that press.
                if (isAllow()&&isAllow2()){
                    updatePassword();
                }

                break;

        }
    }

    /**
     * Returns false with a toast when the trimmed new password is empty, and false with the error
     * text and red hint when it fails verifyPassword. Otherwise it clears the error, greys the
     * hint and returns true; a field holding "   " counts as empty.
     */
    public boolean isAllow() {
        try {
            if (TextUtils.isEmpty(edt_pwd.getText().toString().trim())){
                Toast.makeText(UpdatePwdActivity.this, "新密码不能为空!", Toast.LENGTH_SHORT).show();
                return false;
            }else{
                if(ZhengzeMatcherUtil.verifyPassword(edt_pwd.getText().toString().trim())){
                    tv_pwderror.setText("");
                    tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                }else{
                    tv_pwderror.setText("格式错误");
                    tv_pwd_geshi_xinxin.setTextColor(0xfff54511);
                    return false;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * Applies the same checks as isAllow to the old password, with its own toast and error view.
     */
    public boolean isAllow2() {
        try {
            if (TextUtils.isEmpty(edt_oldpwd.getText().toString().trim())){
                Toast.makeText(UpdatePwdActivity.this, "旧密码不能为空!", Toast.LENGTH_SHORT).show();
                return false;
            }else{
                if(ZhengzeMatcherUtil.verifyPassword(edt_oldpwd.getText().toString().trim())){
                    tv_oldpwderror.setText("");
                    tv_pwd_geshi_xinxin.setTextColor(0xff999999);
                }else{
                    tv_oldpwderror.setText("格式错误");
                    tv_pwd_geshi_xinxin.setTextColor(0xfff54511);
                    return false;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }




    @Override
    protected void setData() {
    }



    @Override
    public void close() {

    }

    @Override
    public void showLoading(String title1) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void responseSucceed(Feed data) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void getUser(Feed<UserInfoBean> feed) {

    }

    /**
     * Shows the message carried by the response, then closes the screen.
     */
    @Override
    public void succeed(BaseFeed baseFeed) {
        ToastUtil.showShort(UpdatePwdActivity.this,baseFeed.getMsg());
        finish();

    }


    @Override
    public void logout(BaseFeed baseFeed) {

    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> feed) {

    }

    @Override
    public void showLoading(String msg, int time) {

    }

    @Override
    public void getFilepath(String path) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed baseFeed) {

    }

    /**
     * The session id is read from the store under the key "sessionId". The fields are sent as
     * typed, without trimming, although validation trimmed them, so " abc123 " is checked as
     * "abc123" but sent with its spaces.
     */
    private void  updatePassword(){
        DataManagementCenter manager=new DataManagementCenter(this);
        String sessionId=   manager.getDataString(DataType.sp,"sessionId");
        HashMap<String,String> params=new HashMap<>();
        params.put("oldPassword",edt_oldpwd.getText().toString());
        params.put("newPassword",edt_pwd.getText().toString());

        // The map and session id go through SignUtils.getParams, and the result is passed to the
        // presenter together with the relative endpoint path.
        getMvpPresenter().updatePassword("rest/app/v3/user/setPassword", SignUtils.getParams(params,sessionId));
    }


    /**
     * Every EventParam closes this screen, whatever it carries; the method name makes EventBus
     * deliver it on the main thread.
     */
    public void onEventMainThread(EventParam event) {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register in onCreate, so a destroyed activity stops
        // receiving events.
        EventBus.getDefault().unregister(this);
    }


}
