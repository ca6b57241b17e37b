/*
 * Shows a bottom-anchored dialog offering camera, album, video, camera-video and cancel, and
 * forwards each tap to the OnSelectClick listener. Views are bound in onCreate, which Dialog runs
 * when first shown. showDiaog() and setSelectListener() return the dialog so setup can be chained.
 * Back and outside touch are disabled and onClick never dismisses, so the listener must close the
 * dialog.
 */
package com.evtevia.evs.evone.webview.takephoto;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evtevia.evs.evone.webview.R;

public class TakePhotoDialog extends Dialog implements View.OnClickListener {

  private OnSelectClick OnSelectClick;
  private TextView      mTvCamera;
  private TextView      mTvAlbum;
  private TextView      mTvCancel;
  private TextView      mTvVideo;
  private TextView      mTvCmaeraVideo;
  private View          mLineView;

  public TakePhotoDialog(Context context) {
    super(context);
  }

  public TakePhotoDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  protected TakePhotoDialog(Context context, boolean cancelable,
      DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must contain all five button IDs; if one is missing, findViewById returns null
    // and the following setOnClickListener throws.
    setContentView(R.layout.dialog_take_photo);
    Window window = getWindow();
    window.setGravity(Gravity.BOTTOM);
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    // Full width and content height, so the sheet spans the bottom edge of the screen.
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(layoutParams);
    window.setWindowAnimations(R.style.animation_bottom);
    setCanceledOnTouchOutside(false);
    setCancelable(false);

    mTvCamera = findViewById(R.id.tv_camera);
    mTvCamera.setOnClickListener(this);
    mTvAlbum = findViewById(R.id.tv_album);
    mTvAlbum.setOnClickListener(this);
    mTvCancel = findViewById(R.id.tv_cancel);
    mTvCancel.setOnClickListener(this);
    mTvVideo = findViewById(R.id.tv_video);
    mTvVideo.setOnClickListener(this);
    mTvCmaeraVideo = findViewById(R.id.tv_camera_video);
    mTvCmaeraVideo.setOnClickListener(this);
    this.mLineView = findViewById(R.id.user_line_view);
  }

  public TakePhotoDialog showDiaog() {
    show();
    return this;
  }

  @Override
  public void onClick(View v) {
    // Taps are matched by view ID; with no listener set, taps do nothing.
    int resId = v.getId();
    if (resId == R.id.tv_camera) {
      if (OnSelectClick != null) {
        OnSelectClick.onSelectedCamera();
      }
    } else if (resId == R.id.tv_album) {
      if (OnSelectClick != null) {
        OnSelectClick.onSelectedAlbum();
      }
    } else if (resId == R.id.tv_cancel) {
      if (OnSelectClick != null) {
        OnSelectClick.onSelectCancel();
      }
    } else if (resId == R.id.tv_video) {
      if (OnSelectClick != null) {
        OnSelectClick.onSlesctVideo();
      }
    } else if (resId == R.id.tv_camera_video) {
      if (OnSelectClick != null) {
        OnSelectClick.onSelectCameraVideo();
      }
    }
  }

  public TakePhotoDialog setSelectListener(
      TakePhotoDialog.OnSelectClick selectListener) {
    // May be set before or after showing, since onClick reads the field at tap time.
    this.OnSelectClick = selectListener;
    return this;
  }

  /**
   * One callback per button. None of them receives the dialog, so the listener needs its own
   * reference to dismiss it.
   */
  public interface OnSelectClick{
    void onSelectedCamera();

    void onSelectedAlbum();

    void onSelectCancel();

    void onSlesctVideo();

    void onSelectCameraVideo();
  }
}
