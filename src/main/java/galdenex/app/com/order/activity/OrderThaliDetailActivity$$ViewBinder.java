/*
 * Binds the views of the order detail layout into the matching fields of an
 * OrderThaliDetailActivity, wires its click handlers, and clears those fields again on unbind.
 * bind looks up each view by resource id through the supplied Finder, casts it to the field's
 * declared type and stores it on the target. Three of the views also forward clicks to the
 * target's single onClick method. unbind must come after bind on the same target, and it only
 * nulls fields: the click listeners stay on the views.
 */
package galdenex.app.com.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.lib_base.view.CheckEditTextEmptyButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

/**
 * Generic over T, so the same binder serves the activity or any subclass of it. It writes the
 * target's fields directly, so those fields cannot be private.
 */
public class OrderThaliDetailActivity$$ViewBinder<T extends galdenex.app.com.order.activity.OrderThaliDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is looked up through finder.findRequiredView, which fails with an error naming the
   * quoted field when the id is absent from source. A layout missing any of these ids therefore
   * stops binding at that point instead of leaving a null field. source is whatever the caller
   * binds against; for ButterKnife.bind(this) in the activity it is the activity itself.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each castView call and each listener registration must
    // use it right after the lookup that filled it, before the next lookup overwrites it.
    View view;
    // castView casts to the field's declared type, so ll_titile_vive receives a LinearLayout. A
    // view of another class under this id makes the cast fail with the quoted description.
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
    // tv_orderprice and tv_orderprice1 are separate views with separate ids. The activity writes
    // the same total into both.
    view = finder.findRequiredView(source, R.id.tv_orderprice1, "field 'tv_orderprice1'");
    target.tv_orderprice1 = finder.castView(view, R.id.tv_orderprice1, "field 'tv_orderprice1'");
    view = finder.findRequiredView(source, R.id.tv_shifuprice, "field 'tv_shifuprice'");
    target.tv_shifuprice = finder.castView(view, R.id.tv_shifuprice, "field 'tv_shifuprice'");
    view = finder.findRequiredView(source, R.id.ll_bottom_btn, "field 'll_bottom_btn'");
    target.ll_bottom_btn = finder.castView(view, R.id.ll_bottom_btn, "field 'll_bottom_btn'");
    view = finder.findRequiredView(source, R.id.ll_printTips, "field 'll_printTips'");
    target.ll_printTips = finder.castView(view, R.id.ll_printTips, "field 'll_printTips'");
    view = finder.findRequiredView(source, R.id.tv_ticketFree, "field 'tv_ticketFree'");
    target.tv_ticketFree = finder.castView(view, R.id.tv_ticketFree, "field 'tv_ticketFree'");
    view = finder.findRequiredView(source, R.id.tv_coupon_value, "field 'tv_coupon_value'");
    target.tv_coupon_value = finder.castView(view, R.id.tv_coupon_value, "field 'tv_coupon_value'");
    // rl_butie is the container row, and tv_butie and tv_butie_text hold its amount and label. The
    // activity shows or hides the container as one unit and fills the two text views together.
    view = finder.findRequiredView(source, R.id.rl_butie, "field 'rl_butie'");
    target.rl_butie = finder.castView(view, R.id.rl_butie, "field 'rl_butie'");
    view = finder.findRequiredView(source, R.id.tv_butie, "field 'tv_butie'");
    target.tv_butie = finder.castView(view, R.id.tv_butie, "field 'tv_butie'");
    view = finder.findRequiredView(source, R.id.tv_butie_text, "field 'tv_butie_text'");
    target.tv_butie_text = finder.castView(view, R.id.tv_butie_text, "field 'tv_butie_text'");
    view = finder.findRequiredView(source, R.id.rl_thirdPay, "field 'rl_thirdPay'");
    target.rl_thirdPay = finder.castView(view, R.id.rl_thirdPay, "field 'rl_thirdPay'");
    view = finder.findRequiredView(source, R.id.ll_payinfo_title, "field 'll_payinfo_title'");
    target.ll_payinfo_title = finder.castView(view, R.id.ll_payinfo_title, "field 'll_payinfo_title'");
    view = finder.findRequiredView(source, R.id.ll_payinfo, "field 'll_payinfo'");
    target.ll_payinfo = finder.castView(view, R.id.ll_payinfo, "field 'll_payinfo'");
    // The description names both the field and the onClick method because this one view serves
    // both roles. It is stored in cb_btn and also gets a click listener.
    view = finder.findRequiredView(source, R.id.cb_btn, "field 'cb_btn' and method 'onClick'");
    target.cb_btn = finder.castView(view, R.id.cb_btn, "field 'cb_btn'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while a previous
    // debounced click is still being handled. A fast double tap therefore reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same target.onClick with the clicked view. The activity
        // tells cb_btn, print_btn and rl_back_left apart by view id.
        target.onClick(p0);
      }
    });
    // print_btn is bound like cb_btn, as both a field and a click source. Its clicks reach
    // onClick, which sends the print request.
    view = finder.findRequiredView(source, R.id.print_btn, "field 'print_btn' and method 'onClick'");
    target.print_btn = finder.castView(view, R.id.print_btn, "field 'print_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each card row comes as a set of three views: a container plus name and amount text views.
    // The activity fills them by list position and makes the container visible.
    view = finder.findRequiredView(source, R.id.rl_zhu_card, "field 'rl_zhu_card'");
    target.rl_zhu_card = finder.castView(view, R.id.rl_zhu_card, "field 'rl_zhu_card'");
    view = finder.findRequiredView(source, R.id.tv_zhu_card_name, "field 'tv_zhu_card_name'");
    target.tv_zhu_card_name = finder.castView(view, R.id.tv_zhu_card_name, "field 'tv_zhu_card_name'");
    view = finder.findRequiredView(source, R.id.tv_zhu_card_meony, "field 'tv_zhu_card_meony'");
    target.tv_zhu_card_meony = finder.castView(view, R.id.tv_zhu_card_meony, "field 'tv_zhu_card_meony'");
    // The secondary card rows are looked up in the order 1, 3, 4, then 2 and 5 to 10. The order
    // has no effect, because each lookup is independent and writes only its own field.
    view = finder.findRequiredView(source, R.id.rl_fu_card1, "field 'rl_fu_card1'");
    target.rl_fu_card1 = finder.castView(view, R.id.rl_fu_card1, "field 'rl_fu_card1'");
    view = finder.findRequiredView(source, R.id.rl_fu_card3, "field 'rl_fu_card3'");
    target.rl_fu_card3 = finder.castView(view, R.id.rl_fu_card3, "field 'rl_fu_card3'");
    view = finder.findRequiredView(source, R.id.rl_fu_card4, "field 'rl_fu_card4'");
    target.rl_fu_card4 = finder.castView(view, R.id.rl_fu_card4, "field 'rl_fu_card4'");
    view = finder.findRequiredView(source, R.id.tv_fu_card1_name, "field 'tv_fu_card1_name'");
    target.tv_fu_card1_name = finder.castView(view, R.id.tv_fu_card1_name, "field 'tv_fu_card1_name'");
    view = finder.findRequiredView(source, R.id.tv_fu_card3_name, "field 'tv_fu_card3_name'");
    target.tv_fu_card3_name = finder.castView(view, R.id.tv_fu_card3_name, "field 'tv_fu_card3_name'");
    view = finder.findRequiredView(source, R.id.tv_fu_card4_name, "field 'tv_fu_card4_name'");
    target.tv_fu_card4_name = finder.castView(view, R.id.tv_fu_card4_name, "field 'tv_fu_card4_name'");
    view = finder.findRequiredView(source, R.id.tv_fu_card1_meony, "field 'tv_fu_card1_meony'");
    target.tv_fu_card1_meony = finder.castView(view, R.id.tv_fu_card1_meony, "field 'tv_fu_card1_meony'");
    view = finder.findRequiredView(source, R.id.tv_fu_card3_meony, "field 'tv_fu_card3_meony'");
    target.tv_fu_card3_meony = finder.castView(view, R.id.tv_fu_card3_meony, "field 'tv_fu_card3_meony'");
    view = finder.findRequiredView(source, R.id.tv_fu_card4_meony, "field 'tv_fu_card4_meony'");
    target.tv_fu_card4_meony = finder.castView(view, R.id.tv_fu_card4_meony, "field 'tv_fu_card4_meony'");
    view = finder.findRequiredView(source, R.id.rl_fu_card2, "field 'rl_fu_card2'");
    target.rl_fu_card2 = finder.castView(view, R.id.rl_fu_card2, "field 'rl_fu_card2'");
    view = finder.findRequiredView(source, R.id.rl_fu_card5, "field 'rl_fu_card5'");
    target.rl_fu_card5 = finder.castView(view, R.id.rl_fu_card5, "field 'rl_fu_card5'");
    view = finder.findRequiredView(source, R.id.rl_fu_card6, "field 'rl_fu_card6'");
    target.rl_fu_card6 = finder.castView(view, R.id.rl_fu_card6, "field 'rl_fu_card6'");
    view = finder.findRequiredView(source, R.id.rl_fu_card7, "field 'rl_fu_card7'");
    target.rl_fu_card7 = finder.castView(view, R.id.rl_fu_card7, "field 'rl_fu_card7'");
    view = finder.findRequiredView(source, R.id.tv_fu_card2_name, "field 'tv_fu_card2_name'");
    target.tv_fu_card2_name = finder.castView(view, R.id.tv_fu_card2_name, "field 'tv_fu_card2_name'");
    view = finder.findRequiredView(source, R.id.tv_fu_card5_name, "field 'tv_fu_card5_name'");
    target.tv_fu_card5_name = finder.castView(view, R.id.tv_fu_card5_name, "field 'tv_fu_card5_name'");
    view = finder.findRequiredView(source, R.id.tv_fu_card6_name, "field 'tv_fu_card6_name'");
    target.tv_fu_card6_name = finder.castView(view, R.id.tv_fu_card6_name, "field 'tv_fu_card6_name'");
    view = finder.findRequiredView(source, R.id.tv_fu_card7_name, "field 'tv_fu_card7_name'");
    target.tv_fu_card7_name = finder.castView(view, R.id.tv_fu_card7_name, "field 'tv_fu_card7_name'");
    view = finder.findRequiredView(source, R.id.tv_fu_card2_meony, "field 'tv_fu_card2_meony'");
    target.tv_fu_card2_meony = finder.castView(view, R.id.tv_fu_card2_meony, "field 'tv_fu_card2_meony'");
    view = finder.findRequiredView(source, R.id.tv_fu_card5_meony, "field 'tv_fu_card5_meony'");
    target.tv_fu_card5_meony = finder.castView(view, R.id.tv_fu_card5_meony, "field 'tv_fu_card5_meony'");
    view = finder.findRequiredView(source, R.id.tv_fu_card6_meony, "field 'tv_fu_card6_meony'");
    target.tv_fu_card6_meony = finder.castView(view, R.id.tv_fu_card6_meony, "field 'tv_fu_card6_meony'");
    view = finder.findRequiredView(source, R.id.tv_fu_card7_meony, "field 'tv_fu_card7_meony'");
    target.tv_fu_card7_meony = finder.castView(view, R.id.tv_fu_card7_meony, "field 'tv_fu_card7_meony'");
    view = finder.findRequiredView(source, R.id.rl_fu_card8, "field 'rl_fu_card8'");
    target.rl_fu_card8 = finder.castView(view, R.id.rl_fu_card8, "field 'rl_fu_card8'");
    view = finder.findRequiredView(source, R.id.rl_fu_card9, "field 'rl_fu_card9'");
    target.rl_fu_card9 = finder.castView(view, R.id.rl_fu_card9, "field 'rl_fu_card9'");
    view = finder.findRequiredView(source, R.id.rl_fu_card10, "field 'rl_fu_card10'");
    target.rl_fu_card10 = finder.castView(view, R.id.rl_fu_card10, "field 'rl_fu_card10'");
    view = finder.findRequiredView(source, R.id.tv_fu_card8_name, "field 'tv_fu_card8_name'");
    target.tv_fu_card8_name = finder.castView(view, R.id.tv_fu_card8_name, "field 'tv_fu_card8_name'");
    view = finder.findRequiredView(source, R.id.tv_fu_card9_name, "field 'tv_fu_card9_name'");
    target.tv_fu_card9_name = finder.castView(view, R.id.tv_fu_card9_name, "field 'tv_fu_card9_name'");
    view = finder.findRequiredView(source, R.id.tv_fu_card10_name, "field 'tv_fu_card10_name'");
    target.tv_fu_card10_name = finder.castView(view, R.id.tv_fu_card10_name, "field 'tv_fu_card10_name'");
    view = finder.findRequiredView(source, R.id.tv_fu_card8_meony, "field 'tv_fu_card8_meony'");
    target.tv_fu_card8_meony = finder.castView(view, R.id.tv_fu_card8_meony, "field 'tv_fu_card8_meony'");
    view = finder.findRequiredView(source, R.id.tv_fu_card9_meony, "field 'tv_fu_card9_meony'");
    target.tv_fu_card9_meony = finder.castView(view, R.id.tv_fu_card9_meony, "field 'tv_fu_card9_meony'");
    view = finder.findRequiredView(source, R.id.tv_fu_card10_meony, "field 'tv_fu_card10_meony'");
    target.tv_fu_card10_meony = finder.castView(view, R.id.tv_fu_card10_meony, "field 'tv_fu_card10_meony'");
    // The pay-type text and coupon row are required like every other field. A layout lacking
    // either id fails binding here, after all card rows have already been assigned.
    view = finder.findRequiredView(source, R.id.tv_order_pay_type, "field 'tv_order_pay_type'");
    target.tv_order_pay_type = finder.castView(view, R.id.tv_order_pay_type, "field 'tv_order_pay_type'");
    view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rl_coupon'");
    target.rl_coupon = finder.castView(view, R.id.rl_coupon, "field 'rl_coupon'");
    // rl_back_left has no field in the activity, only a click handler. Nothing is stored for it,
    // and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_back_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each field that bind set, so the activity no longer holds its views. Every field
   * assigned above is cleared here; rl_back_left is absent because it never had a field.
   */
  @Override
  public void unbind(T target) {
    // After this point any use of these fields in the activity meets null. Code that touches them
    // must not run after unbind.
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
    target.tv_orderprice1 = null;
    target.tv_shifuprice = null;
    target.ll_bottom_btn = null;
    target.ll_printTips = null;
    target.tv_ticketFree = null;
    target.tv_coupon_value = null;
    target.rl_butie = null;
    target.tv_butie = null;
    target.tv_butie_text = null;
    target.rl_thirdPay = null;
    target.ll_payinfo_title = null;
    target.ll_payinfo = null;
    // cb_btn and print_btn are cleared like the other fields. The listeners set in bind stay
    // registered on the views and still hold the target.
    target.cb_btn = null;
    target.print_btn = null;
    target.rl_zhu_card = null;
    target.tv_zhu_card_name = null;
    target.tv_zhu_card_meony = null;
    target.rl_fu_card1 = null;
    target.rl_fu_card3 = null;
    target.rl_fu_card4 = null;
    target.tv_fu_card1_name = null;
    target.tv_fu_card3_name = null;
    target.tv_fu_card4_name = null;
    target.tv_fu_card1_meony = null;
    target.tv_fu_card3_meony = null;
    target.tv_fu_card4_meony = null;
    target.rl_fu_card2 = null;
    target.rl_fu_card5 = null;
    target.rl_fu_card6 = null;
    target.rl_fu_card7 = null;
    target.tv_fu_card2_name = null;
    target.tv_fu_card5_name = null;
    target.tv_fu_card6_name = null;
    target.tv_fu_card7_name = null;
    target.tv_fu_card2_meony = null;
    target.tv_fu_card5_meony = null;
    target.tv_fu_card6_meony = null;
    target.tv_fu_card7_meony = null;
    target.rl_fu_card8 = null;
    target.rl_fu_card9 = null;
    target.rl_fu_card10 = null;
    target.tv_fu_card8_name = null;
    target.tv_fu_card9_name = null;
    target.tv_fu_card10_name = null;
    target.tv_fu_card8_meony = null;
    target.tv_fu_card9_meony = null;
    target.tv_fu_card10_meony = null;
    target.tv_order_pay_type = null;
    // rl_coupon is the last field assigned in bind and the last one cleared here.
    target.rl_coupon = null;
  }
}
