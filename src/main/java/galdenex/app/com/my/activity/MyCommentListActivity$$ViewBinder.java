/*
 * Looks up the comment-list screen's five views by resource id and stores each, cast to its widget
 * type, in the activity's matching field. The id and the field name do not always match: refresh
 * is stored as mLoadLayout and swipe_target as mRecyclerView. unbind clears the same five fields.
 */
package galdenex.app.com.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import business.com.lib_base.view.TitleView;
import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class MyCommentListActivity$$ViewBinder<T extends MyCommentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the layout has no view with
    // this id, so every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TitleView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = (LinearLayout) finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mLoadLayout'");
    target.mLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.refresh, "field 'mLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'll_empty'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views; nothing else is undone
    // here.
    target.title = null;
    target.ll_titile_vive = null;
    target.mLoadLayout = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
  }
}
