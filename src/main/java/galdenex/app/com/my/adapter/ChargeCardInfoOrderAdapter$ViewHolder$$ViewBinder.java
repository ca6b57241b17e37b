/*
 * Fills a ChargeCardInfoOrderAdapter.ViewHolder from its row: bind finds each of the four text
 * views by id in source and casts it into the matching holder field, and unbind sets those fields
 * back to null.
 */
package galdenex.app.com.my.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class ChargeCardInfoOrderAdapter$ViewHolder$$ViewBinder<T extends ChargeCardInfoOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required, so a layout missing one of these ids makes binding fail, and the
   * message names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_date_time, "field 'tv_date_time'");
    target.tv_date_time = finder.castView(view, R.id.tv_date_time, "field 'tv_date_time'");
    view = finder.findRequiredView(source, R.id.tv_order_info, "field 'tv_order_info'");
    target.tv_order_info = finder.castView(view, R.id.tv_order_info, "field 'tv_order_info'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_money = null;
    target.tv_date_time = null;
    target.tv_order_info = null;
  }
}
