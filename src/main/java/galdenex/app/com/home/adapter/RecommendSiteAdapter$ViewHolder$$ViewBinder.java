/*
 * Fills each view field of a RecommendSiteAdapter row holder from the row's inflated layout, and
 * clears those fields again. ButterKnife finds this class by its name when the holder's
 * constructor calls ButterKnife.bind, then calls bind with the row view as the source. Each field
 * takes two steps: a lookup by resource id, then a cast to the field's declared type. unbind sets
 * the same sixteen fields back to null so the holder stops referring to the views.
 */
package galdenex.app.com.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import galdenex.app.com.R;

/**
 * Typed on the holder class so each assignment reaches its package-private fields directly,
 * without reflection.
 */
public class RecommendSiteAdapter$ViewHolder$$ViewBinder<T extends RecommendSiteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each castView call checks the view against the
    // type of the field it is assigned to.
    View view;
    view = finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'");
    target.tv_stationName = finder.castView(view, R.id.tv_stationName, "field 'tv_stationName'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'");
    target.tv_position = finder.castView(view, R.id.tv_position, "field 'tv_position'");
    view = finder.findRequiredView(source, R.id.tv_isParkingFree, "field 'tv_isParkingFree'");
    target.tv_isParkingFree = finder.castView(view, R.id.tv_isParkingFree, "field 'tv_isParkingFree'");
    view = finder.findRequiredView(source, R.id.tv_totalPrice_fuhao, "field 'tv_totalPrice_fuhao'");
    target.tv_totalPrice_fuhao = finder.castView(view, R.id.tv_totalPrice_fuhao, "field 'tv_totalPrice_fuhao'");
    view = finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tv_totalPrice'");
    target.tv_totalPrice = finder.castView(view, R.id.tv_totalPrice, "field 'tv_totalPrice'");
    view = finder.findRequiredView(source, R.id.tv_oldPrice, "field 'tv_oldPrice'");
    target.tv_oldPrice = finder.castView(view, R.id.tv_oldPrice, "field 'tv_oldPrice'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = finder.castView(view, R.id.ll_item, "field 'll_item'");
    view = finder.findRequiredView(source, R.id.ll_stars, "field 'll_stars'");
    target.ll_stars = finder.castView(view, R.id.ll_stars, "field 'll_stars'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tv_level'");
    target.tv_level = finder.castView(view, R.id.tv_level, "field 'tv_level'");
    view = finder.findRequiredView(source, R.id.tv_demonstration, "field 'tv_demonstration'");
    target.tv_demonstration = finder.castView(view, R.id.tv_demonstration, "field 'tv_demonstration'");
    view = finder.findRequiredView(source, R.id.tv_level3, "field 'tv_level3'");
    target.tv_level3 = finder.castView(view, R.id.tv_level3, "field 'tv_level3'");
    view = finder.findRequiredView(source, R.id.tv_level2, "field 'tv_level2'");
    target.tv_level2 = finder.castView(view, R.id.tv_level2, "field 'tv_level2'");
    view = finder.findRequiredView(source, R.id.tv_level1, "field 'tv_level1'");
    target.tv_level1 = finder.castView(view, R.id.tv_level1, "field 'tv_level1'");
    view = finder.findRequiredView(source, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
    target.tv_operatorDiscount = finder.castView(view, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
    view = finder.findRequiredView(source, R.id.tv_vincode, "field 'tv_vincode'");
    target.tv_vincode = finder.castView(view, R.id.tv_vincode, "field 'tv_vincode'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
  }

  /**
   * Clears exactly the fields that bind sets; a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.tv_stationName = null;
    target.tv_position = null;
    target.tv_isParkingFree = null;
    target.tv_totalPrice_fuhao = null;
    target.tv_totalPrice = null;
    target.tv_oldPrice = null;
    target.ll_item = null;
    target.ll_stars = null;
    target.tv_level = null;
    target.tv_demonstration = null;
    target.tv_level3 = null;
    target.tv_level2 = null;
    target.tv_level1 = null;
    target.tv_operatorDiscount = null;
    target.tv_vincode = null;
    target.tv_distance = null;
  }
}
