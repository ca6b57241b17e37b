/*
 * Wires the nine TextView fields of TaxiperkMyThaillTabRightAdapter.ViewHolder to views inside one
 * row and later lets go of them. In bind, each field is found by its R.id with findRequiredView
 * and then cast by castView to the field's type. The quoted field name is what the error reports
 * if the layout lacks the id. unbind sets the same nine fields back to null, so the holder no
 * longer refers to any row view.
 */
package galdenex.app.com.my.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class TaxiperkMyThaillTabRightAdapter$ViewHolder$$ViewBinder<T extends TaxiperkMyThaillTabRightAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row root passed in by ButterKnife.bind(this, view) in the ViewHolder
   * constructor, so a missing id fails when the holder is created rather than later in
   * onBindViewHolder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_bytime, "field 'tv_item_bytime'");
    // The cast type comes from the target field, so each of these ids must name a TextView, or a
    // subclass of it, in taxi_mytab_right_adapter_item.
    target.tv_item_bytime = finder.castView(view, R.id.tv_item_bytime, "field 'tv_item_bytime'");
    view = finder.findRequiredView(source, R.id.tv_item_sxtime, "field 'tv_item_sxtime'");
    target.tv_item_sxtime = finder.castView(view, R.id.tv_item_sxtime, "field 'tv_item_sxtime'");
    view = finder.findRequiredView(source, R.id.tv_item_tktime, "field 'tv_item_tktime'");
    target.tv_item_tktime = finder.castView(view, R.id.tv_item_tktime, "field 'tv_item_tktime'");
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tv_item_name'");
    target.tv_item_name = finder.castView(view, R.id.tv_item_name, "field 'tv_item_name'");
    view = finder.findRequiredView(source, R.id.tv_item_state, "field 'tv_item_state'");
    target.tv_item_state = finder.castView(view, R.id.tv_item_state, "field 'tv_item_state'");
    view = finder.findRequiredView(source, R.id.tv_item_sfmoeny, "field 'tv_item_sfmoeny'");
    target.tv_item_sfmoeny = finder.castView(view, R.id.tv_item_sfmoeny, "field 'tv_item_sfmoeny'");
    view = finder.findRequiredView(source, R.id.tv_item_dian, "field 'tv_item_dian'");
    target.tv_item_dian = finder.castView(view, R.id.tv_item_dian, "field 'tv_item_dian'");
    view = finder.findRequiredView(source, R.id.tv_item_sydian, "field 'tv_item_sydian'");
    target.tv_item_sydian = finder.castView(view, R.id.tv_item_sydian, "field 'tv_item_sydian'");
    view = finder.findRequiredView(source, R.id.tv_item_tkmoney, "field 'tv_item_tkmoney'");
    target.tv_item_tkmoney = finder.castView(view, R.id.tv_item_tkmoney, "field 'tv_item_tkmoney'");
  }

  /**
   * Mirrors bind field for field; a field added to bind needs its own null line here.
   */
  @Override public void unbind(T target) {
    target.tv_item_bytime = null;
    target.tv_item_sxtime = null;
    target.tv_item_tktime = null;
    target.tv_item_name = null;
    target.tv_item_state = null;
    target.tv_item_sfmoeny = null;
    target.tv_item_dian = null;
    target.tv_item_sydian = null;
    target.tv_item_tkmoney = null;
  }
}
