/*
 * Binds ChargeAffirmActivity's title, title bar and the eight text views for station, connector,
 * status, fees, fee time slots and total, then routes clicks on the confirm view to the activity's
 * onClick; unbind clears every bound field.
 */
package galdenex.app.com.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class ChargeAffirmActivity$$ViewBinder<T extends ChargeAffirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws with the quoted text if the id is absent from the inflated
    // layout, and castView fails the same way when the view's type does not match the field, so
    // the layout and field types must stay in step.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'");
    target.tv_stationName = finder.castView(view, R.id.tv_stationName, "field 'tv_stationName'");
    view = finder.findRequiredView(source, R.id.tv_bianhao_value, "field 'tv_bianhao_value'");
    target.tv_bianhao_value = finder.castView(view, R.id.tv_bianhao_value, "field 'tv_bianhao_value'");
    view = finder.findRequiredView(source, R.id.tv_status_value, "field 'tv_status_value'");
    target.tv_status_value = finder.castView(view, R.id.tv_status_value, "field 'tv_status_value'");
    view = finder.findRequiredView(source, R.id.tv_electricityFee, "field 'tv_electricityFee'");
    target.tv_electricityFee = finder.castView(view, R.id.tv_electricityFee, "field 'tv_electricityFee'");
    view = finder.findRequiredView(source, R.id.tv_serviceFee, "field 'tv_serviceFee'");
    target.tv_serviceFee = finder.castView(view, R.id.tv_serviceFee, "field 'tv_serviceFee'");
    view = finder.findRequiredView(source, R.id.tv_curFeeTimeSlot1, "field 'tv_curFeeTimeSlot1'");
    target.tv_curFeeTimeSlot1 = finder.castView(view, R.id.tv_curFeeTimeSlot1, "field 'tv_curFeeTimeSlot1'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.tv_curFeeTimeSlot2, "field 'tv_curFeeTimeSlot2'");
    target.tv_curFeeTimeSlot2 = finder.castView(view, R.id.tv_curFeeTimeSlot2, "field 'tv_curFeeTimeSlot2'");
    // The confirm view is looked up only to attach a listener, so it has no field and unbind
    // leaves that listener in place.
    view = finder.findRequiredView(source, R.id.cb_login, "method 'onClick'");
    // Debouncing means a fast double tap starts the next screen once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the order they were bound; a field added to bind needs a matching line
    // here.
    target.title = null;
    target.ll_titile_vive = null;
    target.tv_stationName = null;
    target.tv_bianhao_value = null;
    target.tv_status_value = null;
    target.tv_electricityFee = null;
    target.tv_serviceFee = null;
    target.tv_curFeeTimeSlot1 = null;
    target.tv_total = null;
    target.tv_curFeeTimeSlot2 = null;
  }
}
