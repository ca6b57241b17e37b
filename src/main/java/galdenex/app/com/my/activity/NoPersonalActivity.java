/*
 * Help and settings screen: a title bar and four rows, two opening personalization screens and two
 * opening a browser screen on a fixed document URL. Navigation all runs through onClick, which the
 * generated binder calls for each row with the tapped view. The screen makes no requests:
 * initView, setData and initData are empty. The IUserMvpView callbacks have empty bodies, except
 * isActive, which returns false.
 */
package galdenex.app.com.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.webview.BrowserActivity;

import com.gyf.immersionbar.ImmersionBar;

@CreatePresenter(UserPresenter.class)
public class NoPersonalActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView {

    TitleView title;
    LinearLayout ll_titile_vive;
    RelativeLayout rl_ys;
    RelativeLayout rl_xy;
    RelativeLayout rl_gexin1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate runs.
        setContentView(R.layout.activity_personal);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets the title container as the status-bar title bar. onResume applies the same setting
        // again each time the screen returns.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void close() {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showLoading(String message, int netType) {

    }

    @Override
    public void showErrorMsg(String msg, String httpCode) {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void succeed(BaseFeed feed) {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void logout(BaseFeed feed) {

    }

    @Override
    public void getUser(Feed<UserInfoBean> feed) {

    }

    @Override
    public void getFilepath(String fileName) {

    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> feed) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed feed) {

    }

    @Override
    protected void initTitle() {
        setTitle("帮助与设置");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initData() {

    }


    /**
     * Chooses the target screen by the tapped view's id. An id not listed here does nothing.
     */
    public void onClick(View view){
        switch (view.getId()){
            // rl_gexin and rl_gexin1 open two different screens.
            case R.id.rl_gexin://个性化推荐
                Intent intent = new Intent(context,IndividualizationActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_gexin1://个性化推荐
                Intent intent1 = new Intent(context,IndividPersonalActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_xy://用户协议
                // Both document rows open BrowserActivity with the page address under "param_url"
                // and the heading under "title"; only the address and the heading differ between
                // them.
                Intent intentXy = new Intent(this, BrowserActivity.class);
                String path = "http://docs.example/user_agreement.html";
                intentXy.putExtra("param_url", path);
                intentXy.putExtra("title", "用户服务协议");
                startActivity(intentXy);
                break;
            case R.id.rl_ys://隐私
                Intent intentYs = new Intent(this, BrowserActivity.class);
                String pathYs = "http://docs.example/privacy_policy.html";
                intentYs.putExtra("param_url", pathYs);
                intentYs.putExtra("title", "个人隐私政策");
                startActivity(intentYs);
                break;
        }
    }


}
