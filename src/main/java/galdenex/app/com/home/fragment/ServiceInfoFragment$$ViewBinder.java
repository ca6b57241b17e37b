/*
 * Connects the views of a ServiceInfoFragment layout to the fragment's fields and click handler,
 * then clears those fields again. bind finds each required view by id in source, casts it to the
 * field's type and stores it on target. tv_tell_value and rl_fankui also get a click listener that
 * forwards to target.onClick. unbind nulls each field that bind set, so the fields are usable only
 * between the two calls.
 */
package galdenex.app.com.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class ServiceInfoFragment$$ViewBinder<T extends galdenex.app.com.home.fragment.ServiceInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // layout missing any of these views stops binding at that view.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_tell_value, "field 'tv_tell_value' and method 'onClick'");
    target.tv_tell_value = finder.castView(view, R.id.tv_tell_value, "field 'tv_tell_value'");
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // leads to one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_weishengjian, "field 'rl_weishengjian'");
    target.rl_weishengjian = finder.castView(view, R.id.rl_weishengjian, "field 'rl_weishengjian'");
    view = finder.findRequiredView(source, R.id.rl_cangting, "field 'rl_cangting'");
    target.rl_cangting = finder.castView(view, R.id.rl_cangting, "field 'rl_cangting'");
    view = finder.findRequiredView(source, R.id.rl_bianlidain, "field 'rl_bianlidain'");
    target.rl_bianlidain = finder.castView(view, R.id.rl_bianlidain, "field 'rl_bianlidain'");
    view = finder.findRequiredView(source, R.id.rl_xiuxishi, "field 'rl_xiuxishi'");
    target.rl_xiuxishi = finder.castView(view, R.id.rl_xiuxishi, "field 'rl_xiuxishi'");
    view = finder.findRequiredView(source, R.id.rl_yupeng, "field 'rl_yupeng'");
    target.rl_yupeng = finder.castView(view, R.id.rl_yupeng, "field 'rl_yupeng'");
    view = finder.findRequiredView(source, R.id.ll_headmemu, "field 'll_headmemu'");
    target.ll_headmemu = finder.castView(view, R.id.ll_headmemu, "field 'll_headmemu'");
    view = finder.findRequiredView(source, R.id.tv_null, "field 'tv_null'");
    target.tv_null = finder.castView(view, R.id.tv_null, "field 'tv_null'");
    // rl_fankui is looked up only to attach its listener, and no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_fankui, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are dropped; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_tell_value = null;
    target.rl_weishengjian = null;
    target.rl_cangting = null;
    target.rl_bianlidain = null;
    target.rl_xiuxishi = null;
    target.rl_yupeng = null;
    target.ll_headmemu = null;
    target.tv_null = null;
  }
}
