/*
 * Binds the usage pager screen's ViewPager and circle indicator to the fragment's fields by
 * resource id, casting each found view to its type. Unbinding clears both fields to null.
 */
package galdenex.app.com.home.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import galdenex.app.com.R;

import me.relex.circleindicator.CircleIndicator;

public class UseInfoFragment$$ViewBinder<T extends UseInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    // The field is named viewPager while the layout id is viewpager; the two names are matched
    // here, so renaming either one means regenerating this binder.
    target.viewPager = finder.<ViewPager>castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.<CircleIndicator>castView(view, R.id.indicator, "field 'indicator'");
  }

  @Override public void unbind(T target) {
    // Once cleared, setParmData's null check on viewPager treats the fragment as having no view.
    target.viewPager = null;
    target.indicator = null;
  }
}
