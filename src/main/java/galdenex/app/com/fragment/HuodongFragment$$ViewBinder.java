/*
 * Connects four views from the inflated fragment_huodong layout to HuodongFragment fields, and
 * clears them again. bind looks up each view by id, casts it to the field's type and assigns it.
 * unbind sets the same four fields back to null.
 */
package galdenex.app.com.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class HuodongFragment$$ViewBinder<T extends HuodongFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source, and the quoted field name
    // appears in that error; castView then checks the view matches the field type.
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
    // Nulling the fields lets the fragment drop its references to the views once unbinding
    // happens.
    target.ll_titile_vive = null;
    target.mLoadLayout = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
  }
}
