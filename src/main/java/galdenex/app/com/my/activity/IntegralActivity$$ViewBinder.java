/*
 * Attaches the points screen's views to the activity's fields: the title bar, the status-bar
 * spacer, the points total, the swipe-to-load container, its list, the empty-state panel and a
 * divider. unbind clears all seven fields again. findRequiredView fails at bind time if any of
 * these ids is missing from the layout.
 */
package galdenex.app.com.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.TitleView;
import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class IntegralActivity$$ViewBinder<T extends IntegralActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // Each result is cast to the declared field type, so a layout view of another class fails
    // here.
    target.title = (TitleView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = (LinearLayout) finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tv_integral'");
    target.tv_integral = (TextView) finder.castView(view, R.id.tv_integral, "field 'tv_integral'");
    // The id refresh fills the field mLoadLayout, so the field name and the layout id differ.
    view = finder.findRequiredView(source, R.id.refresh, "field 'mLoadLayout'");
    target.mLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.refresh, "field 'mLoadLayout'");
    // The list uses the id swipe_target and is stored as mRecyclerView.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'll_empty'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    // The divider is kept as a plain View, so no cast is needed.
    target.view_line = view;
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.tv_integral = null;
    target.mLoadLayout = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
    target.view_line = null;
  }
}
