/*
 * Binds the order-payment screen's views to the fields of an OrderThaliPayActivity and wires four
 * of them to its single onClick handler. bind must run before the activity touches any of these
 * fields, and unbind clears them again. Every lookup goes through findRequiredView, so a layout
 * lacking any listed id fails at bind time rather than leaving a null field behind. The click ids
 * (cb_btn, rl_back_left, rl_coupons, ll_charge_card) all reach the same target.onClick, which
 * tells them apart by view id.
 */
package galdenex.app.com.order.activity;

import android.view.View;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class OrderThaliPayActivity$$ViewBinder<T extends galdenex.app.com.order.activity.OrderThaliPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field follows the same two steps: a required lookup by id in source, then a cast to the
   * field's declared type. The quoted description string names the field or method and is used in
   * the error ButterKnife raises when the view is absent or of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'");
    target.tv_stationName = finder.castView(view, R.id.tv_stationName, "field 'tv_stationName'");
    view = finder.findRequiredView(source, R.id.tv_bianhao_value, "field 'tv_bianhao_value'");
    target.tv_bianhao_value = finder.castView(view, R.id.tv_bianhao_value, "field 'tv_bianhao_value'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no'");
    target.tv_order_no = finder.castView(view, R.id.tv_order_no, "field 'tv_order_no'");
    view = finder.findRequiredView(source, R.id.tv_dianfei, "field 'tv_dianfei'");
    target.tv_dianfei = finder.castView(view, R.id.tv_dianfei, "field 'tv_dianfei'");
    view = finder.findRequiredView(source, R.id.tv_fuwufei, "field 'tv_fuwufei'");
    target.tv_fuwufei = finder.castView(view, R.id.tv_fuwufei, "field 'tv_fuwufei'");
    view = finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tv_totalPrice'");
    target.tv_totalPrice = finder.castView(view, R.id.tv_totalPrice, "field 'tv_totalPrice'");
    view = finder.findRequiredView(source, R.id.tv_coupons, "field 'tv_coupons'");
    target.tv_coupons = finder.castView(view, R.id.tv_coupons, "field 'tv_coupons'");
    // cb_btn is both stored as a field and given a click listener, so its description names both
    // the field and onClick.
    view = finder.findRequiredView(source, R.id.cb_btn, "field 'cb_btn' and method 'onClick'");
    target.cb_btn = finder.castView(view, R.id.cb_btn, "field 'cb_btn'");
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach doClick, so a
    // quick double tap on pay calls target.onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_charge_yu, "field 'tv_charge_yu'");
    target.tv_charge_yu = finder.castView(view, R.id.tv_charge_yu, "field 'tv_charge_yu'");
    view = finder.findRequiredView(source, R.id.iv_charge_card, "field 'iv_charge_card'");
    target.iv_charge_card = finder.castView(view, R.id.iv_charge_card, "field 'iv_charge_card'");
    view = finder.findRequiredView(source, R.id.tv_jian_yu, "field 'tv_jian_yu'");
    target.tv_jian_yu = finder.castView(view, R.id.tv_jian_yu, "field 'tv_jian_yu'");
    view = finder.findRequiredView(source, R.id.rl_unitPrice, "field 'rl_unitPrice'");
    target.rl_unitPrice = finder.castView(view, R.id.rl_unitPrice, "field 'rl_unitPrice'");
    // v_line is a plain View field, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.v_line = view;
    view = finder.findRequiredView(source, R.id.rl_totalPrice, "field 'rl_totalPrice'");
    target.rl_totalPrice = finder.castView(view, R.id.rl_totalPrice, "field 'rl_totalPrice'");
    view = finder.findRequiredView(source, R.id.ll_consumer_juan, "field 'll_consumer_juan'");
    target.ll_consumer_juan = finder.castView(view, R.id.ll_consumer_juan, "field 'll_consumer_juan'");
    view = finder.findRequiredView(source, R.id.rl_ll_card, "field 'rl_ll_card'");
    target.rl_ll_card = finder.castView(view, R.id.rl_ll_card, "field 'rl_ll_card'");
    view = finder.findRequiredView(source, R.id.ll_bott_tip, "field 'll_bott_tip'");
    target.ll_bott_tip = finder.castView(view, R.id.ll_bott_tip, "field 'll_bott_tip'");
    view = finder.findRequiredView(source, R.id.tv_thali_right, "field 'tv_thali_right'");
    target.tv_thali_right = finder.castView(view, R.id.tv_thali_right, "field 'tv_thali_right'");
    view = finder.findRequiredView(source, R.id.tv_dian_du, "field 'tv_dian_du'");
    target.tv_dian_du = finder.castView(view, R.id.tv_dian_du, "field 'tv_dian_du'");
    // rl_back_left, rl_coupons and ll_charge_card get only a listener and no field; the activity
    // reaches them solely through the view passed to onClick.
    view = finder.findRequiredView(source, R.id.rl_back_left, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_coupons, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_charge_card, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls exactly the twenty fields that bind assigned. The click listeners set in bind stay
   * attached to their views.
   */
  @Override public void unbind(T target) {
    target.ll_titile_vive = null;
    target.tv_stationName = null;
    target.tv_bianhao_value = null;
    target.tv_order_no = null;
    target.tv_dianfei = null;
    target.tv_fuwufei = null;
    target.tv_totalPrice = null;
    target.tv_coupons = null;
    target.cb_btn = null;
    target.tv_charge_yu = null;
    target.iv_charge_card = null;
    target.tv_jian_yu = null;
    target.rl_unitPrice = null;
    target.v_line = null;
    target.rl_totalPrice = null;
    target.ll_consumer_juan = null;
    target.rl_ll_card = null;
    target.ll_bott_tip = null;
    target.tv_thali_right = null;
    target.tv_dian_du = null;
  }
}
