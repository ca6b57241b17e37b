/*
 * Connects the order-detail activity's 27 view fields to the views found by id in source, and
 * sends clicks on cb_btn and print_btn to the activity's onClick. bind looks up each id with
 * findRequiredView, casts the view to the field's type with castView and stores it in the target;
 * unbind sets the same fields back to null. The binder writes the fields directly, so they must
 * stay non-private and in this package, and every field listed needs a matching id in the layout
 * that source holds.
 */
package galdenex.app.com.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

/**
 * The type parameter lets the same binder fill in the activity or any subclass of it, since only
 * the inherited fields are touched.
 */
public class OrderDetailActivitycopy$$ViewBinder<T extends galdenex.app.com.order.activity.OrderDetailActivitycopy> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is independent of the others. A view missing from source makes findRequiredView
   * throw, and a view of the wrong class makes castView throw; in both cases the description
   * string names the field in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'");
    target.tv_stationName = finder.castView(view, R.id.tv_stationName, "field 'tv_stationName'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no'");
    target.tv_order_no = finder.castView(view, R.id.tv_order_no, "field 'tv_order_no'");
    view = finder.findRequiredView(source, R.id.tv_shebei_type_value, "field 'tv_shebei_type_value'");
    target.tv_shebei_type_value = finder.castView(view, R.id.tv_shebei_type_value, "field 'tv_shebei_type_value'");
    view = finder.findRequiredView(source, R.id.tv_shebei_no_value, "field 'tv_shebei_no_value'");
    target.tv_shebei_no_value = finder.castView(view, R.id.tv_shebei_no_value, "field 'tv_shebei_no_value'");
    view = finder.findRequiredView(source, R.id.tv_status_value, "field 'tv_status_value'");
    target.tv_status_value = finder.castView(view, R.id.tv_status_value, "field 'tv_status_value'");
    view = finder.findRequiredView(source, R.id.tv_chongdianshijian, "field 'tv_chongdianshijian'");
    target.tv_chongdianshijian = finder.castView(view, R.id.tv_chongdianshijian, "field 'tv_chongdianshijian'");
    view = finder.findRequiredView(source, R.id.tv_shichang, "field 'tv_shichang'");
    target.tv_shichang = finder.castView(view, R.id.tv_shichang, "field 'tv_shichang'");
    view = finder.findRequiredView(source, R.id.tv_dianliang, "field 'tv_dianliang'");
    target.tv_dianliang = finder.castView(view, R.id.tv_dianliang, "field 'tv_dianliang'");
    view = finder.findRequiredView(source, R.id.tv_dianfei, "field 'tv_dianfei'");
    target.tv_dianfei = finder.castView(view, R.id.tv_dianfei, "field 'tv_dianfei'");
    view = finder.findRequiredView(source, R.id.tv_fuwufei, "field 'tv_fuwufei'");
    target.tv_fuwufei = finder.castView(view, R.id.tv_fuwufei, "field 'tv_fuwufei'");
    view = finder.findRequiredView(source, R.id.tv_orderprice, "field 'tv_orderprice'");
    target.tv_orderprice = finder.castView(view, R.id.tv_orderprice, "field 'tv_orderprice'");
    view = finder.findRequiredView(source, R.id.tv_shifuprice, "field 'tv_shifuprice'");
    target.tv_shifuprice = finder.castView(view, R.id.tv_shifuprice, "field 'tv_shifuprice'");
    view = finder.findRequiredView(source, R.id.ll_bottom_btn, "field 'll_bottom_btn'");
    target.ll_bottom_btn = finder.castView(view, R.id.ll_bottom_btn, "field 'll_bottom_btn'");
    view = finder.findRequiredView(source, R.id.ll_printTips, "field 'll_printTips'");
    target.ll_printTips = finder.castView(view, R.id.ll_printTips, "field 'll_printTips'");
    view = finder.findRequiredView(source, R.id.tv_coupon_value, "field 'tv_coupon_value'");
    target.tv_coupon_value = finder.castView(view, R.id.tv_coupon_value, "field 'tv_coupon_value'");
    view = finder.findRequiredView(source, R.id.rl_butie, "field 'rl_butie'");
    target.rl_butie = finder.castView(view, R.id.rl_butie, "field 'rl_butie'");
    view = finder.findRequiredView(source, R.id.tv_butie, "field 'tv_butie'");
    target.tv_butie = finder.castView(view, R.id.tv_butie, "field 'tv_butie'");
    view = finder.findRequiredView(source, R.id.tv_butie_text, "field 'tv_butie_text'");
    target.tv_butie_text = finder.castView(view, R.id.tv_butie_text, "field 'tv_butie_text'");
    view = finder.findRequiredView(source, R.id.tv_balance_value, "field 'tv_balance_value'");
    target.tv_balance_value = finder.castView(view, R.id.tv_balance_value, "field 'tv_balance_value'");
    view = finder.findRequiredView(source, R.id.rl_thirdPay, "field 'rl_thirdPay'");
    target.rl_thirdPay = finder.castView(view, R.id.rl_thirdPay, "field 'rl_thirdPay'");
    view = finder.findRequiredView(source, R.id.tv_thirdPay, "field 'tv_thirdPay'");
    target.tv_thirdPay = finder.castView(view, R.id.tv_thirdPay, "field 'tv_thirdPay'");
    view = finder.findRequiredView(source, R.id.tv_thirdPay_value, "field 'tv_thirdPay_value'");
    target.tv_thirdPay_value = finder.castView(view, R.id.tv_thirdPay_value, "field 'tv_thirdPay_value'");
    view = finder.findRequiredView(source, R.id.ll_payinfo, "field 'll_payinfo'");
    target.ll_payinfo = finder.castView(view, R.id.ll_payinfo, "field 'll_payinfo'");
    // The description for cb_btn also names the onClick method, so an error for this id points at
    // both the field and the click binding.
    view = finder.findRequiredView(source, R.id.cb_btn, "field 'cb_btn' and method 'onClick'");
    target.cb_btn = finder.castView(view, R.id.cb_btn, "field 'cb_btn'");
    // DebouncingOnClickListener passes a tap on to doClick only when no other debounced tap is in
    // progress, so taps in quick succession on either button reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // Both listeners forward the tapped view to the single onClick, which tells the two
        // buttons apart by their ids.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.print_btn, "field 'print_btn' and method 'onClick'");
    target.print_btn = finder.castView(view, R.id.print_btn, "field 'print_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears all 27 fields that bind set. The click listeners stay on the views and still hold
   * target; after this, any code in the activity that reads these fields finds null.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.tv_stationName = null;
    target.tv_order_no = null;
    target.tv_shebei_type_value = null;
    target.tv_shebei_no_value = null;
    target.tv_status_value = null;
    target.tv_chongdianshijian = null;
    target.tv_shichang = null;
    target.tv_dianliang = null;
    target.tv_dianfei = null;
    target.tv_fuwufei = null;
    target.tv_orderprice = null;
    target.tv_shifuprice = null;
    target.ll_bottom_btn = null;
    target.ll_printTips = null;
    target.tv_coupon_value = null;
    target.rl_butie = null;
    target.tv_butie = null;
    target.tv_butie_text = null;
    target.tv_balance_value = null;
    target.rl_thirdPay = null;
    target.tv_thirdPay = null;
    target.tv_thirdPay_value = null;
    target.ll_payinfo = null;
    target.cb_btn = null;
    target.print_btn = null;
  }
}
