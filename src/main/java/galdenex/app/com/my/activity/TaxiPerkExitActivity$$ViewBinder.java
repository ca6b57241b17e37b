/*
 * Connects TaxiPerkExitActivity's view fields and click handling to its inflated layout. bind
 * looks up eleven views by resource id and casts each into the matching field of the target. It
 * then attaches a debouncing click listener to three more views, and each of them forwards to the
 * target's single onClick(View) method. unbind clears the eleven view fields again and leaves the
 * listeners on the views.
 */
package galdenex.app.com.my.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class TaxiPerkExitActivity$$ViewBinder<T extends galdenex.app.com.my.activity.TaxiPerkExitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup: each result is either cast into a field or given a listener before
    // the next lookup overwrites it.
    View view;
    // findRequiredView throws an exception carrying the quoted description when the id is absent
    // from source, so every id here must exist in the layout the activity has set. castView then
    // converts the view to the field's declared type, such as LinearLayout for this field.
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.tv_exit_sumdu, "field 'tv_exit_sumdu'");
    target.tv_exit_sumdu = finder.castView(view, R.id.tv_exit_sumdu, "field 'tv_exit_sumdu'");
    view = finder.findRequiredView(source, R.id.tv_exit_sydu, "field 'tv_exit_sydu'");
    target.tv_exit_sydu = finder.castView(view, R.id.tv_exit_sydu, "field 'tv_exit_sydu'");
    view = finder.findRequiredView(source, R.id.tv_exit_sxtime, "field 'tv_exit_sxtime'");
    target.tv_exit_sxtime = finder.castView(view, R.id.tv_exit_sxtime, "field 'tv_exit_sxtime'");
    view = finder.findRequiredView(source, R.id.tv_exit_qxtime, "field 'tv_exit_qxtime'");
    target.tv_exit_qxtime = finder.castView(view, R.id.tv_exit_qxtime, "field 'tv_exit_qxtime'");
    view = finder.findRequiredView(source, R.id.tv_exit_summoney, "field 'tv_exit_summoney'");
    target.tv_exit_summoney = finder.castView(view, R.id.tv_exit_summoney, "field 'tv_exit_summoney'");
    view = finder.findRequiredView(source, R.id.tv_exit_bumoney, "field 'tv_exit_bumoney'");
    target.tv_exit_bumoney = finder.castView(view, R.id.tv_exit_bumoney, "field 'tv_exit_bumoney'");
    view = finder.findRequiredView(source, R.id.tv_exit_sfmoney, "field 'tv_exit_sfmoney'");
    target.tv_exit_sfmoney = finder.castView(view, R.id.tv_exit_sfmoney, "field 'tv_exit_sfmoney'");
    view = finder.findRequiredView(source, R.id.tv_exit_yhdian, "field 'tv_exit_yhdian'");
    target.tv_exit_yhdian = finder.castView(view, R.id.tv_exit_yhdian, "field 'tv_exit_yhdian'");
    view = finder.findRequiredView(source, R.id.tv_exit_symoney, "field 'tv_exit_symoney'");
    target.tv_exit_symoney = finder.castView(view, R.id.tv_exit_symoney, "field 'tv_exit_symoney'");
    view = finder.findRequiredView(source, R.id.tv_exit_tkmoney, "field 'tv_exit_tkmoney'");
    target.tv_exit_tkmoney = finder.castView(view, R.id.tv_exit_tkmoney, "field 'tv_exit_tkmoney'");
    // These three views share one handler, and the activity's onClick tells them apart by
    // v.getId(), so a click on a new id does something only if onClick has a case for it.
    view = finder.findRequiredView(source, R.id.rl_back_left, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_tk_right, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_commit_ok, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Drops the references to the bound views so the activity stops holding them after teardown; the
   * click listeners set in bind are not removed, and no field exists for the three clickable
   * views.
   */
  @Override
  public void unbind(T target) {
    target.ll_titile_vive = null;
    target.tv_exit_sumdu = null;
    target.tv_exit_sydu = null;
    target.tv_exit_sxtime = null;
    target.tv_exit_qxtime = null;
    target.tv_exit_summoney = null;
    target.tv_exit_bumoney = null;
    target.tv_exit_sfmoney = null;
    target.tv_exit_yhdian = null;
    target.tv_exit_symoney = null;
    target.tv_exit_tkmoney = null;
  }
}
