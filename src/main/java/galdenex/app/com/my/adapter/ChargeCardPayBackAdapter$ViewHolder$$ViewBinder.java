/*
 * Connects a ChargeCardPayBackAdapter.ViewHolder to its row. bind finds four views by id in
 * source, keeps the divider as a plain View and casts the three text views to their field types;
 * unbind nulls all four fields.
 */
package galdenex.app.com.my.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class ChargeCardPayBackAdapter$ViewHolder$$ViewBinder<T extends ChargeCardPayBackAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a row layout without one of these ids fails binding, and the message
   * names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pay_back_line, "field 'pay_back_line'");
    target.pay_back_line = view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_back_state, "field 'tv_back_state'");
    target.tv_back_state = finder.castView(view, R.id.tv_back_state, "field 'tv_back_state'");
    view = finder.findRequiredView(source, R.id.tv_back_date, "field 'tv_back_date'");
    target.tv_back_date = finder.castView(view, R.id.tv_back_date, "field 'tv_back_date'");
  }

  @Override public void unbind(T target) {
    target.pay_back_line = null;
    target.tv_money = null;
    target.tv_back_state = null;
    target.tv_back_date = null;
  }
}
