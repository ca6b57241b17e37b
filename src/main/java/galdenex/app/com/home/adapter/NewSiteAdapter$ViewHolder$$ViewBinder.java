/*
 * Binds and releases the view references of a NewSiteAdapter row holder. bind looks up each of the
 * holder's twenty views by its layout id inside the row view, casts it to the field's declared
 * type and stores it on the holder. unbind sets the same twenty fields back to null. The holder's
 * constructor calls ButterKnife.bind(this, view), which ButterKnife resolves to this binder by its
 * class name, so every field is filled before the adapter's onBindViewHolder reads it.
 */
package galdenex.app.com.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import galdenex.app.com.R;

/**
 * The type bound lets one binder serve the holder and any subclass of it, since each assignment
 * only needs the declared fields.
 */
public class NewSiteAdapter$ViewHolder$$ViewBinder<T extends NewSiteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated row view handed in by the holder constructor. findRequiredView fails at
   * once if an id is absent from the layout, and the quoted field name is the text used in that
   * failure, so a missing view stops binding instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is stored on the target right
    // after it is cast.
    View view;
    // Each pair of lines finds a view and then casts it, so a layout view whose type does not
    // match the field fails here rather than later in the adapter.
    view = finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'");
    target.tv_stationName = finder.castView(view, R.id.tv_stationName, "field 'tv_stationName'");
    view = finder.findRequiredView(source, R.id.tv_johnson, "field 'tv_johnson'");
    target.tv_johnson = finder.castView(view, R.id.tv_johnson, "field 'tv_johnson'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
    view = finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tv_totalPrice'");
    target.tv_totalPrice = finder.castView(view, R.id.tv_totalPrice, "field 'tv_totalPrice'");
    view = finder.findRequiredView(source, R.id.tv_oldPrice, "field 'tv_oldPrice'");
    target.tv_oldPrice = finder.castView(view, R.id.tv_oldPrice, "field 'tv_oldPrice'");
    view = finder.findRequiredView(source, R.id.frame_lay_id, "field 'frame_lay_id'");
    target.frame_lay_id = finder.castView(view, R.id.frame_lay_id, "field 'frame_lay_id'");
    view = finder.findRequiredView(source, R.id.tv_kuai_index, "field 'tv_kuai_index'");
    target.tv_kuai_index = finder.castView(view, R.id.tv_kuai_index, "field 'tv_kuai_index'");
    view = finder.findRequiredView(source, R.id.tv_kuai_sum, "field 'tv_kuai_sum'");
    target.tv_kuai_sum = finder.castView(view, R.id.tv_kuai_sum, "field 'tv_kuai_sum'");
    view = finder.findRequiredView(source, R.id.tv_man_index, "field 'tv_man_index'");
    target.tv_man_index = finder.castView(view, R.id.tv_man_index, "field 'tv_man_index'");
    view = finder.findRequiredView(source, R.id.tv_man_sum, "field 'tv_man_sum'");
    target.tv_man_sum = finder.castView(view, R.id.tv_man_sum, "field 'tv_man_sum'");
    view = finder.findRequiredView(source, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
    target.tv_operatorDiscount = finder.castView(view, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'");
    target.tv_position = finder.castView(view, R.id.tv_position, "field 'tv_position'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_parkFee, "field 'tv_parkFee'");
    target.tv_parkFee = finder.castView(view, R.id.tv_parkFee, "field 'tv_parkFee'");
    view = finder.findRequiredView(source, R.id.iv_daohang, "field 'iv_daohang'");
    target.iv_daohang = finder.castView(view, R.id.iv_daohang, "field 'iv_daohang'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = finder.castView(view, R.id.ll_item, "field 'll_item'");
    view = finder.findRequiredView(source, R.id.tv_isParkingFree, "field 'tv_isParkingFree'");
    target.tv_isParkingFree = finder.castView(view, R.id.tv_isParkingFree, "field 'tv_isParkingFree'");
    view = finder.findRequiredView(source, R.id.iv_image_xing, "field 'iv_image_xing'");
    target.iv_image_xing = finder.castView(view, R.id.iv_image_xing, "field 'iv_image_xing'");
    view = finder.findRequiredView(source, R.id.iv_demonstration, "field 'iv_demonstration'");
    target.iv_demonstration = finder.castView(view, R.id.iv_demonstration, "field 'iv_demonstration'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
    target.iv_logo = finder.castView(view, R.id.iv_logo, "field 'iv_logo'");
  }

  /**
   * Clears exactly the fields that bind sets, so the holder keeps no references to the row's
   * views. Any view field added to the holder needs a matching line in both bind and unbind, or it
   * stays unbound or keeps its reference.
   */
  @Override public void unbind(T target) {
    target.tv_stationName = null;
    target.tv_johnson = null;
    target.tv_distance = null;
    target.tv_totalPrice = null;
    target.tv_oldPrice = null;
    target.frame_lay_id = null;
    target.tv_kuai_index = null;
    target.tv_kuai_sum = null;
    target.tv_man_index = null;
    target.tv_man_sum = null;
    target.tv_operatorDiscount = null;
    target.tv_position = null;
    target.tv_name = null;
    target.tv_parkFee = null;
    target.iv_daohang = null;
    target.ll_item = null;
    target.tv_isParkingFree = null;
    target.iv_image_xing = null;
    target.iv_demonstration = null;
    target.iv_logo = null;
  }
}
