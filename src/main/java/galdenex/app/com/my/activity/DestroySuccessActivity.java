/*
 * Shows the last screen after an account has been closed: a title with its left view hidden and
 * one button that leads to MainActivity. The class plugs into IRegisterMvpView and
 * RegisterPresenter, but nearly every view callback is empty, so presenter results do not change
 * the screen. showErrorMsg is the one exception and shows a short toast. Apart from that, the code
 * that does anything is title setup, status-bar setup and the button click.
 */
package galdenex.app.com.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import business.com.commonutils.ToastUtil;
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

import com.gyf.immersionbar.ImmersionBar;

@CreatePresenter(RegisterPresenter.class)
public class DestroySuccessActivity extends BaseActivity<IRegisterMvpView, RegisterPresenter> implements IRegisterMvpView {
    @Override
    public void close() {

    }
    TitleView title;
    LinearLayout ll_titile_vive;
    CheckEditTextEmptyButton cb_success;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding come before super.onCreate, so title, ll_titile_vive and cb_success
        // are already set if the base onCreate goes on to initTitle or initImmersionBar.
        setContentView(R.layout.activity_destroy_success);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void showErrorMsg(String msg, String errorDetail) {
        ToastUtil.showShort(this,msg);
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {



    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // ll_titile_vive is given to ImmersionBar as the title bar so it is placed below the
        // status bar; onResume repeats the same call.
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
    }
    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void setData() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String tips) {

    }

    @Override
    public void showLoading(String tips, int delayMillis) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void login(Feed<LoginFeed> feed) {

    }

    @Override
    public void responseSucceed(Feed mFeed) {

    }

    @Override
    public void Register(BaseFeed baseFeed) {

    }

    @Override
    public void accountDestroy(BaseFeed baseFeed) {

    }

    @Override
    public void checkMobile(Feed<CommonFeed> feed) {

    }

    @Override
    public void getAgreement(Feed<CommonFeed> feed) {

    }

    @Override
    protected void initTitle() {
        setTitle("账号注销");
        // INVISIBLE hides the left title view but keeps its space in the title layout.
        title.getLeftTitleView().setVisibility(View.INVISIBLE);
    }

    @Override
    public void showMsg(String msg) {

    }


    @Override
    public void succeed(BaseFeed feed) {

    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cb_success) {
            // finish() after starting MainActivity takes this screen off the back stack, so Back
            // from MainActivity does not come here again.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }


}
