/*
 * Mirrors BaseActivity for fragments, with the presenter built by the same
 * BaseActivity.createPresenter and cached in mvpPresenter. The hooks are tied to the view, not to
 * creation, so they run again each time the view is recreated. The presenter is attached once per
 * fragment instance.
 */
package galdenex.app.com.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;
import business.com.lib_mvp.presenter.BaseMvpPresenter;
import business.com.lib_mvp.view.IBaseMvpView;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of the app's fragments. The fragment inflates rootView and binds its views in
 * onCreateView; once the view exists the hooks run: initImmersionBar, initTitle, initView and
 * setData. The presenter named by CreatePresenter is built on first use (so a fragment can take
 * its parameters before it is added), gets this fragment in onCreate and lets it go in onDestroy.
 */
public abstract class BaseFragment<V extends IBaseMvpView, P extends BaseMvpPresenter<V>> extends Fragment {
    /** The fragment's layout, inflated by the subclass. */
    protected View rootView;
    /** The activity this fragment is attached to. */
    protected Activity mActivity;
    /** The fragment's progress dialog, made with initProgressDialog. */
    protected ProgressDialog dialog;
    private P mvpPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Taken from getActivity after super.onAttach, so it is set before onCreate and the hooks
        // run.
        mActivity = getActivity();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attachment happens in onCreate, so it comes before onCreateView and every hook.
        P presenter = getMvpPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
            presenter.subscribe();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns whatever the subclass assigned. A null rootView means the fragment has no view,
        // and then onViewCreated and the hooks never run.
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run once the view exists, so rootView and getView are usable. Unlike
        // BaseActivity, there is no initData step.
        initImmersionBar();
        initTitle();
        initView();
        setData();
    }

    public P getMvpPresenter() {
        if (mvpPresenter == null) {
            mvpPresenter = BaseActivity.createPresenter(getClass());
        }
        return mvpPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            // The presenter is detached in onDestroy, not onDestroyView, so it keeps this fragment
            // across view recreation.
            mvpPresenter.detachView();
        }
    }

    /**
     * Status bar settings; a fragment that overrides this applies its own after calling super.
     */
    protected void initImmersionBar() {
        // Uses ImmersionBar's fragment form, applied each time the view is created.
        ImmersionBar.with(this).init();
    }

    protected abstract void initTitle();

    protected abstract void initView();

    protected abstract void setData();

    /**
     * A spinner dialog with the message, not yet shown.
     */
    public ProgressDialog initProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Ends the layout's refresh and load-more.
     */
    protected void onComplete(SwipeToLoadLayout layout) {
        if (layout == null) {
            return;
        }
        layout.setRefreshing(false);
        layout.setLoadingMore(false);
    }
}
