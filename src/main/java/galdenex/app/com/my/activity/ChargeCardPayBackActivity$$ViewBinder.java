/*
 * Connects the activity's view fields and click handlers to views found by id in the given source,
 * and clears those fields again on unbind. bind looks up each required view and casts it into the
 * matching field of the target. It then routes clicks on the back, rules and refund views through
 * debouncing listeners to the target's single onClick, which tells them apart by view id. unbind
 * only nulls the five view fields; the click listeners stay on the views.
 */
package galdenex.app.com.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class ChargeCardPayBackActivity$$ViewBinder<T extends ChargeCardPayBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so each id here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mLoadLayout'");
    target.mLoadLayout = finder.castView(view, R.id.refresh, "field 'mLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
    view = finder.findRequiredView(source, R.id.tv_backmeony, "field 'tv_backmeony'");
    target.tv_backmeony = finder.castView(view, R.id.tv_backmeony, "field 'tv_backmeony'");
    view = finder.findRequiredView(source, R.id.rl_back_left, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on a view calls
    // target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_gz_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit_ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the views keep their listeners, which still hold a reference to
    // the target.
    target.ll_titile_vive = null;
    target.mLoadLayout = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
    target.tv_backmeony = null;
  }
}
