/*
 * Binds CouponsActivity's title, status-bar container, pager and tab strip to its fields by
 * resource id, and unbind sets all four back to null.
 */
package galdenex.app.com.order.activity;

import android.view.View;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class CouponsActivity$$ViewBinder<T extends CouponsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    // The tl_2 id is bound to the field tabLayout_2.
    view = finder.findRequiredView(source, R.id.tl_2, "field 'tabLayout_2'");
    target.tabLayout_2 = finder.castView(view, R.id.tl_2, "field 'tabLayout_2'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.vp = null;
    target.tabLayout_2 = null;
  }
}
