/*
 * Binds the views of MyFragment's inflated layout to its package-private fields, routes their
 * clicks to its single onClick(View), and clears those fields on unbind. ButterKnife.bind(this,
 * rootView) in MyFragment.onCreateView runs bind with the root view as source. Each id is looked
 * up with findRequiredView and cast to the field's type with castView. Where a click is wanted, a
 * DebouncingOnClickListener forwards the view to target.onClick, which switches on the view id.
 * The balance, integral and taxi perk rows are not handled here; MyFragment wires those itself.
 */
package galdenex.app.com.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

/**
 * T is bounded by MyFragment so its fields and onClick can be reached directly. The binder has no
 * fields of its own, so nothing is carried from one bind to the next.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The listeners below capture only the final target,
    // never this variable.
    View view;
    // findRequiredView throws with the given description if the id is not in the layout, so every
    // id in this method must exist in fragment_my.
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    // The description names both the field and onClick because this view gets a field and a
    // listener.
    view = finder.findRequiredView(source, R.id.ll_baozhuang, "field 'll_baozhuang' and method 'onClick'");
    target.ll_baozhuang = finder.castView(view, R.id.ll_baozhuang, "field 'll_baozhuang'");
    // The debouncing listener ignores clicks that land before the previous one has finished
    // dispatching, so a quick double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.tv_userGrade, "field 'tv_userGrade'");
    target.tv_userGrade = finder.castView(view, R.id.tv_userGrade, "field 'tv_userGrade'");
    view = finder.findRequiredView(source, R.id.iv_portrait, "field 'iv_portrait' and method 'onClick'");
    target.iv_portrait = finder.castView(view, R.id.iv_portrait, "field 'iv_portrait'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
    view = finder.findRequiredView(source, R.id.tv_item_author, "field 'tv_item_author'");
    target.tv_item_author = finder.castView(view, R.id.tv_item_author, "field 'tv_item_author'");
    view = finder.findRequiredView(source, R.id.title_right_icon1, "field 'title_right_icon1' and method 'onClick'");
    target.title_right_icon1 = finder.castView(view, R.id.title_right_icon1, "field 'title_right_icon1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right_icon2, "field 'title_right_icon2' and method 'onClick'");
    target.title_right_icon2 = finder.castView(view, R.id.title_right_icon2, "field 'title_right_icon2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tag_item_1, "field 'rl_tag_item_1' and method 'onClick'");
    target.rl_tag_item_1 = finder.castView(view, R.id.rl_tag_item_1, "field 'rl_tag_item_1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tag_item_2, "field 'rl_tag_item_2' and method 'onClick'");
    target.rl_tag_item_2 = finder.castView(view, R.id.rl_tag_item_2, "field 'rl_tag_item_2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views only get a listener and no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.ll_home_staion, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_kefu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_fankuai, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_pingjia, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_shimingrenzheng, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the eleven fields assigned in bind are nulled, so the fragment lets go of the old view
   * tree. The click listeners set in bind are not removed.
   */
  @Override
  public void unbind(T target) {
    target.ll_titile_vive = null;
    target.ll_baozhuang = null;
    target.tv_nickname = null;
    target.tv_userGrade = null;
    target.iv_portrait = null;
    target.tv_version = null;
    target.tv_item_author = null;
    target.title_right_icon1 = null;
    target.title_right_icon2 = null;
    target.rl_tag_item_1 = null;
    target.rl_tag_item_2 = null;
  }
}
