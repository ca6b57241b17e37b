/*
 * Attaches views from the search screen's layout to the activity's fields and later releases them.
 * bind looks up each required view by id and casts it into the matching field. unbind nulls those
 * same fields so the activity no longer holds them.
 */
package galdenex.app.com.map.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class SearchMapActivity$$ViewBinder<T extends galdenex.app.com.map.activity.SearchMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view is kept in a local so the same view can be stored in its field and also given
    // a click listener. Both listeners in bind route into the single target.onClick, which tells
    // the views apart by id.
    view = finder.findRequiredView(source, R.id.rl_back_left, "field 'rl_back_left' and method 'onClick'");
    target.rl_back_left = finder.castView(view, R.id.rl_back_left, "field 'rl_back_left'");
    // DebouncingOnClickListener collapses clicks that arrive in quick succession before forwarding
    // one of them to doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.ll_titile_vive = finder.castView(finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'"), R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'"), R.id.swipe_target, "field 'mRecyclerView'");
    target.edt_keyword = finder.castView(finder.findRequiredView(source, R.id.edt_keyword, "field 'edt_keyword'"), R.id.edt_keyword, "field 'edt_keyword'");
    view = finder.findRequiredView(source, R.id.rl_clear_right, "field 'rl_clear_right' and method 'onClick'");
    target.rl_clear_right = finder.castView(view, R.id.rl_clear_right, "field 'rl_clear_right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.ll_empty = finder.castView(finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'"), R.id.ll_empty, "field 'll_empty'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the six fields assigned in bind. The click listeners set on the views are not removed
    // here.
    target.rl_back_left = null;
    target.ll_titile_vive = null;
    target.mRecyclerView = null;
    target.edt_keyword = null;
    target.rl_clear_right = null;
    target.ll_empty = null;
  }
}
