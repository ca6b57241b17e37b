/*
 * Connects the eleven views of a CouponsAdapter row to its holder fields. bind looks up each id on
 * the source through the ButterKnife finder, which fails with the quoted field description when a
 * required view is absent, then casts the view to the field's declared type. ButterKnife.bind in
 * the holder's constructor reaches this class by its name, so renaming the holder or its fields
 * means changing the ids and field names here too. unbind clears every field so that the holder
 * stops referencing the row's views.
 */
package galdenex.app.com.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class CouponsAdapter$ViewHolder$$ViewBinder<T extends CouponsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The cast target is the holder field's type. rl_content must be a RelativeLayout,
    // ll_desc_down and ll_desc must be LinearLayouts, the two icons must be ImageViews and the
    // rest TextViews, or castView fails.
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
    view = finder.findRequiredView(source, R.id.tv_balance_float, "field 'tv_balance_float'");
    target.tv_balance_float = finder.castView(view, R.id.tv_balance_float, "field 'tv_balance_float'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.im_coupons_unselected_icon, "field 'im_coupons_unselected_icon'");
    target.im_coupons_unselected_icon = finder.castView(view, R.id.im_coupons_unselected_icon, "field 'im_coupons_unselected_icon'");
    view = finder.findRequiredView(source, R.id.tv_use, "field 'tv_use'");
    target.tv_use = finder.castView(view, R.id.tv_use, "field 'tv_use'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rl_content'");
    target.rl_content = finder.castView(view, R.id.rl_content, "field 'rl_content'");
    view = finder.findRequiredView(source, R.id.ll_desc_down, "field 'll_desc_down'");
    target.ll_desc_down = finder.castView(view, R.id.ll_desc_down, "field 'll_desc_down'");
    view = finder.findRequiredView(source, R.id.ll_desc, "field 'll_desc'");
    target.ll_desc = finder.castView(view, R.id.ll_desc, "field 'll_desc'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'iv_expand'");
    target.iv_expand = finder.castView(view, R.id.iv_expand, "field 'iv_expand'");
  }

  @Override
  public void unbind(T target) {
    target.tv_balance = null;
    target.tv_balance_float = null;
    target.tv_date = null;
    target.im_coupons_unselected_icon = null;
    target.tv_use = null;
    target.tv_title = null;
    target.rl_content = null;
    target.ll_desc_down = null;
    target.ll_desc = null;
    target.tv_desc = null;
    target.iv_expand = null;
  }
}
