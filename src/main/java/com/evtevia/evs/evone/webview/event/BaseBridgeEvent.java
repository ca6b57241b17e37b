/*
 * Base for JS bridge handlers. The bridge library calls handler(), which logs the call and passes
 * the payload to the subclass's excuteEvent. Subclasses reach the host web view and activity
 * through the getters and call back into JavaScript through callHandler. They can also register a
 * request code so a later activity result can be tied to their API. BridgeEventManager builds
 * instances by reflection, so each subclass needs a public constructor taking (EvoneWebView,
 * String).
 */
package com.evtevia.evs.evone.webview.event;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.evtevia.evs.evone.webview.ui.EmptyJsBridgeCallback;
import com.evtevia.evs.evone.webview.ui.EvoneWebView;

/**
 * 基础事件类
 */
public abstract class BaseBridgeEvent implements BridgeHandler {

  private Context     mContext;
  private EvoneWebView mWebView;
  private String      mBridgeApi;

  /**
   * The view must be non-null because its context is read here; getActivity later checks the
   * context captured at this point.
   */
  public BaseBridgeEvent(EvoneWebView view, String bridgeApi) {
    mWebView = view;
    mContext = view.getContext();
    mBridgeApi = bridgeApi;
  }

  protected Activity getActivity() {
    if (null != mContext && mContext instanceof Activity) {
      return (Activity) mContext;
    }
    // When the view was created with a non-Activity context, the current top activity stands in,
    // and that may be null.
    return ActivityUtils.getTopActivity();
  }

  protected EvoneWebView getWebView() {
    return mWebView;
  }

  protected Context getContext() {
    return mContext;
  }

  /**
   * 关联跳转前的bridge与requestCode
   * @param requestCode activity的requestCode
   */
  protected void addToActivityResultTask(int requestCode) {
    BridgeEventManager.getInstance().addBridgeRequest(requestCode, getBridgeApi());
  }

  protected void finish() {
    // Returns early when no activity is found, and never finishes an activity whose simple class
    // name is MainActivity.
    if (getActivity() == null || MAIN_ACTIVITY.equals(getActivity().getClass().getSimpleName())) {
      return;
    }
    getActivity().finish();
  }

  private static final String MAIN_ACTIVITY = "MainActivity";

  @Override
  public void handler(String data, CallBackFunction function) {
    LogUtils.i("Js Bridge handler --> Api: " + getBridgeApi(), "data: " + data);
    excuteEvent(data, function);
  }

  protected void callHandler(String handlerName) {
    callHandler(handlerName, "");
  }

  protected void callHandler(String handlerName, String data) {
    callHandler(handlerName, data, new EmptyJsBridgeCallback());
  }

  protected void callHandler(String handlerName, String data, CallBackFunction callBack) {
    if (getWebView() == null)  {
      return;
    }
    LogUtils.i("Js Bridge callHandler --> Api: " + getBridgeApi(), "handlerName: " + handlerName,
        "data: " + data);
    getWebView().callHandler(handlerName, data, callBack);
  }

  public String getBridgeApi() {
    return mBridgeApi;
  }

  protected abstract void excuteEvent(String data, CallBackFunction function);

  public BridgeHandler getBridgeHandler() {
    return this;
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }
}
