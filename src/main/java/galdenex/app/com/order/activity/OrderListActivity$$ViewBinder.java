/*
 * Connects OrderListActivity's six view fields to their layout views by id and releases them
 * again. bind looks up each id in source with findRequiredView, casts the view to the field's type
 * with castView, and stores it on the target. The description string names the field for error
 * messages. unbind nulls the same six fields, so the target stops referring to these views through
 * them.
 */
package galdenex.app.com.order.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    // Two ids differ from their field names: refresh fills mLoadLayout, and swipe_target fills
    // mRecyclerView.
    view = finder.findRequiredView(source, R.id.refresh, "field 'mLoadLayout'");
    target.mLoadLayout = finder.castView(view, R.id.refresh, "field 'mLoadLayout'");
    view = finder.findRequiredView(source, R.id.tv_guowang, "field 'tv_guowang'");
    target.tv_guowang = finder.castView(view, R.id.tv_guowang, "field 'tv_guowang'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
    view = finder.findRequiredView(source, R.id.rl_back_left, "field 'rl_back_left'");
    target.rl_back_left = finder.castView(view, R.id.rl_back_left, "field 'rl_back_left'");
  }

  @Override public void unbind(T target) {
    target.ll_titile_vive = null;
    target.mLoadLayout = null;
    target.tv_guowang = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
    target.rl_back_left = null;
  }
}
