/*
 * Looks up the title view, the title-bar container and the progress web view of the detail
 * activity by id, and stores them in its fields; unbind clears the same three fields.
 */
package galdenex.app.com.huodong.activity;

import android.view.View;
import android.widget.LinearLayout;

import business.com.lib_base.view.TitleView;
import business.com.uicomponent.webview.ProgressWebView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class HuodongDetailActivity$$ViewBinder<T extends HuodongDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field name if the id is missing from the layout, and
    // castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references keeps the activity from holding on to its views after unbinding.
    target.title = null;
    target.ll_titile_vive = null;
    target.webView = null;
  }
}
