/*
 * Binds the eight view fields of a MyCommentsAdapter row holder by resource id, including the
 * custom StarLayout and MyRecyclerView. Each view is cast to the field's declared type.
 * findRequiredView fails the bind when any id is absent, so every listed id must exist in the row
 * layout the holder inflates.
 */
package galdenex.app.com.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.view.MyRecyclerView;
import galdenex.app.com.view.StarLayout;

public class MyCommentsAdapter$ViewHolder$$ViewBinder<T extends MyCommentsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed in by the holder's constructor. The quoted string in each call
   * only names the field in the error raised when a view is missing or has the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tv_stationName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'"), R.id.tv_stationName, "field 'tv_stationName'");
    target.iv_portrait = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_portrait, "field 'iv_portrait'"), R.id.iv_portrait, "field 'iv_portrait'");
    target.ll_stars = (StarLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_stars, "field 'll_stars'"), R.id.ll_stars, "field 'll_stars'");
    target.tv_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
    target.tv_date = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
    target.ll_item = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_item, "field 'll_item'"), R.id.ll_item, "field 'll_item'");
    target.rv_child = (MyRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_child, "field 'rv_child'"), R.id.rv_child, "field 'rv_child'");
    target.ll_stationName = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_stationName, "field 'll_stationName'"), R.id.ll_stationName, "field 'll_stationName'");
  }

  /**
   * Nulls every bound field, dropping the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.tv_stationName = null;
    target.iv_portrait = null;
    target.ll_stars = null;
    target.tv_content = null;
    target.tv_date = null;
    target.ll_item = null;
    target.rv_child = null;
    target.ll_stationName = null;
  }
}
