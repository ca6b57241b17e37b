/*
 * Binds an IntegralAdapter row's three text views, tv_type, tv_date and tv_money, into the holder
 * by id. The ButterKnife finder fails on a missing view using the quoted field name. unbind nulls
 * all three fields so the holder no longer references the row's views.
 */
package galdenex.app.com.my.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class IntegralAdapter$ViewHolder$$ViewBinder<T extends IntegralAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
  }

  @Override
  public void unbind(T target) {
    target.tv_type = null;
    target.tv_date = null;
    target.tv_money = null;
  }
}
