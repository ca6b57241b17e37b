/*
 * A subclass supplies a layout id and two hooks; creation inflates that layout, hands it to
 * initView, then runs initData, and onStart restyles the already shown dialog window into a
 * transparent full-width sheet at the bottom.
 */
package galdenex.app.com.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import galdenex.app.com.R;

/**
 * Base of the sheets that rise from the bottom of the screen: full width, the layout named by
 * setFragmentViewId, then initView on that layout and initData.
 */
public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener {
    protected Activity mActivity;

    protected abstract int setFragmentViewId();

    protected abstract void initView(View view);

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity stays null when attached to a context that is not an Activity.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is only set when the fragment is shown as a dialog, so subclasses must be
        // shown, not added as plain fragments.
        Window window = getDialog().getWindow();
        // Must run before the dialog gets its content, which DialogFragment sets after
        // onCreateView returns; later, requestFeature throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(setFragmentViewId(), container, false);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart shows the dialog, so the window exists here; the new width and height only
        // take effect through setAttributes.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.animation_bottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
