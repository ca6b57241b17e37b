/*
 * Binds BOCWebPayActivity's title bar and web view fields to their layout views, routes
 * back-button clicks to the activity's onClick, and clears the two fields on unbind.
 */
package galdenex.app.com.order.activity;

import android.view.View;
import android.widget.LinearLayout;

import business.com.uicomponent.webview.ProgressWebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class BOCWebPayActivity$$ViewBinder<T extends BOCWebPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the inflated layout lacks the id, so
    // the layout must declare all three ids.
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    // The debouncing listener drops a second click arriving before the main loop runs again, so a
    // fast double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ll_titile_vive = null;
    // The back button has no field, so only two references are cleared and its listener stays on
    // the view.
    target.webView = null;
  }
}
