/*
 * Connects the seven fields of a DianjiaAdapter price row holder to views in its row: bind finds
 * each required id in source, casts it to the field's declared type and stores it on the target,
 * and unbind sets every field back to null. DianjiaAdapter's ViewHolder calls ButterKnife.bind in
 * its constructor, so the fields are filled before onBindViewHolder writes the times, fees, total
 * and type label into them.
 */
package galdenex.app.com.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class DianjiaAdapter$ViewHolder$$ViewBinder<T extends DianjiaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.tv_dianfei, "field 'tv_dianfei'");
    target.tv_dianfei = finder.castView(view, R.id.tv_dianfei, "field 'tv_dianfei'");
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tv_service'");
    target.tv_service = finder.castView(view, R.id.tv_service, "field 'tv_service'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_start_time = finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'");
    target.tv_end_time = finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
    view = finder.findRequiredView(source, R.id.tv_shebei_type, "field 'tv_shebei_type'");
    target.tv_shebei_type = finder.castView(view, R.id.tv_shebei_type, "field 'tv_shebei_type'");
    // img_current is the marker that DianjiaAdapter shows or hides for each row from the time
    // comparison.
    view = finder.findRequiredView(source, R.id.img_current, "field 'img_current'");
    target.img_current = finder.castView(view, R.id.img_current, "field 'img_current'");
  }

  @Override
  public void unbind(T target) {
    target.tv_total = null;
    target.tv_dianfei = null;
    target.tv_service = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_shebei_type = null;
    target.img_current = null;
  }
}
