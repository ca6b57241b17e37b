/*
 * Looks up the five TextViews of a DianliuAdapter row by resource id and stores them in the
 * matching ViewHolder fields. unbind clears those same fields again.
 */
package galdenex.app.com.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

/**
 * Using `T extend YourViewHolder` ensure you can process only your ViewHolder class
 */
public class DianliuAdapter$ViewHolder$$ViewBinder<T extends DianliuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if its id is absent from the source view, and castView checks
   * that the view found can be used as a TextView. A layout missing any of these ids therefore
   * stops the whole bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_shebei_no, "field 'tv_shebei_no'");
    target.tv_shebei_no = (TextView) finder.castView(view, R.id.tv_shebei_no, "field 'tv_shebei_no'");
    view = (View) finder.findRequiredView(source, R.id.tv_dianliu, "field 'tv_dianliu'");
    target.tv_dianliu = (TextView) finder.castView(view, R.id.tv_dianliu, "field 'tv_dianliu'");
    view = (View) finder.findRequiredView(source, R.id.tv_dot, "field 'tv_dot'");
    target.tv_dot = (TextView) finder.castView(view, R.id.tv_dot, "field 'tv_dot'");
    view = (View) finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = (TextView) finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = (View) finder.findRequiredView(source, R.id.tv_parkStatus, "field 'tv_parkStatus'");
    target.tv_parkStatus = (TextView) finder.castView(view, R.id.tv_parkStatus, "field 'tv_parkStatus'");
  }

  /**
   * Nulls every field set in bind, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.tv_shebei_no = null;
    target.tv_dianliu = null;
    target.tv_dot = null;
    target.tv_status = null;
    target.tv_parkStatus = null;
  }
}
