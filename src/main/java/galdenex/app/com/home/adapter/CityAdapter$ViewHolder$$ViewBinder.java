/*
 * Connects the fields of a CityAdapter row holder to the views of its inflated row: bind finds
 * each id in source and stores it on the target, casting the two typed fields, and unbind nulls
 * the same four fields.
 */
package galdenex.app.com.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class CityAdapter$ViewHolder$$ViewBinder<T extends CityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = finder.castView(view, R.id.ll_item, "field 'll_item'");
    view = finder.findRequiredView(source, R.id.line_1, "field 'line_1'");
    // line_1 and line_all are declared as plain View, so the found view is stored without a cast.
    target.line_1 = view;
    view = finder.findRequiredView(source, R.id.line_all, "field 'line_all'");
    target.line_all = view;
  }

  @Override
  public void unbind(T target) {
    target.tv_name = null;
    target.ll_item = null;
    target.line_1 = null;
    target.line_all = null;
  }
}
