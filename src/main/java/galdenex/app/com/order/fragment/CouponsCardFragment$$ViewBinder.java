/*
 * Binds the coupon fragment's refresh layout, list and empty-state view from its inflated layout
 * by resource id, and clears those same references again in unbind.
 */
package galdenex.app.com.order.fragment;

import android.view.View;

import galdenex.app.com.R;

public class CouponsCardFragment$$ViewBinder<T extends galdenex.app.com.order.fragment.CouponsCardFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up by id and then cast to the field's type; the quoted field name labels
    // the failure if a required id is missing.
    view = finder.findRequiredView(source, R.id.refresh, "field 'mLoadLayout'");
    target.mLoadLayout = finder.castView(view, R.id.refresh, "field 'mLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
  }

  @Override public void unbind(T target) {
    target.mLoadLayout = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
  }
}
