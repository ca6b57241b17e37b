/*
 * Connects the four view fields of MapSiteAdapter's ViewHolder to their layout views through
 * ButterKnife's Finder. bind looks up each id as a required view and casts it to the field's type;
 * unbind nulls the same four fields so the holder stops referencing them.
 */
package galdenex.app.com.map.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class MapSiteAdapter$ViewHolder$$ViewBinder<T extends MapSiteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The field description string is what the Finder reports if this id is missing from the
        // inflated row.
        target.tv_stationName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'"), R.id.tv_stationName, "field 'tv_stationName'");
        target.tv_address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'"), R.id.tv_address, "field 'tv_address'");
        target.rl_item = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item, "field 'rl_item'"), R.id.rl_item, "field 'rl_item'");
        target.iv_logo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'"), R.id.iv_logo, "field 'iv_logo'");
    }

    @Override
    public void unbind(T target) {
        // Must clear exactly the fields that bind sets.
        target.tv_stationName = null;
        target.tv_address = null;
        target.rl_item = null;
        target.iv_logo = null;
    }

}
