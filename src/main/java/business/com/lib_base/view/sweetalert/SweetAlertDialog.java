/*
 * Fields hold the texts and listeners so they can be set before the layout exists. onCreate
 * inflates the layout, sizes the window to 80% of the screen width, finds the views and replays
 * every stored text through its setter. After that each setter shows its text at once, and
 * showText hides a view whose text is null or empty. One onClick serves both buttons by view id.
 */
package business.com.lib_base.view.sweetalert;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import galdenex.app.com.R;

/**
 * A centred alert with an optional title and second title, a message, a confirm button and a
 * cancel button that shows only once it has text. Without a listener, confirm dismisses the dialog
 * and cancel cancels it. The setters return the dialog so the calls chain, and work before or
 * after show().
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {
    private String mTitleText;
    private String mSecondTitleText;
    private String mContentText;
    /**
     * Default confirm label, applied in onCreate unless setConfirmText replaced it.
     */
    private String mConfirmText = "确定";
    private String mCancelText;
    private OnSweetClickListener mConfirmClickListener;
    private OnSweetClickListener mCancelClickListener;

    private TextView mTitleView;
    private TextView mSecondTitleView;
    private TextView mContentView;
    private TextView mConfirmButton;
    private TextView mCancelButton;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    public SweetAlertDialog(Context context) {
        super(context, R.style.sweet_alert_dialog);
        // The back key cancels the dialog, but a tap outside the window does nothing.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sweet_alert_dialog);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Example: a 1080-pixel-wide screen gives an 864-pixel dialog; the cast drops any
        // fraction.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
        getWindow().setAttributes(params);
        mTitleView = findViewById(R.id.sweet_title);
        mSecondTitleView = findViewById(R.id.sweet_second_title);
        mContentView = findViewById(R.id.sweet_content);
        mConfirmButton = findViewById(R.id.sweet_confirm);
        mCancelButton = findViewById(R.id.sweet_cancel);
        mConfirmButton.setOnClickListener(this);
        mCancelButton.setOnClickListener(this);
        // The setters run again here because texts set before show() found null views and were
        // only stored.
        setTitleText(mTitleText);
        setSecondTitleText(mSecondTitleText);
        setContentText(mContentText);
        setConfirmText(mConfirmText);
        setCancelText(mCancelText);
    }

    public SweetAlertDialog setTitleText(String text) {
        mTitleText = text;
        showText(mTitleView, text);
        return this;
    }

    public SweetAlertDialog setSecondTitleText(String text) {
        mSecondTitleText = text;
        showText(mSecondTitleView, text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        mContentText = text;
        showText(mContentView, text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        mConfirmText = text;
        // Confirm stays visible even with empty text, unlike the other views, which go through
        // showText.
        if (mConfirmButton != null) {
            mConfirmButton.setText(text);
        }
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        mCancelText = text;
        showText(mCancelButton, text);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    /**
     * Closes the dialog; its window fades out through the dialog style's exit animation.
     */
    public void dismissWithAnimation() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sweet_confirm) {
            // A set listener replaces the default, so it must close the dialog itself if the
            // dialog should close.
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick(this);
            } else {
                dismissWithAnimation();
            }
        } else if (v.getId() == R.id.sweet_cancel) {
            if (mCancelClickListener != null) {
                mCancelClickListener.onClick(this);
            } else {
                // cancel() runs any OnCancelListener before dismissing, so a bare cancel tap acts
                // like the back key, while a bare confirm only dismisses.
                cancel();
            }
        }
    }

    /**
     * A null view means onCreate has not run yet; the text stays in its field and is applied then.
     */
    private static void showText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
            // Example: setCancelText(null) or an empty text hides the cancel button; any other
            // text shows it.
            view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
