/*
 * Turns WeChat's pay response into a broadcast inside the app. onCreate builds the SDK handle and
 * finishes at once if the intent is not one the SDK handles; onNewIntent reuses the handle for
 * later deliveries. onResp reacts only to pay responses and finishes in every case.
 */
package galdenex.app.com.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import business.com.commonutils.global.Constant;

/**
 * WeChat's pay result screen: WeChat opens it when a payment ends. The result is broadcast to the
 * pay screen that waits for it, with code "0" for paid and the WeChat error code otherwise; the
 * screen then reports it to the server.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /** The pay screens' result action (OrderPayActivity.MESSAGE_RECEIVED_ACTION and the others'). */
    public static final String MESSAGE_RECEIVED_ACTION = "business.com.businessapp.receiverCode_toUpdateBalancePayActivity.intent.MESSAGE_RECEIVED";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.WXAPPID);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types fall through to finish without broadcasting.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent(MESSAGE_RECEIVED_ACTION);
            // setPackage limits the broadcast to this app's own receivers.
            intent.setPackage(getPackageName());
            // Receivers get text, so an errCode of 0 arrives as "0".
            intent.putExtra("code", String.valueOf(resp.errCode));
            sendBroadcast(intent);
        }
        finish();
    }
}
