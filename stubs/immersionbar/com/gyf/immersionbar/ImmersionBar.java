package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Stand-in for ImmersionBar (com.gyf.immersionbar). The served builds are AndroidX and cannot take
 * the support-library fragments that call with(this), so this plain version applies what a window
 * can take (status and navigation bar colours, dark status-bar icons, fitsSystemWindows) and keeps
 * the other settings without drawing under the bars.
 */
public class ImmersionBar {
    private final Activity mActivity;
    private Integer mStatusBarColor;
    private Integer mNavigationBarColor;
    private boolean mStatusBarDarkFont;
    private Boolean mFitsSystemWindows;
    private View mTitleBar;
    private View mStatusBarView;
    private boolean mNavigationBarEnable = true;
    private boolean mNavigationBarWithKitkatEnable = true;
    private boolean mKeyboardEnable;
    private boolean mFullScreen;
    private boolean mAutoDarkModeEnable;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * A fragment's bar is its activity's window.
     */
    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar statusBarColor(int colorRes) {
        mStatusBarColor = ContextCompat.getColor(mActivity, colorRes);
        return this;
    }

    public ImmersionBar statusBarColor(String color) {
        mStatusBarColor = Color.parseColor(color);
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        mNavigationBarColor = ContextCompat.getColor(mActivity, colorRes);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        mStatusBarDarkFont = darkFont;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    /**
     * The view is kept but never used: init does not pad or resize it. The library instead adds
     * the status-bar height to a title bar's top padding and height.
     */
    public ImmersionBar titleBar(View view) {
        mTitleBar = view;
        return this;
    }

    public ImmersionBar statusBarView(View view) {
        mStatusBarView = view;
        return this;
    }

    public ImmersionBar navigationBarEnable(boolean enable) {
        mNavigationBarEnable = enable;
        return this;
    }

    public ImmersionBar navigationBarWithKitkatEnable(boolean enable) {
        mNavigationBarWithKitkatEnable = enable;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    public ImmersionBar fullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;
        return this;
    }

    public ImmersionBar autoDarkModeEnable(boolean enable) {
        mAutoDarkModeEnable = enable;
        return this;
    }

    /**
     * Applies the settings to the window. The content stays below the status bar, so a title bar
     * needs no extra top padding.
     */
    public void init() {
        if (mActivity == null) {
            return;
        }
        Window window = mActivity.getWindow();
        if (mStatusBarColor != null) {
            window.setStatusBarColor(mStatusBarColor);
        }
        if (mNavigationBarColor != null) {
            window.setNavigationBarColor(mNavigationBarColor);
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(mStatusBarDarkFont
                ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (mFitsSystemWindows != null) {
            ViewGroup content = mActivity.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) {
                content.getChildAt(0).setFitsSystemWindows(mFitsSystemWindows);
            }
        }
    }
}
