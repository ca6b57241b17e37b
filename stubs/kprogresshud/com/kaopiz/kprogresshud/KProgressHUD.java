// Stand-in for KProgressHUD (com.kaopiz.kprogresshud), which no registry here serves.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A spinner in a dark rounded box over the screen, shown while a request runs.
 */
public class KProgressHUD {
    /** The kind of progress shown. */
    public enum Style { SPIN_INDETERMINATE }

    private final Dialog dialog;

    private KProgressHUD(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = Math.round(context.getResources().getDisplayMetrics().density * 20);
        GradientDrawable box = new GradientDrawable();
        box.setColor(Color.parseColor("#b0000000"));
        box.setCornerRadius(padding / 2f);
        FrameLayout content = new FrameLayout(context);
        content.setBackground(box);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        dialog.setContentView(content);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(0f);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /**
     * Only the spinner is offered, and it is the one shown.
     */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    /**
     * Whether a back press closes it.
     */
    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    /**
     * The platform spinner turns at its one speed, whatever is asked.
     */
    public KProgressHUD setAnimationSpeed(int scale) {
        return this;
    }

    /**
     * How dark the screen behind gets, from 0 (not at all, the default) to 1.
     */
    public KProgressHUD setDimAmount(float dimAmount) {
        dialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    public KProgressHUD show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
