/*
 * Shows the battery-swap packages a taxi can buy, lets the user select one, and takes a purchase
 * through checks, a contract page and a final confirmation. onCreate reads the vehicle info passed
 * in the intent, updates the two verification rows and requests the package list. Each request
 * goes through the presenter, and requestType records which call was sent, so succeed can decide
 * how to read the reply. The purchase runs in this order: a row click, then the next button's
 * checks, then getContract, then the contract browser, then onActivityResult, then showPayDialog,
 * and finally BuyPayCard, which closes the screen on success.
 */
package galdenex.app.com.my.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.commonutils.BigDecimalUtil;
import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.my.adapter.TaxiperkThaillAdapter;
import galdenex.app.com.my.bean.TaxiPerkInfo;
import galdenex.app.com.my.presenter.TaxiPerkPresenter;
import galdenex.app.com.my.view.ITaxiPerkMvpView;
import galdenex.app.com.my.view.UIToast2;
import galdenex.app.com.order.bean.TaxiPerkListFeed;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.webview.BrowserTaxiPerkActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * getMvpPresenter() hands back the presenter of this class, and all three network requests below
 * go through it.
 */
@CreatePresenter(TaxiPerkPresenter.class)

public class TaxiPerkChangeThaillActivity extends BaseActivity<ITaxiPerkMvpView, TaxiPerkPresenter> implements ITaxiPerkMvpView {

    /**
     * The twelve view fields are filled by the generated binder during ButterKnife.bind, and its
     * unbind sets them back to null.
     */
    LinearLayout ll_titile_vive;
    RecyclerView mRecyclerView;
    TextView tv_buttom_moeny;
    TextView tv_buttom_sum;
    TextView tv_button_next;
    TextView tv_thail_carno;
    TextView tv_carno_go;
    RelativeLayout rl_thail_vin;
    TextView tv_thail_vin;
    TextView tv_thail_author_ok;
    TextView tv_thail_author_go;
    ImageView iv_title_bg;

    /**
     * Only BuyPayCard shows this dialog; succeed dismisses it whenever it is showing, whatever
     * kind of reply arrives.
     */
    protected ProgressDialog dialog;

    /**
     * Holds the kind of the request most recently sent: 1 is the package list, 2 the purchase, 3
     * the contract. Each request method sets it before calling the presenter, and succeed reads it
     * to choose the cast and the handling.
     */
    private int requestType = 0;

    private LinearLayoutManager mLayoutManager;
    private TaxiperkThaillAdapter mInfoAdapter;
    /**
     * The adapter is built on this list, and row clicks look up entries in it by position and
     * rewrite each entry's selection flag.
     */
    private List<TaxiPerkInfo> mData = new ArrayList<>();
    private TaxiPerkInfo mTaxiPerkInfo;//车辆信息
    /**
     * Stays null until a row is clicked; the next button stops with a prompt while it is null.
     */
    private TaxiPerkInfo mSelectBean;//选中的套餐信息

    /**
     * The amount actually charged for the selected package, which is its price minus its subsidy.
     * It is 0 until a package is picked, and onClick compares it with the card balance.
     */
    private double taxiSub = 0;
    private Dialog goCommitDialog;
    private Dialog payCommitDialog;
    private TextView tv_commit_content;
    private TextView tv_commit_canl;
    private TextView tv_commit_ok;
    private TextView tv_pay_ok;
    private TextView tv_cancel_cal;

    /**
     * Picks what the tip dialog's OK button does: 1 opens taxi verification, 2 opens real-name
     * verification and 4 opens card top-up. For any other value OK only closes the dialog, and a
     * value of 5 makes the message render as HTML.
     */
    private Integer btnType = 0;
    /**
     * Holds the result string sent back by the contract page; only "Y" moves on to the pay dialog.
     */
    private String contractN = "N";

    @Override
    protected void setData() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_taxiperk_change_thaill);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        dialog = initProgressDialog(this, "正在加载中...");
        // A missing extra is replaced by an empty TaxiPerkInfo, so the getters read here and in
        // onClick have an object to run on. Empty info leaves both verification links showing.
        mTaxiPerkInfo = (TaxiPerkInfo) this.getIntent().getSerializableExtra("mTaxiPerkInfo");
        if (mTaxiPerkInfo == null) {
            mTaxiPerkInfo = new TaxiPerkInfo();
        }
        // A non-empty VIN counts as a verified taxi: the link to verify is hidden, and the
        // verified label and the VIN row are shown instead.
        if (!TextUtils.isEmpty(mTaxiPerkInfo.getVin())) {
            tv_carno_go.setVisibility(View.GONE);
            tv_thail_carno.setVisibility(View.VISIBLE);
            tv_thail_carno.setText("已认证");
            rl_thail_vin.setVisibility(View.VISIBLE);
            tv_thail_vin.setText(mTaxiPerkInfo.getVin());
        }

        tv_carno_go.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TaxiPerkChangeThaillActivity.this, VerifyTaxiActivity.class);
                intent.putExtra("authStatus", "");
                startActivity(intent);
            }
        });
        //是否实名验证
        if ("1".equals(mTaxiPerkInfo.getIsNameAuth())) {
            tv_thail_author_ok.setVisibility(View.VISIBLE);
            tv_thail_author_go.setVisibility(View.GONE);
        }
        tv_thail_author_go.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TaxiPerkChangeThaillActivity.this, VerifyRealnameActivity.class);
                startActivity(intent);
            }
        });
        // Asks for the package list straight away; the reply fills the list in succeed.
        getTaxiPerkData();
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
        // Applies the same ImmersionBar title-bar setup again each time the activity returns to
        // the foreground.
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void initView() {
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mInfoAdapter = new TaxiperkThaillAdapter(this, mData);
        mRecyclerView.setAdapter(mInfoAdapter);
        mInfoAdapter.setOnItemClickListener(new TaxiperkThaillAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selection goes by package id: every entry whose id equals the clicked one gets
                // flag "1", every other entry gets "0", and then the whole list is redrawn.
                mSelectBean = mData.get(position);
                for (int i = 0; i < mData.size(); i++) {
                    if (mSelectBean.getPackageId().equals(mData.get(i).getPackageId())) {
                        mData.get(i).setSlectNo("1");
                    } else {
                        mData.get(i).setSlectNo("0");
                    }
                }
                mInfoAdapter.notifyDataSetChanged();
                // Example: a price of "300" and a subsidy of "100" give a taxiSub of 200. Both
                // strings have to parse as doubles, or parseDouble throws.
                taxiSub = BigDecimalUtil.sub(Double.parseDouble(mSelectBean.getPackageMoney()), Double.parseDouble(mSelectBean.getPackageSubsidyMoney()));
                // The charged amount is shown after BigDecimalUtil.getInt, and the line below
                // shows the subsidy text as it was received.
                tv_buttom_moeny.setText("" + BigDecimalUtil.getInt(taxiSub));
                tv_buttom_sum.setText("补贴扣减" + mSelectBean.getPackageSubsidyMoney() + "元");
                // Gives the next button its active background once a package has been chosen.
                tv_button_next.setBackgroundResource(R.drawable.chong_dian_bg);
            }
        });
    }

    /**
     * Asks for page 1 with a page size of 200, signed with the stored session id, so one reply can
     * carry up to 200 packages.
     */
    private void getTaxiPerkData() {
        requestType = 1;
        DataManagementCenter dataManage = new DataManagementCenter(this);
        String sessionId = dataManage.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> parMap = new HashMap<>();
        parMap.put("pageNum", String.valueOf(1));
        parMap.put("pageSize", String.valueOf(200));
        getMvpPresenter().getTaxiPerkData("rest/app/v3/replaceBattery/packageList", SignUtils.getParams(parMap, sessionId));
    }

    @Override
    public void showErrorMsg(String msg, String errorCode) {
        ToastUtil.showShort(context, msg);
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int type) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void close() {

    }

    @Override
    protected void initData() {

    }

    /**
     * The checks run in a fixed order, and the first one that fails sets btnType, shows its tip
     * and returns. They test for: no package selected, no VIN, no real-name auth, an unused
     * package this month, and a card balance below taxiSub. Only when every check passes does
     * getContract start the contract step.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_button_next: {
                if (mSelectBean == null) {
                    UIToast2.showToast(context, "请选择购买套餐");
                    return;
                }
                btnType = 0;
                //是否认证出租车
                if (TextUtils.isEmpty(mTaxiPerkInfo.getVin())) {
                    btnType = 1;
                    showCommitDialog("您暂未进行出租车认证，无法购买套餐，请先进行出租车认证再购买套餐", "", "去认证");
                    return;
                }
                //是否实名验证
                if (!"1".equals(mTaxiPerkInfo.getIsNameAuth())) {
                    btnType = 2;
                    showCommitDialog("您暂未进行实名认证，无法购买套餐，请先进行实名认证再购买套餐", "", "去认证");
                    return;
                }
                //是否购买本月未使用
                if (!TextUtils.isEmpty(mTaxiPerkInfo.getPackageId())) {
                    btnType = 3;
                    showCommitDialog("您本月还有未使用的换电套餐，请使用完毕后再进行购买", "", "确定");
                    return;
                }
                // Example: a balance of 150 against a taxiSub of 200 fails here and offers a
                // top-up; a balance of exactly 200 passes, since the test is strictly less than.
                if (Double.parseDouble(mTaxiPerkInfo.getCardBalance()) < taxiSub) {
                    btnType = 4;
                    showCommitDialog("您目前的联联e行卡余额为" + mTaxiPerkInfo.getCardBalance() + "元，无法购买换电套餐，请充值联联e行卡再购买", "取消", "去充值");
                    return;
                }
                getContract();
            }
            break;
            case R.id.rl_back_left: {
                // The back arrow closes the screen with the same exit animation as the hardware
                // back key in onKeyDown.
                finish();
                overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
            }
            break;
        }
    }

    /**
     * This is the last step of the purchase, reached only from the pay dialog's confirm button.
     * Its progress dialog is dismissed by succeed.
     */
    private void BuyPayCard() {
        requestType = 2;
        dialog.show();
        DataManagementCenter dataManage = new DataManagementCenter(this);
        String sessionId = dataManage.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> parMap = SignUtils.getParams(null, sessionId);
        parMap.put("packageId", mSelectBean.getPackageId());
        getMvpPresenter().getCardBuyPagecke("rest/app/v3/replaceBattery/cardBuyPackage", parMap);
    }

    //获取合同跳转电子签约
    private void getContract() {
        // Tagged 3, so the reply makes succeed copy the plate and validity and then open the
        // contract browser.
        requestType = 3;
        DataManagementCenter dataManage = new DataManagementCenter(this);
        String sessionId = dataManage.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> parMap = SignUtils.getParams(null, sessionId);
        parMap.put("packageId", mSelectBean.getPackageId());
        getMvpPresenter().getContractUrl("rest/app/v3/replaceBattery/contract", parMap);
    }

    /**
     * Handles a reply according to requestType as it stands now, so the reply is treated as the
     * kind of request sent most recently.
     */
    @Override
    public void succeed(BaseFeed feedr) {
        if (dialog.isShowing()) dialog.dismiss();
        if (requestType == 1) {
            TaxiPerkListFeed backInfoFeed = (TaxiPerkListFeed) feedr;
            if (backInfoFeed.getData() != null) {
                if (!TextUtils.isEmpty(backInfoFeed.getData().getReplaceBatteryImageUrl())) {
                    // Loads the banner as a bitmap without blocking, then sets it as the header
                    // image's background with corners rounded to a 10-pixel radius. setBackground
                    // is used only on API 16 or later.
                    Glide.with(context).load(backInfoFeed.getData().getReplaceBatteryImageUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            roundedDrawable.setCornerRadius(10);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) iv_title_bg.setBackground(roundedDrawable);

                        }
                    });
                }
                // An empty package list leaves the adapter and the list height as they were.
                if (backInfoFeed.getData().getPackageList().size() > 0) {
                    for (int i = 0; i < backInfoFeed.getData().getPackageList().size(); i++) {
                        // Every package arrives unselected, so no row is highlighted until the
                        // user taps one.
                        backInfoFeed.getData().getPackageList().get(i).setSlectNo("0");
                    }
                    mInfoAdapter.clear();
                    mInfoAdapter.addAll(backInfoFeed.getData().getPackageList());
                    // The list height is 332 pixels per package; for example, 3 packages give a
                    // height of 996.
                    int size = backInfoFeed.getData().getPackageList().size();
                    ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams(); //取RecyclerView当前的布局参数
                    layoutParams.height = size * 332;// 按套餐数量设置列表高度
                    mRecyclerView.setLayoutParams(layoutParams);
                }
            } else {
                ToastUtil.showShort(context, "请求数据异常");
            }
        } else if (requestType == 2) {
            ToastUtil.showShort(context, "换电套餐购买成功");
            // A successful purchase closes the screen.
            finish();
        } else if (requestType == 3) {
            Feed<TaxiPerkInfo> backInfoFeed = (Feed<TaxiPerkInfo>) feedr;
            if (backInfoFeed.getData() != null) {
                // The plate and validity from the contract reply replace the stored values only
                // when they are non-empty; the pay dialog later shows this plate.
                if (!TextUtils.isEmpty(backInfoFeed.getData().getLicencePlate()))
                    mTaxiPerkInfo.setLicencePlate(backInfoFeed.getData().getLicencePlate());
                if (!TextUtils.isEmpty(backInfoFeed.getData().getValidDate()))
                    mTaxiPerkInfo.setValidDate(backInfoFeed.getData().getValidDate());
            }
            // Opens the contract page with request code 1; its answer comes back in
            // onActivityResult.
            startActivityForResult(new Intent(context, BrowserTaxiPerkActivity.class), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle b = data.getExtras();
        contractN = b.getString("result");
        // Only the exact result "Y" opens the purchase confirmation; any other value leaves the
        // user on this screen.
        if ("Y".equals(contractN)) showPayDialog();
    }

    @Override
    public void responseSucceed(Feed feedr) {

    }

    /**
     * 提示对话框，确认按钮按btnType跳转对应页面
     */
    private void showCommitDialog(String cotent, String cancel, String ok) {
        // Closes any tip dialog still open, so each call shows a single dialog with fresh text.
        if (goCommitDialog != null) goCommitDialog.dismiss();
        AlertDialog.Builder builder_dialog = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.commit_tip_user_dialog, null);
        tv_commit_content = view.findViewById(R.id.tv_commit_content);
        // A btnType of 5 renders the message as HTML; any other value shows it as plain text.
        if (btnType == 5) {
            tv_commit_content.setText(Html.fromHtml(cotent));
        } else {
            tv_commit_content.setText(cotent);
        }

        goCommitDialog = builder_dialog.create();
        goCommitDialog.show();
        goCommitDialog.getWindow().setContentView(view);
        goCommitDialog.getWindow().setGravity(Gravity.CENTER);
        goCommitDialog.setCancelable(true);
        goCommitDialog.getWindow().setBackgroundDrawableResource(R.drawable.new_item_bg);
        goCommitDialog.getWindow().setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The dialog is as wide as the screen minus 220 pixels; on a screen 1080 pixels wide that
        // gives 860.
        goCommitDialog.getWindow().setLayout(dm.widthPixels - 220, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_commit_ok = view.findViewById(R.id.tv_commit_ok);
        tv_commit_ok.setText(ok);
        tv_commit_ok.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                goCommitDialog.dismiss();
                // Reads the btnType that onClick set before it opened this dialog. For 4 it first
                // stores two shared-preference values that the top-up screen is opened with.
                if (btnType == 1) {
                    Intent intent = new Intent(TaxiPerkChangeThaillActivity.this, VerifyTaxiActivity.class);
                    intent.putExtra("authStatus", "");
                    startActivity(intent);
                } else if (btnType == 2) {
                    Intent intent = new Intent(TaxiPerkChangeThaillActivity.this, VerifyRealnameActivity.class);
                    startActivity(intent);
                } else if (btnType == 4) {
                    new DataManagementCenter(TaxiPerkChangeThaillActivity.this).addData(DataType.sp, "isorderfalg", "1");
                    new DataManagementCenter(TaxiPerkChangeThaillActivity.this).addData(DataType.sp, "gzcode", "https://download.app.example/prePaidCard_rule.html");
                    Intent intent = new Intent(TaxiPerkChangeThaillActivity.this, ChargeCardActivity.class);
                    startActivity(intent);
                }
            }
        });
        tv_commit_canl = view.findViewById(R.id.tv_commit_canl);
        // An empty cancel label hides the cancel button, so tips that need no choice show only OK.
        if (!TextUtils.isEmpty(cancel)) {
            tv_commit_canl.setText(cancel);
            tv_commit_canl.setVisibility(View.VISIBLE);
        } else {
            tv_commit_canl.setVisibility(View.GONE);
        }
        tv_commit_canl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                goCommitDialog.dismiss();
            }
        });
    }

    /**
     * 确认购买套餐对话框
     */
    private void showPayDialog() {
        // Final confirmation: it shows the plate, the VIN and how many days the selected package
        // is valid. Confirming calls BuyPayCard, and cancelling only closes the dialog.
        if (payCommitDialog != null) payCommitDialog.dismiss();
        android.app.AlertDialog.Builder builder_dialog = new android.app.AlertDialog.Builder(this);
        View payview = LayoutInflater.from(this).inflate(R.layout.exit_pay_next_commit_dialog, null);
        payCommitDialog = builder_dialog.create();
        // Taps outside the dialog do not close it, though setCancelable(true) still lets the back
        // key dismiss it.
        payCommitDialog.setCanceledOnTouchOutside(false);
        payCommitDialog.show();
        payCommitDialog.getWindow().setContentView(payview);
        payCommitDialog.getWindow().setGravity(Gravity.CENTER);
        payCommitDialog.setCancelable(true);
        payCommitDialog.getWindow().setBackgroundDrawableResource(R.drawable.new_item_bg);
        payCommitDialog.getWindow().setContentView(payview);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        payCommitDialog.getWindow().setLayout(dm.widthPixels - 220, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tv_carNo = payview.findViewById(R.id.tv_commit_carNo);
        tv_carNo.setText("车辆号： " + mTaxiPerkInfo.getLicencePlate());
        tv_carNo.setVisibility(View.VISIBLE);
        TextView tv_vin = payview.findViewById(R.id.tv_commit_vin);
        tv_vin.setText("车辆VIN码： " + mTaxiPerkInfo.getVin());
        TextView tv_content = payview.findViewById(R.id.tv_content_cont);
        // The validity days come from the selected package, not from the vehicle info.
        tv_content.setText("套餐第一次使用后即开始生效，" + mSelectBean.getValidDate() + "天后自动失效，是否确认使用联联e行卡购买并绑定当前车？");
        tv_pay_ok = payview.findViewById(R.id.tv_pay_ok);
        tv_pay_ok.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                payCommitDialog.dismiss();
                BuyPayCard();
            }
        });
        tv_cancel_cal = payview.findViewById(R.id.tv_cancel_cal);
        tv_cancel_cal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                payCommitDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen with the slide-out animation and still passes the event
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
        }
        return super.onKeyDown(keyCode, event);
    }

}
