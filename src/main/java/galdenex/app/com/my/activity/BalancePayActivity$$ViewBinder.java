/*
 * Binds a BalancePayActivity's view fields and click handlers to the views found in a layout
 * source, and clears those fields again. bind resolves each id through the Finder, casts the view
 * to the field's type and assigns it to the target. It also attaches debounced click listeners to
 * the pay button and the payment-type row, and both forward to target.onClick. unbind nulls every
 * field that bind assigned, but it leaves the listeners in place.
 */
package galdenex.app.com.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class BalancePayActivity$$ViewBinder<T extends BalancePayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description in its message when the id is absent, so a
    // layout that lacks any of these views breaks binding at startup instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TitleView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = (LinearLayout) finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.cb_login, "field 'cbLogin' and method 'onClick'");
    target.cbLogin = (CheckEditTextEmptyButton) finder.castView(view, R.id.cb_login, "field 'cbLogin'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // reaches onClick only once before the activity's own fast-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filter_recyclerview, "field 'filter_recyclerview'");
    target.filter_recyclerview = (RecyclerView) finder.castView(view, R.id.filter_recyclerview, "field 'filter_recyclerview'");
    view = finder.findRequiredView(source, R.id.ll_weixinandali_pay, "field 'll_weixinandali_pay'");
    target.ll_weixinandali_pay = (LinearLayout) finder.castView(view, R.id.ll_weixinandali_pay, "field 'll_weixinandali_pay'");
    view = finder.findRequiredView(source, R.id.ll_card_pay, "field 'll_card_pay'");
    target.ll_card_pay = (LinearLayout) finder.castView(view, R.id.ll_card_pay, "field 'll_card_pay'");
    view = finder.findRequiredView(source, R.id.edt_weixinanli_money, "field 'edt_weixinanli_money'");
    target.edt_weixinanli_money = (EditText) finder.castView(view, R.id.edt_weixinanli_money, "field 'edt_weixinanli_money'");
    view = finder.findRequiredView(source, R.id.edt_card_no, "field 'edt_card_no'");
    target.edt_card_no = (EditText) finder.castView(view, R.id.edt_card_no, "field 'edt_card_no'");
    view = finder.findRequiredView(source, R.id.edt_card_pay_pwd, "field 'edt_card_pay_pwd'");
    target.edt_card_pay_pwd = (EditText) finder.castView(view, R.id.edt_card_pay_pwd, "field 'edt_card_pay_pwd'");
    view = finder.findRequiredView(source, R.id.tv_card_pay_money, "field 'tv_card_pay_money'");
    target.tv_card_pay_money = (TextView) finder.castView(view, R.id.tv_card_pay_money, "field 'tv_card_pay_money'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tv_pay_type'");
    target.tv_pay_type = (TextView) finder.castView(view, R.id.tv_pay_type, "field 'tv_pay_type'");
    // The payment-type row gets a listener only and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.rl_pay_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only field references are released here.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.cbLogin = null;
    target.filter_recyclerview = null;
    target.ll_weixinandali_pay = null;
    target.ll_card_pay = null;
    target.edt_weixinanli_money = null;
    target.edt_card_no = null;
    target.edt_card_pay_pwd = null;
    target.tv_card_pay_money = null;
    target.tv_pay_type = null;
  }
}
