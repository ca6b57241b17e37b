/*
 * Binds BalanceActivity's view fields to views found by id in the given source, and forwards
 * clicks on the tv_pay view to the activity's onClick. bind must run before the activity touches
 * any of these fields. unbind clears the same fields afterwards.
 */
package galdenex.app.com.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.TitleView;
import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class BalanceActivity$$ViewBinder<T extends BalanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView looks each id up in source, and castView converts it to the field's
    // declared type. The quoted text names the field it feeds.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
    view = finder.findRequiredView(source, R.id.tv_balance_float, "field 'tv_balance_float'");
    target.tv_balance_float = finder.castView(view, R.id.tv_balance_float, "field 'tv_balance_float'");
    // The ids here do not match the field names: refresh feeds mLoadLayout, and swipe_target feeds
    // mRecyclerView.
    view = finder.findRequiredView(source, R.id.refresh, "field 'mLoadLayout'");
    target.mLoadLayout = finder.castView(view, R.id.refresh, "field 'mLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    // view_line is declared as a plain View, so it is stored without a cast.
    target.view_line = view;
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    // The debouncing listener passes the clicked view to target.onClick, which acts only when the
    // id is tv_pay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here. The listener set on tv_pay in bind stays attached.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.tv_balance = null;
    target.tv_balance_float = null;
    target.mLoadLayout = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
    target.view_line = null;
  }
}
