/*
 * Shows a bottom-anchored chooser with camera, album and cancel buttons whose visible set is
 * picked by setDialogStyle, and forwards taps to OnSelectClick. Its views are bound in onCreate,
 * which Dialog runs on first show, so setDialogStyle must follow showDiaog(); calling it earlier
 * reaches null views. Back and outside touch are disabled and onClick does not dismiss, so the
 * listener closes the dialog.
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

public class TakePhotoSelectedDialog extends Dialog implements View.OnClickListener {

    /**
     * Style codes for setDialogStyle. 0x03 equals 0x01 | 0x02, but the switch compares exact
     * values, so the codes are not combined as flags.
     */
    public static final int TYPE_ALBUM        = 0x01;
    public static final int TYPE_CAMERA       = 0x02;
    public static final int TYPE_ALBUM_CAMERA = 0x03;

    private OnSelectClick OnSelectClick;
    private TextView      mTvCamera;
    private TextView      mTvAlbum;
    private TextView      mTvCancel;
    /**
     * Divider shown only when camera and album are both visible.
     */
    private View          mLineView;


    public TakePhotoSelectedDialog(Context context) {
        super(context);
    }

    public TakePhotoSelectedDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected TakePhotoSelectedDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must define tv_camera, tv_album, tv_cancel and user_line_view, since
        // setDialogStyle toggles the divider as well as the buttons.
        setContentView(R.layout.dialog_take_photo_select);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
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
        this.mLineView = findViewById(R.id.user_line_view);
    }

    /**
     * For example, TYPE_ALBUM_CAMERA (3) shows camera, album and divider, while TYPE_CAMERA (2)
     * hides album and divider. The cancel button is never changed.
     */
    public TakePhotoSelectedDialog setDialogStyle(int style) {
        switch (style) {
            case TYPE_ALBUM:
                mTvAlbum.setVisibility(View.VISIBLE);
                mTvCamera.setVisibility(View.GONE);
                mLineView.setVisibility(View.GONE);
                break;
            case TYPE_CAMERA:
                mTvCamera.setVisibility(View.VISIBLE);
                mTvAlbum.setVisibility(View.GONE);
                mLineView.setVisibility(View.GONE);
                break;
            case TYPE_ALBUM_CAMERA:
                mTvCamera.setVisibility(View.VISIBLE);
                mTvAlbum.setVisibility(View.VISIBLE);
                mLineView.setVisibility(View.VISIBLE);
                break;
            // Any other value keeps whatever visibility the layout or an earlier call set.
            default:
                break;
        }
        return this;
    }

    public TakePhotoSelectedDialog showDiaog() {
        show();
        return this;
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        // Taps are matched by view ID. Hidden buttons cannot be tapped, so only visible options
        // reach the listener, and with no listener taps are ignored.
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
        }
    }

    public TakePhotoSelectedDialog setSelectListener(
            TakePhotoSelectedDialog.OnSelectClick selectListener) {
        this.OnSelectClick = selectListener;
        return this;
    }

    /**
     * Three callbacks, one per button; unlike TakePhotoDialog there are no video options.
     */
    public interface OnSelectClick{
        void onSelectedCamera();

        void onSelectedAlbum();

        void onSelectCancel();
    }
}
