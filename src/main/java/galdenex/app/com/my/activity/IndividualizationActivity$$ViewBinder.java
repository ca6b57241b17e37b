/*
 * Attaches the personalization screen's title bar, status-bar spacer and switch to the activity's
 * fields, and sends taps on the switch through a debouncing listener to the activity's onClick.
 * unbind later clears the same three fields. findRequiredView fails at bind time if any of these
 * ids is missing from the layout.
 */
package galdenex.app.com.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class IndividualizationActivity$$ViewBinder<T extends IndividualizationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    // The switch is both a bound field and a click target, so its description names the field and
    // the method for error messages.
    view = finder.findRequiredView(source, R.id.sw_switch, "field 'sw_switch' and method 'onClick'");
    target.sw_switch = finder.castView(view, R.id.sw_switch, "field 'sw_switch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views.
    target.title = null;
    target.ll_titile_vive = null;
    target.sw_switch = null;
  }
}
