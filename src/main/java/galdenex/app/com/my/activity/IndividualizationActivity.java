/*
 * Shows one switch for a personalization option and stores its state in shared preferences under
 * the key "individualization" as "1" or "0" through DataManagementCenter. onCreate inflates and
 * binds the views, then creates, attaches and subscribes a UserPresenter. onResume reads the
 * stored value back into the switch, and each tap on the switch writes the new state. The
 * presenter view callbacks do nothing here, and onDestroy unsubscribes the presenter.
 */
package galdenex.app.com.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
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

import com.gyf.immersionbar.ImmersionBar;

/**
 * @explain 个性化选项
 */

@CreatePresenter(UserPresenter.class)
public class IndividualizationActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView {

    /**
     * These fields are package-private so the generated binder can assign them directly.
     */
    TitleView title;
    LinearLayout ll_titile_vive; //透明状态栏
    Switch sw_switch;
    private UserPresenter mPresenter;
    private DataManagementCenter dataManagementCenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and bound before super.onCreate, so the bound fields already
        // exist while the base class's onCreate runs.
        setContentView(R.layout.activity_individualiztion);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // This presenter is built and attached by hand and kept in mPresenter, which is the
        // instance onDestroy unsubscribes.
        mPresenter = new UserPresenter();
        mPresenter.attachView(this);
        mPresenter.subscribe();
        // onResume reads from this store and always runs after onCreate, so the store is set by
        // the time it is read.
        dataManagementCenter = new DataManagementCenter(this);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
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
        // Any value other than "1", including null when nothing has been stored yet, leaves the
        // switch off; calling equals on the literal avoids a null dereference.
        String individualizationString = dataManagementCenter.getDataString(DataType.sp, "individualization");
        if("1".equals(individualizationString)){
            sw_switch.setChecked(true);
        }else {
            sw_switch.setChecked(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check skips the unsubscribe if onCreate never reached the assignment.
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
    }

    @Override
    protected void initTitle() {
        setTitle("个性化选项");
    }

    @Override
    protected void initView() {

    }

    /**
     * A Switch toggles its checked state before its click listener runs, so isChecked here already
     * gives the new state to store.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sw_switch:
                if(sw_switch.isChecked()){
                    dataManagementCenter.addData(DataType.sp, "individualization", "1");
                }else {
                    dataManagementCenter.addData(DataType.sp, "individualization", "0");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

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
    public void showLoading(String msg, int timeout) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String msg, String rspcode) {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void getUser(Feed<UserInfoBean> bean) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed feed) {

    }

    @Override
    public void close() {

    }

    @Override
    public void getFilepath(String filepath) {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void succeed(BaseFeed feed) {

    }

    @Override
    public void logout(BaseFeed bean) {

    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> feed) {

    }

}
