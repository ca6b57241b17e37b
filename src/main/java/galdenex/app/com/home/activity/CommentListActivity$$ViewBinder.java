/*
 * Binds six views from the activity layout to the matching fields of a CommentListActivity and
 * clears them again. bind looks each id up with findRequiredView, which fails with an error naming
 * the field when the view is absent, then casts the view into that field. unbind sets the same six
 * fields to null so the activity no longer holds those views.
 */
package galdenex.app.com.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import business.com.lib_base.view.TitleView;
import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class CommentListActivity$$ViewBinder<T extends CommentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    // The refresh id fills mLoadLayout and swipe_target fills mRecyclerView; the field names in
    // the messages follow the fields, not the ids.
    view = finder.findRequiredView(source, R.id.refresh, "field 'mLoadLayout'");
    target.mLoadLayout = finder.castView(view, R.id.refresh, "field 'mLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
    view = finder.findRequiredView(source, R.id.ll_tag, "field 'll_tag'");
    target.ll_tag = finder.castView(view, R.id.ll_tag, "field 'll_tag'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.mLoadLayout = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
    target.ll_tag = null;
  }
}
