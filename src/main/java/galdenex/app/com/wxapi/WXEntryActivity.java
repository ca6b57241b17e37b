/*
 * Receives the callback WeChat sends back to the app and turns a mini program launch response into
 * EventBus events. The SDK handle is built in onCreate and reused by onNewIntent, so fresh starts
 * and re-deliveries both go through handleIntent to onResp. onResp posts the same extMsg as three
 * event types at once, leaving each waiting screen to take its own, and always finishes, so the
 * screen never stays open.
 */
package galdenex.app.com.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import business.com.commonutils.global.Constant;
import de.greenrobot.event.EventBus;
import galdenex.app.com.util.SecondEvent;
import galdenex.app.com.util.SixEvent;
import galdenex.app.com.util.ThreeEvent;

/**
 * WeChat's return screen after the pay mini program: its extMsg is posted to the screens that
 * launched it and wait for it (order final pay: ThreeEvent, top-up: SecondEvent, prepaid card
 * purchase: SixEvent).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.WXAPPID);
        // An intent the SDK doesn't handle would leave an empty screen, so it closes at once.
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
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            String msg = ((WXLaunchMiniProgram.Resp) resp).extMsg;
            EventBus.getDefault().post(new ThreeEvent(msg));
            EventBus.getDefault().post(new SecondEvent(msg));
            EventBus.getDefault().post(new SixEvent(msg));
        }
        finish();
    }
}
