/*
 * Runs a QR-code scanning screen that starts a charging session from the scanned code. A scan-kit
 * RemoteView fills the camera area, and each lifecycle callback is passed on to it. A code read by
 * the camera or decoded from a photo picked in the gallery goes to getChargeInfo, which calls the
 * presenter. The presenter's answer arrives in addData, which opens the charging flow, or in
 * showErrorMsg, which shows the message. Continuous scanning is paused when a result arrives and
 * resumed only on those failure paths, so one request is in flight at a time. A broadcast receiver
 * registered in initView lets other screens close this one.
 */
package galdenex.app.com.order.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.sweetalert.SweetAlertDialog;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.global.ReceiverConfig;
import galdenex.app.com.home.activity.FeedbackActivity;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.webview.BrowserActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.evtevia.evs.sdk.eweb.ECharge;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Objects;

@CreatePresenter(OrderPresenter.class)
public class ScanActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView {
    /**
     * Request code for the gallery pick; onActivityResult acts only on results carrying this code.
     */
    public static final int REQUEST_CODE_PHOTO = 4371;
    private static final String TAG = ScanActivity.class.getSimpleName();
    /**
     * Action the MessageReceiver listens for; any matching broadcast from a sender holding the
     * required permission finishes this screen.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "business.com.businessapp.receiverCode_toCloseScanActivity.intent.MESSAGE_RECEIVED";

    /**
     * Created and registered in initView, unregistered in onDestroy; it stays null if initView
     * never ran, which the null check there allows for.
     */
    private MessageReceiver mMessageReceiver;//创建一个自定义广播

    private RemoteView remoteView;

    private FrameLayout frameLayout;
    /**
     * Tracks the torch state only to choose the icon; the light itself is toggled by switchLight
     * whatever this value is.
     */
    private boolean isFlashlight = false;

    RelativeLayout rl_back_left;
    RelativeLayout rl_back_right;
    LinearLayout ll_titile_vive;
    TextView light_btn;
    ImageView light_iv;
    ImageView scanLine;
    RelativeLayout scanContainer;
    RelativeLayout scanCropView;
    /**
     * Last value read from the camera or from a gallery photo, overwritten on each successful
     * decode.
     */
    private String qrCode = "";
    private boolean flag = true;
    /**
     * Overwritten with the feed code by responseSucceed; showErrorMsg takes its own apicode
     * parameter, which hides this field.
     */
    private String apicode = "0";
    private String chargeSeq = "";

    private TextView tv_cancel_cal, tv_commit_content, tv_commit_ok, tv_commit_title;
    private Dialog goCommitDialog;
    private AlertDialog alertDialog1;

    int mScreenWidth;
    int mScreenHeight;
    /**
     * Side of the square scan window in dp, turned into pixels in initCamera.
     */
    final int SCAN_FRAME_SIZE = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are inflated and bound before super.onCreate, so every bound field is already set
        // when the base class's onCreate runs.
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // 扫描线上下往复动画
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 1.0f);
        // The line moves from one parent height above to one below over 2 s and restarts from the
        // top each cycle.
        animation.setDuration(2000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(animation);
        // Runs after binding because the scanner view is added into the layout's R.id.rim
        // container.
        initCamera(savedInstanceState);
    }

    @Override
    protected void setData() {
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void initTitle() {
        // Opens feedback with empty operator and station ids, since no station is known while
        // scanning.
        rl_back_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent tomember = new Intent(ScanActivity.this, FeedbackActivity.class);
                tomember.putExtra("operatorId", "");
                tomember.putExtra("stationId", "");
                startActivity(tomember);
            }
        });
    }


    /**
     * Registers the close receiver, then shows the scan notice dialog; touches outside do not
     * close it, only its confirm button.
     */
    protected void initView() {
        // 注册广播
        registerMessageReceiver();

        View view1 = View.inflate(context, R.layout.dialog_scan_notice, null);
        view1.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            alertDialog1.dismiss();
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        alertDialog1 = builder.setView(view1).create();
        alertDialog1.setCanceledOnTouchOutside(false);
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        alertDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog1.show();
    }

    /**
     * Builds the RemoteView with a centred square bounding box and adds it to R.id.rim filling the
     * parent. It must receive onCreate here and the later lifecycle calls from the activity's
     * matching overrides.
     */
    private void initCamera(Bundle savedInstanceState) {

        //init Camera
        float mDensity = getResources().getDisplayMetrics().density;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        Rect rect = new Rect();
        // Example: 300 dp at density 3.0 is 900 px, half is 450; on a 1080 x 2340 screen the box
        // is left 90, right 990, top 720, bottom 1620.
        rect.left = screenWidth / 2 - (int) (SCAN_FRAME_SIZE * mDensity) / 2;
        rect.right = screenWidth / 2 + (int) (SCAN_FRAME_SIZE * mDensity) / 2;
        rect.top = screenHeight / 2 - (int) (SCAN_FRAME_SIZE * mDensity) / 2;
        rect.bottom = screenHeight / 2 + (int) (SCAN_FRAME_SIZE * mDensity) / 2;

        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build();
// Set the light switch callback.
        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            public void onVisibleChanged(boolean visible) {
            }
        });
// Set the result callback.
        remoteView.setOnResultCallback(new OnResultCallback() {
            // Scanning is paused before anything else so no second result arrives while the charge
            // request is pending; it is resumed here, in showErrorMsg's confirm, or in addData
            // when no data returns.
            @Override
            public void onResult(HmsScan[] result) {
                //暂停连续扫码
                remoteView.pauseContinuouslyScan();
                // Only the first result is used, and only when it has a non-empty value; otherwise
                // the user gets a toast and scanning resumes.
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    // The value is kept in qrCode and sent with an empty operator id.
                    qrCode = result[0].originalValue;
                    getChargeInfo("", qrCode);
                } else {
                    ToastUtil.showShort(ScanActivity.this, "未识别到二维码");
                    remoteView.resumeContinuouslyScan();
                }

            }
        });
// Load the customized view to the activity.
        remoteView.onCreate(savedInstanceState);
        frameLayout = findViewById(R.id.rim);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayout.addView(remoteView, params);
    }

    @Override
    protected void initData() {
        // Asks the server for an unpaid-order check with the stored session id; the presenter
        // delivers the answer through the view callbacks.
        getOrderCheck();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The RemoteView needs each lifecycle step forwarded, in the same order as the activity's
        // own callbacks.
        remoteView.onResume();
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // Each resume writes an empty deviceCode into the DataType.sp store, replacing whatever an
        // earlier step saved there.
        dataManagementCenter.addData(DataType.sp, "deviceCode", "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();

        // Null only if initView did not run, so unregistering is skipped instead of failing on a
        // receiver that was never registered.
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
        }
        if (getMvpPresenter() != null) {
            getMvpPresenter().detachView();
        }

    }

    @Override
    public void showLoading(String message, int type) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void close() {
    }

    /**
     * Single handler for every click bound by the view binder; ids not listed fall to default and
     * do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_left://退出
                finish();
                break;
            case R.id.light_btn_container://闪光灯
                // Both branches call switchLight; only the stored flag and the icon differ, so the
                // icon stays correct only while the flag matches the real light.
                if (isFlashlight) {
                    isFlashlight = false;
                    light_iv.setBackground(getResources().getDrawable(R.mipmap.shoudian));

                    remoteView.switchLight();
                } else {
                    isFlashlight = true;
                    light_iv.setBackground(getResources().getDrawable(R.mipmap.shoudian_s));

                    remoteView.switchLight();
                }
                break;
            case R.id.ll_keyboard://键盘输入充电
                startActivity(new Intent(this, ChargeMerchantActivity.class));
                break;
            case R.id.ll_album://相册
                jumpToAlbum();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted pick with data for this request code is handled; cancelling the gallery
        // returns without a toast.
        if (Activity.RESULT_OK == resultCode && null != data && requestCode == ScanActivity.REQUEST_CODE_PHOTO) {
            Uri uri = data.getData();
            Bitmap mBitmap = null;
            try {
                // Loading the image can throw, for example on an unreadable URI; the catch below
                // logs it and the screen stays as it was.
                mBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                /**
                 * 解析二维码
                 */
                this.decodeBitmap(mBitmap, HmsScan.QRCODE_SCAN_TYPE);
            } catch (Exception e) {
                // The failure is logged with its stack trace; a message-less exception is logged
                // too.
                Log.e(ScanActivity.TAG, String.valueOf(e.getMessage()), e);
            }
        }
    }


    /**
     * Finishes the outer activity on any broadcast that passes the filter registered in
     * registerMessageReceiver; the intent's contents are ignored.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ScanActivity.this.finish();
        }
    }

    //计算状态栏
    private int getStatusBarHeight() {
        try {
            // Reads the id of the platform status_bar_height dimension through reflection and
            // turns it into pixels; any failure in the chain returns 0, so callers get no offset
            // rather than an exception.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            return getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return 0;
    }

    @Override
    public void succeed(BaseFeed mBaseFeed) {

    }

    @Override
    public void showErrorMsg(String msg, String apicode) {
        // With an empty message no dialog appears, so the paused scan is not resumed here; the
        // device still vibrates.
        if (!TextUtils.isEmpty(msg)) {
            new SweetAlertDialog(ScanActivity.this).setConfirmText("确定").setContentText(msg).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.cancel();
                    // Confirming the error dialog is what restarts scanning after a failed charge
                    // request.
                    remoteView.resumeContinuouslyScan();
                }
            }).show();
        }
        vibrate();
    }

    @Override
    public void showMsg(String msg) { }

    @Override
    public void responseSucceed(Feed mFeed) {
        apicode = mFeed.getCode();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> chargeInfoFeed) {
    }

    private void getOrderCheck() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String sessionId = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        // The session id read from the DataType.sp store is signed into the request parameters
        // together with no extra fields.
        getMvpPresenter().getOrderCheck("rest/app/v3/order/unpaidCheck", SignUtils.getParams(null, sessionId));
    }

    private String saveQrCode = "";

    private void getChargeInfo(String operatorId, String qrCode) {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String sessionId = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("operatorId", operatorId);
        hashMap.put("qrCode", qrCode);
        // Kept apart from qrCode so addData can pass the code that produced this request to the
        // charging SDK.
        saveQrCode = qrCode;
        // The ANDROID_ID setting is sent as deviceCode with each charge request.
        String deviceCode = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID); //获取设备唯一id
        hashMap.put("deviceCode", deviceCode);
        getMvpPresenter().getChargeInfo("rest/app/v3/charging/scan", SignUtils.getParams(hashMap, sessionId));
    }


    @Override
    public void addData(Feed<ChargeInfoBean> chargeInfoFeed) {
        // Non-null data means the code was accepted. finish only marks this screen to close, so
        // the intent or SDK start below still runs from it.
        if (Objects.nonNull(chargeInfoFeed.getData())) {
            finish();
            // The isIfGw flag picks the path: true starts the charging SDK with the saved code and
            // the session id as a cookie-style string, false opens the returned charge URL in the
            // in-app browser.
            if (chargeInfoFeed.getData().isIfGw()) {
                DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
                String sessionId = dataManagementCenter.getDataString(DataType.sp, "sessionId");
                ECharge.getInstance().start(this, 0, saveQrCode, "sessionId=" + sessionId);
            } else {
                Intent intent = new Intent(this, BrowserActivity.class);
                intent.putExtra("param_url", chargeInfoFeed.getData().getChargeUrl());
                intent.putExtra("title", "扫码充电");
                startActivity(intent);
            }
        } else {
            // A missing payload shows the server message for longer and resumes scanning so the
            // user can try another code.
            ToastUtil.showLong(this, chargeInfoFeed.getMsg());
            remoteView.resumeContinuouslyScan();
        }
    }

    /**
     * Builds a two-button balance dialog. Code "-2003" shows cancel / top-up wording, any other
     * code the top-up / package wording; both buttons dismiss the dialog. A non-null code is
     * required since equals is called on it.
     */
    private void showCommitDialog(final String code) {
        if (goCommitDialog != null) goCommitDialog.dismiss();
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        final View v = LayoutInflater.from(this).inflate(R.layout.exit_next_commit_dialog, null);
        tv_commit_ok = v.findViewById(R.id.tv_commit_ok);
        tv_cancel_cal = v.findViewById(R.id.tv_cancel_cal);
        tv_commit_title = v.findViewById(R.id.tv_commit_title);
        tv_commit_content = v.findViewById(R.id.tv_commit_content);


        goCommitDialog = builder.create();
        goCommitDialog.setCanceledOnTouchOutside(false);
        goCommitDialog.show();
        // The content view is set on the window after show(), so it fills the window already
        // created for the dialog.
        goCommitDialog.getWindow().setContentView(v);
        goCommitDialog.getWindow().setGravity(Gravity.CENTER);
        goCommitDialog.setCancelable(true);
        goCommitDialog.getWindow().setBackgroundDrawableResource(R.drawable.new_item_bg);
        goCommitDialog.getWindow().setContentView(v);
        DisplayMetrics d = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(d);
        // The dialog is the screen width minus 220 px wide, for example 860 px on a 1080 px
        // screen, and as tall as its content.
        goCommitDialog.getWindow().setLayout(d.widthPixels - 220, ViewGroup.LayoutParams.WRAP_CONTENT);

        tv_commit_ok = v.findViewById(R.id.tv_commit_ok);
        tv_cancel_cal = v.findViewById(R.id.tv_cancel_cal);
        if (code.equals("-2003")) {
            tv_cancel_cal.setText("取消");
            tv_commit_ok.setText("去充值");
            tv_commit_title.setText("您的钱包剩余（余额+联联e行卡）金额不足50，请先进行充值再进行换电。");
        } else {
            tv_cancel_cal.setText("去充值");
            tv_commit_ok.setText("购买套餐");
            tv_commit_title.setText("您的钱包余额（余额+联联e行卡）金额不足50，请先进行充值再进行换电。您也可以购买换电套餐进行<font color='#FA6664'>特惠换电</font>");
        }
        tv_commit_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goCommitDialog.dismiss();
                if (code.equals("-2003")) {
                    goCommitDialog.dismiss();
                }
            }
        });
        tv_cancel_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goCommitDialog.dismiss();
                if (code.equals("-2004")) {
                    goCommitDialog.dismiss();
                }
            }
        });
    }

    /**
     * The receiver only accepts broadcasts from senders holding ReceiverConfig.MESSAGE_PERMISSION;
     * priority 1000 orders it early for ordered broadcasts of this action.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new ScanActivity.MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter, ReceiverConfig.MESSAGE_PERMISSION, null);
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // A 200 ms vibration marks a failed charge request whether or not a message is shown.
        vibrator.vibrate(200);
    }


    /**
     * 裁剪
     */
    private void initCrop() {
        DisplayMetrics mDisplayMetrics = getResources().getDisplayMetrics();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;


        int[] pos = new int[2];
        scanCropView.getLocationInWindow(pos);

        // Position of the crop frame in the window, moved up by the status bar height so it is
        // measured from below the bar.
        int x = pos[0], y = pos[1] - getStatusBarHeight();

        //获取裁剪框的长宽
        int cropWidth = scanCropView.getWidth();
        int cropHeight = scanCropView.getHeight();

        int containerWidth = scanContainer.getWidth();
        int containerHeight = scanContainer.getHeight();

        // Maps view pixels to screen pixels by the container's ratio to the screen, with integer
        // division: x 100 in a 540-wide container on a 1080-wide screen gives 200. The container
        // must be laid out with a non-zero size, or the division throws.
        int x1 = x * screenWidth / containerWidth;
        int y1 = y * screenHeight / containerHeight;

        int width = cropWidth * screenWidth / containerWidth;
        int height = cropHeight * screenHeight / containerHeight;
    }

    /**
     * 跳转到相册
     */
    private void jumpToAlbum() {
        // The data type limits the picker to images; the choice comes back through
        // onActivityResult with REQUEST_CODE_PHOTO.
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, ScanActivity.REQUEST_CODE_PHOTO);
    }

    private void decodeBitmap(Bitmap mBitmap, int mScanFormatItem) {
        // Photo mode decodes a still bitmap instead of camera frames, restricted to the types
        // passed in, here QR codes only.
        HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(mScanFormatItem).setPhotoMode(true).create();
        HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(ScanActivity.this, mBitmap, options);
        // Same check as the camera path: only the first result is used, and only with a non-empty
        // value; otherwise a toast is shown and no request is sent.
        if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
            qrCode = hmsScans[0].originalValue;
            getChargeInfo("", qrCode);
        } else {
            ToastUtil.showShort(this, "未识别到二维码");
        }
    }
}
