/*
 * Shows a two-page taxi benefit screen whose pages are swapped by swiping or by two bottom tabs.
 * The page views are inflated once in initView, their children looked up into fields, and handed
 * to a ViewPager through an adapter over a fixed list. A subsidy request goes to the presenter on
 * every resume and on every page change, with type "2" for page 0 and "1" for page 1. Its result
 * arrives in succeed, which stores it in mTaxiPerkInfo and fills both pages at once. Click
 * handlers on the pages open verification, purchase and package screens, and some of them read
 * mTaxiPerkInfo.
 */
package galdenex.app.com.my.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.my.bean.TaxiPerkInfo;
import galdenex.app.com.my.presenter.TaxiPerkPresenter;
import galdenex.app.com.my.view.ITaxiPerkMvpView;
import galdenex.app.com.my.view.UIToast2;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The base class creates a TaxiPerkPresenter from this annotation, and getTaxiSubsiDy reaches it
 * through getMvpPresenter.
 */
@CreatePresenter(TaxiPerkPresenter.class)
public class TaxiPerkHomeActivity extends BaseActivity<ITaxiPerkMvpView, TaxiPerkPresenter> implements ITaxiPerkMvpView {

    // Bound by TaxiPerkHomeActivity$$ViewBinder
    LinearLayout ll_titile_vive;
    ViewPager vp_pad_rec;
    TextView tv_part_left;
    TextView tv_part_right;
    /**
     * ll_line_4 and ll_line_5 are the underlines under the left and right header tabs;
     * checkLineLayout shows one and hides the other.
     */
    LinearLayout ll_line_4;
    LinearLayout ll_line_5;
    LinearLayout ll_right_text;
    LinearLayout ll_left_text;
    /**
     * This field and the ones below are found inside the inflated page views by initTaxiPerkLeft
     * and initTaxiPerkRight, not by the binder. They are null until initView has run, and succeed
     * writes to them without null checks.
     */
    private LinearLayout ll_vip_layout;
    private LinearLayout ll_vin_auth_left;
    private LinearLayout ll_vin_auth_right;
    private LinearLayout ll_buy_taxi_thail;
    private TextView tv_balance;
    protected ProgressDialog dialogLoading;
    private String chargeType = "2"; // 1====充电
    /**
     * ViewPager填充数据
     */
    private ArrayList<View> mTabViewList;
    private LinearLayout ll_author_ok_left;
    private LinearLayout ll_author_no_left;
    private TextView tv_carno_ok_left;
    private TextView tv_vin_ok_left;

    private LinearLayout ll_author_ok_right;
    private LinearLayout ll_author_no_right;
    private TextView tv_carno_ok_right;
    private TextView tv_vin_ok_right;
    private LinearLayout ll_author_name_no_left;
    private TextView tv_author_name_no_left;
    private LinearLayout ll_author_name_ok_left;
    private TextView tv_author_name_ok_left;
    private LinearLayout ll_author_name_no_right;
    private TextView tv_author_name_no_right;
    private LinearLayout ll_author_name_ok_right;
    private TextView tv_author_name_ok_right;
    private LinearLayout ll_right_buy;
    private TextView tv_right_balance;
    private LinearLayout ll_my_thaill;
    private TextView tv_left_meony_1;
    private TextView tv_left_meony_2;
    private TextView tv_left_buy;
    private TextView tv_packge_name;
    private TextView tv_sum_du;
    private TextView tv_sy_du;
    private TextView tv_start_date;
    private TextView tv_expir_date;
    /**
     * Latest non-null data from succeed, or null before the first response arrives. The
     * buy-package and my-package click handlers read it.
     */
    private TaxiPerkInfo mTaxiPerkInfo;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar makes ImmersionBar adjust ll_titile_vive for the status bar; onResume repeats
        // the same call.
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields bound before super.onCreate. initView dereferences
        // vp_pad_rec, so the bind has to come first in case the base class runs initView during
        // its own onCreate.
        setContentView(R.layout.taxi_perk_home_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        /** 初始化加载框 */
        this.dialogLoading = this.initProgressDialog(TaxiPerkHomeActivity.this, "正在加载中...");
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
        // Refetching on every resume shows changes made on screens opened from here, such as
        // verification or a purchase. The type is always "2", the one page 0 uses, even when page
        // 1 is showing.
        getTaxiSubsiDy("2");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Both pages are inflated with no parent, so the root attributes of each page layout that
        // depend on a parent are not applied. The ViewPager adds the views later, in
        // instantiateItem.
        View mLeftTabOne = LayoutInflater.from(this).inflate(R.layout.activity_taxi_perk_left, null);
        View mLeftTabTwo = LayoutInflater.from(this).inflate(R.layout.activity_taxi_perk_right, null);
        initTaxiPerkLeft(mLeftTabOne);
        initTaxiPerkRight(mLeftTabTwo);
        // The list must be filled before setAdapter, because getCount reads its size.
        mTabViewList = new ArrayList<>();
        mTabViewList.add(mLeftTabOne);
        mTabViewList.add(mLeftTabTwo);
        vp_pad_rec.setAdapter(new PutupPageAdapter());
        vp_pad_rec.addOnPageChangeListener(pageListener);
        // ViewPager fires onPageSelected only when the item changes. Selecting 0 on a new pager
        // therefore skips checkLineLayout, and the header keeps its look from the layout file.
        vp_pad_rec.setCurrentItem(0);
    }

    /**
     * Looks up the right page's views and wires its clicks. The "ok" and "no" panels it stores are
     * switched by succeed, not here.
     */
    private void initTaxiPerkRight(View mLeftTabTwo) {
        ll_author_no_right = mLeftTabTwo.findViewById(R.id.ll_author_no_right);
        ll_vin_auth_right = mLeftTabTwo.findViewById(R.id.ll_vin_auth_right);
        ll_vin_auth_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TaxiPerkHomeActivity.this, VerifyTaxiActivity.class);
                intent.putExtra("authStatus", "");
                startActivity(intent);
            }
        });
        tv_author_name_no_right = mLeftTabTwo.findViewById(R.id.tv_author_name_no_right);
        ll_author_name_no_right = mLeftTabTwo.findViewById(R.id.ll_author_name_no_right);
        ll_author_name_no_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TaxiPerkHomeActivity.this, VerifyRealnameActivity.class);
                startActivity(intent);
            }
        });
        ll_author_ok_right = mLeftTabTwo.findViewById(R.id.ll_author_ok_right);
        tv_carno_ok_right = mLeftTabTwo.findViewById(R.id.tv_carno_ok_right);
        tv_vin_ok_right = mLeftTabTwo.findViewById(R.id.tv_vin_ok_right);
        tv_author_name_ok_right = mLeftTabTwo.findViewById(R.id.tv_author_name_ok_right);
        ll_author_name_ok_right = mLeftTabTwo.findViewById(R.id.ll_author_name_ok_right);
        ll_author_name_ok_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TaxiPerkHomeActivity.this, VerifyRealnameActivity.class);
                startActivity(intent);
            }
        });
        tv_right_balance = mLeftTabTwo.findViewById(R.id.tv_right_balance);
        ll_right_buy = mLeftTabTwo.findViewById(R.id.ll_right_buy);
        ll_right_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both preference entries are written before ChargeCardActivity starts, so they
                // are already stored when it opens. ll_vip_layout on the left page runs the same
                // three steps.
                new DataManagementCenter(TaxiPerkHomeActivity.this).addData
                        (DataType.sp,"isorderfalg","1");
                new DataManagementCenter(TaxiPerkHomeActivity.this).addData
                        (DataType.sp,"gzcode","https://download.vendor.example/prePaidCard_rule.html");
                Intent intent = new Intent(TaxiPerkHomeActivity.this, ChargeCardActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Looks up the left page's views and wires its clicks. The money and package text views found
     * at the end get their text only in succeed.
     */
    private void initTaxiPerkLeft(View mLeftTabOne) {
        tv_balance = mLeftTabOne.findViewById(R.id.tv_balance);
        ll_buy_taxi_thail = mLeftTabOne.findViewById(R.id.ll_buy_taxi_thail);
        ll_buy_taxi_thail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TaxiPerkHomeActivity.this, TaxiPerkChangeThaillActivity.class);
                // The extra is null if no response has arrived yet. The put compiles only because
                // TaxiPerkInfo is Serializable or Parcelable.
                intent.putExtra("mTaxiPerkInfo",mTaxiPerkInfo);
                startActivity(intent);
            }
        });
        ll_author_no_left = mLeftTabOne.findViewById(R.id.ll_author_no_left);
        ll_vin_auth_left = mLeftTabOne.findViewById(R.id.ll_vin_auth_left);
        ll_vin_auth_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TaxiPerkHomeActivity.this, VerifyTaxiActivity.class);
                intent.putExtra("authStatus", "");
                startActivity(intent);
            }
        });
        tv_author_name_no_left = mLeftTabOne.findViewById(R.id.tv_author_name_no_left);
        ll_author_name_no_left = mLeftTabOne.findViewById(R.id.ll_author_name_no_left);
        ll_author_name_no_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TaxiPerkHomeActivity.this, VerifyRealnameActivity.class);
                startActivity(intent);
            }
        });
        ll_author_ok_left = mLeftTabOne.findViewById(R.id.ll_author_ok_left);
        tv_carno_ok_left = mLeftTabOne.findViewById(R.id.tv_carno_ok_left);
        tv_vin_ok_left = mLeftTabOne.findViewById(R.id.tv_vin_ok_left);
        tv_author_name_ok_left = mLeftTabOne.findViewById(R.id.tv_author_name_ok_left);
        ll_author_name_ok_left = mLeftTabOne.findViewById(R.id.ll_author_name_ok_left);
        ll_author_name_ok_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TaxiPerkHomeActivity.this, VerifyRealnameActivity.class);
                startActivity(intent);
            }
        });
        ll_vip_layout = mLeftTabOne.findViewById(R.id.ll_vip_layout);
        ll_vip_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DataManagementCenter(TaxiPerkHomeActivity.this).addData
                        (DataType.sp,"isorderfalg","1");
                new DataManagementCenter(TaxiPerkHomeActivity.this).addData
                        (DataType.sp,"gzcode","https://download.vendor.example/prePaidCard_rule.html");
                Intent intent = new Intent(TaxiPerkHomeActivity.this, ChargeCardActivity.class);
                startActivity(intent);
            }
        });
        ll_my_thaill = mLeftTabOne.findViewById(R.id.ll_my_thaill);
        ll_my_thaill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package list opens only after data has arrived with a non-empty package
                // name; otherwise a toast is shown. The context field comes from BaseActivity.
                if (mTaxiPerkInfo != null && !TextUtils.isEmpty(mTaxiPerkInfo.getPackageName())) {
                    Intent intent = new Intent(TaxiPerkHomeActivity.this, TaxiPerkMyThailTabActivity.class);
                    startActivity(intent);
                }else{
                    UIToast2.showToast(context, "暂未购买套餐");
                }

            }
        });
        tv_left_meony_1 = mLeftTabOne.findViewById(R.id.tv_left_meony_1);
        tv_left_meony_2 = mLeftTabOne.findViewById(R.id.tv_left_meony_2);
        tv_left_buy = mLeftTabOne.findViewById(R.id.tv_left_buy);
        tv_packge_name = mLeftTabOne.findViewById(R.id.tv_packge_name);
        tv_sum_du = mLeftTabOne.findViewById(R.id.tv_sum_du);
        tv_sy_du = mLeftTabOne.findViewById(R.id.tv_sy_du);
        tv_start_date = mLeftTabOne.findViewById(R.id.tv_start_date);
        tv_expir_date = mLeftTabOne.findViewById(R.id.tv_expir_date);
    }

    /**
     * Reads the session id from shared preferences and puts the type under "chargeOrReplace".
     * SignUtils.getParams turns the map and session id into request parameters, which go to the
     * presenter with the relative endpoint path. The reply reaches succeed or showErrorMsg.
     */
    private void getTaxiSubsiDy(String type){
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String sessionId = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String,String> map = new HashMap<>();
        map.put("chargeOrReplace",type);// 1====充电
        getMvpPresenter().getTaxiSubsiDy(
               "rest/app/v3/replaceBattery/taxiSubsidy", SignUtils.getParams(map, sessionId));
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void setData() {

    }

    /**
     * Receives the three clicks wired by the binder. The back button finishes the activity and the
     * tabs move the pager. A tab move fires onPageSelected only if the page actually changes, and
     * that both restyles the header and refetches. Any other id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_left:
                finish();
                break;
            case R.id.ll_left_bottom:
                vp_pad_rec.setCurrentItem(0);
                break;
            case R.id.ll_right_bottom:
                vp_pad_rec.setCurrentItem(1);
                break;
        }
    }

    private android.support.v4.view.ViewPager.OnPageChangeListener pageListener = new android.support.v4.view.ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // Handles both swipes and tab clicks. Each change restyles the header and sends a new
        // request, so fast paging can leave several requests in flight, and whichever succeed runs
        // last fills the views. Positions other than 0 and 1 are ignored.
        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:// left
                    checkLineLayout(0);
                    getTaxiSubsiDy("2");
                    break;
                case 1:// right
                    checkLineLayout(1);
                    getTaxiSubsiDy("1");
                    break;
            }
        }
    };

    /**
     * ViewPager的适配器
     */
    public class PutupPageAdapter extends PagerAdapter {

        /**
         * The adapter never creates views. It only adds and removes the two prebuilt views from
         * mTabViewList, so a page removed off-screen keeps its state and text when it is added
         * back.
         */
        @Override
        public int getCount() {
            return mTabViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so identity comparison is
            // enough to match them.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same object is added and returned; returning a different object would make
            // isViewFromObject fail for this page.
            container.addView(mTabViewList.get(position));
            return mTabViewList.get(position);
        }
    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void close() {

    }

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
    public void showLoading(String msg, int title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String msg, String code) {
        // Empty or null messages show no toast, and the code argument is not used.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(this, msg);
        }
    }

    @Override
    public void succeed(BaseFeed feed) {
        // The base feed is assumed to be a Feed whose data is a TaxiPerkInfo; any other type
        // throws ClassCastException. Null data leaves every view as it was.
        Feed result = (Feed) feed;
        if(result.getData() != null){
            mTaxiPerkInfo = (TaxiPerkInfo) result.getData();
            TaxiPerkInfo taxiPerkInfo = mTaxiPerkInfo;
            chargeType.equals("1");
            // The same balance goes to both pages; an empty balance leaves the old text on both.
            if (!TextUtils.isEmpty(taxiPerkInfo.getCardBalance())) {
                tv_balance.setText(taxiPerkInfo.getCardBalance() + " 元");
                tv_right_balance.setText(taxiPerkInfo.getCardBalance() + " 元");
            }
            // A non-empty VIN counts as vehicle-verified and switches both pages to the "ok" panel
            // with the VIN shown; an empty one switches both back to the "no" panel.
            if (!TextUtils.isEmpty(taxiPerkInfo.getVin())) {
                ll_author_no_left.setVisibility(View.GONE);
                ll_author_ok_left.setVisibility(View.VISIBLE);
                tv_carno_ok_left.setText("已认证");
                tv_vin_ok_left.setText(taxiPerkInfo.getVin());
                ll_author_no_right.setVisibility(View.GONE);
                ll_author_ok_right.setVisibility(View.VISIBLE);
                tv_carno_ok_right.setText("已认证");
                tv_vin_ok_right.setText(taxiPerkInfo.getVin());
            }else{
                ll_author_no_left.setVisibility(View.VISIBLE);
                ll_author_ok_left.setVisibility(View.GONE);
                ll_author_no_right.setVisibility(View.VISIBLE);
                ll_author_ok_right.setVisibility(View.GONE);
            }
            // Only the exact string "1" counts as name-verified. In that case both the "no" and
            // "ok" containers are hidden and both text views shown on each page; any other value,
            // including null, does the reverse.
            if("1".equals(taxiPerkInfo.getIsNameAuth())){// 已实名
                ll_author_name_no_left.setVisibility(View.GONE);
                ll_author_name_ok_left.setVisibility(View.GONE);
                tv_author_name_no_left.setVisibility(View.VISIBLE);
                tv_author_name_ok_left.setVisibility(View.VISIBLE);
                ll_author_name_no_right.setVisibility(View.GONE);
                ll_author_name_ok_right.setVisibility(View.GONE);
                tv_author_name_no_right.setVisibility(View.VISIBLE);
                tv_author_name_ok_right.setVisibility(View.VISIBLE);
            }else{ // 未实名
                ll_author_name_no_left.setVisibility(View.VISIBLE);
                ll_author_name_ok_left.setVisibility(View.VISIBLE);
                tv_author_name_no_left.setVisibility(View.GONE);
                tv_author_name_ok_left.setVisibility(View.GONE);
                ll_author_name_no_right.setVisibility(View.VISIBLE);
                ll_author_name_ok_right.setVisibility(View.VISIBLE);
                tv_author_name_no_right.setVisibility(View.GONE);
                tv_author_name_ok_right.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(taxiPerkInfo.getReplaceBatterySubsidized())){
                tv_left_meony_1.setText(taxiPerkInfo.getReplaceBatterySubsidized()+"元");
            }
            if(!TextUtils.isEmpty(taxiPerkInfo.getReplaceBatteryUnSubsidized())){
                // Besides empty, the literal text "null" is also skipped, so it never appears on
                // screen as an amount.
                if (!"null".equals(taxiPerkInfo.getReplaceBatteryUnSubsidized())){
                    tv_left_meony_2.setText(taxiPerkInfo.getReplaceBatteryUnSubsidized()+"元");
                }
            }
            // The package fields update only when a package id is present. Without one, the texts
            // keep whatever an earlier response or the layout set, and each field is also skipped
            // when it is empty.
            if(!TextUtils.isEmpty(taxiPerkInfo.getPackageId())){ // 有套餐
                tv_left_buy.setText("更多套餐");
                if(!TextUtils.isEmpty(taxiPerkInfo.getPackageName())){
                    tv_packge_name.setText(taxiPerkInfo.getPackageName());
                }
                if(!TextUtils.isEmpty(taxiPerkInfo.getPackageTotalElect())){
                    tv_sum_du.setText(taxiPerkInfo.getPackageTotalElect()+"度");
                }
                if(!TextUtils.isEmpty(taxiPerkInfo.getPackageRemainingElect())){
                    tv_sy_du.setText(taxiPerkInfo.getPackageRemainingElect()+"度");
                }
                if(!TextUtils.isEmpty(taxiPerkInfo.getEffectTime())){
                    tv_start_date.setText(taxiPerkInfo.getEffectTime());
                }
                if(!TextUtils.isEmpty(taxiPerkInfo.getExpireTime())){
                    tv_expir_date.setText(taxiPerkInfo.getExpireTime());
                }
            }
        }

    }

    /**
     * An argument of 0 highlights the left tab; any other value highlights the right. The active
     * tab gets 16sp text in color_click and its underline shown, while the other gets 14sp in
     * color_noclick. The inactive underline is INVISIBLE, not GONE, so it keeps its space and the
     * header does not shift. Only one of ll_left_text and ll_right_text stays visible.
     */
    private void checkLineLayout(int i) {
        if (i == 0) {
            ll_left_text.setVisibility(View.VISIBLE);
            ll_right_text.setVisibility(View.GONE);
            tv_part_left.setTextSize(16.f);
            ll_line_4.setVisibility(View.VISIBLE);
            tv_part_left.setTextColor(ContextCompat.getColor(context, R.color.color_click));
            tv_part_right.setTextSize(14.f);
            ll_line_5.setVisibility(View.INVISIBLE);
            tv_part_right.setTextColor(ContextCompat.getColor(context, R.color.color_noclick));
        } else {
            ll_left_text.setVisibility(View.GONE);
            ll_right_text.setVisibility(View.VISIBLE);
            tv_part_left.setTextSize(14.f);
            ll_line_4.setVisibility(View.INVISIBLE);
            tv_part_left.setTextColor(ContextCompat.getColor(context, R.color.color_noclick));
            tv_part_right.setTextSize(16.f);
            ll_line_5.setVisibility(View.VISIBLE);
            tv_part_right.setTextColor(ContextCompat.getColor(context, R.color.color_click));
        }
    }

}
