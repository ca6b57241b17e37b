/*
 * Copies the three row views of a ChargeMerchantAdapter holder into its fields. bind looks up each
 * id as a required view under source and casts it to the field's type. unbind sets every field
 * back to null so the holder drops them.
 */
package galdenex.app.com.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class ChargeMerchantAdapter$ViewHolder$$ViewBinder<T extends ChargeMerchantAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = finder.castView(view, R.id.ll_item, "field 'll_item'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.iv_icon = null;
    target.ll_item = null;
  }
}
