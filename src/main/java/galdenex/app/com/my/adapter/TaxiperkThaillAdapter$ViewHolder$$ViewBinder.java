/*
 * Binds the seven views of TaxiperkThaillAdapter.ViewHolder, one LinearLayout and six TextViews,
 * from a row view, and releases them again. bind finds each id with findRequiredView, which fails
 * with the quoted field name if the layout lacks that id. It then casts the view with an explicit
 * type argument that matches the field. unbind nulls all seven fields.
 */
package galdenex.app.com.my.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class TaxiperkThaillAdapter$ViewHolder$$ViewBinder<T extends TaxiperkThaillAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    // ll_item is the row container; the adapter swaps its background and sets its click listener.
    target.ll_item = finder.<LinearLayout>castView(view, R.id.ll_item, "field 'll_item'");
    view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tv_title_left'");
    target.tv_title_left = finder.<TextView>castView(view, R.id.tv_title_left, "field 'tv_title_left'");
    view = finder.findRequiredView(source, R.id.tv_butie_right, "field 'tv_butie_right'");
    target.tv_butie_right = finder.<TextView>castView(view, R.id.tv_butie_right, "field 'tv_butie_right'");
    view = finder.findRequiredView(source, R.id.tv_packge_moeny, "field 'tv_packge_moeny'");
    target.tv_packge_moeny = finder.<TextView>castView(view, R.id.tv_packge_moeny, "field 'tv_packge_moeny'");
    view = finder.findRequiredView(source, R.id.tv_zbq_item, "field 'tv_zbq_item'");
    target.tv_zbq_item = finder.<TextView>castView(view, R.id.tv_zbq_item, "field 'tv_zbq_item'");
    view = finder.findRequiredView(source, R.id.tv_discount_money, "field 'tv_discount_money'");
    target.tv_discount_money = finder.<TextView>castView(view, R.id.tv_discount_money, "field 'tv_discount_money'");
    view = finder.findRequiredView(source, R.id.tv_discount_line, "field 'tv_discount_line'");
    // tv_discount_line is only recoloured by the adapter, never given text.
    target.tv_discount_line = finder.<TextView>castView(view, R.id.tv_discount_line, "field 'tv_discount_line'");
  }

  /**
   * Keep this in step with bind: each field set there is cleared here.
   */
  @Override public void unbind(T target) {
    target.ll_item = null;
    target.tv_title_left = null;
    target.tv_butie_right = null;
    target.tv_packge_moeny = null;
    target.tv_zbq_item = null;
    target.tv_discount_money = null;
    target.tv_discount_line = null;
  }
}
