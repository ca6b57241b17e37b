/*
 * Main screen with a five-tab bottom bar that swaps fragments inside one container. onCreate sets
 * the layout and binds the tab buttons before running the base activity's creation; initView sizes
 * the tab icons and setData opens the first tab. switchTab hides every known tab fragment and then
 * shows or creates the chosen one in a single transaction, reusing fragments found by tag. An
 * OrderPresenter is attached by hand next to the login presenter named by @CreatePresenter.
 */
package galdenex.app.com.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import business.com.commonutils.ExitHelper;
import business.com.commonutils.Tools;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.account.bean.LoginFeed;
import galdenex.app.com.account.presenter.LoginPresenter;
import galdenex.app.com.account.view.ILoginMvpView;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.base.BaseFragment;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.fragment.HomeFragment;
import galdenex.app.com.fragment.HuodongFragment;
import galdenex.app.com.fragment.MapNewFragment;
import galdenex.app.com.fragment.MyFragment;
import galdenex.app.com.fragment.ScanFragment;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

@CreatePresenter(LoginPresenter.class)
public class MainNewActivity extends BaseActivity<ILoginMvpView,LoginPresenter>
        implements ILoginMvpView,IOrderMvpView  ,EasyPermissions.PermissionCallbacks{
    protected Context context;

    // Bound by MainNewActivity$$ViewBinder
    RadioGroup mRbGroup;

    RadioButton mRbHome;

    RadioButton mRbPond;

    RadioButton mRbMsg;

    RadioButton mRbPerson;

    private ExitHelper.TwicePressHolder mExitHelper;

    private FragmentManager fm;
    /**
     * Only switchTab uses this field, and it replaces it with a fresh transaction on every call.
     */
    private FragmentTransaction transaction;

    /**
     * The field names differ from what they hold: journeOrderFragment holds a MapNewFragment at
     * index 1, shoppingCartFragment a ScanFragment at index 2 and bbsFragment a HuodongFragment at
     * index 3; each stays null until its fragment is created or found by tag.
     */
    private BaseFragment homeFragment;     //主页
    private BaseFragment journeOrderFragment;     //地图
    private BaseFragment bbsFragment;      //活动
    private BaseFragment shoppingCartFragment;     //扫码
    private BaseFragment myFragment;      //我的



    private DataManagementCenter dataManagementCenter;
    private UserInfoBean user;


    private OrderPresenter mPresenter;
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;
    private String token;

    private String apicode = "0";
    private String chargeSeq = "";//订单号


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the tab fields are
        // already filled when the base class's creation runs.
        setContentView(R.layout.activity_main_new);
        ButterKnife.bind(this);
        this.context = this;
        DataManagementCenter center = new DataManagementCenter(this);
        // fm is assigned before super.onCreate, so it is set if switchTab runs during the base
        // class's creation.
        fm = getSupportFragmentManager();
        // The tab fragments are kept in fields and looked up by tag, so after recreation with
        // saved state the restored ones are reused.
        super.onCreate(savedInstanceState);



        // This activity is attached as the order presenter's view before subscribe is called.
        mPresenter = new OrderPresenter();
        mPresenter.attachView(this);
        mPresenter.subscribe();


        TextUtils.isEmpty(center.getDataString(DataType.sp,"sessionId"));

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void setData() {
        // Opens the home tab, index 0.
        switchTab(0);
    }

    @Override
    protected void initData() {

    }



    @Override
    protected void initView() {
        // setCompoundDrawables uses the bounds already set on the drawable, unlike the
        // WithIntrinsicBounds variant, so each selector icon is drawn 60 by 60 pixels above its
        // text.
        Drawable drawable1 = getResources().getDrawable(R.drawable.selector_home);
        drawable1.setBounds( 0, 0,60, 60);
        mRbHome.setCompoundDrawables(null, drawable1, null, null);
        // 设置图片文字组合控件的内步距
        mRbHome.setCompoundDrawablePadding( Tools.dp2px( this, 0));

        Drawable drawable2 = getResources().getDrawable(R.drawable.selector_pond);
        drawable2.setBounds( 0, 0,60, 60);
        mRbPond.setCompoundDrawables(null, drawable2, null, null);

        Drawable drawable3 = getResources().getDrawable(R.drawable.selector_message);
        drawable3.setBounds( 0, 0,60, 60);
        mRbMsg.setCompoundDrawables(null, drawable3, null, null);

        Drawable drawable4 = getResources().getDrawable(R.drawable.selector_person);
        drawable4.setBounds( 0, 0,60, 60);
        mRbPerson.setCompoundDrawables(null, drawable4, null, null);
    }

    /**
     * 切换Fragment前隐藏所有Fragment
     *
     * @param transaction
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Tabs whose field is still null have never been added, so there is nothing to hide for
        // them.
        if (homeFragment != null) {

            transaction.hide(homeFragment);
        }
        if (journeOrderFragment != null) {

            transaction.hide(journeOrderFragment);
        }
        if (shoppingCartFragment != null) {

            transaction.hide(shoppingCartFragment);
        }
        if (bbsFragment != null) {

            transaction.hide(bbsFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }

    }

    private BaseFragment findTab(BaseFragment fragment, int position) {
        // A field that is already set wins; otherwise the FragmentManager is asked for tag "tab"
        // plus the index, so position 3 looks up "tab3", and null comes back when no such fragment
        // was added.
        return fragment != null ? fragment : (BaseFragment) fm.findFragmentByTag("tab" + position);
    }

    /**
     * 主界面切换
     *
     * @param position
     */
    public void switchTab(int position) {
        mRbHome.setChecked(true);
        // 由于在使用FragmentTransaction时不能在重复操作一个transaction
        // 所以在切换时需要重新调用
        transaction = fm.beginTransaction();
        // All five fields are refreshed before hiding, so fragments the system restored but that
        // are not yet in fields get hidden too.
        homeFragment = findTab(homeFragment, 0);
        journeOrderFragment = findTab(journeOrderFragment, 1);
        shoppingCartFragment = findTab(shoppingCartFragment, 2);
        bbsFragment = findTab(bbsFragment, 3);
        myFragment = findTab(myFragment, 4);
        // 切换前，将所有的Fragment隐藏
        hideFragment(transaction);

        // A position outside 0 to 4 matches no case, so the transaction only hides the tabs and
        // the container shows none of them.
        switch (position) {
            case 0:
                if (homeFragment == null) {
                    // On first visit the fragment is created and added under tag tab0, which later
                    // findTab calls use to find it.
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.container,homeFragment, "tab0");
                } else {
                    // An added fragment is only shown again; hiding keeps it and its view, so it
                    // returns in the same state.
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if (journeOrderFragment == null) {
                    journeOrderFragment = new MapNewFragment();
                    transaction.add(R.id.container, journeOrderFragment, "tab1");
                } else {
                    transaction.show(journeOrderFragment);
                }
                break;
            case 2:
                if (shoppingCartFragment == null) {
                    shoppingCartFragment = new ScanFragment();
                    transaction.add(R.id.container, shoppingCartFragment, "tab2");
                } else {
                    transaction.show(shoppingCartFragment);
                }
                break;
            case 3:
                if (bbsFragment == null) {
                    bbsFragment = new HuodongFragment();
                    transaction.add(R.id.container, bbsFragment, "tab3");
                } else {
                    transaction.show(bbsFragment);
                }
                break;
            case 4:
                if (myFragment == null) {
                    myFragment = new MyFragment();


                    transaction.add(R.id.container, myFragment, "tab4");
                } else {
                    transaction.show(myFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch run even after the activity's state was saved,
        // at the cost that the change may be lost if the activity is later restored from that
        // state.
        transaction.commitAllowingStateLoss();
    }


    /**
     * The view callbacks from here on are empty, so messages, loading states and results from
     * either presenter leave this screen unchanged.
     */
    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int flag) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void responseSucceed(Feed rs) {

    }

    @Override
    public void showErrorMsg(String errorCode, String errorMsg) {

    }

    @Override
    public void login(Feed<LoginFeed> rs) {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Permission results delivered through EasyPermissions are ignored here.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void getUser(Feed<UserInfoBean> rs) {

    }

    @Override
    public void addData(Feed<ChargeInfoBean> rs) {

    }

    @Override
    public void getAgreement(Feed<CommonFeed> rs) {

    }

    @Override
    public void getPaidCardRule(BaseFeed rs) {

    }

    @Override
    public void succeed(BaseFeed rs) {

    }

    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> rs) {

    }
}
