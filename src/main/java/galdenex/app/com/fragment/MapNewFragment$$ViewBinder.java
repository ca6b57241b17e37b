/*
 * Connects a MapNewFragment's view fields and click handling to the views inside a layout root.
 * bind asks the finder for each required view by id in source, casts it to its field's type and
 * stores it on target, one view after another. Three views, rl_bottom, ll_daohang and
 * btn_location, also get a debouncing listener that forwards to target.onClick. unbind sets the
 * same fields back to null, so bind must run before any field is read, and unbind only after the
 * views are no longer used.
 */
package galdenex.app.com.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class MapNewFragment$$ViewBinder<T extends MapNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // iv_search is only stored here; its click listener is set in the fragment's initTitle,
        // not by this binder.
        view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
        target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
        view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
        target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
        view = finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'");
        target.tv_stationName = finder.castView(view, R.id.tv_stationName, "field 'tv_stationName'");
        view = finder.findRequiredView(source, R.id.iv_image_xing, "field 'iv_image_xing'");
        target.iv_image_xing = finder.castView(view, R.id.iv_image_xing, "field 'iv_image_xing'");
        view = finder.findRequiredView(source, R.id.iv_demonstration, "field 'iv_demonstration'");
        target.iv_demonstration = finder.castView(view, R.id.iv_demonstration, "field 'iv_demonstration'");
        view = finder.findRequiredView(source, R.id.tv_kuai_index, "field 'tv_kuai_index'");
        target.tv_kuai_index = finder.castView(view, R.id.tv_kuai_index, "field 'tv_kuai_index'");
        view = finder.findRequiredView(source, R.id.tv_kuai_sum, "field 'tv_kuai_sum'");
        target.tv_kuai_sum = finder.castView(view, R.id.tv_kuai_sum, "field 'tv_kuai_sum'");
        view = finder.findRequiredView(source, R.id.tv_man_index, "field 'tv_man_index'");
        target.tv_man_index = finder.castView(view, R.id.tv_man_index, "field 'tv_man_index'");
        view = finder.findRequiredView(source, R.id.tv_man_sum, "field 'tv_man_sum'");
        target.tv_man_sum = finder.castView(view, R.id.tv_man_sum, "field 'tv_man_sum'");
        view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
        target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
        view = finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tv_totalPrice'");
        target.tv_totalPrice = finder.castView(view, R.id.tv_totalPrice, "field 'tv_totalPrice'");
        view = finder.findRequiredView(source, R.id.tv_oldPrice, "field 'tv_oldPrice'");
        target.tv_oldPrice = finder.castView(view, R.id.tv_oldPrice, "field 'tv_oldPrice'");
        view = finder.findRequiredView(source, R.id.frame_lay_id, "field 'frame_lay_id'");
        target.frame_lay_id = finder.castView(view, R.id.frame_lay_id, "field 'frame_lay_id'");
        view = finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'");
        target.tv_position = finder.castView(view, R.id.tv_position, "field 'tv_position'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_johnson, "field 'tv_johnson'");
        target.tv_johnson = finder.castView(view, R.id.tv_johnson, "field 'tv_johnson'");
        view = finder.findRequiredView(source, R.id.tv_parkFee, "field 'tv_parkFee'");
        target.tv_parkFee = finder.castView(view, R.id.tv_parkFee, "field 'tv_parkFee'");
        view = finder.findRequiredView(source, R.id.iv_parkFee, "field 'iv_parkFee'");
        target.iv_parkFee = finder.castView(view, R.id.iv_parkFee, "field 'iv_parkFee'");
        // rl_bottom is the one view that is both kept in a field and wired to onClick, which is
        // why its description names both.
        view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom' and method 'onClick'");
        target.rl_bottom = finder.castView(view, R.id.rl_bottom, "field 'rl_bottom'");
        // DebouncingOnClickListener drops a second click that arrives before its debounce resets,
        // so a fast double tap reaches the fragment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view itself is passed on, and MapNewFragment.onClick tells the three
                // sources apart by view id.
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_isParkingFree, "field 'tv_isParkingFree'");
        target.tv_isParkingFree = finder.castView(view, R.id.tv_isParkingFree, "field 'tv_isParkingFree'");
        view = finder.findRequiredView(source, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
        target.tv_operatorDiscount = finder.castView(view, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
        // ll_daohang and btn_location are looked up only to attach listeners; the fragment keeps
        // no field for them.
        view = finder.findRequiredView(source, R.id.ll_daohang, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_location, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners set in bind stay on the views. The fragment
     * must not touch these fields after this call.
     */
    @Override
    public void unbind(T target) {
        target.iv_search = null;
        target.ll_titile_vive = null;
        target.tv_stationName = null;
        target.iv_image_xing = null;
        target.iv_demonstration = null;
        target.tv_kuai_index = null;
        target.tv_kuai_sum = null;
        target.tv_man_index = null;
        target.tv_man_sum = null;
        target.tv_distance = null;
        target.tv_totalPrice = null;
        target.tv_oldPrice = null;
        target.frame_lay_id = null;
        target.tv_position = null;
        target.tv_name = null;
        target.tv_johnson = null;
        target.tv_parkFee = null;
        target.iv_parkFee = null;
        target.rl_bottom = null;
        target.tv_isParkingFree = null;
        target.tv_operatorDiscount = null;
    }
}
