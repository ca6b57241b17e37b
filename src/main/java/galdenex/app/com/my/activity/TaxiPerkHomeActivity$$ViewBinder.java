/*
 * Binds a TaxiPerkHomeActivity to its inflated layout. bind looks up each view by resource id,
 * casts it to the field's declared type and stores it on the target, then attaches click listeners
 * to three more views that all forward to the target's single onClick. unbind clears only the
 * stored fields; it does not detach the click listeners.
 */
package galdenex.app.com.my.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class TaxiPerkHomeActivity$$ViewBinder<T extends TaxiPerkHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds each looked-up view only until it is cast and assigned. findRequiredView fails when
    // the id is absent from the source, and castView fails when the view is not the field's type,
    // so a layout change that drops or retypes one of these views breaks at bind time, not later.
    View view;
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = (LinearLayout) finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.vp_pad_rec, "field 'vp_pad_rec'");
    target.vp_pad_rec = (ViewPager) finder.castView(view, R.id.vp_pad_rec, "field 'vp_pad_rec'");
    view = finder.findRequiredView(source, R.id.tv_part_left, "field 'tv_part_left'");
    target.tv_part_left = (TextView) finder.castView(view, R.id.tv_part_left, "field 'tv_part_left'");
    view = finder.findRequiredView(source, R.id.tv_part_right, "field 'tv_part_right'");
    target.tv_part_right = (TextView) finder.castView(view, R.id.tv_part_right, "field 'tv_part_right'");
    view = finder.findRequiredView(source, R.id.ll_line_4, "field 'll_line_4'");
    target.ll_line_4 = (LinearLayout) finder.castView(view, R.id.ll_line_4, "field 'll_line_4'");
    view = finder.findRequiredView(source, R.id.ll_line_5, "field 'll_line_5'");
    target.ll_line_5 = (LinearLayout) finder.castView(view, R.id.ll_line_5, "field 'll_line_5'");
    view = finder.findRequiredView(source, R.id.ll_right_text, "field 'll_right_text'");
    target.ll_right_text = (LinearLayout) finder.castView(view, R.id.ll_right_text, "field 'll_right_text'");
    view = finder.findRequiredView(source, R.id.ll_left_text, "field 'll_left_text'");
    target.ll_left_text = (LinearLayout) finder.castView(view, R.id.ll_left_text, "field 'll_left_text'");
    ((View) finder.findRequiredView(source, R.id.rl_back_left, "method 'onClick'"))
        .setOnClickListener(
            new DebouncingOnClickListener() {
              // The debouncing base swallows rapid repeat clicks, so a double tap on the back or
              // tab buttons triggers onClick once.
              @Override
              public void doClick(android.view.View p0) {
                target.onClick(p0);
              }
            });
    ((View) finder.findRequiredView(source, R.id.ll_left_bottom, "method 'onClick'"))
        .setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(android.view.View p0) {
                target.onClick(p0);
              }
            });
    ((View) finder.findRequiredView(source, R.id.ll_right_bottom, "method 'onClick'"))
        .setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(android.view.View p0) {
                target.onClick(p0);
              }
            });
  }

  @Override
  public void unbind(T target) {
    // Only the eight assigned fields are nulled; the three click targets were never stored, so
    // nothing here touches them.
    target.ll_titile_vive = null;
    target.vp_pad_rec = null;
    target.tv_part_left = null;
    target.tv_part_right = null;
    target.ll_line_4 = null;
    target.ll_line_5 = null;
    target.ll_right_text = null;
    target.ll_left_text = null;
  }
}
