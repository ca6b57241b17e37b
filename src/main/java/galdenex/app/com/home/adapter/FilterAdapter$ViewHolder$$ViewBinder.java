/*
 * Looks up the tv_name view in a FilterAdapter row and assigns it to the holder's field, and
 * clears that field on unbind.
 */
package galdenex.app.com.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

/**
 * Using `T extend YourViewHolder` ensure you can process only your ViewHolder class
 */
public class FilterAdapter$ViewHolder$$ViewBinder<T extends FilterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Fails if the row has no tv_name view or that view cannot be cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
  }
}
