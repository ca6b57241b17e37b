/*
 * Binds the password-change screen's views into the activity's fields by resource id and routes
 * the confirm button's clicks to the activity's onClick. ButterKnife calls bind with a Finder that
 * looks each id up in the given source, and unbind clears the same fields afterwards. Every lookup
 * is a required one, so a layout lacking any of these ids makes binding fail instead of leaving a
 * field null.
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

public class UpdatePwdActivity$$ViewBinder<T extends galdenex.app.com.my.activity.UpdatePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent; castView then casts to the field's declared
    // type, so a layout widget of the wrong class also fails here.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.edt_pwd, "field 'edt_pwd'");
    target.edt_pwd = finder.castView(view, R.id.edt_pwd, "field 'edt_pwd'");
    view = finder.findRequiredView(source, R.id.edt_oldpwd, "field 'edt_oldpwd'");
    target.edt_oldpwd = finder.castView(view, R.id.edt_oldpwd, "field 'edt_oldpwd'");
    view = finder.findRequiredView(source, R.id.tv_oldpwderror, "field 'tv_oldpwderror'");
    target.tv_oldpwderror = finder.castView(view, R.id.tv_oldpwderror, "field 'tv_oldpwderror'");
    view = finder.findRequiredView(source, R.id.tv_pwderror, "field 'tv_pwderror'");
    target.tv_pwderror = finder.castView(view, R.id.tv_pwderror, "field 'tv_pwderror'");
    view = finder.findRequiredView(source, R.id.tv_pwd_geshi_xinxin, "field 'tv_pwd_geshi_xinxin'");
    target.tv_pwd_geshi_xinxin = finder.castView(view, R.id.tv_pwd_geshi_xinxin, "field 'tv_pwd_geshi_xinxin'");
    // The description names both the field and the method because this one view is stored in
    // cbLogin and also receives the click handler.
    view = finder.findRequiredView(source, R.id.cb_login, "field 'cbLogin' and method 'onClick'");
    target.cbLogin = finder.castView(view, R.id.cb_login, "field 'cbLogin'");
    // The debouncing listener drops rapid repeat taps, so one burst of taps yields one onClick and
    // at most one password request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field stops the activity from holding view references after unbind; the
    // click listener set in bind is left on the view.
    target.title = null;
    target.ll_titile_vive = null;
    target.edt_pwd = null;
    target.edt_oldpwd = null;
    target.tv_oldpwderror = null;
    target.tv_pwderror = null;
    target.tv_pwd_geshi_xinxin = null;
    target.cbLogin = null;
  }
}
