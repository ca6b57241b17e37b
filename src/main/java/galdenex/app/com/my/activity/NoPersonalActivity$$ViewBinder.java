/*
 * Binds the help screen's title, title container and three rows to the activity's fields. It
 * attaches a debounced click listener to four rows, and each listener forwards the click to the
 * activity's onClick. rl_gexin gets only a listener and no field. unbind clears the five fields
 * but leaves the listeners on the views.
 */
package galdenex.app.com.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class NoPersonalActivity$$ViewBinder<T extends NoPersonalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TitleView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = (LinearLayout) finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    // The description names both the field and the method, so a missing view's error message shows
    // what depended on it.
    view = finder.findRequiredView(source, R.id.rl_ys, "field 'rl_ys' and method 'onClick'");
    target.rl_ys = (RelativeLayout) finder.castView(view, R.id.rl_ys, "field 'rl_ys'");
    // DebouncingOnClickListener drops a click that follows too closely on another, so a quick
    // double tap does not open the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_xy, "field 'rl_xy' and method 'onClick'");
    target.rl_xy = (RelativeLayout) finder.castView(view, R.id.rl_xy, "field 'rl_xy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_gexin1, "field 'rl_gexin1' and method 'onClick'");
    target.rl_gexin1 = (RelativeLayout) finder.castView(view, R.id.rl_gexin1, "field 'rl_gexin1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row is only a click target; the activity keeps no field for it, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.rl_gexin, "method 'onClick'");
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
    target.rl_ys = null;
    target.rl_xy = null;
    target.rl_gexin1 = null;
  }
}
