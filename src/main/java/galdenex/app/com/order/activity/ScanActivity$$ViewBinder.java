/*
 * Connects the scan screen's layout to a ScanActivity. bind looks up each required view by id in
 * source, casts it to the field's type and stores it on the target, and gives four views debounced
 * click listeners that all forward to the target's single onClick(View). unbind clears the stored
 * view fields but leaves the listeners on the views. bind must run after the layout is inflated,
 * because every lookup is a required one.
 */
package galdenex.app.com.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class ScanActivity$$ViewBinder<T extends ScanActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This id both fills a field and gets a click handler, so the view is kept in view and
        // reused for the listener rather than looked up twice.
        view = (View) finder.findRequiredView(source, R.id.rl_back_left, "field 'rl_back_left' and method 'onClick'");
        target.rl_back_left = (RelativeLayout) finder.castView(view, R.id.rl_back_left, "field 'rl_back_left'");
        // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast
        // double tap on back reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });

        // The remaining lookups only fill fields: a missing id, or a view of another type, fails
        // right here, and the quoted text names the field.
        target.rl_back_right = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_back_right, "field 'rl_back_right'"), R.id.rl_back_right, "field 'rl_back_right'");

        target.ll_titile_vive = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'"), R.id.ll_titile_vive, "field 'll_titile_vive'");
        target.light_btn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.light_btn, "field 'light_btn'"), R.id.light_btn, "field 'light_btn'");
        target.light_iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.light_iv, "field 'light_iv'"), R.id.light_iv, "field 'light_iv'");

        target.scanLine = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.capture_scan_line, "field 'scanLine'"), R.id.capture_scan_line, "field 'scanLine'");
        target.scanContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.capture_container, "field 'scanContainer'"), R.id.capture_container, "field 'scanContainer'");
        target.scanCropView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.capture_crop_view, "field 'scanCropView'"), R.id.capture_crop_view, "field 'scanCropView'");
        // These three ids only get click handlers: no field holds them, so unbind has nothing to
        // clear for them.
        view = (View) finder.findRequiredView(source, R.id.light_btn_container, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.ll_keyboard, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.ll_album, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the view fields are reset; use of them after this and before the next bind sees null.
     */
    @Override
    public void unbind(T target) {
        target.rl_back_left = null;

        target.rl_back_right = null;

        target.ll_titile_vive = null;
        target.light_btn = null;
        target.light_iv = null;

        target.scanLine = null;
        target.scanContainer = null;
        target.scanCropView = null;
    }

}
