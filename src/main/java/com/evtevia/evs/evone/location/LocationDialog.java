/*
 * A two-button dialog: the constructor inflates the dialog_location layout, caches its four text
 * views and wires both buttons to this class's onClick. It then sizes the window to full width,
 * centred, with the content behind dimmed. The setters change text, visibility or colour on those
 * cached views, which exist as soon as construction finishes. onClick forwards a tap to the
 * listener registered through setOnBtnClickListener, if one was set, and dismisses the dialog in
 * either case.
 */
package com.evtevia.evs.evone.location;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;

public class LocationDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView tvEnsure, tvCancel, tvMsg, tvTip;
    private View.OnClickListener ensureListener, cancelListener;

    public LocationDialog(Context context) {
        super(context, R.style.dialog_common);
        this.context = context;
        // The view is inflated first so the text-view fields are filled before any setter can
        // reach them.
        initView();
        initWindow();
    }

    private void initView() {
        setContentView(createView());
    }

    private void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        // Dims the content behind by half; this takes effect only because FLAG_DIM_BEHIND is added
        // below.
        params.dimAmount = 0.50f;
        window.setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private View createView() {
        // Inflated with no parent; setContentView attaches it to the dialog.
        View view = View.inflate(context, R.layout.dialog_location, null);
        tvMsg = view.findViewById(R.id.tvMsg);
        tvTip = view.findViewById(R.id.tvTip);
        tvCancel = view.findViewById(R.id.tvCancel);
        tvEnsure = view.findViewById(R.id.tvEnsure);
        // Both buttons route to this dialog's onClick, which tells them apart by reference.
        tvCancel.setOnClickListener(this);
        tvEnsure.setOnClickListener(this);
        return view;
    }

    public void setCancelText(String hint) {
        tvCancel.setText(hint);
    }

    public void setCancelText(int resId) {
        tvCancel.setText(resId);
    }

    public void setEnsureText(String hint) {
        tvEnsure.setText(hint);
    }

    public void setEnsureText(int resId) {
        tvEnsure.setText(resId);
    }

    public void setSureInVisible() {
        tvEnsure.setVisibility(View.GONE);
    }

    public void setCancleInVisible() {
        tvCancel.setVisibility(View.GONE);
    }

    public void setMessage(String msg) {
        tvMsg.setText(msg);
    }

    public void setMessage(int resId) {
        tvMsg.setText(resId);
    }

    /**
     * Setting a tip also makes the tip view visible; setTipVisiable can hide it again.
     */
    public void setTip(String tip) {
        tvTip.setText(tip);
        tvTip.setVisibility(View.VISIBLE);
    }

    public void setTip(int resId) {
        tvTip.setText(resId);
        tvTip.setVisibility(View.VISIBLE);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setTipVisiable(int visiable) {
        tvTip.setVisibility(visiable);
    }

    public void setOnBtnClickListener(View.OnClickListener ensureListener, View.OnClickListener cancelListener) {
        this.ensureListener = ensureListener;
        this.cancelListener = cancelListener;
    }

    /**
     * This form clears any earlier cancel listener, so Cancel then only dismisses the dialog.
     */
    public void setOnBtnClickListener(View.OnClickListener ensureListener) {
        this.ensureListener = ensureListener;
        this.cancelListener = null;
    }

    @Override
    public void onClick(View v) {
        // The caller's listener runs before dismiss, so the dialog is still showing while it
        // executes.
        if (v == tvEnsure) {
            if (ensureListener != null)
                ensureListener.onClick(v);
            dismiss();
        } else if (v == tvCancel) {
            if (cancelListener != null)
                cancelListener.onClick(v);
            dismiss();
        }
    }

    /**
     * Takes a colour resource id, which ColorUtils resolves to a colour value, not a raw ARGB int.
     */
    public void setSureTextColor(int colorRid) {
        tvEnsure.setTextColor(ColorUtils.getColor(colorRid));
    }
}
