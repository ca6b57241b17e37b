/*
 * Receives the outcome of a photo pick: a result bean on success, or a cancel.
 */
package com.evtevia.evs.evone.webview.takephoto;

/**
 * 拍照回调
 */
public interface ITakePhotoCallBack {
  void onTakeSuccess(TakePhotoReturnBean returnBean);

  void onTakeCancel();
}
