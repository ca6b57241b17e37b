/*
 * Sets a fixed setup order for every screen that extends it. Before the superclass onCreate runs,
 * it may style the status bar through ImmersionBar with the color from getStatusBarColor. Unless a
 * subclass chooses the custom flow, it then sets the layout from getLayoutResId and calls
 * initPreData, initView and initData in that order. It also offers helpers for replacing fragments
 * and for styling the status bar.
 */
package com.evtevia.evs.evone.webview.ui;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.evtevia.evs.evone.webview.R;

public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 是否需要自动设置沉浸式
        if (isStatusBarTranslate()) {
            // This runs before super.onCreate and before setContentView, so an overriding
            // getStatusBarColor is called before any view exists and must not look views up.
            setStatusBarTranslate();
        }

        super.onCreate(savedInstanceState);

        if (!isCustomCreate()) {
            // The layout is set before any init hook, so initView can find its views; in the
            // custom flow nothing is set here and customInit must set it.
            setContentView(getLayoutResId());

            autoInit(savedInstanceState);

        } else {
            customInit(savedInstanceState);
        }
    }

    /**
     * 初始化流程
     */
    private void autoInit(Bundle savedInstanceState) {
        // 获取前一个Activity传递过来的数据
        initPreData();

        // 初始化
        initView(savedInstanceState);
        // initData runs after initView, so it can use the views that initView looked up.
        initData();
    }

    /**
     * 是否完全自定义OnCreate流程
     *
     * @return false - 自动流程      true - 自定义流程
     */
    protected boolean isCustomCreate() {
        // Returning true skips setContentView and all three init hooks; only customInit is called.
        return false;
    }

    /**
     * 自定义流程
     */
    protected void customInit(Bundle savedInstanceState) {
    }

    /**
     * 严格来说这个不属于初始化，这里的目的是拿到当前Activity的前一个Activity的数据，做一些准备
     */
    protected void initPreData() {
    }

    /**
     * 获取当前页面布局的ID
     *
     * @return 布局ID
     */
    protected abstract int getLayoutResId();

    /**
     * 初始化布局
     */
    protected void initView(@Nullable Bundle savedInstanceState) {
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }


    /**
     * 是否需要自动处理沉浸式
     *
     * @return false - 不处理  true - 自动处理
     */
    protected boolean isStatusBarTranslate() {
        // Returning false leaves the status bar untouched, and getStatusBarColor is then not
        // called from onCreate.
        return true;
    }


    protected void replaceFragment(@IdRes int containerViewId, @NonNull Fragment fragment) {
        // The fragment is not added to the back stack, and commit throws if it is called after the
        // activity has saved its state.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(containerViewId, fragment)
                .commit();
    }


    //表示前面是浅色，字体是黑色，如果为false，前面为深色，字体是白色
    protected void setStatusBarLightMode(boolean isLightMode) {
        BarUtils.setStatusBarLightMode(this, isLightMode);
    }

    /**
     * 状态栏颜色。子类根据需要进行初始化
     */
    protected int getStatusBarColor(){
        // Reading the default color also switches the status bar to light mode, with dark icons.
        setStatusBarLightMode(true);
        return R.color.white;
    }

    protected void setStatusBarColor(@ColorRes int color) {
        // Both color overloads apply the same keyboard, non-fullscreen, auto dark mode and white
        // navigation bar settings; only this one also sets fitsSystemWindows.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .fullScreen(false)
                .statusBarColor(color)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .init();
    }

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
     * The given view stands in for the status bar in place of a color, and the navigation bar is
     * made transparent.
     */
    protected void setStatusBarView(View view){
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
        setStatusBarColor(getStatusBarColor());
    }


}
