/*
 * Binds ChargeCardNumberScanActivity to its layout. bind looks up six views by resource id and
 * casts each one into the matching target field. It also attaches debounced click listeners to
 * four more views, and each listener passes the clicked view to target.onClick, which switches on
 * its id. unbind nulls the six fields again.
 */
package galdenex.app.com.my.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class ChargeCardNumberScanActivity$$ViewBinder<T extends galdenex.app.com.my.activity.ChargeCardNumberScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so every id here must exist in the layout. castView converts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.light_btn, "field 'light_btn'");
    target.light_btn = finder.castView(view, R.id.light_btn, "field 'light_btn'");
    view = finder.findRequiredView(source, R.id.light_iv, "field 'light_iv'");
    target.light_iv = finder.castView(view, R.id.light_iv, "field 'light_iv'");
    view = finder.findRequiredView(source, R.id.capture_scan_line, "field 'scanLine'");
    target.scanLine = finder.castView(view, R.id.capture_scan_line, "field 'scanLine'");
    view = finder.findRequiredView(source, R.id.capture_container, "field 'scanContainer'");
    target.scanContainer = finder.castView(view, R.id.capture_container, "field 'scanContainer'");
    view = finder.findRequiredView(source, R.id.capture_crop_view, "field 'scanCropView'");
    target.scanCropView = finder.castView(view, R.id.capture_crop_view, "field 'scanCropView'");
    view = finder.findRequiredView(source, R.id.rl_back_left, "method 'onClick'");
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap starts only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.light_btn_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_keyboard, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_album, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the bound fields are cleared; the click listeners set in bind stay on their views.
    target.ll_titile_vive = null;
    target.light_btn = null;
    target.light_iv = null;
    target.scanLine = null;
    target.scanContainer = null;
    target.scanCropView = null;
  }
}
