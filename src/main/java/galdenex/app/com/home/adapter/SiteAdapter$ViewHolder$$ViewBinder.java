/*
 * Connects each view field of a SiteAdapter.ViewHolder to the matching child of an inflated
 * item_site_list row, and releases those references again. bind looks up each field's resource id
 * inside the source view and casts it to the field's declared type, and unbind sets the same
 * fields back to null. The fields handled in both methods must match the fields declared in
 * SiteAdapter.ViewHolder, because a field left out of bind stays null when the adapter uses it.
 */
package galdenex.app.com.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.view.StarLayout;

/**
 * T is bounded by SiteAdapter.ViewHolder so that bind and unbind can assign the holder's fields
 * directly. This works because those fields are package-private and this class is in the same
 * package.
 */
public class SiteAdapter$ViewHolder$$ViewBinder<T extends SiteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_stationName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_stationName, "field \'tv_stationName\'"), R.id.tv_stationName, "field \'tv_stationName\'");
    target.tv_johnson = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_johnson, "field \'tv_johnson\'"), R.id.tv_johnson, "field \'tv_johnson\'");
    target.tv_distance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_distance, "field \'tv_distance\'"), R.id.tv_distance, "field \'tv_distance\'");
    target.tv_directAvaliable_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_directAvaliable_title, "field \'tv_directAvaliable_title\'"), R.id.tv_directAvaliable_title, "field \'tv_directAvaliable_title\'");
    target.tv_directAvaliable = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_directAvaliable, "field \'tv_directAvaliable\'"), R.id.tv_directAvaliable, "field \'tv_directAvaliable\'");
    target.tv_alternatingAvaliable_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_alternatingAvaliable_title, "field \'tv_alternatingAvaliable_title\'"), R.id.tv_alternatingAvaliable_title, "field \'tv_alternatingAvaliable_title\'");
    target.tv_alternatingAvaliable = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_alternatingAvaliable, "field \'tv_alternatingAvaliable\'"), R.id.tv_alternatingAvaliable, "field \'tv_alternatingAvaliable\'");
    target.tv_totalPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_totalPrice, "field \'tv_totalPrice\'"), R.id.tv_totalPrice, "field \'tv_totalPrice\'");
    target.tv_oldPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_oldPrice, "field \'tv_oldPrice\'"), R.id.tv_oldPrice, "field \'tv_oldPrice\'");
    target.tv_totalPrice_fuhao = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_totalPrice_fuhao, "field \'tv_totalPrice_fuhao\'"), R.id.tv_totalPrice_fuhao, "field \'tv_totalPrice_fuhao\'");
    // The field names use tv_levle while the layout ids use tv_level. Renaming either side means
    // editing the id and the quoted description on the same statement.
    target.tv_levle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_level, "field \'tv_levle\'"), R.id.tv_level, "field \'tv_levle\'");
    target.tv_levle3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_level3, "field \'tv_levle3\'"), R.id.tv_level3, "field \'tv_levle3\'");
    target.tv_levle2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_level2, "field \'tv_levle2\'"), R.id.tv_level2, "field \'tv_levle2\'");
    target.tv_levle1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_level1, "field \'tv_levle1\'"), R.id.tv_level1, "field \'tv_levle1\'");
    target.tv_demonstration = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_demonstration, "field \'tv_demonstration\'"), R.id.tv_demonstration, "field \'tv_demonstration\'");
    target.tv_operatorDiscount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_operatorDiscount, "field \'tv_operatorDiscount\'"), R.id.tv_operatorDiscount, "field \'tv_operatorDiscount\'");
    target.tv_vincode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_vincode, "field \'tv_vincode\'"), R.id.tv_vincode, "field \'tv_vincode\'");
    target.tv_position = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_position, "field \'tv_position\'"), R.id.tv_position, "field \'tv_position\'");
    target.tv_parkFee = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_parkFee, "field \'tv_parkFee\'"), R.id.tv_parkFee, "field \'tv_parkFee\'");
    target.iv_parkFee = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_parkFee, "field \'iv_parkFee\'"), R.id.iv_parkFee, "field \'iv_parkFee\'");
    target.iv_daohang = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_daohang, "field \'iv_daohang\'"), R.id.iv_daohang, "field \'iv_daohang\'");
    target.rl_bottom = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bottom, "field \'rl_bottom\'"), R.id.rl_bottom, "field \'rl_bottom\'");
    target.ll_daohang = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_daohang, "field \'ll_daohang\'"), R.id.ll_daohang, "field \'ll_daohang\'");
    target.ll_item = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_item, "field \'ll_item\'"), R.id.ll_item, "field \'ll_item\'");
    // The ll_stars element in the layout must be a StarLayout, or this cast fails when the holder
    // is created. The adapter calls its setStarNumber method.
    target.ll_stars = (StarLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_stars, "field \'ll_stars\'"), R.id.ll_stars, "field \'ll_stars\'");
    target.tv_isParkingFree = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_isParkingFree, "field \'tv_isParkingFree\'"), R.id.tv_isParkingFree, "field \'tv_isParkingFree\'");
  }

  @Override
  public void unbind(T target) {
    target.tv_stationName = null;
    target.tv_johnson = null;
    target.tv_distance = null;
    target.tv_directAvaliable_title = null;
    target.tv_directAvaliable = null;
    target.tv_alternatingAvaliable_title = null;
    target.tv_alternatingAvaliable = null;
    target.tv_totalPrice = null;
    target.tv_oldPrice = null;
    target.tv_totalPrice_fuhao = null;
    target.tv_levle = null;
    target.tv_levle3 = null;
    target.tv_levle2 = null;
    target.tv_levle1 = null;
    target.tv_demonstration = null;
    target.tv_operatorDiscount = null;
    target.tv_vincode = null;
    target.tv_position = null;
    target.tv_parkFee = null;
    target.iv_parkFee = null;
    target.iv_daohang = null;
    target.rl_bottom = null;
    target.ll_daohang = null;
    target.ll_item = null;
    target.ll_stars = null;
    target.tv_isParkingFree = null;
  }
}
