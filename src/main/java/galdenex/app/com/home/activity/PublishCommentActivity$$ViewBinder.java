/*
 * Connects PublishCommentActivity's view fields and its submit click to the inflated layout. bind
 * looks up each id in source, casts the view to the declared field type and assigns it, in one
 * fixed order. unbind sets the same sixteen fields back to null, so the activity stops referring
 * to those views.
 */
package galdenex.app.com.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class PublishCommentActivity$$ViewBinder<T extends galdenex.app.com.home.activity.PublishCommentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each result is cast and stored before the next
        // findRequiredView call overwrites it.
        View view;
        // findRequiredView raises an error naming the quoted field when the id is absent from
        // source. A layout lacking any of these ids therefore stops binding at that point instead
        // of leaving a null field.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        // castView casts to the field's declared type, here TitleView. A layout view of another
        // class fails with the same description.
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
        target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
        view = finder.findRequiredView(source, R.id.ll_stars_totalpoints, "field 'll_stars_totalpoints'");
        target.ll_stars_totalpoints = finder.castView(view, R.id.ll_stars_totalpoints, "field 'll_stars_totalpoints'");
        view = finder.findRequiredView(source, R.id.ll_stars_price, "field 'll_stars_price'");
        target.ll_stars_price = finder.castView(view, R.id.ll_stars_price, "field 'll_stars_price'");
        view = finder.findRequiredView(source, R.id.ll_stars_server, "field 'll_stars_server'");
        target.ll_stars_server = finder.castView(view, R.id.ll_stars_server, "field 'll_stars_server'");
        view = finder.findRequiredView(source, R.id.ll_stars_env, "field 'll_stars_env'");
        target.ll_stars_env = finder.castView(view, R.id.ll_stars_env, "field 'll_stars_env'");
        view = finder.findRequiredView(source, R.id.edt_feedback, "field 'edt_feedback'");
        target.edt_feedback = finder.castView(view, R.id.edt_feedback, "field 'edt_feedback'");
        view = finder.findRequiredView(source, R.id.tv_content_sum, "field 'tv_content_sum'");
        target.tv_content_sum = finder.castView(view, R.id.tv_content_sum, "field 'tv_content_sum'");
        view = finder.findRequiredView(source, R.id.tv_img_sum, "field 'tv_img_sum'");
        target.tv_img_sum = finder.castView(view, R.id.tv_img_sum, "field 'tv_img_sum'");
        view = finder.findRequiredView(source, R.id.tv_stars_totalpoints, "field 'tv_stars_totalpoints'");
        target.tv_stars_totalpoints = finder.castView(view, R.id.tv_stars_totalpoints, "field 'tv_stars_totalpoints'");
        view = finder.findRequiredView(source, R.id.tv_stars_server, "field 'tv_stars_server'");
        target.tv_stars_server = finder.castView(view, R.id.tv_stars_server, "field 'tv_stars_server'");
        view = finder.findRequiredView(source, R.id.tv_stars_price, "field 'tv_stars_price'");
        target.tv_stars_price = finder.castView(view, R.id.tv_stars_price, "field 'tv_stars_price'");
        view = finder.findRequiredView(source, R.id.tv_stars_env, "field 'tv_stars_env'");
        target.tv_stars_env = finder.castView(view, R.id.tv_stars_env, "field 'tv_stars_env'");
        view = finder.findRequiredView(source, R.id.ll_tag, "field 'll_tag'");
        target.ll_tag = finder.castView(view, R.id.ll_tag, "field 'll_tag'");
        // This description names both the field and onClick because the cb_login view is required
        // for both bindings.
        view = finder.findRequiredView(source, R.id.cb_login, "field 'cbLogin' and method 'onClick'");
        target.cbLogin = finder.castView(view, R.id.cb_login, "field 'cbLogin'");
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled. A quick double tap on cb_login therefore reaches onClick, and through it
        // saveComment, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // target is final so the listener can capture it. The clicked view is passed on so
                // onClick can switch on its id.
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.gv_signfor_bills, "field 'gv_signfor_bills'");
        target.gv_signfor_bills = finder.castView(view, R.id.gv_signfor_bills, "field 'gv_signfor_bills'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener set in bind stays on the cb_login view.
        target.title = null;
        target.ll_titile_vive = null;
        target.ll_stars_totalpoints = null;
        target.ll_stars_price = null;
        target.ll_stars_server = null;
        target.ll_stars_env = null;
        target.edt_feedback = null;
        target.tv_content_sum = null;
        target.tv_img_sum = null;
        target.tv_stars_totalpoints = null;
        target.tv_stars_server = null;
        target.tv_stars_price = null;
        target.tv_stars_env = null;
        target.ll_tag = null;
        target.cbLogin = null;
        target.gv_signfor_bills = null;
    }
}
