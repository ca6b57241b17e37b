/*
 * Looks up every view the search screen uses by its id in source, casts each one into the matching
 * SearchSiteActivity field, and routes clicks on the clear button and the area selector to the
 * activity's onClick. Each lookup is required, so bind has to run after the layout that holds
 * these ids is in place; unbind later clears the same fields.
 */
package galdenex.app.com.home.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.TitleView;
import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

/**
 * Typed on T so the same binder serves SearchSiteActivity and any subclass, writing straight into
 * its package-visible fields.
 */
public class SearchSiteActivity$$ViewBinder<T extends SearchSiteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mLoadLayout'");
    target.mLoadLayout = finder.castView(view, R.id.refresh, "field 'mLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.cardview, "field 'cardview'");
    target.cardview = finder.castView(view, R.id.cardview, "field 'cardview'");
    view = finder.findRequiredView(source, R.id.edt_keyword, "field 'edt_keyword'");
    target.edt_keyword = finder.castView(view, R.id.edt_keyword, "field 'edt_keyword'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    // The description names both the field and the method, so an error for a missing view shows
    // that the click handler also depends on it.
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'onClick'");
    target.tv_clear = finder.castView(view, R.id.tv_clear, "field 'tv_clear'");
    // DebouncingOnClickListener passes only the first of several rapid taps on to doClick, so
    // onClick is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'");
    target.tv_stationName = finder.castView(view, R.id.tv_stationName, "field 'tv_stationName'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
    // ll_select gets a click handler only and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_select, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears each field that bind set so the activity stops holding its views; the click listeners
   * stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.mLoadLayout = null;
    target.mRecyclerView = null;
    target.cardview = null;
    target.edt_keyword = null;
    target.tv_city = null;
    target.tv_clear = null;
    target.tv_stationName = null;
    target.ll_empty = null;
  }
}
