/*
 * Binds the cancel and confirm text views of PrivacyPolicyActivity and forwards their clicks
 * through a debouncing listener to the activity's onClick. unbind clears both fields.
 */
package galdenex.app.com.account.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class PrivacyPolicyActivity$$ViewBinder<T extends galdenex.app.com.account.activity.PrivacyPolicyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids are required: if the layout lacks either one, bind fails and names the quoted
    // field.
    view = (View) finder.findRequiredView(source, R.id.tv_home_canl, "field 'tv_home_canl' and method 'onClick'");
    target.tv_home_canl = (TextView) finder.castView(view, R.id.tv_home_canl, "field 'tv_home_canl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as above; the view id passed to onClick is what tells the two buttons apart.
    view = (View) finder.findRequiredView(source, R.id.tv_home_ok, "field 'tv_home_ok' and method 'onClick'");
    target.tv_home_ok = (TextView) finder.castView(view, R.id.tv_home_ok, "field 'tv_home_ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_home_canl = null;
    target.tv_home_ok = null;
  }
}
