/*
 * Binds the two views of a MoneyAdapter row holder by resource id and casts each to its field
 * type. ButterKnife's findRequiredView fails the bind when an id is missing from the row layout.
 */
package galdenex.app.com.my.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

import yicheng.android.ui.materialdesignlibrary.views.LayoutRipple;

public class MoneyAdapter$ViewHolder$$ViewBinder<T extends MoneyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tv_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.rl_item = (LayoutRipple) finder.castView((View) finder.findRequiredView(source, R.id.rl_item, "field 'rl_item'"), R.id.rl_item, "field 'rl_item'");
  }

  /**
   * Clears both fields so the holder no longer references the row views.
   */
  @Override public void unbind(T target) {
    target.tv_name = null;
    target.rl_item = null;
  }
}
