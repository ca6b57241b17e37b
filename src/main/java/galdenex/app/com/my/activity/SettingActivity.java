/*
 * Account settings screen driven by UserPresenter. Each onResume reads the session id and asks
 * user/preview for the phone shown at the top; the rows either open other screens or send requests
 * signed with that session id. Replies return through IUserMvpView: getUser fills the phone,
 * logout and succeed clear the stored session and leave, and getCancelAccountCheck decides whether
 * closing may go ahead.
 */
package galdenex.app.com.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import com.gyf.immersionbar.ImmersionBar;

import galdenex.app.com.R;
import galdenex.app.com.account.activity.LoginActivity;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.util.SignUtils;

/**
 * Account settings, opened from the my tab's portrait: change phone, change password, help and
 * settings, log out, and closing the account (user/cancelAccountCheck, a confirmation, then
 * user/cancelAccount and DestroySuccessActivity). Logging out or closing clears the session.
 */
@CreatePresenter(UserPresenter.class)
public class SettingActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView {

    TitleView title;
    LinearLayout ll_titile_vive;
    TextView tv_phone;
    /**
     * Refreshed on every onResume and used by every request sent from this screen.
     */
    private String sessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        title = findViewById(R.id.title);
        ll_titile_vive = findViewById(R.id.ll_titile_vive);
        tv_phone = findViewById(R.id.tv_phone);
        // All five rows share onClick, which dispatches on the view id.
        for (int id : new int[]{R.id.rl_phone, R.id.rl_pwd, R.id.rl_help, R.id.tv_logout, R.id.tv_destroy}) {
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
        setTitle("账户设置");
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on return, as the phone may have been changed.
        sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        getMvpPresenter().getUserInfo("rest/app/v3/user/preview", SignUtils.getParams(null, sessionId));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_phone:
                startActivity(new Intent(this, UpdatePhoneActivity.class));
                break;
            case R.id.rl_pwd:
                startActivity(new Intent(this, UpdatePwdActivity.class));
                break;
            case R.id.rl_help:
                startActivity(new Intent(this, NoPersonalActivity.class));
                break;
            case R.id.tv_logout:
                // The session is cleared only when the reply reaches logout, not here.
                getMvpPresenter().logout("rest/app/v3/logout", SignUtils.getParams(null, sessionId));
                break;
            case R.id.tv_destroy:
                // Only asks whether closing is allowed; the closing request itself is sent from
                // the dialog in getCancelAccountCheck.
                getMvpPresenter().getCancelAccountCheck("rest/app/v3/user/cancelAccountCheck", SignUtils.getParams(null, sessionId));
                break;
        }
    }

    @Override
    public void getUser(Feed<UserInfoBean> data) {
        if (data.getData() != null) {
            // Only the mobile number is taken from the preview reply.
            tv_phone.setText(data.getData().getMobile());
        }
    }

    /** The account may be closed: asks once more, then closes it. */
    @Override
    public void getCancelAccountCheck(BaseFeed data) {
        // Any code but "0" shows the server's reason and asks nothing more.
        if (!"0".equals(data.getCode())) {
            ToastUtil.showShort(this, data.getMsg());
            return;
        }
        // Cancel dismisses without a request; confirm posts cancelAccount signed with the same
        // session id.
        new AlertDialog.Builder(this)
                .setMessage("注销后账号将无法登录，确定注销吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) ->
                        getMvpPresenter().post("rest/app/v3/user/cancelAccount", SignUtils.getParams(null, sessionId)))
                .show();
    }

    /** The account is closed. */
    @Override
    public void succeed(BaseFeed baseFeed) {
        // Cleared before the next screen starts, so it already reads the cleared session.
        new DataManagementCenter(this).addData(DataType.sp, "sessionId", "");
        startActivity(new Intent(this, DestroySuccessActivity.class));
        finish();
    }

    @Override
    public void logout(BaseFeed data) {
        new DataManagementCenter(this).addData(DataType.sp, "sessionId", "");
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every screen of the task, so back from the login screen
        // cannot return to an account screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void getFilepath(String data) {
    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> data) {
    }

    @Override
    public void responseSucceed(Feed feed) {
    }

    @Override
    public void showErrorMsg(String msg, String code) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(this, msg);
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
    public boolean isActive() {
        return !isFinishing();
    }
}
