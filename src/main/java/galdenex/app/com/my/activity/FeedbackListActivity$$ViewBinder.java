/*
 * Puts the five views of the feedback-list layout into FeedbackListActivity by id, casting each to
 * its field's type, and unbind nulls the same five fields. Two ids differ from the field names:
 * R.id.refresh fills mLoadLayout and R.id.swipe_target fills mRecyclerView, so the layout must
 * keep those ids. A missing id makes findRequiredView fail with the given description.
 */
package galdenex.app.com.my.activity;

import android.view.View;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class FeedbackListActivity$$ViewBinder<T extends FeedbackListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mLoadLayout'");
    target.mLoadLayout = finder.castView(view, R.id.refresh, "field 'mLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.mLoadLayout = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
  }
}
