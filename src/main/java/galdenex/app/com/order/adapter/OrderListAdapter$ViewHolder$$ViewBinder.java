/*
 * Wires the nine views of one order-list row into an OrderListAdapter.ViewHolder, and releases
 * them again. bind looks up each view by its resource id in the source, which is the row view the
 * holder's constructor passes to ButterKnife.bind, and casts it to the field's type. unbind nulls
 * the same nine fields.
 */
package galdenex.app.com.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class OrderListAdapter$ViewHolder$$ViewBinder<T extends OrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each pair of lines first finds the view and
    // fails with an error naming the field if the id is missing from the row layout. It then casts
    // the view and fails the same way if the view has another type.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = (View) finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = (TextView) finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_money, "field 'tv_order_money'");
    target.tv_order_money = (TextView) finder.castView(view, R.id.tv_order_money, "field 'tv_order_money'");
    view = (View) finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_start_time = (TextView) finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
    view = (View) finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'");
    target.tv_end_time = (TextView) finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no'");
    target.tv_order_no = (TextView) finder.castView(view, R.id.tv_order_no, "field 'tv_order_no'");
    view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = (View) finder.findRequiredView(source, R.id.tv_on, "field 'tv_on'");
    target.tv_on = (TextView) finder.castView(view, R.id.tv_on, "field 'tv_on'");
    view = (View) finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = (LinearLayout) finder.castView(view, R.id.ll_item, "field 'll_item'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the holder's references to the row views, so any bound field read
    // after this gives null.
    target.tv_name = null;
    target.tv_status = null;
    target.tv_order_money = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_order_no = null;
    target.tv_date = null;
    target.tv_on = null;
    target.ll_item = null;
  }
}
