/*
 * Opens the scanner screen for the startScan bridge call and hands the decoded text back to the
 * page. The request code 101 appears in addToActivityResultTask, startActivityForResult and the
 * check in onActivityResult, and all three must stay equal. The result is not sent through the
 * call's CallBackFunction; instead it is pushed to the page by calling its resultCode handler with
 * a success bean.
 */
package com.evtevia.evs.sdk.eweb.bridge;

import android.content.Intent;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.evtevia.evs.evone.scaner.ScannerActivity;
import com.evtevia.evs.evone.webview.annotation.JsBridgeEvent;
import com.evtevia.evs.evone.webview.event.BaseBridgeEvent;
import com.evtevia.evs.evone.webview.ui.EvoneWebView;
import com.evtevia.evs.evone.webview.util.H5BridgeConst;
import com.evtevia.evs.sdk.eweb.bean.H5BridgeBaseBean;
import com.evtevia.evs.sdk.eweb.bean.ResultQrCodeBean;

/**
 * H5扫一扫
 */
@JsBridgeEvent(isPublic = true, value = "startScan")
public class ScanBridgeEvent extends BaseBridgeEvent {

    public ScanBridgeEvent(EvoneWebView webView, String eventName) {
        super(webView, eventName);
    }

    @Override
    public void excuteEvent(String data, CallBackFunction function) {
        addToActivityResultTask(101);
        Intent intent = new Intent(getActivity(), ScannerActivity.class);
        getActivity().startActivityForResult(intent, 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without an Intent are ignored, and resultCode itself is never inspected.
        if (requestCode == 101 && data != null) {
            // The scan text is read from the resultQrCode extra; if the extra is missing, qrCode
            // is left null.
            String result = data.getStringExtra("resultQrCode");
            LogUtils.d("ScanBridgeEvent onActivityResult : " + result);
            ResultQrCodeBean resultQrCodeBean = new ResultQrCodeBean();
            resultQrCodeBean.setQrCode(result);

            H5BridgeBaseBean callBackBean = new H5BridgeBaseBean<>();
            callBackBean.setCode(H5BridgeConst.RESPONSE_SUCCESS);
            callBackBean.setError("");
            callBackBean.setData(resultQrCodeBean);
            callHandler("resultCode", GsonUtils.toJson(callBackBean));
        }
    }

}
