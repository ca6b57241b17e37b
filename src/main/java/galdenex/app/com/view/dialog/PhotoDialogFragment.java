/*
 * Three views share one onClick that dismisses first and then maps the clicked id to the matching
 * callback of the listener.
 */
package galdenex.app.com.view.dialog;

import android.os.Bundle;
import android.view.View;

import galdenex.app.com.R;

/**
 * 描述： 拍照/相册
 * Picks where a picture comes from: the camera (takePhoto) or the album (checkPhoto); cancel
 * reports takeClose.
 */
public class PhotoDialogFragment extends BaseDialogFragment {

    /**
     * Null until set; with none, clicks only dismiss.
     */
    private OnClicTakePhotookListener onClicTakePhotookListener = null;

    /**
     * Returns this so the call can be chained after newInStance().
     */
    public PhotoDialogFragment setClicTakePhotookListener(OnClicTakePhotookListener onClicTakePhotookListener) {
        this.onClicTakePhotookListener = onClicTakePhotookListener;
        return this;
    }

    @Override
    protected int setFragmentViewId() {
        return R.layout.dialog_photo;
    }

    @Override
    protected void initView(View view) {
        // These ids must match the cases in onClick, or a click falls through to takeClose.
        view.findViewById(R.id.tv_take_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_check_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        // Always first, so the sheet is closed before the listener runs.
        dismiss();
        if (onClicTakePhotookListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_take_photo:
                onClicTakePhotookListener.takePhoto();
                break;
            case R.id.tv_check_photo:
                onClicTakePhotookListener.checkPhoto();
                break;
            // Reached by tv_cancel and by any other view later given this listener, which would
            // then report takeClose.
            default:
                onClicTakePhotookListener.takeClose();
                break;
        }
    }

    public interface OnClicTakePhotookListener {
        void takePhoto();

        void checkPhoto();

        void takeClose();
    }

    public static PhotoDialogFragment newInStance() {
        PhotoDialogFragment fragment = new PhotoDialogFragment();
        // Arguments are empty but non-null, as in the other sheets' newInStance.
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
