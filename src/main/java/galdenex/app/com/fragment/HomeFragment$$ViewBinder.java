/*
 * Wires HomeFragment's view fields to views in its layout through ButterKnife. bind looks up five
 * ids in the given source, casts each view to its field's type and assigns it; the string passed
 * with each lookup names the field in error messages. unbind sets the same five fields back to
 * null, so the fragment no longer holds those views. The fields must be non-private for this
 * direct assignment.
 */
package galdenex.app.com.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These are required lookups, so an id missing from the layout stops binding.
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    target.ll_search = finder.castView(view, R.id.ll_search, "field 'll_search'");
    view = finder.findRequiredView(source, R.id.tv_my_sc, "field 'tv_my_sc'");
    target.tv_my_sc = finder.castView(view, R.id.tv_my_sc, "field 'tv_my_sc'");
  }

  @Override
  public void unbind(T target) {
    target.ll_titile_vive = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ll_search = null;
    target.tv_my_sc = null;
  }
}
