/*
 * Looks up views in the ButterKnife source by resource id and stores five of them in fields of a
 * ChargeCardPayTypeActivity. It routes clicks on five other ids (back, confirm and the three
 * payment rows) to the activity's single onClick, which tells them apart by view id. bind must run
 * before any code reads those fields. unbind nulls the fields again but leaves the click listeners
 * attached.
 */
package galdenex.app.com.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class ChargeCardPayTypeActivity$$ViewBinder<T extends ChargeCardPayTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the source,
    // so each id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.iv_alipay, "field 'iv_alipay'");
    target.iv_alipay = finder.castView(view, R.id.iv_alipay, "field 'iv_alipay'");
    view = finder.findRequiredView(source, R.id.iv_weipay, "field 'iv_weipay'");
    target.iv_weipay = finder.castView(view, R.id.iv_weipay, "field 'iv_weipay'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
    view = finder.findRequiredView(source, R.id.iv_bocpay, "field 'iv_bocpay'");
    target.iv_bocpay = finder.castView(view, R.id.iv_bocpay, "field 'iv_bocpay'");
    view = finder.findRequiredView(source, R.id.rl_back_left, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive before its re-enable has been posted to
    // the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm_pay, "method 'onClick'");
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
    view = finder.findRequiredView(source, R.id.rl_bocpay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the views keep their listeners, which still call
   * onClick on target.
   */
  @Override
  public void unbind(T target) {
    target.ll_titile_vive = null;
    target.iv_alipay = null;
    target.iv_weipay = null;
    target.tv_balance = null;
    target.iv_bocpay = null;
  }
}
