/*
 * Binds the activity's views by resource id and connects its click handlers. bind looks up twelve
 * views in the source, casts each one and stores it in the matching target field. It sets a
 * debouncing click listener on two of those views, the next button and the back row, and each
 * listener forwards to target.onClick. The back row gets no field; only its listener is kept.
 * unbind later clears the same twelve fields. Binding is expected to run once, before the activity
 * uses any of these fields.
 */
package galdenex.app.com.my.activity;

import android.view.View;

import butterknife.ButterKnife;

import galdenex.app.com.R;

/**
 * Type-parameterized on the activity, so the same binder also fits any subclass of it.
 */
public class TaxiPerkChangeThaillActivity$$ViewBinder<T extends galdenex.app.com.my.activity.TaxiPerkChangeThaillActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
        target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_buttom_moeny, "field 'tv_buttom_moeny'");
        target.tv_buttom_moeny = finder.castView(view, R.id.tv_buttom_moeny, "field 'tv_buttom_moeny'");
        view = finder.findRequiredView(source, R.id.tv_buttom_sum, "field 'tv_buttom_sum'");
        target.tv_buttom_sum = finder.castView(view, R.id.tv_buttom_sum, "field 'tv_buttom_sum'");
        // tv_button_next is both stored in a field and given a click listener, which is why its
        // description names the field and the method together.
        view = finder.findRequiredView(source, R.id.tv_button_next, "field 'tv_button_next' and method 'onClick'");
        target.tv_button_next = finder.castView(view, R.id.tv_button_next, "field 'tv_button_next'");
        // DebouncingOnClickListener drops quick repeated taps, so a double tap does not start the
        // purchase checks twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_thail_carno, "field 'tv_thail_carno'");
        target.tv_thail_carno = finder.castView(view, R.id.tv_thail_carno, "field 'tv_thail_carno'");
        view = finder.findRequiredView(source, R.id.tv_carno_go, "field 'tv_carno_go'");
        target.tv_carno_go = finder.castView(view, R.id.tv_carno_go, "field 'tv_carno_go'");
        view = finder.findRequiredView(source, R.id.rl_thail_vin, "field 'rl_thail_vin'");
        target.rl_thail_vin = finder.castView(view, R.id.rl_thail_vin, "field 'rl_thail_vin'");
        view = finder.findRequiredView(source, R.id.tv_thail_vin, "field 'tv_thail_vin'");
        target.tv_thail_vin = finder.castView(view, R.id.tv_thail_vin, "field 'tv_thail_vin'");
        view = finder.findRequiredView(source, R.id.tv_thail_author_ok, "field 'tv_thail_author_ok'");
        target.tv_thail_author_ok = finder.castView(view, R.id.tv_thail_author_ok, "field 'tv_thail_author_ok'");
        view = finder.findRequiredView(source, R.id.tv_thail_author_go, "field 'tv_thail_author_go'");
        target.tv_thail_author_go = finder.castView(view, R.id.tv_thail_author_go, "field 'tv_thail_author_go'");
        view = finder.findRequiredView(source, R.id.iv_title_bg, "field 'iv_title_bg'");
        target.iv_title_bg = finder.castView(view, R.id.iv_title_bg, "field 'iv_title_bg'");
        // rl_back_left is looked up only to attach the listener; no field holds it.
        view = finder.findRequiredView(source, R.id.rl_back_left, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears exactly the fields that bind set, so the activity stops holding the views; the click
     * listeners stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.ll_titile_vive = null;
        target.mRecyclerView = null;
        target.tv_buttom_moeny = null;
        target.tv_buttom_sum = null;
        target.tv_button_next = null;
        target.tv_thail_carno = null;
        target.tv_carno_go = null;
        target.rl_thail_vin = null;
        target.tv_thail_vin = null;
        target.tv_thail_author_ok = null;
        target.tv_thail_author_go = null;
        target.iv_title_bg = null;
    }
}
