/*
 * Binds the charge-wait screen's header, hint text and countdown timer views into the activity's
 * fields, and routes clicks on ll_back to the activity's onClick. A required view that is missing
 * or has the wrong type makes bind fail with the quoted description. unbind clears the three
 * fields and leaves the listener in place.
 */
package galdenex.app.com.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;
import galdenex.app.com.view.Tasktimer;

public class ChargeWaitActivity$$ViewBinder<T extends galdenex.app.com.order.activity.ChargeWaitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.ll_titile_vive = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'"), R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.tv_tishi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tishi, "field 'tv_tishi'"), R.id.tv_tishi, "field 'tv_tishi'");
    // mTasktimer maps to the task_timer_textview id, not to an id matching the field name.
    target.mTasktimer = (Tasktimer) finder.castView((View) finder.findRequiredView(source, R.id.task_timer_textview, "field 'mTasktimer'"), R.id.task_timer_textview, "field 'mTasktimer'");
    // ll_back has no field. It is looked up only to attach the debounced click listener, so unbind
    // has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ll_titile_vive = null;
    target.tv_tishi = null;
    target.mTasktimer = null;
  }
}
