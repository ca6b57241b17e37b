/*
 * Shows the home screen: a tab strip and pager holding one site-list page, a search bar that opens
 * map search, and a collect button that needs a login. initView registers a broadcast receiver and
 * then builds the pager. The receiver either stores a reported location, which search later passes
 * on, or returns the pager to page 0. Each time the fragment becomes visible again it reapplies
 * the status-bar style, asks for location permissions while a stored flag is still at its default,
 * and picks the start page from a stored one-shot flag. Login state is judged only by a non-empty
 * stored sessionId.
 */
package galdenex.app.com.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.adapter.MyNormalFragmentPagerAdapter;
import business.com.lib_base.animations.DepthPageTransformer;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.bean.TabTitleEntity;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.account.activity.LoginActivity;
import galdenex.app.com.account.bean.LoginFeed;
import galdenex.app.com.account.presenter.LoginPresenter;
import galdenex.app.com.account.view.ILoginMvpView;
import galdenex.app.com.base.BaseFragment;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.global.ReceiverConfig;
import galdenex.app.com.home.activity.SearchSiteByMapActivity;
import galdenex.app.com.home.fragment.SiteFragment;
import galdenex.app.com.my.activity.CollectActivity;
import galdenex.app.com.my.bean.UserInfoBean;

import com.amap.api.maps.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment implements ILoginMvpView for LoginPresenter, but every view callback below is empty
 * or returns a constant.
 */
@CreatePresenter(LoginPresenter.class)
public class HomeFragment extends BaseFragment<ILoginMvpView,LoginPresenter > implements ILoginMvpView   {

    /**
     * Filled by ButterKnife.bind in onCreateView, together with viewPager, ll_titile_vive,
     * ll_search and tv_my_sc, and cleared again by the binder's unbind.
     */
    TabLayout tabLayout;
    ViewPager viewPager;
    LinearLayout ll_titile_vive;
    /**
     * One title per tab, built from mList in initMemuData; its length also sets the pager's
     * offscreen limit.
     */
    private String[] titles;
    private MessageReceiver mMessageReceiver;
    /**
     * Index of the last selected page, set in onPageSelected.
     */
    private int currentPosition;
    private MyNormalFragmentPagerAdapter adapter;
    List<TabTitleEntity> mList = new ArrayList<>();
    LinearLayout ll_search;
    /**
     * Null until the receiver gets a code "1" broadcast with both coordinates; search adds
     * coordinates only when this is set.
     */
    private LatLng gpspointLatLng;
    TextView tv_my_sc;
    /**
     * Action the receiver listens for; a broadcast must carry this exact string to reach it.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "galdenex.app.com.toRefreshHomeFragment.intent.MESSAGE_RECEIVED";
    private String resutType = "";
    private String resutType2 = "";
    private  List<Fragment> fragmentList;
    private TextView selectText,selectNoText;
    private SiteFragment currentOrderContentFragment = null;

    /**
     * Code of the selected tab, copied from its TabTitleEntity in onPageSelected.
     */
    private String currentType = "";
    private static final int PERMISSON_REQUESTCODE = 0;
    private static final int SDK_TIRAMISU = 33;
    /**
     * Passed as the registration flags on API 33 and above, so the receiver is not exported to
     * other apps.
     */
    private static final int FLAG_RECEIVER_NOT_EXPORTED = 0x4;
    /**
     * Location permissions checked when the fragment is shown again; only those not yet granted,
     * or flagged for a rationale, are requested.
     */
    protected String []  needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public HomeFragment() {

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated before super.onCreateView is called, so the inherited rootView already holds
        // this layout during that call.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        super.onCreateView(inflater,container,savedInstanceState);
        // Binding must come before the ImmersionBar setup, which uses ll_titile_vive as the title
        // bar.
        ButterKnife.bind(this,rootView);
        // Sets a white status bar with dark icons, registers ll_titile_vive as the title bar and
        // enables navigation-bar handling; the same chain is reapplied in onResume,
        // onHiddenChanged and initImmersionBar.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).titleBar(ll_titile_vive).navigationBarEnable(true)
                .navigationBarWithKitkatEnable(true)
                .init();
        return rootView;
    }

    /**
     * Chooses the start page from the stored key "N": the value "Y" selects page 1 and then writes
     * "N" back, so the jump happens only once. Any other value, or none, selects page 0.
     */
    public void setPagerSoend(){
        DataManagementCenter dataManagementCenter=new DataManagementCenter(getContext());
        String skipSite=dataManagementCenter.getDataString(DataType.sp,"N");
        if(!TextUtils.isEmpty(skipSite)&&"Y".equals(skipSite)){
            viewPager.setCurrentItem(1);
            dataManagementCenter.addData(DataType.sp,"N","N");
        }
        else {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).titleBar(ll_titile_vive).navigationBarEnable(true)
                .navigationBarWithKitkatEnable(true)
                .init();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible; hiding it does nothing beyond the base
        // call.
        if(!hidden){
            ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).titleBar(ll_titile_vive).navigationBarEnable(true)
                    .navigationBarWithKitkatEnable(true)
                    .init();
            // Until another value is stored under isAgreePermiss, the default "firstIn" is read,
            // and permissions are checked on every show on API 23 and above, where runtime
            // permissions exist.
            SharedPreferences sharedPreferences=getActivity().getSharedPreferences("permissionsAddress", Context.MODE_PRIVATE); //私有数据
            String isAgree=sharedPreferences.getString("isAgreePermiss","firstIn");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if("firstIn".equals(isAgree)){
                    checkPermissions(needPermissions);
                }
            }
            // Runs on every show, after the permission check, so a stored "Y" flag moves the pager
            // to page 1 the next time home appears.
            setPagerSoend();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).titleBar(ll_titile_vive).navigationBarEnable(true)
                .navigationBarWithKitkatEnable(true)
                .init();
    }

    /**
     * True exactly when the stored sessionId is non-empty.
     */
    private boolean isLogin(){
        DataManagementCenter dataManagementCenter=new DataManagementCenter(getActivity());
        String  sessionId= dataManagementCenter.getDataString(DataType.sp,"sessionId");
        if(TextUtils.isEmpty(sessionId)){
            return false;
        }
        return true;
    }

    /**
     * 清除本地数据，跳转登录页面
     */
    public void jumpToLoginActivity() {
        // Clears the sp store through clearData before opening login.
        DataManagementCenter dataManagementCenter=new DataManagementCenter(getActivity());
        dataManagementCenter.clearData(DataType.sp);
        Intent intent = new Intent(getActivity(), LoginActivity.class);  //调到登录页面
        // CLEAR_TASK combined with NEW_TASK starts login as the root of a fresh task and removes
        // the existing activities; finish then ends the host activity too.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    private void initMemu(){
        // initMemuData must run first, because it fills mList and titles, which the child
        // fragments, the adapter and the offscreen limit all read.
        initMemuData();
         fragmentList = getChildFragmentList(mList);
        //初始化viewpager
        viewPager =  rootView.findViewById(R.id.viewPager);

        adapter = new MyNormalFragmentPagerAdapter(getChildFragmentManager(),fragmentList,titles,getActivity());
        viewPager.setAdapter(adapter);
        // With the limit equal to the tab count, every page stays alive once created; here that is
        // one page.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setPageTransformer(true,new DepthPageTransformer());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Records the new position and the tab's code before the position-specific
                // handling below.
                currentPosition=position;
                TabTitleEntity tabTitleEntity=mList.get(position);
                currentType=tabTitleEntity.getCode();
                // Page 1 requires a login: without a stored session the user is sent to the login
                // flow.
                if(currentPosition==1){
                    if(!isLogin()){
                        jumpToLoginActivity();
                    }
                }
                if(currentPosition==1){
                    selectText.setText(mList.get(1).getTitleName());
                    selectNoText.setText(mList.get(0).getTitleName());
                    tabLayout.getTabAt(0).setCustomView(selectNoText);

                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Custom tab view for the selected tab, using larger bold text in colorPrimaryDark and
        // starting with the first tab's title.
        selectText = (TextView)LayoutInflater.from(getContext()).inflate(R.layout.home_tab_text,null);
        selectText.setTextSize(18);
        selectText.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        selectText.getPaint().setFakeBoldText(true);
        selectText.setText(mList.get(0).getTitleName());

        // Creates the tabs from the adapter's titles; this must come before getTabAt(0) below,
        // which would return null while no tabs exist.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);//淡入动画
        LayoutAnimationController lac = new LayoutAnimationController(animation);
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);//设置动画方法为正顺显示列表控件的每一项
        lac.setDelay(0.5f);//动画执行的延迟时间
        tabLayout.setLayoutAnimation(lac);
        // Zero height hides the indicator, so the custom bold text alone marks the selected tab.
        tabLayout.setSelectedTabIndicatorHeight(0);

        tabLayout.getTabAt(0).setCustomView(selectText);

        // Collections open only for a logged-in user; otherwise the login flow runs and clears the
        // stored data.
        tv_my_sc.setOnClickListener(view -> {
            if(isLogin()) {
                Intent intent = new Intent(getActivity(), CollectActivity.class);
                startActivity(intent);
            }else {
                jumpToLoginActivity();
            }
        });

    }

    /**
     * Builds the tab list as one entry with tid 0, the title shown in the tab and an empty code,
     * then copies the titles into an array of the same size, 1.
     */
    private void initMemuData() {
        int j =0;
        TabTitleEntity tabTitleEntity = new TabTitleEntity();
        tabTitleEntity.setTid(j++);
        tabTitleEntity.setTitleName("站点推荐");
        tabTitleEntity.setCode("");
        mList.add(tabTitleEntity);

        titles = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            titles[i] = mList.get(i).getTitleName();
        }
    }
    /**
     * Makes a SiteFragment for index 0 and passes that tab's code as its "type" argument.
     */
    private List<Fragment> getChildFragmentList(List<TabTitleEntity> mList){

        List<Fragment> childFragments = new ArrayList<>();
        for (int i=0;i<titles.length;i++) {
             if(i==0){
                 Bundle bundle = new Bundle();
                 SiteFragment siteFragment=new SiteFragment();
                 bundle.putString("type",mList.get(i).getCode());
                 siteFragment.setArguments(bundle);
                 childFragments.add(siteFragment);
             }

        }
        return childFragments;
    }

    @Override
    protected void setData() {

    }
    @Override
    protected void initTitle() {

        // Opens map search; latitude and longitude are passed as strings only after the receiver
        // has stored a location, so 30.5 and 114.3 become "30.5" and "114.3".
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchSiteByMapActivity.class);
                if(gpspointLatLng!=null) {
                    intent.putExtra("latitude", String.valueOf(gpspointLatLng.latitude));
                    intent.putExtra("longitude", String.valueOf(gpspointLatLng.longitude));
                }
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered only if registerMessageReceiver ran, since mMessageReceiver
        // is null until then.
        super.onDestroy();
        if(mMessageReceiver !=null){
            getActivity().unregisterReceiver(mMessageReceiver);
        }
    }
    /**
     * Handles MESSAGE_RECEIVED_ACTION broadcasts by their "code" extra: "1" saves a location, "2"
     * returns the pager to page 0, and any other code is ignored.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception, such as a missing code extra or coordinates that are not numbers, is
            // caught and the broadcast is ignored.
            try {
                String code = intent.getStringExtra("code");
               if(code.equals("1")){
                   String latitude=intent.getStringExtra("latitude");
                   String longitude=intent.getStringExtra("longitude");
                   // Both coordinates must be non-empty. For latitude "30.5" and longitude "114.3"
                   // the LatLng becomes (30.5, 114.3) and the original strings are stored. Parsing
                   // happens first, so a bad number stores nothing.
                   if(!TextUtils.isEmpty(latitude)&&!TextUtils.isEmpty(longitude)){
                       gpspointLatLng=new LatLng(Double.parseDouble(latitude),Double.parseDouble(longitude));
                       DataManagementCenter dataManagementCenter=new DataManagementCenter(getActivity());
                       dataManagementCenter.addData(DataType.sp,"latitude",latitude);
                       dataManagementCenter.addData(DataType.sp,"longitude",longitude);
                   }

               }
               else if(code.equals("2")){
                   viewPager.setCurrentItem(0);
               }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void initView() {

        registerMessageReceiver();
        initMemu();
    }
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority 1000 places this receiver high among the receivers of an ordered broadcast for
        // the same action.
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // From API 33 the flag-based overload is used. Earlier versions instead require senders to
        // hold ReceiverConfig.MESSAGE_PERMISSION, and the null handler makes onReceive run on the
        // main thread.
        if (Build.VERSION.SDK_INT >= SDK_TIRAMISU) {
            getActivity().registerReceiver(mMessageReceiver, filter, FLAG_RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mMessageReceiver, filter, ReceiverConfig.MESSAGE_PERMISSION, null);
        }
    }


    /**
     * The ILoginMvpView callbacks from here through hideLoading take no action, and isActive
     * always reports false.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String message, int progress) {

    }

    @Override
    public void login(Feed<LoginFeed> feed) {

    }

    @Override
    public void getUser(Feed<UserInfoBean> userInfoBean) {

    }

    @Override
    public void getPaidCardRule(BaseFeed data) {

    }

    @Override
    public void getAgreement(Feed<CommonFeed> userInfoBean) {

    }

    @Override
    public void responseSucceed(Feed subFeed) {

    }

    @Override
    public void showErrorMsg(String errorMessage, String type) {

    }


    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void close() {

    }

    @Override
    public void succeed(BaseFeed obj) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 检查权限
     */
    private void checkPermissions(String... permissions) {
        // Only permissions that are still denied, or flagged for a rationale, are requested, under
        // request code 0; if none remain, nothing is requested.
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {

            String[] array = needRequestPermissonList.toArray(new String[needRequestPermissonList .size()]);
            requestPermissions(array, PERMISSON_REQUESTCODE);
        }
    }
    /**
     * 获取权限集中需要申请权限的列表
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions){
            // A permission is listed when it is not granted or when the system says a rationale
            // should be shown, so a granted permission is left out unless a rationale is flagged.
            if (ContextCompat.checkSelfPermission(getActivity(), perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), perm)){
                needRequestPermissonList .add(perm);
            }
        }

        return needRequestPermissonList ;
    }
    private boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

}
