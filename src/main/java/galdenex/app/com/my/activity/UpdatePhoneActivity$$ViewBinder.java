/*
 * Wires the views of an UpdatePhoneActivity layout into the activity's package-private fields and
 * sends clicks on the code button and the submit button to its onClick method. bind looks up each
 * id in the given source, casts the view to the field's type and stores it. unbind clears the same
 * seven fields so the activity no longer holds the views.
 */
package galdenex.app.com.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class UpdatePhoneActivity$$ViewBinder<T extends UpdatePhoneActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup uses findRequiredView, which fails with the quoted description when the layout
     * lacks the id. castView then narrows the view to the field's declared type, so a layout
     * widget of the wrong type stops binding here.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
        target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
        view = (View) finder.findRequiredView(source, R.id.edt_phone, "field 'edt_phone'");
        target.edt_phone = finder.castView(view, R.id.edt_phone, "field 'edt_phone'");
        view = (View) finder.findRequiredView(source, R.id.edt_code, "field 'edt_code'");
        target.edt_code = finder.castView(view, R.id.edt_code, "field 'edt_code'");
        view = (View) finder.findRequiredView(source, R.id.tv_code_btn, "field 'tv_code_btn' and method 'onClick'");
        target.tv_code_btn = finder.castView(view, R.id.tv_code_btn, "field 'tv_code_btn'");
        // The debouncing listener drops repeat clicks that arrive before the first one is handled,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_phone_error, "field 'tv_phone_error'");
        target.tv_phone_error = finder.castView(view, R.id.tv_phone_error, "field 'tv_phone_error'");
        view = (View) finder.findRequiredView(source, R.id.cb_login, "field 'cbLogin' and method 'onClick'");
        target.cbLogin = finder.castView(view, R.id.cb_login, "field 'cbLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears every field that bind set, in the same set of seven.
     */
    @Override
    public void unbind(T target) {
        target.title = null;
        target.ll_titile_vive = null;
        target.edt_phone = null;
        target.edt_code = null;
        target.tv_code_btn = null;
        target.tv_phone_error = null;
        target.cbLogin = null;
    }
}
