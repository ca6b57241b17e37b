/*
 * Couples each screen to an MVP presenter chosen by annotation. createPresenter reads
 * CreatePresenter and builds the class reflectively, getMvpPresenter caches it, and onCreate and
 * onDestroy bracket its attachment. Shared helpers for the title bar, the progress dialog, the
 * keyboard and the swipe layout all act on this activity.
 */
package galdenex.app.com.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import business.com.lib_base.view.TitleView;
import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;
import business.com.lib_mvp.factory.CreatePresenter;
import business.com.lib_mvp.presenter.BaseMvpPresenter;
import business.com.lib_mvp.view.IBaseMvpView;

import com.gyf.immersionbar.ImmersionBar;

import galdenex.app.com.R;

/**
 * Base of the app's screens. The screen sets its content view and binds its views itself, before
 * super.onCreate. onCreate then builds the presenter named by the class's CreatePresenter,
 * attaches this screen to it, and runs initImmersionBar, initTitle, initView, initData and setData
 * in that order. onDestroy detaches the presenter, which releases its requests.
 */
public abstract class BaseActivity<V extends IBaseMvpView, P extends BaseMvpPresenter<V>> extends AppCompatActivity {
    /** This screen, set in onCreate before the hooks run. */
    protected Context context;
    protected Activity activity;
    /** The screen's progress dialog, made with initProgressDialog. */
    protected ProgressDialog dialog;
    /**
     * Null until the first getMvpPresenter call, and stays null when the class has no annotation.
     */
    private P mvpPresenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        // The presenter is attached and subscribed before any hook runs, so initView or initData
        // may already start requests. The unchecked cast requires the subclass to implement V.
        P presenter = getMvpPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
            presenter.subscribe();
        }
        initImmersionBar();
        initTitle();
        initView();
        initData();
        setData();
    }

    /**
     * The presenter named by CreatePresenter, built on first use; null when the class names none.
     */
    public P getMvpPresenter() {
        // Built once and cached, so every call, including one made before onCreate, returns the
        // same instance.
        if (mvpPresenter == null) {
            mvpPresenter = createPresenter(getClass());
        }
        return mvpPresenter;
    }

    @SuppressWarnings("unchecked")
    static <P> P createPresenter(Class<?> viewClass) {
        CreatePresenter annotation = viewClass.getAnnotation(CreatePresenter.class);
        if (annotation == null) {
            return null;
        }
        try {
            return (P) annotation.value().newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Cannot build the presenter of " + viewClass.getName(), e);
        }
    }

    @Override
    protected void onDestroy() {
        // detachView runs only if the presenter was ever built, so a screen without one is
        // destroyed without it.
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }

    /**
     * Status bar settings; a screen that overrides this applies its own after calling super.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    protected abstract void initTitle();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setData();

    /**
     * Shows the text in the layout's title bar (id title) with a back button that closes the
     * screen.
     */
    public void setTitle(String title) {
        // super.setTitle keeps the window title in step. The TitleView is looked up by id on each
        // call, and a layout whose title view is missing or of another type gets only the window
        // title.
        super.setTitle(title);
        View view = findViewById(R.id.title);
        if (view instanceof TitleView) {
            TitleView titleView = (TitleView) view;
            titleView.setTitle(title);
            titleView.setLeftImageButton(R.mipmap.back);
            titleView.getLeftTitleView().setVisibility(View.VISIBLE);
            // Each call installs a new listener that replaces the old one, so repeated calls leave
            // one listener.
            titleView.getLeftTitleView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * A spinner dialog with the message, not yet shown.
     */
    public ProgressDialog initProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // The Back key still cancels it; only touches outside are ignored.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Closes the progress dialog, unless the screen is already finishing.
     */
    public void hideLoading() {
        // Acts only on the dialog field, so a dialog made by initProgressDialog but never stored
        // there is not closed here.
        if (!isFinishing() && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Closes the screen.
     */
    public void close() {
        finish();
    }

    /**
     * Hides the soft keyboard shown for the view's window.
     */
    protected void hideSoftInput(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null view does nothing; flag 0 hides the keyboard whatever way it was shown.
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Ends the layout's refresh and load-more.
     */
    protected void onComplete(SwipeToLoadLayout layout) {
        if (layout == null) {
            return;
        }
        // Clears both states whichever one was running, so one call ends either gesture.
        layout.setRefreshing(false);
        layout.setLoadingMore(false);
    }
}
