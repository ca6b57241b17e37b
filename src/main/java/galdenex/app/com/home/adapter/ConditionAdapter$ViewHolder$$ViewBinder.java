/*
 * Connects the three fields of a ConditionAdapter row holder to views in its row: bind finds each
 * required id in source, casts it to the field's type and assigns it, and unbind sets all three
 * back to null.
 */
package galdenex.app.com.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class ConditionAdapter$ViewHolder$$ViewBinder<T extends ConditionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.iv_recommend, "field 'iv_recommend'");
    target.iv_recommend = finder.castView(view, R.id.iv_recommend, "field 'iv_recommend'");
    view = finder.findRequiredView(source, R.id.ll_condition, "field 'll_condition'");
    target.ll_condition = finder.castView(view, R.id.ll_condition, "field 'll_condition'");
  }

  @Override
  public void unbind(T target) {
    target.tv_name = null;
    target.iv_recommend = null;
    target.ll_condition = null;
  }
}
