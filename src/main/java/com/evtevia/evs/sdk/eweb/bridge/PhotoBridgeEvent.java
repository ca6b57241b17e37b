/*
 * Handles NavigationCamera: shows a dialog to choose camera or album, runs TakePhotoUtils with
 * this object as the result callback, and replies with the picture as Base64 in JSON. The dialog
 * and the page callback are kept in fields, so the calls go excuteEvent, then a dialog choice,
 * then onTakeSuccess or onTakeCancel. Each new request replaces both fields.
 */
package com.evtevia.evs.sdk.eweb.bridge;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.evtevia.evs.evone.webview.annotation.JsBridgeEvent;
import com.evtevia.evs.evone.webview.event.BaseBridgeEvent;
import com.evtevia.evs.evone.webview.takephoto.ITakePhotoCallBack;
import com.evtevia.evs.evone.webview.takephoto.TakePhotoReturnBean;
import com.evtevia.evs.evone.webview.takephoto.TakePhotoSelectedDialog;
import com.evtevia.evs.evone.webview.takephoto.TakePhotoUtils;
import com.evtevia.evs.evone.webview.ui.EvoneWebView;
import com.evtevia.evs.evone.webview.util.H5BridgeConst;
import com.evtevia.evs.sdk.eweb.R;
import com.evtevia.evs.sdk.eweb.bean.TakePhotoBean;

import java.util.HashMap;
import java.util.Map;

@JsBridgeEvent(isPublic = true, value = "NavigationCamera")
public class PhotoBridgeEvent extends BaseBridgeEvent implements TakePhotoSelectedDialog.OnSelectClick, ITakePhotoCallBack {

    public PhotoBridgeEvent(EvoneWebView webView, String bridgeApi) {
        super(webView, bridgeApi);
    }

    private TakePhotoSelectedDialog mDialog;

    private CallBackFunction mCameraFunction;

    @Override
    public void excuteEvent(String data, CallBackFunction function) {
        // Saved before the empty check, so an empty request still replaces the callback of an
        // earlier pending request but shows no dialog.
        mCameraFunction = function;
        if (TextUtils.isEmpty(data)) {
            return;
        }

        TakePhotoBean photoBean = GsonUtils.fromJson(data, TakePhotoBean.class);
        // A null parse or a missing type becomes a bean with type "3".
        photoBean = checkResult(photoBean);
        mDialog = new TakePhotoSelectedDialog(getActivity(), R.style.H5CustomDialog);
        mDialog.setSelectListener(this);
        mDialog.show();
        // type must be a numeric string, because parseInt throws on text such as "a"; the style is
        // applied after show.
        mDialog.setDialogStyle(Integer.parseInt(photoBean.getType()));
    }

    private TakePhotoBean checkResult(TakePhotoBean takePhotoBean) {
        if (takePhotoBean == null) {
            takePhotoBean = new TakePhotoBean();
        }
        if (TextUtils.isEmpty(takePhotoBean.getType())) {
            takePhotoBean.setType("3");
        }
        return takePhotoBean;
    }

    @Override
    public void onSelectedCamera() {
        // The flag is true on Android 11 (API 30) and later.
        TakePhotoUtils.selectByCamera(getActivity(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.R, this);

        // Dismissed after the picker starts; mDialog was set in excuteEvent.
        mDialog.dismiss();
    }

    @Override
    public void onSelectedAlbum() {
        TakePhotoUtils.selectByAlbum(getActivity(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.R, this);

        mDialog.dismiss();
    }

    @Override
    public void onSelectCancel() {
        // Closing the dialog this way sends no reply to the page.
        mDialog.dismiss();
    }

    @Override
    public void onTakeSuccess(TakePhotoReturnBean takePhotoReturnBean) {
        // A null result or empty Base64 sends nothing, so the page gets neither success nor
        // failure.
        if (takePhotoReturnBean != null && !TextUtils.isEmpty(takePhotoReturnBean.getSelectedBase64())) {
            Map<String, Object> data = new HashMap<>();
            data.put("imagedata", takePhotoReturnBean.getSelectedBase64());
            Map<String, Object> result = new HashMap<>();
            result.put("code", H5BridgeConst.RESPONSE_SUCCESS);
            // Here error carries "success", unlike the empty string in the other bridges' success
            // replies.
            result.put("error", "success");
            result.put("data", data);
            mCameraFunction.onCallBack(GsonUtils.toJson(result));
        }
    }

    @Override
    public void onTakeCancel() {
        Map<String, Object> result = new HashMap<>();
        // The cancel reply has only a code, with no error or data key.
        result.put("code", H5BridgeConst.RESPONSE_FAIL);
        mCameraFunction.onCallBack(GsonUtils.toJson(result));
    }
}
