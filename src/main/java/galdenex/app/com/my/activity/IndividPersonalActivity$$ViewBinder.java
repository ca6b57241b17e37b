/*
 * Puts the title, its container and the sw_switch control of an IndividPersonalActivity layout
 * into the activity's fields by id, and sends sw_switch clicks to the activity's onClick. unbind
 * clears the three fields. Each lookup fails with its description if the id is missing.
 */
package galdenex.app.com.my.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class IndividPersonalActivity$$ViewBinder<T extends IndividPersonalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.sw_switch, "field 'sw_switch' and method 'onClick'");
    target.sw_switch = finder.castView(view, R.id.sw_switch, "field 'sw_switch'");
    // Debounced, so a second tap before the next main-thread pass is ignored and the setting is
    // written once per accepted click.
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
    target.sw_switch = null;
  }
}
