/*
 * Connects ChargeCardInfoActivity to its inflated layout. bind looks up each required view by
 * resource id, casts it into the matching activity field, and attaches click handlers that forward
 * to the activity's onClick; unbind clears those fields again. bind must run after the layout
 * exists, because every lookup is required and the finder fails on a missing id. The activity
 * calls it right after setContentView.
 */
package galdenex.app.com.my.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

/**
 * Typed on T so the same binder serves the activity and any subclass of it. It holds no state of
 * its own; every result is written into target.
 */
public class ChargeCardInfoActivity$$ViewBinder<T extends ChargeCardInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The description string passed with each lookup names the field or method. A failed lookup
     * therefore reports which binding broke, not only an id.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ll_titile_vive = finder.castView((View) finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'"), R.id.ll_titile_vive, "field 'll_titile_vive'");
        target.mLoadLayout = finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'mLoadLayout'"), R.id.refresh, "field 'mLoadLayout'");
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'"), R.id.swipe_target, "field 'mRecyclerView'");
        target.ll_empty = finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'"), R.id.ll_empty, "field 'll_empty'");
        target.ll_zu_card = finder.castView((View) finder.findRequiredView(source, R.id.ll_zu_card, "field 'll_zu_card'"), R.id.ll_zu_card, "field 'll_zu_card'");
        target.ll_fu_card = finder.castView((View) finder.findRequiredView(source, R.id.ll_fu_card, "field 'll_fu_card'"), R.id.ll_fu_card, "field 'll_fu_card'");
        target.tv_card_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_card_name, "field 'tv_card_name'"), R.id.tv_card_name, "field 'tv_card_name'");
        target.tv_money = finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'"), R.id.tv_money, "field 'tv_money'");
        target.tv_card_no = finder.castView((View) finder.findRequiredView(source, R.id.tv_card_no, "field 'tv_card_no'"), R.id.tv_card_no, "field 'tv_card_no'");
        target.tv_start_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'"), R.id.tv_start_time, "field 'tv_start_time'");
        target.tv_end_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'"), R.id.tv_end_time, "field 'tv_end_time'");
        target.tv_main_card_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_main_card_name, "field 'tv_main_card_name'"), R.id.tv_main_card_name, "field 'tv_main_card_name'");
        target.tv_zu_money = finder.castView((View) finder.findRequiredView(source, R.id.tv_zu_money, "field 'tv_zu_money'"), R.id.tv_zu_money, "field 'tv_zu_money'");
        target.iv_title_bg = finder.castView((View) finder.findRequiredView(source, R.id.iv_title_bg, "field 'iv_title_bg'"), R.id.iv_title_bg, "field 'iv_title_bg'");
        target.fl_mian_layout = finder.castView((View) finder.findRequiredView(source, R.id.fl_mian_layout, "field 'fl_mian_layout'"), R.id.fl_mian_layout, "field 'fl_mian_layout'");
        View view;
        // One lookup serves both the rl_gz_right field and its click handler, so the view is kept
        // in a local and reused.
        view = finder.findRequiredView(source, R.id.rl_gz_right, "field 'rl_gz_right' and method 'onClick'");
        target.rl_gz_right = finder.castView(view, R.id.rl_gz_right, "field 'rl_gz_right'");
        // DebouncingOnClickListener ignores clicks that follow too quickly after an accepted one,
        // so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button is bound only for its click and has no field in the activity, which is
        // why unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.rl_back_left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls every field that bind assigned, so the activity no longer holds the view tree. The
     * click listeners stay on the views themselves.
     */
    @Override public void unbind(T target) {
        target.ll_titile_vive = null;
        target.mLoadLayout = null;
        target.mRecyclerView = null;
        target.ll_empty = null;
        target.ll_zu_card = null;
        target.ll_fu_card = null;
        target.tv_card_name = null;
        target.tv_money = null;
        target.tv_card_no = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.tv_main_card_name = null;
        target.tv_zu_money = null;
        target.iv_title_bg = null;
        target.fl_mian_layout = null;
        target.rl_gz_right = null;
    }
}
