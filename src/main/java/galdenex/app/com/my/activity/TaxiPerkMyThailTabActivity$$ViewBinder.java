/*
 * Connects the activity's layout to its fields and to its click handler through ButterKnife's
 * ViewBinder contract. bind finds each view by resource id in the source and casts it to the
 * field's type before storing it on the target. Four views get a debouncing listener that forwards
 * to the target's single onClick, which tells them apart by id. unbind clears only the stored
 * fields, so it must follow bind, and the target must not use those fields afterwards.
 */
package galdenex.app.com.my.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

/**
 * T is bounded by the activity type so the binder can assign the activity's package-private fields
 * directly.
 */
public class TaxiPerkMyThailTabActivity$$ViewBinder<T extends TaxiPerkMyThailTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted description if the id is absent from the source,
    // so every id used here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.vp_pad_rec, "field 'vp_pad_rec'");
    target.vp_pad_rec = finder.castView(view, R.id.vp_pad_rec, "field 'vp_pad_rec'");
    view = finder.findRequiredView(source, R.id.tv_part_left, "field 'tv_part_left'");
    target.tv_part_left = finder.castView(view, R.id.tv_part_left, "field 'tv_part_left'");
    view = finder.findRequiredView(source, R.id.tv_part_right, "field 'tv_part_right'");
    target.tv_part_right = finder.castView(view, R.id.tv_part_right, "field 'tv_part_right'");
    view = finder.findRequiredView(source, R.id.ll_line_4, "field 'll_line_4'");
    target.ll_line_4 = finder.castView(view, R.id.ll_line_4, "field 'll_line_4'");
    view = finder.findRequiredView(source, R.id.ll_line_5, "field 'll_line_5'");
    target.ll_line_5 = finder.castView(view, R.id.ll_line_5, "field 'll_line_5'");
    view = finder.findRequiredView(source, R.id.rl_exit_right, "field 'rl_exit_right' and method 'onClick'");
    target.rl_exit_right = finder.castView(view, R.id.rl_exit_right, "field 'rl_exit_right'");
    // rl_exit_right is both stored and clickable. The debouncing wrapper collapses taps that
    // arrive in quick succession into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tv_title_name'");
    target.tv_title_name = finder.castView(view, R.id.tv_title_name, "field 'tv_title_name'");
    view = finder.findRequiredView(source, R.id.tv_title_buytime, "field 'tv_title_buytime'");
    target.tv_title_buytime = finder.castView(view, R.id.tv_title_buytime, "field 'tv_title_buytime'");
    view = finder.findRequiredView(source, R.id.tv_title_sxtime, "field 'tv_title_sxtime'");
    target.tv_title_sxtime = finder.castView(view, R.id.tv_title_sxtime, "field 'tv_title_sxtime'");
    view = finder.findRequiredView(source, R.id.tv_title_sum, "field 'tv_title_sum'");
    target.tv_title_sum = finder.castView(view, R.id.tv_title_sum, "field 'tv_title_sum'");
    view = finder.findRequiredView(source, R.id.tv_title_sy, "field 'tv_title_sy'");
    target.tv_title_sy = finder.castView(view, R.id.tv_title_sy, "field 'tv_title_sy'");
    // These three views are only clickable and have no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.rl_back_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_left_bottom, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_right_bottom, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ll_titile_vive = null;
    target.vp_pad_rec = null;
    target.tv_part_left = null;
    target.tv_part_right = null;
    target.ll_line_4 = null;
    target.ll_line_5 = null;
    target.rl_exit_right = null;
    target.tv_title_name = null;
    target.tv_title_buytime = null;
    target.tv_title_sxtime = null;
    target.tv_title_sum = null;
    target.tv_title_sy = null;
  }
}
