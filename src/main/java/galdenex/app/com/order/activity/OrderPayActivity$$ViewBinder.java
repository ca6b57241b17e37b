/*
 * Wires OrderPayActivity's view fields and click handling to its inflated layout. bind looks up
 * each required id in the source, casts it to the field's declared type and stores it on the
 * target. For cb_btn, rl_back_left, rl_coupons and ll_charge_card it also installs a listener that
 * forwards every click to the single target.onClick(View), which then dispatches on the view id.
 * unbind clears the same fields so the activity stops holding the views, and it is meant to follow
 * a completed bind.
 */
package galdenex.app.com.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class OrderPayActivity$$ViewBinder<T extends OrderPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted description passed with each id only feeds the error raised when a required view is
   * missing or has the wrong type. A layout lacking any of these ids therefore fails here at bind
   * time rather than later through a null field.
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
    view = finder.findRequiredView(source, R.id.tv_dianliang, "field 'tv_dianliang'");
    target.tv_dianliang = finder.castView(view, R.id.tv_dianliang, "field 'tv_dianliang'");
    view = finder.findRequiredView(source, R.id.tv_coupons, "field 'tv_coupons'");
    target.tv_coupons = finder.castView(view, R.id.tv_coupons, "field 'tv_coupons'");
    view = finder.findRequiredView(source, R.id.rl_butie, "field 'rl_butie'");
    target.rl_butie = finder.castView(view, R.id.rl_butie, "field 'rl_butie'");
    view = finder.findRequiredView(source, R.id.tv_butie, "field 'tv_butie'");
    target.tv_butie = finder.castView(view, R.id.tv_butie, "field 'tv_butie'");
    view = finder.findRequiredView(source, R.id.tv_butie_text, "field 'tv_butie_text'");
    target.tv_butie_text = finder.castView(view, R.id.tv_butie_text, "field 'tv_butie_text'");
    // cb_btn is both a stored field and a click source, so its description names both uses, and
    // the listener goes onto the same view that was just cast into the field.
    view = finder.findRequiredView(source, R.id.cb_btn, "field 'cb_btn' and method 'onClick'");
    target.cb_btn = finder.castView(view, R.id.cb_btn, "field 'cb_btn'");
    // DebouncingOnClickListener drops a click that arrives before the previous click's main-thread
    // post has run, so a quick double tap reaches onClick only once; p0 is the clicked view, whose
    // id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_charge_yu, "field 'tv_charge_yu'");
    target.tv_charge_yu = finder.castView(view, R.id.tv_charge_yu, "field 'tv_charge_yu'");
    view = finder.findRequiredView(source, R.id.iv_charge_card, "field 'iv_charge_card'");
    target.iv_charge_card = finder.castView(view, R.id.iv_charge_card, "field 'iv_charge_card'");
    view = finder.findRequiredView(source, R.id.tv_jian_yu, "field 'tv_jian_yu'");
    target.tv_jian_yu = finder.castView(view, R.id.tv_jian_yu, "field 'tv_jian_yu'");
    view = finder.findRequiredView(source, R.id.tv_taxi_money, "field 'tv_taxi_money'");
    target.tv_taxi_money = finder.castView(view, R.id.tv_taxi_money, "field 'tv_taxi_money'");
    view = finder.findRequiredView(source, R.id.rl_taxi_layout, "field 'rl_taxi_layout'");
    target.rl_taxi_layout = finder.castView(view, R.id.rl_taxi_layout, "field 'rl_taxi_layout'");
    // rl_back_left, rl_coupons and ll_charge_card have no field on the activity; they are looked
    // up only to receive the forwarding listener, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_back_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_coupons, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_charge_card, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each of the eighteen fields assigned in bind; the click listeners set there are not
   * removed by this method.
   */
  @Override public void unbind(T target) {
    target.ll_titile_vive = null;
    target.tv_stationName = null;
    target.tv_bianhao_value = null;
    target.tv_order_no = null;
    target.tv_dianfei = null;
    target.tv_fuwufei = null;
    target.tv_totalPrice = null;
    target.tv_dianliang = null;
    target.tv_coupons = null;
    target.rl_butie = null;
    target.tv_butie = null;
    target.tv_butie_text = null;
    target.cb_btn = null;
    target.tv_charge_yu = null;
    target.iv_charge_card = null;
    target.tv_jian_yu = null;
    target.tv_taxi_money = null;
    target.rl_taxi_layout = null;
  }
}
