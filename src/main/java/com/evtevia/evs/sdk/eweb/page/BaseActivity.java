/*
 * Provides a template for activities. onCreate first applies status bar styling. It then either
 * inflates the layout from getLayoutResId and runs initPreData, initView and initData in that
 * order, or hands control to customInit when a subclass returns true from isCustomCreate. The
 * status bar helpers configure ImmersionBar with keyboard handling on, full screen off, and a
 * white or transparent navigation bar.
 */
package com.evtevia.evs.sdk.eweb.page;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.evtevia.evs.sdk.eweb.R;

public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Status bar styling runs before super.onCreate, when no views exist yet, so overrides of
        // getStatusBarColor must not touch the layout.
        if (isStatusBarTranslate()) {
            setStatusBarTranslate();
        }
        super.onCreate(savedInstanceState);
        // On the custom path no layout is set and none of the init hooks run, so customInit must
        // call setContentView itself.
        if (!isCustomCreate()) {
            setContentView(getLayoutResId());
            autoInit(savedInstanceState);
        } else {
            customInit(savedInstanceState);
        }

    }

    private void autoInit(Bundle savedInstanceState) {
        initPreData();
        initView(savedInstanceState);
        initData();
    }

    /**
     * 提供自定义初始化
     *
     * @param savedInstanceState
     */
    protected void customInit(Bundle savedInstanceState) {

    }

    /**
     * 替换 Fragment
     *
     * @param containerViewId 布局id
     * @param f               fragment
     */
    protected void replaceFragment(int containerViewId, Fragment f) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.replace(containerViewId, f);
        // commit is asynchronous and throws if called after the activity's state has been saved.
        fragmentTransaction.commit();
    }

    /**
     * 不是自定义create时，预加载数据
     */
    protected void initPreData() {
    }

    /**
     * {@link #isCustomCreate()} == false ,可在这里调用初始化
     *
     * @param savedInstanceState
     */
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * {@link #isCustomCreate()} == false ,可在这里调用初始化
     */
    protected void initData() {

    }


    /**
     * 是否自定义oncreate
     *
     * @return true 自定义
     */
    protected boolean isCustomCreate() {
        return false;
    }

    /**
     * 设置状态栏字体深浅
     *
     * @param isDarkFont true：黑字，false：白字
     */
    protected void setStatusBarLightMode(boolean isDarkFont) {
        BarUtils.setStatusBarLightMode(this, isDarkFont);
    }


    /**
     * Besides returning white, this switches the status bar to dark text. An override that returns
     * another color drops that side effect unless it calls setStatusBarLightMode itself.
     */
    protected int getStatusBarColor() {
        setStatusBarLightMode(true);
        return R.color.white;
    }

    protected void setStatusBarColor(@ColorRes int resId) {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .fullScreen(false)
                .statusBarColor(resId)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .init();
    }

    /**
     * Unlike the resource overload, this one leaves fitsSystemWindows unset; it takes a color
     * string such as #FF0000.
     */
    protected void setStatusBarColor(String color) {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .fullScreen(false)
                .statusBarColor(color)
                .autoDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .init();
    }

    /**
     * The given view fills the status bar area in place of a color.
     */
    protected void setStatusBarView(View view) {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .fullScreen(false)
                .autoDarkModeEnable(true)
                .statusBarView(view)
                .navigationBarColor(R.color.transparent)
                .fitsSystemWindows(true)
                .init();
    }

    private void setStatusBarTranslate() {
        //当FitsSystemWindows设置 true 时，会在屏幕最上方留出状态栏高度的 padding
        setStatusBarColor(getStatusBarColor());
    }

    /**
     * 是否沉浸式状态栏
     *
     * @return
     */
    protected boolean isStatusBarTranslate() {
        // Returning false skips all status bar styling in onCreate.
        return true;
    }


    protected abstract int getLayoutResId();
}
