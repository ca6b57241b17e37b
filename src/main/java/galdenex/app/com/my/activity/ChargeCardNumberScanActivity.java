/*
 * Reads a charge card number from a barcode or QR code. It scans either live from the camera,
 * through a RemoteView placed in the layout's frame, or from a photo picked in the gallery. Both
 * paths send the first decoded value to ChargeCardScanSearchActivity as the "cardNo" extra and
 * close this screen; a miss only shows a toast. Lifecycle callbacks are forwarded to remoteView,
 * which initCamera creates during onCreate. A MESSAGE_RECEIVED_ACTION broadcast, or the back or
 * keyboard button, closes the screen with the same exit animation.
 */
package galdenex.app.com.my.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.sweetalert.SweetAlertDialog;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.global.ReceiverConfig;
import galdenex.app.com.my.bean.ChargeCardAgreementUrl;
import galdenex.app.com.my.bean.ChargeCardDetailFeed;
import galdenex.app.com.my.bean.ChargeCardListFeed;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.presenter.ChargeCardPresenter;
import galdenex.app.com.my.view.IChargeCradMvpView;

import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.util.Objects;

@CreatePresenter(ChargeCardPresenter.class)
public class ChargeCardNumberScanActivity extends BaseActivity<IChargeCradMvpView, ChargeCardPresenter> implements IChargeCradMvpView {

    private static final String TAG = ChargeCardNumberScanActivity.class.getSimpleName();

    /**
     * Title bar view set by the view binder; initImmersionBar lays it out under the status bar.
     */
    LinearLayout ll_titile_vive;

    TextView light_btn;
    ImageView light_iv;
    ImageView scanLine;
    RelativeLayout scanContainer;
    RelativeLayout scanCropView;
    private FrameLayout frameLayout; // 布局

    /**
     * Broadcast action that makes MessageReceiver close this activity; the sender needs the
     * permission given at registration.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "business.com.businessapp.receiverCode_toCloseScanActivity.intent.MESSAGE_RECEIVED";
    /**
     * Request code for the gallery pick started in jumpToAlbum and checked in onActivityResult.
     */
    public static final int REQUEST_CODE_PHOTO = 0X1113;

    /**
     * Selects which flashlight icon light_iv shows; it flips on each tap together with
     * remoteView.switchLight.
     */
    private boolean isFlashlight = false;
    // RemoteView 是入口，对scankit SDk进行下一步封装、控制整个界面布局和扫描
    private RemoteView remoteView;
    private MessageReceiver mMessageReceiver;

    /**
     * Side of the square scan box in density-independent pixels; initCamera multiplies it by the
     * screen density.
     */
    final int SCAN_FRAME_SIZE = 300;


    @Override
    protected void setData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate, so they are already in
        // place if the base class's onCreate calls an overridden hook that reads them, such as
        // initImmersionBar.
        setContentView(R.layout.activity_crad_number_scan);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Moves the scan line from one parent height above its start to one below. With 2000 ms
        // per pass, repeat count -1 (infinite) and RESTART, it jumps back to the top after each
        // sweep.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 1.0f);
        animation.setDuration(2000);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(animation);

        initCamera(savedInstanceState);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // 注册广播
        registerMessageReceiver();
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void succeed(BaseFeed feed) {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * 获取充电卡列表
     *
     * @param chargeCardListFeed
     */
    @Override
    public void getChargeCardList(ChargeCardListFeed chargeCardListFeed) {

    }

    /**
     * 获取充电卡详情
     *
     * @param cardBaseFeed
     */
    @Override
    public void getCardDetail(ChargeCardDetailFeed cardBaseFeed) {

    }

    /**
     * 获取实体充电卡用户协议
     *
     * @param chargeUserAgreementUrlBaseFeed
     */
    @Override
    public void getAgreementUrl(Feed<ChargeCardAgreementUrl> chargeUserAgreementUrlBaseFeed) {

    }

    @Override
    public void getPaidCardRule(Feed<ChargeCardRuleUrl> chargeCardRuleUrl) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String message, int ui) {

    }

    /**
     * Builds the scanner and adds it to the frame with id rim. The box is centred with a side of
     * SCAN_FRAME_SIZE dp. For example, at density 3 on a 1080 x 2340 screen the side is 900 px,
     * giving left 90, right 990, top 720 and bottom 1620. Integer halving drops a pixel when the
     * side is odd.
     */
    private void initCamera(Bundle savedInstanceState) {
        final float scale = this.getResources().getDisplayMetrics().density;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        Rect rect = new Rect();
        rect.left = screenWidth / 2 - ((int) (SCAN_FRAME_SIZE * scale)) / 2;
        rect.right = screenWidth / 2 + ((int) (SCAN_FRAME_SIZE * scale)) / 2;
        rect.top = screenHeight / 2 - ((int) (SCAN_FRAME_SIZE * scale)) / 2;
        rect.bottom = screenHeight / 2 + ((int) (SCAN_FRAME_SIZE * scale)) / 2;
        //初始化RemoteView, 通过setContext方法设置上下文，setBoundingBox方法设置扫描框的位置，
        //setFormat设置需要支持的码制
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect)
                .setFormat(HmsScan.ALL_SCAN_TYPE).build();
        // 闪光灯按钮的可见回调，
        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            @Override
            public void onVisibleChanged(boolean visible) {
            }
        });
        // 为扫描结果通过回调方法
        remoteView.setOnResultCallback(new OnResultCallback() {
            // Continuous scanning is paused before the result is checked, so no further results
            // arrive while this one opens the next screen. Only result[0] is used. On a miss the
            // toast shows and scanning stays paused, because only the showErrorMsg dialog calls
            // resumeContinuouslyScan.
            @Override
            public void onResult(HmsScan[] result) {
                //过滤到条形码或者二维码的扫描结果
                //暂停连续扫描
                remoteView.pauseContinuouslyScan();
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    String qrCode = result[0].originalValue;
                    Intent intent = new Intent(context, ChargeCardScanSearchActivity.class);
                    intent.putExtra("cardNo", qrCode);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);

                } else {
                    ToastUtil.showShort(ChargeCardNumberScanActivity.this, "\u672a\u8bc6\u522b\u5230\u6761\u5f62\u7801\u6216\u4e8c\u7ef4\u7801");
                }
            }
        });
        // 加载remoteView
        remoteView.onCreate(savedInstanceState);
        // remoteView is added to this frame with MATCH_PARENT in both directions, so it fills the
        // frame.
        frameLayout = findViewById(R.id.rim);
        // LayoutParams要选择FrameLayout.LayoutParams
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // 将RemoteView添加到Activity的view层次结构中
        frameLayout.addView(remoteView, params);
    }

    @Override
    protected void onResume() {
        // Each lifecycle override calls super first and then the matching remoteView method, so
        // the scanner view follows the activity's lifecycle.
        super.onResume();
        // 加载remoteView
        remoteView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 加载remoteView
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
        // 销毁remoteView
        remoteView.onDestroy();
        // mMessageReceiver stays null if registerMessageReceiver never ran, and unregistering a
        // receiver that was never registered throws, so the check covers that case.
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
        }
    }

    /**
     * Click handler that the view binder wires to four views. Back and keyboard both close the
     * screen with the slide-out animation, and album opens the gallery picker. The light container
     * flips isFlashlight, swaps light_iv's icon and toggles the torch.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_album:
                jumpToAlbum();
                break;
            case R.id.rl_back_left:
            case R.id.ll_keyboard:
                finish();
                overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
                break;
            case R.id.light_btn_container:
                if (isFlashlight) {
                    isFlashlight = false;
                    light_iv.setBackground(getResources().getDrawable(R.mipmap.shoudian));
                    // switchLight切换闪光灯状态（亮灭状态）
                    remoteView.switchLight();
                } else {
                    isFlashlight = true;
                    light_iv.setBackground(getResources().getDrawable(R.mipmap.shoudian_s));
                    // 切换闪光灯状态（亮灭状态）
                    remoteView.switchLight();
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that returns data is handled; a cancelled pick leaves the live
        // scanner as it was. The photo is decoded for QR codes only, while the camera accepts all
        // formats. A failure while loading or decoding the image is logged under TAG.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_PHOTO) {
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                    decodeBitmap(bitmap, HmsScan.QRCODE_SCAN_TYPE);
                } catch (Exception e) {
                    Log.e(TAG, Objects.requireNonNull(e.getMessage()));
                }
            }
        }
    }

    @Override
    public void showErrorMsg(String title, String content) {
        // The dialog shows only when the title is non-empty, and it uses that title as its content
        // text. Confirming it cancels the dialog and resumes continuous scanning. The vibration
        // runs either way.
        if (!TextUtils.isEmpty(title)) {
            //弹窗
            new SweetAlertDialog(this).setConfirmText("\u786e\u5b9a").setContentText(title).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.cancel();
                    //开始连续扫描
                    remoteView.resumeContinuouslyScan();
                }
            }).show();
        }
        vibrate();
    }

    /**
     * As an inner class, this receiver calls finish on the enclosing activity when a matching
     * broadcast arrives.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
            overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
        }
    }

    /**
     * 此方法只能注册代码里面
     */
    public void registerMessageReceiver() {
        // The receiver is registered with ReceiverConfig.MESSAGE_PERMISSION, so only senders
        // holding that permission reach it. Priority 1000 puts it early in an ordered broadcast.
        // initView calls this method, and onDestroy unregisters the receiver.
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter, ReceiverConfig.MESSAGE_PERMISSION, null);
    }

    // 开启震动提示
    private void vibrate() {
        // Gives a single 200 ms vibration.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }


    private void jumpToAlbum() {
        // Opens a picker over the shared image collection, limited to image MIME types; the chosen
        // image comes back to onActivityResult under REQUEST_CODE_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }

    /**
     * Decodes a still image in photo mode, accepting only formatType. It follows the same rule as
     * the live callback: a non-empty first result goes on as cardNo and the screen closes;
     * otherwise a toast is shown.
     */
    private void decodeBitmap(final Bitmap bitmap, int formatType) {
        //创建解码配置器
        HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(formatType).setPhotoMode(true).create();
        //从图片中解码获取条形码或二维码结果
        HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(this, bitmap, options);
        if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
            String qrCode = hmsScans[0].originalValue;
            Intent intent = new Intent(context, ChargeCardScanSearchActivity.class);
            intent.putExtra("cardNo", qrCode);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
        } else {
            ToastUtil.showShort(this, "\u672a\u8bc6\u522b\u5230\u6761\u5f62\u7801\u6216\u4e8c\u7ef4\u7801");
        }
    }
}
