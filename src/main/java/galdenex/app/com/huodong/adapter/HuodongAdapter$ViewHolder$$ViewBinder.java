/*
 * Looks up the image, the title, description and date texts and the clickable container of one
 * activity row by id, and stores them in the ViewHolder. unbind nulls every one of these fields.
 */
package galdenex.app.com.huodong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class HuodongAdapter$ViewHolder$$ViewBinder<T extends HuodongAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with the quoted field name if the row layout lacks that id. castView then
    // casts the view to the field's type, so a wrongly typed view also fails here.
    view = finder.findRequiredView(source, R.id.ivNews, "field 'ivNews'");
    target.ivNews = finder.castView(view, R.id.ivNews, "field 'ivNews'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tvDesc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = finder.castView(view, R.id.ll_item, "field 'll_item'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the row views be released once the holder is unbound.
    target.ivNews = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tv_date = null;
    target.ll_item = null;
  }
}
