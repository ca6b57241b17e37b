/*
 * Connects the seven fields of a CommentsAdapter row holder to views in its inflated row: bind
 * finds each required id in source, casts it to the field's declared type and assigns it, and
 * unbind sets the same fields back to null. The adapter's ViewHolder calls bind from its
 * constructor, so every field is filled before onBindViewHolder reads it.
 */
package galdenex.app.com.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class CommentsAdapter$ViewHolder$$ViewBinder<T extends CommentsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.iv_portrait, "field 'iv_portrait'");
    target.iv_portrait = finder.castView(view, R.id.iv_portrait, "field 'iv_portrait'");
    view = finder.findRequiredView(source, R.id.ll_stars, "field 'll_stars'");
    target.ll_stars = finder.castView(view, R.id.ll_stars, "field 'll_stars'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = finder.castView(view, R.id.ll_item, "field 'll_item'");
    // rv_child is the nested list that CommentsAdapter fills with a grid of comment pictures.
    view = finder.findRequiredView(source, R.id.rv_child, "field 'rv_child'");
    target.rv_child = finder.castView(view, R.id.rv_child, "field 'rv_child'");
  }

  @Override
  public void unbind(T target) {
    target.tv_nickname = null;
    target.iv_portrait = null;
    target.ll_stars = null;
    target.tv_content = null;
    target.tv_date = null;
    target.ll_item = null;
    target.rv_child = null;
  }
}
