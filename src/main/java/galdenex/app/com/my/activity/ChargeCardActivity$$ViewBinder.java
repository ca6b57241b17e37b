/*
 * Wires the charge-card screen's layout to a ChargeCardActivity. bind looks up each required view
 * in the source, stores the typed view in the activity's package-private fields, and attaches
 * click listeners that all forward to the single target.onClick, which then switches on the view
 * id. unbind clears the same fields so the activity stops holding those views. Because every
 * lookup is required, bind can only succeed after the layout is set; the activity calls
 * ButterKnife.bind right after setContentView for that reason.
 */
package galdenex.app.com.my.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

/**
 * 类描述：ButterKnifer类Activity绑定的铺助类{ChargeCardActivity$$ViewBinder}
 *
 */

public class ChargeCardActivity$$ViewBinder<T extends ChargeCardActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Views are looked up by id in the source, which is the activity itself for
     * ButterKnife.bind(this). findRequiredView fails with the quoted description when an id is
     * missing. Every id listed here must therefore exist in the activity's layout, including ids
     * the activity never reads as fields.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // For a view that is both a field and a click target, the one looked-up view is first cast
        // into the field and then given the listener. The shared local view is overwritten before
        // each next binding, so each listener must be attached before moving on.
        view = finder.findRequiredView(source, R.id.ll_price_item1, "field 'll_price_item1' and method 'onClick'");
        // castView casts to the field's declared type, here LinearLayout, and fails with the
        // quoted description if the layout holds a view of another class under this id.
        target.ll_price_item1 = finder.castView(view, R.id.ll_price_item1, "field 'll_price_item1'");
        // DebouncingOnClickListener drops a click that arrives before the main thread has run
        // again after a handled click, so a quick double tap on a price tile reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same target.onClick, which tells the sources apart by
                // v.getId().
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_price_item2, "field 'll_price_item2' and method 'onClick'");
        target.ll_price_item2 = finder.castView(view, R.id.ll_price_item2, "field 'll_price_item2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_price_item3, "field 'll_price_item3' and method 'onClick'");
        target.ll_price_item3 = finder.castView(view, R.id.ll_price_item3, "field 'll_price_item3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_price_item4, "field 'll_price_item4' and method 'onClick'");
        target.ll_price_item4 = finder.castView(view, R.id.ll_price_item4, "field 'll_price_item4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_price_item5, "field 'll_price_item5' and method 'onClick'");
        target.ll_price_item5 = finder.castView(view, R.id.ll_price_item5, "field 'll_price_item5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The views from here through sv_main_page, apart from ck_set, are only stored and get no
        // listener. The activity drives them in code: the pager, tab labels, underlines, balance
        // text and scroll position.
        target.ll_titile_vive = finder.castView(finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'"), R.id.ll_titile_vive, "field 'll_titile_vive'");
        target.vp_pad_rec = finder.castView(finder.findRequiredView(source, R.id.vp_pad_rec, "field 'vp_pad_rec'"), R.id.vp_pad_rec, "field 'vp_pad_rec'");
        target.tv_part_left = finder.castView(finder.findRequiredView(source, R.id.tv_part_left, "field 'tv_part_left'"), R.id.tv_part_left, "field 'tv_part_left'");
        target.tv_part_right = finder.castView(finder.findRequiredView(source, R.id.tv_part_right, "field 'tv_part_right'"), R.id.tv_part_right, "field 'tv_part_right'");
        target.ll_line_4 = finder.castView(finder.findRequiredView(source, R.id.ll_line_4, "field 'll_line_4'"), R.id.ll_line_4, "field 'll_line_4'");
        target.ll_line_5 = finder.castView(finder.findRequiredView(source, R.id.ll_line_5, "field 'll_line_5'"), R.id.ll_line_5, "field 'll_line_5'");
        target.ll_page_height = finder.castView(finder.findRequiredView(source, R.id.ll_page_height, "field 'll_page_height'"), R.id.ll_page_height, "field 'll_page_height'");
        // ck_set is both a field and a click target. Besides the CheckBox's own toggle, its clicks
        // are also passed to onClick.
        view = finder.findRequiredView(source, R.id.ck_set, "field 'ck_set' and method 'onClick'");
        target.ck_set = finder.castView(view, R.id.ck_set, "field 'ck_set'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_cardBalance = finder.castView(finder.findRequiredView(source, R.id.tv_cardBalance, "field 'tv_cardBalance'"), R.id.tv_cardBalance, "field 'tv_cardBalance'");
        target.sv_main_page = finder.castView(finder.findRequiredView(source, R.id.sv_main_page, "field 'sv_main_page'"), R.id.sv_main_page, "field 'sv_main_page'");
        // From here on the views are click targets only. No field holds them, so unbind has
        // nothing to clear for them, and their listeners stay attached to the views.
        view = finder.findRequiredView(source, R.id.tv_conent, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_service, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_gz, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pay_carsh, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_icon_a1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.title_right, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.title_left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_left_bottom, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_right_bottom, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * unbind nulls exactly the fifteen fields that bind assigned; the listeners set in bind are
     * not removed. After this call, any code that touches those fields throws
     * NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.ll_price_item1 = null;
        target.ll_price_item2 = null;
        target.ll_price_item3 = null;
        target.ll_price_item4 = null;
        target.ll_price_item5 = null;
        target.ll_titile_vive = null;
        target.vp_pad_rec = null;
        target.tv_part_left = null;
        target.tv_part_right = null;
        target.ll_line_4 = null;
        target.ll_line_5 = null;
        target.ll_page_height = null;
        target.ck_set = null;
        target.tv_cardBalance = null;
        target.sv_main_page = null;
    }
}
