/*
 * Fills the twenty-six view fields of a CouponSitesAdapter holder from its row layout and clears
 * them again. bind runs the same two steps for every field: findRequiredView looks the id up under
 * source, then castView casts the result to the field's declared type. A layout that lacks an id
 * or holds a different view class therefore fails during binding, with the quoted field name in
 * the message. unbind nulls each field in the same order bind filled them.
 */
package galdenex.app.com.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.view.StarLayout;

public class CouponSitesAdapter$ViewHolder$$ViewBinder<T extends CouponSitesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * view is reused for every lookup; its value only matters between a find and the cast on the
   * following line.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'");
    target.tv_stationName = finder.castView(view, R.id.tv_stationName, "field 'tv_stationName'");
    view = finder.findRequiredView(source, R.id.tv_johnson, "field 'tv_johnson'");
    target.tv_johnson = finder.castView(view, R.id.tv_johnson, "field 'tv_johnson'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
    // Each availability value has a separate title view, and both must exist in the layout for
    // binding to succeed.
    view = finder.findRequiredView(source, R.id.tv_directAvaliable_title, "field 'tv_directAvaliable_title'");
    target.tv_directAvaliable_title = finder.castView(view, R.id.tv_directAvaliable_title, "field 'tv_directAvaliable_title'");
    view = finder.findRequiredView(source, R.id.tv_directAvaliable, "field 'tv_directAvaliable'");
    target.tv_directAvaliable = finder.castView(view, R.id.tv_directAvaliable, "field 'tv_directAvaliable'");
    view = finder.findRequiredView(source, R.id.tv_alternatingAvaliable_title, "field 'tv_alternatingAvaliable_title'");
    target.tv_alternatingAvaliable_title = finder.castView(view, R.id.tv_alternatingAvaliable_title, "field 'tv_alternatingAvaliable_title'");
    view = finder.findRequiredView(source, R.id.tv_alternatingAvaliable, "field 'tv_alternatingAvaliable'");
    target.tv_alternatingAvaliable = finder.castView(view, R.id.tv_alternatingAvaliable, "field 'tv_alternatingAvaliable'");
    // The price trio tv_totalPrice, tv_oldPrice and tv_totalPrice_fuhao is bound here. The adapter
    // switches between them by visibility, so all three must be present even when a row shows only
    // one.
    view = finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tv_totalPrice'");
    target.tv_totalPrice = finder.castView(view, R.id.tv_totalPrice, "field 'tv_totalPrice'");
    view = finder.findRequiredView(source, R.id.tv_oldPrice, "field 'tv_oldPrice'");
    target.tv_oldPrice = finder.castView(view, R.id.tv_oldPrice, "field 'tv_oldPrice'");
    view = finder.findRequiredView(source, R.id.tv_totalPrice_fuhao, "field 'tv_totalPrice_fuhao'");
    target.tv_totalPrice_fuhao = finder.castView(view, R.id.tv_totalPrice_fuhao, "field 'tv_totalPrice_fuhao'");
    // Here the id and the field differ in spelling: id tv_level fills field tv_levle, and the next
    // three ids tv_level3, tv_level2 and tv_level1 fill tv_levle3, tv_levle2 and tv_levle1. A
    // rename on either side must keep this pairing, and the quoted description uses the field's
    // spelling.
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tv_levle'");
    target.tv_levle = finder.castView(view, R.id.tv_level, "field 'tv_levle'");
    view = finder.findRequiredView(source, R.id.tv_level3, "field 'tv_levle3'");
    target.tv_levle3 = finder.castView(view, R.id.tv_level3, "field 'tv_levle3'");
    view = finder.findRequiredView(source, R.id.tv_level2, "field 'tv_levle2'");
    target.tv_levle2 = finder.castView(view, R.id.tv_level2, "field 'tv_levle2'");
    view = finder.findRequiredView(source, R.id.tv_level1, "field 'tv_levle1'");
    target.tv_levle1 = finder.castView(view, R.id.tv_level1, "field 'tv_levle1'");
    // tv_demonstration and tv_operatorDiscount are text views that the adapter shows or hides for
    // each row from its label data.
    view = finder.findRequiredView(source, R.id.tv_demonstration, "field 'tv_demonstration'");
    target.tv_demonstration = finder.castView(view, R.id.tv_demonstration, "field 'tv_demonstration'");
    view = finder.findRequiredView(source, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
    target.tv_operatorDiscount = finder.castView(view, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
    view = finder.findRequiredView(source, R.id.tv_vincode, "field 'tv_vincode'");
    target.tv_vincode = finder.castView(view, R.id.tv_vincode, "field 'tv_vincode'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'");
    target.tv_position = finder.castView(view, R.id.tv_position, "field 'tv_position'");
    view = finder.findRequiredView(source, R.id.tv_parkFee, "field 'tv_parkFee'");
    target.tv_parkFee = finder.castView(view, R.id.tv_parkFee, "field 'tv_parkFee'");
    // The two image views and rl_bottom are bound only as required lookups; the cast still checks
    // their view classes.
    view = finder.findRequiredView(source, R.id.iv_parkFee, "field 'iv_parkFee'");
    target.iv_parkFee = finder.castView(view, R.id.iv_parkFee, "field 'iv_parkFee'");
    view = finder.findRequiredView(source, R.id.iv_daohang, "field 'iv_daohang'");
    target.iv_daohang = finder.castView(view, R.id.iv_daohang, "field 'iv_daohang'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
    target.rl_bottom = finder.castView(view, R.id.rl_bottom, "field 'rl_bottom'");
    // ll_daohang and ll_item are the two click targets; their layout views must be castable to the
    // LinearLayout fields in the holder.
    view = finder.findRequiredView(source, R.id.ll_daohang, "field 'll_daohang'");
    target.ll_daohang = finder.castView(view, R.id.ll_daohang, "field 'll_daohang'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = finder.castView(view, R.id.ll_item, "field 'll_item'");
    // ll_stars is cast to the custom StarLayout, so the layout must place that class at this id
    // rather than a plain LinearLayout.
    view = finder.findRequiredView(source, R.id.ll_stars, "field 'll_stars'");
    target.ll_stars = finder.castView(view, R.id.ll_stars, "field 'll_stars'");
    view = finder.findRequiredView(source, R.id.tv_isParkingFree, "field 'tv_isParkingFree'");
    target.tv_isParkingFree = finder.castView(view, R.id.tv_isParkingFree, "field 'tv_isParkingFree'");
  }

  /**
   * Nulling the fields releases the row views; the holder must be bound again before any of them
   * is touched.
   */
  @Override public void unbind(T target) {
    target.tv_stationName = null;
    target.tv_johnson = null;
    target.tv_distance = null;
    target.tv_directAvaliable_title = null;
    target.tv_directAvaliable = null;
    target.tv_alternatingAvaliable_title = null;
    target.tv_alternatingAvaliable = null;
    target.tv_totalPrice = null;
    target.tv_oldPrice = null;
    target.tv_totalPrice_fuhao = null;
    target.tv_levle = null;
    target.tv_levle3 = null;
    target.tv_levle2 = null;
    target.tv_levle1 = null;
    target.tv_demonstration = null;
    target.tv_operatorDiscount = null;
    target.tv_vincode = null;
    target.tv_position = null;
    target.tv_parkFee = null;
    target.iv_parkFee = null;
    target.iv_daohang = null;
    target.rl_bottom = null;
    target.ll_daohang = null;
    target.ll_item = null;
    target.ll_stars = null;
    target.tv_isParkingFree = null;
  }
}
