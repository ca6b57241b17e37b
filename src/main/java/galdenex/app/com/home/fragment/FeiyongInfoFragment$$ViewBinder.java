/*
 * Connects the fee fragment's fields to the views of its inflated layout, and disconnects them
 * again. bind looks up each required id in the source, casts the view to the field's widget type
 * and stores it on the target. It also routes clicks on the current time-slot view to the target's
 * onClick. unbind clears the same fields.
 */
package galdenex.app.com.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class FeiyongInfoFragment$$ViewBinder<T extends galdenex.app.com.home.fragment.FeiyongInfoFragment>
  implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field when the id is absent,
   * so every listed id must exist in the layout passed as source. castView uses the same text when
   * the view has the wrong widget type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_current_jifei, "field 'tv_current_jifei' and method 'onClick'");
    target.tv_current_jifei = finder.<TextView>castView(view, R.id.tv_current_jifei, "field 'tv_current_jifei'");
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a double tap on the time-slot view does not run onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dianfei, "field 'tv_dianfei'");
    target.tv_dianfei = finder.<TextView>castView(view, R.id.tv_dianfei, "field 'tv_dianfei'");
    view = finder.findRequiredView(source, R.id.tv_service_value, "field 'tv_service_value'");
    target.tv_service_value = finder.<TextView>castView(view, R.id.tv_service_value, "field 'tv_service_value'");
    view = finder.findRequiredView(source, R.id.tv_total_value, "field 'tv_total_value'");
    target.tv_total_value = finder.<TextView>castView(view, R.id.tv_total_value, "field 'tv_total_value'");
    view = finder.findRequiredView(source, R.id.tv_oldDianfei, "field 'tv_oldDianfei'");
    target.tv_oldDianfei = finder.<TextView>castView(view, R.id.tv_oldDianfei, "field 'tv_oldDianfei'");
    view = finder.findRequiredView(source, R.id.tv_service_oldValue, "field 'tv_service_oldValue'");
    target.tv_service_oldValue = finder.<TextView>castView(view, R.id.tv_service_oldValue, "field 'tv_service_oldValue'");
    view = finder.findRequiredView(source, R.id.tv_oldTotal_value, "field 'tv_oldTotal_value'");
    target.tv_oldTotal_value = finder.<TextView>castView(view, R.id.tv_oldTotal_value, "field 'tv_oldTotal_value'");
    view = finder.findRequiredView(source, R.id.tv_parkFee, "field 'tv_parkFee'");
    target.tv_parkFee = finder.<TextView>castView(view, R.id.tv_parkFee, "field 'tv_parkFee'");
    view = finder.findRequiredView(source, R.id.tv_parkFee_content, "field 'tv_parkFee_content'");
    target.tv_parkFee_content = finder.<TextView>castView(view, R.id.tv_parkFee_content, "field 'tv_parkFee_content'");
    view = finder.findRequiredView(source, R.id.tv_min, "field 'tv_min'");
    target.tv_min = finder.<TextView>castView(view, R.id.tv_min, "field 'tv_min'");
    view = finder.findRequiredView(source, R.id.tv_max, "field 'tv_max'");
    target.tv_max = finder.<TextView>castView(view, R.id.tv_max, "field 'tv_max'");
    view = finder.findRequiredView(source, R.id.rl_parkFee, "field 'rl_parkFee'");
    target.rl_parkFee = finder.<RelativeLayout>castView(view, R.id.rl_parkFee, "field 'rl_parkFee'");
  }

  /**
   * Nulls every field that bind set, so the fragment stops referencing the views. The click
   * listener stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.tv_current_jifei = null;
    target.tv_dianfei = null;
    target.tv_service_value = null;
    target.tv_total_value = null;
    target.tv_oldDianfei = null;
    target.tv_service_oldValue = null;
    target.tv_oldTotal_value = null;
    target.tv_parkFee = null;
    target.tv_parkFee_content = null;
    target.tv_min = null;
    target.tv_max = null;
    target.rl_parkFee = null;
  }
}
