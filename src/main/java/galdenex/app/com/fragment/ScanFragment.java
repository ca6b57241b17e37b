/*
 * Shows a screen titled "扫描" and lays its title bar out under the status bar through ImmersionBar.
 * It names LoginPresenter in @CreatePresenter and implements ILoginMvpView, but every view
 * callback has an empty body and setData loads nothing. Beyond setting the title and bar layout,
 * it shows only what the fragment_scan layout holds.
 */
package galdenex.app.com.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.account.bean.LoginFeed;
import galdenex.app.com.account.presenter.LoginPresenter;
import galdenex.app.com.account.view.ILoginMvpView;
import galdenex.app.com.base.BaseFragment;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.my.bean.UserInfoBean;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 扫描界面
 */
@CreatePresenter(value = LoginPresenter.class)
public class ScanFragment extends BaseFragment<ILoginMvpView, LoginPresenter> implements ILoginMvpView {

    /**
     * These fields are package-private so ScanFragment$$ViewBinder can fill them when
     * ButterKnife.bind runs.
     */
    TitleView title;
    LinearLayout ll_titile_vive;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_scan, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        // Binding comes before the ImmersionBar call so titleBar receives the bound ll_titile_vive
        // rather than null.
        ButterKnife.bind(this, rootView);
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The title bar layout is applied again each time the fragment becomes visible after being
        // hidden.
        if (!hidden) {
            ImmersionBar.with(this).titleBar(ll_titile_vive).init();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {
        title.setTitle("扫描");
        title.setTColor(Color.WHITE);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showLoading(String message, int displayType) {

    }

    @Override
    public void close() {

    }

    @Override
    public void succeed(BaseFeed body) {

    }

    @Override
    public void showErrorMsg(String errorCode, String erroeMsg) {

    }

    @Override
    public void login(Feed<LoginFeed> feed) {

    }

    @Override
    public void getPaidCardRule(BaseFeed feed) {

    }

    @Override
    public void getUser(Feed<UserInfoBean> feed) {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void getAgreement(Feed<CommonFeed> feed) {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public boolean isActive() {
        return false;
    }
}
