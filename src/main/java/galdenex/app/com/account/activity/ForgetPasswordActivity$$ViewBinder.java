/*
 * ButterKnife view binder for ForgetPasswordActivity. bind looks up each view by id in the source,
 * casts it and stores it in the matching field of the activity. For the code button, the submit
 * button and the agreement link, it also wires a click listener that forwards to the activity's
 * single onClick, where the view id picks the action. unbind clears the same fields so the
 * activity stops holding the views after teardown.
 */
package galdenex.app.com.account.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class ForgetPasswordActivity$$ViewBinder<T extends galdenex.app.com.account.activity.ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the layout lacks the id,
    // so every id here must exist in the inflated layout. castView likewise reports the field when
    // the view is not of the declared type.
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TitleView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = (LinearLayout) finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = (View) finder.findRequiredView(source, R.id.edt_phone, "field 'edt_phone'");
    target.edt_phone = (EditText) finder.castView(view, R.id.edt_phone, "field 'edt_phone'");
    view = (View) finder.findRequiredView(source, R.id.edt_pwd, "field 'edt_pwd'");
    target.edt_pwd = (EditText) finder.castView(view, R.id.edt_pwd, "field 'edt_pwd'");
    view = (View) finder.findRequiredView(source, R.id.edt_code, "field 'edt_code'");
    target.edt_code = (EditText) finder.castView(view, R.id.edt_code, "field 'edt_code'");
    view = (View) finder.findRequiredView(source, R.id.tv_code_btn, "field 'tv_code_btn' and method 'onClick'");
    target.tv_code_btn = (TextView) finder.castView(view, R.id.tv_code_btn, "field 'tv_code_btn'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap on the
    // code button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_phone_error, "field 'tv_phone_error'");
    target.tv_phone_error = (TextView) finder.castView(view, R.id.tv_phone_error, "field 'tv_phone_error'");
    view = (View) finder.findRequiredView(source, R.id.tv_pwderror, "field 'tv_pwderror'");
    target.tv_pwderror = (TextView) finder.castView(view, R.id.tv_pwderror, "field 'tv_pwderror'");
    view = (View) finder.findRequiredView(source, R.id.ck_set, "field 'ck_set'");
    target.ck_set = (CheckBox) finder.castView(view, R.id.ck_set, "field 'ck_set'");
    view = (View) finder.findRequiredView(source, R.id.cb_login, "field 'cbLogin' and method 'onClick'");
    target.cbLogin = (CheckEditTextEmptyButton) finder.castView(view, R.id.cb_login, "field 'cbLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The agreement link is bound only for its click and has no field, so unbind has nothing to
    // clear for it. onClick has no case for its id, so its clicks fall to default and do nothing.
    view = (View) finder.findRequiredView(source, R.id.tv_userxieyi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.edt_phone = null;
    target.edt_pwd = null;
    target.edt_code = null;
    target.tv_code_btn = null;
    target.tv_phone_error = null;
    target.tv_pwderror = null;
    target.ck_set = null;
    target.cbLogin = null;
  }
}
