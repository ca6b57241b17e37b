/*
 * Looks up each required view by id in the layout source and casts it into the matching
 * package-visible field of a CouponsListActivity. It also routes clicks on the not-use-coupon row
 * to the activity's onClick through a debouncing listener. unbind nulls the same eight fields, so
 * bind must run before any of them is read, and findRequiredView throws if an id is missing from
 * the layout.
 */
package galdenex.app.com.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class CouponsListActivity$$ViewBinder<T extends CouponsListActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    // Layout ids and field names differ here: refresh fills mLoadLayout and swipe_target fills
    // mRecyclerView.
    view = finder.findRequiredView(source, R.id.refresh, "field 'mLoadLayout'");
    target.mLoadLayout = finder.castView(view, R.id.refresh, "field 'mLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
    view = finder.findRequiredView(source, R.id.ll_notusecoupon, "field 'll_notusecoupon' and method 'onClick'");
    target.ll_notusecoupon = finder.castView(view, R.id.ll_notusecoupon, "field 'll_notusecoupon'");
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_notusecoupon, "field 'iv_notusecoupon'");
    target.iv_notusecoupon = finder.castView(view, R.id.iv_notusecoupon, "field 'iv_notusecoupon'");
    view = finder.findRequiredView(source, R.id.tv_emptydesc, "field 'tv_emptydesc'");
    target.tv_emptydesc = finder.castView(view, R.id.tv_emptydesc, "field 'tv_emptydesc'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind stays on its view.
    target.title = null;
    target.ll_titile_vive = null;
    target.mLoadLayout = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
    target.ll_notusecoupon = null;
    target.iv_notusecoupon = null;
    target.tv_emptydesc = null;
  }
}
