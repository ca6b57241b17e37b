/*
 * Full-screen privacy prompt whose cancel and confirm buttons both open MainActivity and close
 * this screen, so either choice continues into the app. The presenter view callbacks are empty
 * except showErrorMsg, which toasts the message.
 */
package galdenex.app.com.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.account.presenter.PrivacyPolicyPresenter;
import galdenex.app.com.account.view.IPrivacyPolicyMvpView;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.main.MainActivity;

import com.gyf.immersionbar.ImmersionBar;

public class PrivacyPolicyActivity extends BaseActivity<IPrivacyPolicyMvpView, PrivacyPolicyPresenter> implements IPrivacyPolicyMvpView {
    /**
     * Assigned by the generated view binder, which needs package access and these names.
     */
    TextView tv_home_canl;
    TextView tv_home_ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_privacy_image);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The fullscreen flags hide the status bar and are applied after the content view and
        // bindings are in place.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applied again in onResume, so the immersive style is restored whenever the screen comes
        // back to the front.
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {


    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).init();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel and confirm do the same thing. finish removes this screen, so Back from
            // MainActivity does not return to it.
            case R.id.tv_home_canl://取消
                startActivity(new Intent(PrivacyPolicyActivity.this, MainActivity.class));
                finish();
                break;

            case R.id.tv_home_ok: //确认
                startActivity(new Intent(PrivacyPolicyActivity.this, MainActivity.class));
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void getAgreement(Feed<CommonFeed> feed) {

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
    public boolean isActive() {
        return false;
    }

    @Override
    public void succeed(BaseFeed baseFeed) {

    }

    @Override
    public void close() {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }
}
