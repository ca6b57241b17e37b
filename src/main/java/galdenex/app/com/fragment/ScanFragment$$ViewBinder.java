/*
 * Binds the title view and the title bar container of fragment_scan into ScanFragment fields;
 * unbind clears both back to null.
 */
package galdenex.app.com.fragment;

import android.view.View;
import android.widget.LinearLayout;

import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class ScanFragment$$ViewBinder<T extends ScanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup must find its id, and the cast then checks that the view matches the field's
    // type.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TitleView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = (LinearLayout) finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
  }
}
