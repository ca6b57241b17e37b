/*
 * Lets the user turn push notifications on or off with one switch. Its state is kept in shared
 * preferences under "indiviNotice" as "1" or "0". onResume loads the stored value into the switch
 * each time the screen returns, and onClick writes the switch's new state back, which keeps the
 * stored flag and the switch in step. Apart from the presenter named in the class annotation,
 * onCreate builds its own UserPresenter and attaches and subscribes it, and onDestroy unsubscribes
 * it. The view callbacks are all empty, so presenter results do not change the screen.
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
 * 类描述：通知设置界面
 */
@CreatePresenter(UserPresenter.class)
public class IndividPersonalActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView {

    TitleView title;
    LinearLayout ll_titile_vive;
    Switch sw_switch;
    /**
     * This presenter belongs to this activity: the subscribe in onCreate is paired with the
     * unsubscribe in onDestroy.
     */
    private UserPresenter mPresenter;
    /**
     * Created in onCreate, which runs before the first onResume reads from it; onClick reuses it
     * for writes.
     */
    private DataManagementCenter dataManagementCenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_individ);
        ButterKnife.bind(this);
        // Views are bound before super.onCreate, so the fields are already set if the base
        // onCreate reaches initTitle or initImmersionBar.
        super.onCreate(savedInstanceState);
        mPresenter = new UserPresenter();
        mPresenter.attachView(this);
        mPresenter.subscribe();
        dataManagementCenter = new DataManagementCenter(this);
    }

    @Override
    public void showErrorMsg(String msg, String errorDetail) {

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
        String indiviNotice = dataManagementCenter.getDataString(DataType.sp, "indiviNotice");
        // Only the exact value "1" turns the switch on. "0", any other text, or null leaves it
        // off.
        if ("1".equals(indiviNotice)) {
            sw_switch.setChecked(true);
        } else {
            sw_switch.setChecked(false);
        }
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
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
    }

    @Override
    public void getUser(Feed<UserInfoBean> feed) {

    }

    @Override
    public void logout(BaseFeed baseFeed) {

    }

    @Override
    public void succeed(BaseFeed feed) {

    }

    @Override
    public void responseSucceed(Feed mFeed) {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void close() {

    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> feed) {

    }

    @Override
    protected void initTitle() {
        setTitle("通知推送设置");

    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.sw_switch) {
            // A Switch flips its checked state before its click listener runs, so isChecked here
            // is the state the user just picked.
            if(sw_switch.isChecked()){
                dataManagementCenter.addData(DataType.sp,"indiviNotice","1");
            }else {
                dataManagementCenter.addData(DataType.sp,"indiviNotice","0");
            }

        }

    }

    @Override
    public void getCancelAccountCheck(BaseFeed baseFeed) {

    }

    @Override
    public void getFilepath(String filepath) {


    }
}
