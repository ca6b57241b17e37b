/*
 * Puts the views of a DestroySuccessActivity layout into the activity's fields by id, casting each
 * to its field's type, and sends cb_success clicks to the activity's onClick. findRequiredView
 * fails with the given description if an id is absent. unbind clears the same three fields.
 */
package galdenex.app.com.my.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class DestroySuccessActivity$$ViewBinder<T extends DestroySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.cb_success, "field 'cb_success' and method 'onClick'");
    target.cb_success = finder.castView(view, R.id.cb_success, "field 'cb_success'");
    // The debouncing listener drops repeat clicks that arrive before the next main-thread pass, so
    // a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.cb_success = null;
  }
}
