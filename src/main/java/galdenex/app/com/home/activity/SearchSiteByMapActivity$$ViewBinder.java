/*
 * Butter Knife view binder for SearchSiteByMapActivity. bind finds six required views in the
 * source by resource ID, casts each one and stores it in the matching field of the target. The
 * back and clear buttons also get click listeners that forward to target.onClick. unbind sets the
 * same six fields back to null.
 */
package galdenex.app.com.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class SearchSiteByMapActivity$$ViewBinder<T extends SearchSiteByMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the ID is absent from source, naming the quoted field in the
    // message. A layout missing any of these views therefore fails at bind time rather than on
    // first use.
    view = finder.findRequiredView(source, R.id.rl_back_left, "field 'rl_back_left' and method 'onClick'");
    target.rl_back_left = finder.castView(view, R.id.rl_back_left, "field 'rl_back_left'");
    // DebouncingOnClickListener ignores further clicks until the next frame after one is handled,
    // then passes the view to onClick, which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    // The field name differs from the layout ID: the RecyclerView with ID swipe_target is stored
    // in mRecyclerView.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.edt_keyword, "field 'edt_keyword'");
    target.edt_keyword = finder.castView(view, R.id.edt_keyword, "field 'edt_keyword'");
    view = finder.findRequiredView(source, R.id.rl_clear_right, "field 'rl_clear_right' and method 'onClick'");
    target.rl_clear_right = finder.castView(view, R.id.rl_clear_right, "field 'rl_clear_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.rl_back_left = null;
    target.ll_titile_vive = null;
    target.mRecyclerView = null;
    target.edt_keyword = null;
    target.rl_clear_right = null;
    target.ll_empty = null;
  }
}
