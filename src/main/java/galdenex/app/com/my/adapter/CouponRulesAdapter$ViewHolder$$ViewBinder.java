/*
 * Binds the two text views of a CouponRulesAdapter row. bind looks up each required id in the item
 * view and stores it in the holder, with the finder failing with the quoted field name when an id
 * is absent. unbind sets both fields back to null.
 */
package galdenex.app.com.my.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class CouponRulesAdapter$ViewHolder$$ViewBinder<T extends CouponRulesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_question, "field 'tv_question'");
    target.tv_question = finder.castView(view, R.id.tv_question, "field 'tv_question'");
    view = finder.findRequiredView(source, R.id.tv_answer, "field 'tv_answer'");
    target.tv_answer = finder.castView(view, R.id.tv_answer, "field 'tv_answer'");
  }

  @Override
  public void unbind(T target) {
    target.tv_question = null;
    target.tv_answer = null;
  }
}
