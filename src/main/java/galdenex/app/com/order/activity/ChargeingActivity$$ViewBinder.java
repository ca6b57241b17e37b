/*
 * Connects ChargeingActivity's layout to its fields and its click handler. bind looks up each
 * required view by id, casts it to the field's type and stores it on the target, then sends clicks
 * on the back area and the stop button to target.onClick. unbind clears the same nine fields so
 * the activity no longer holds the views.
 */
package galdenex.app.com.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;
import galdenex.app.com.view.TasktimerOld;

public class ChargeingActivity$$ViewBinder<T extends galdenex.app.com.order.activity.ChargeingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception that names the quoted field when the id is absent,
        // so a layout missing any of these ids fails here at bind time and not later as a null
        // field.
        view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
        target.ll_titile_vive = (LinearLayout) finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
        view = finder.findRequiredView(source, R.id.tv_sum, "field 'tv_sum'");
        target.tv_sum = (TextView) finder.castView(view, R.id.tv_sum, "field 'tv_sum'");
        view = finder.findRequiredView(source, R.id.tv_dianfei, "field 'tv_dianfei'");
        target.tv_dianfei = (TextView) finder.castView(view, R.id.tv_dianfei, "field 'tv_dianfei'");
        view = finder.findRequiredView(source, R.id.task_timer_textview, "field 'mTasktimer'");
        target.mTasktimer = (TasktimerOld) finder.castView(view, R.id.task_timer_textview, "field 'mTasktimer'");
        view = finder.findRequiredView(source, R.id.tv_dianchi, "field 'tv_dianchi'");
        target.tv_dianchi = (TextView) finder.castView(view, R.id.tv_dianchi, "field 'tv_dianchi'");
        view = finder.findRequiredView(source, R.id.tv_dianya, "field 'tv_dianya'");
        target.tv_dianya = (TextView) finder.castView(view, R.id.tv_dianya, "field 'tv_dianya'");
        view = finder.findRequiredView(source, R.id.tv_dianliu, "field 'tv_dianliu'");
        target.tv_dianliu = (TextView) finder.castView(view, R.id.tv_dianliu, "field 'tv_dianliu'");
        view = finder.findRequiredView(source, R.id.tv_gongl, "field 'tv_gongl'");
        target.tv_gongl = (TextView) finder.castView(view, R.id.tv_gongl, "field 'tv_gongl'");
        view = finder.findRequiredView(source, R.id.tv_connect, "field 'tv_connect'");
        target.tv_connect = (TextView) finder.castView(view, R.id.tv_connect, "field 'tv_connect'");
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        // DebouncingOnClickListener drops a click that comes right after another, so a double tap
        // does not call onClick twice; both listeners share the target's single onClick, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.cb_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners set in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.ll_titile_vive = null;
        target.tv_sum = null;
        target.tv_dianfei = null;
        target.mTasktimer = null;
        target.tv_dianchi = null;
        target.tv_dianya = null;
        target.tv_dianliu = null;
        target.tv_gongl = null;
        target.tv_connect = null;
    }
}
