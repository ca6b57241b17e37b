/*
 * Connects the payment screen's layout to an OrderFinalPayActivity instance. bind looks up each
 * required view by id in the given source and casts it into the matching field. It also attaches
 * debounced click listeners that all forward to the activity's single onClick, so the activity
 * tells clicks apart by view id. unbind only clears the eight field references; the listeners
 * already set on the views stay attached. The activity calls bind in onCreate right after
 * setContentView, so the fields are set before anything reads them.
 */
package galdenex.app.com.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class OrderFinalPayActivity$$ViewBinder<T extends OrderFinalPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. findRequiredView fails with the description
    // text when the id is missing from the layout, so a renamed or removed id breaks at bind time
    // instead of later as a null field.
    View view;
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.iv_balancePay, "field 'iv_balancePay'");
    target.iv_balancePay = finder.castView(view, R.id.iv_balancePay, "field 'iv_balancePay'");
    view = finder.findRequiredView(source, R.id.iv_alipay, "field 'iv_alipay'");
    target.iv_alipay = finder.castView(view, R.id.iv_alipay, "field 'iv_alipay'");
    view = finder.findRequiredView(source, R.id.iv_weipay, "field 'iv_weipay'");
    target.iv_weipay = finder.castView(view, R.id.iv_weipay, "field 'iv_weipay'");
    view = finder.findRequiredView(source, R.id.iv_uppay, "field 'iv_uppay'");
    target.iv_uppay = finder.castView(view, R.id.iv_uppay, "field 'iv_uppay'");
    view = finder.findRequiredView(source, R.id.tv_uppayText, "field 'tv_uppayText'");
    target.tv_uppayText = finder.castView(view, R.id.tv_uppayText, "field 'tv_uppayText'");
    view = finder.findRequiredView(source, R.id.tv_balanceText, "field 'tv_balanceText'");
    target.tv_balanceText = finder.castView(view, R.id.tv_balanceText, "field 'tv_balanceText'");
    // cb_btn is the only view that is both stored in a field and given a click listener, which is
    // why its lookup description names both.
    view = finder.findRequiredView(source, R.id.cb_btn, "field 'cb_btn' and method 'onClick'");
    target.cb_btn = finder.castView(view, R.id.cb_btn, "field 'cb_btn'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been handled, so a quick double tap produces one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five row and back views only need clicks, so they get listeners but no fields in the
    // activity.
    view = finder.findRequiredView(source, R.id.rl_back_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_balancePay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_alipay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_weixin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_uppay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }
  /**
   * Only fields are cleared; the views and their listeners are left as they are, so unbind does
   * not stop clicks from reaching the target.
   */
  @Override
  public void unbind(T target) {
    target.ll_titile_vive = null;
    target.iv_balancePay = null;
    target.iv_alipay = null;
    target.iv_weipay = null;
    target.iv_uppay = null;
    target.tv_uppayText = null;
    target.tv_balanceText = null;
    target.cb_btn = null;
  }
}
