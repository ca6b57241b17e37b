/*
 * Screen where the user picks a charging operator from a list and enters a charging-pile code,
 * then requests charge info and opens the returned URL in a browser screen. setData asks the
 * presenter for the operator list, and succeed fills mData and the adapter side by side. Tapping a
 * row records its operatorId and marks it selected. Tapping cb_btn validates the input with
 * isAllow and posts operatorId plus the typed code, and addData handles the ChargeInfoBean reply.
 * A broadcast receiver registered in initView closes the screen on the scan-close action.
 * onDestroy unregisters that receiver and detaches the presenter.
 */
package galdenex.app.com.order.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import business.com.commonutils.ToastUtil;
import business.com.commonutils.Tool;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.global.ReceiverConfig;
import galdenex.app.com.order.adapter.ChargeMerchantAdapter;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.bean.OperatorBean;
import galdenex.app.com.order.bean.OperatorFeed;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.webview.BrowserActivity;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(OrderPresenter.class)
public class ChargeMerchantActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView {
    /**
     * These six view fields are filled by the generated ViewBinder, so they must stay non-private
     * and keep these names.
     */
    TitleView title;
    LinearLayout ll_titile_vive;
    RecyclerView mRecyclerView;
    LinearLayout ll_empty;
    EditText edt_keyword;
    CheckEditTextEmptyButton cb_btn;

    private boolean isLoadMore = false;
    /**
     * succeed replaces the whole list when this is true and appends to it when false.
     */
    private boolean isPull = true;

    private LinearLayoutManager mLayoutManager;
    private ChargeMerchantAdapter mAdapter;
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    /**
     * This same list is handed to the adapter's constructor, and item clicks index into it by
     * position. succeed updates mData and the adapter together so positions stay aligned.
     */
    private List<OperatorBean> mData = new ArrayList<>();
    /**
     * An empty value means no operator has been chosen yet, and isAllow rejects the confirm click
     * in that case.
     */
    private String operatorId = "";

    /**
     * The receiver listens for this action. Any broadcast with it, from a sender holding
     * ReceiverConfig.MESSAGE_PERMISSION, finishes this screen.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "business.com.businessapp.receiverCode_toCloseScanActivity.intent.MESSAGE_RECEIVED";
    private MessageReceiver mMessageReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so any init hooks the base
        // class runs from onCreate see non-null view fields.
        setContentView(R.layout.activity_chargemerchant);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // ImmersionBar's titleBar offsets ll_titile_vive so the header sits below the status bar
        // instead of under it.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }


    @Override
    protected void initTitle() {
        setTitle("示例应用");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check for the case where onDestroy runs before initView registered the receiver.
        // Unregistering a receiver that was never registered throws IllegalArgumentException.
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
        }

        if (getMvpPresenter() != null) {
            getMvpPresenter().detachView();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        registerMessageReceiver();
        cb_btn.setEditText(edt_keyword);
        // Declares that the list's own size does not depend on its contents, so item changes do
        // not force a relayout of the RecyclerView itself.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ChargeMerchantAdapter(this, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ChargeMerchantAdapter.onItemClickListener() {
            @Override
            public void onLeftItemClick(View view, int position) {

            }

            @Override
            public void onRightItemClick(View view, int position) {

            }

            @Override
            public void onBtnClick(View view, int position) {

            }

            @Override
            public void onBtnCancelClick(View view, int position) {

            }

            // Single selection by id: the tapped row's operatorId is stored, then every item with
            // that id is selected and all others are cleared. For example, with ids [A, B, C],
            // tapping position 1 selects B and clears A and C. notifyDataSetChanged then redraws
            // every row.
            @Override
            public void onItemClick(View view, int position) {
                OperatorBean bean = mData.get(position);
                operatorId = bean.getOperatorId();
                for (OperatorBean data : mData) {
                    if (bean.getOperatorId().equals(data.getOperatorId())) {
                        data.setSelected(true);
                    } else {
                        data.setSelected(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void setData() {
        // The first operator-list load is triggered from this base-class hook.
        getChargeMerchantList();
    }

    /**
     * Reads sessionId through DataManagementCenter with DataType.sp and signs an empty parameter
     * set with it. The presenter sends the result to the operator-list path, and this screen reads
     * the OperatorFeed reply in succeed.
     */
    private void getChargeMerchantList() {
        DataManagementCenter center = new DataManagementCenter(this);
        String sessionId = center.getDataString(DataType.sp, "sessionId");
        ((OrderPresenter) getMvpPresenter()).getChargeMerchantList("rest/app/v3/common/getOperators", SignUtils.getParams(null, sessionId));
    }

    /**
     * Saves qrCode under "deviceCode" in storage before sending operatorId and qrCode, both signed
     * with the stored sessionId, to the charging scan path.
     */
    private void getChargeInfo(String operatorId, String qrCode) {
        DataManagementCenter center = new DataManagementCenter(this);
        center.addData(DataType.sp, "deviceCode", qrCode);
        String sessionId = center.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        params.put("operatorId", operatorId);
        params.put("qrCode", qrCode);
        ((OrderPresenter) getMvpPresenter()).getChargeInfo("rest/app/v3/charging/scan", SignUtils.getParams(params, sessionId));
    }

    /**
     * The ViewBinder wires only cb_btn to this method. Tool.isFastDoubleClick adds a second guard
     * on top of the binder's debounce.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_btn:
                if (Tool.isFastDoubleClick()) {
                    return;
                }
                boolean flag = isAllow();
                if (flag) {
                    getChargeInfo(operatorId, edt_keyword.getText().toString());
                }
                break;
        }
    }

    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> chargeInfoBean) {

    }

    @Override
    public void showErrorMsg(String code, String msg) {
        // The toast shows the code argument. msg is not displayed.
        ToastUtil.showShort(this, code);
    }

    /**
     * Finishes this screen and opens BrowserActivity with the returned charge URL under
     * "param_url" and a fixed title. startActivity still runs after finish because finish only
     * schedules the close.
     */
    @Override
    public void addData(Feed<ChargeInfoBean> data) {
        finish();
        finish();
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("param_url", data.getData().getChargeUrl());
        intent.putExtra("title", "扫码充电");
        startActivity(intent);
    }

    @Override
    public void succeed(BaseFeed data) {
        // The cast assumes an OperatorFeed arrives here. Any other BaseFeed subtype throws
        // ClassCastException.
        OperatorFeed operatorFeed = (OperatorFeed) data;
        // The empty view is hidden first and shown again only when a refresh returns null data. A
        // non-null but empty list leaves both the list and the empty view unchanged.
        ll_empty.setVisibility(View.GONE);
        if (operatorFeed.getData() != null) {
            if (operatorFeed.getData().size() > 0) {
                // On refresh, mData and the adapter are both cleared and refilled, then fully
                // redrawn. Otherwise the new page is appended to both.
                if (isPull) {
                    mData.clear();
                    mData.addAll(operatorFeed.getData());
                    mAdapter.clear();
                    mAdapter.addAll(operatorFeed.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    mData.addAll(operatorFeed.getData());
                    mAdapter.addAll(operatorFeed.getData());
                }
            }
        } else {
            if (isPull) {
                ll_empty.setVisibility(View.VISIBLE);
                mData.clear();
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    /**
     * The checks run in order: a non-blank keyword after trimming, then a chosen operator. The
     * first check that fails shows a toast and returns false. If a check throws, the stack trace
     * is printed and true is returned.
     */
    public boolean isAllow() {
        try {
            if (TextUtils.isEmpty(edt_keyword.getText().toString().trim())) {
                Toast.makeText(this, "请录入充电桩编码", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (TextUtils.isEmpty(operatorId)) {
                Toast.makeText(this, "请先选择运营商", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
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
    public void showLoading(String msg, int progress) {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void close() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Registers with SYSTEM_HIGH_PRIORITY and requires senders to hold
     * ReceiverConfig.MESSAGE_PERMISSION. Because initView calls this, mMessageReceiver stays null
     * until initView runs, which is what onDestroy checks.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        //设置广播和观察者的发通道
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter, ReceiverConfig.MESSAGE_PERMISSION, null);
    }

    /**
     * Declared as an inner class so onReceive can call the enclosing activity's finish. Any
     * matching broadcast closes the screen regardless of its extras.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

}
