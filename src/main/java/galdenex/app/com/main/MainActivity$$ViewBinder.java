/*
 * Looks up MainActivity's five tab containers, their icons and labels, and two badge anchor views
 * in the given source by resource ID. It stores them in the activity's package-private fields and
 * sends clicks on each tab container to MainActivity.onClick. ButterKnife runs bind when
 * MainActivity calls ButterKnife.bind(this) in onCreate, and unbind clears the same seventeen
 * fields.
 */
package galdenex.app.com.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

import yicheng.android.ui.materialdesignlibrary.views.LayoutRipple;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required: if the layout has no view with the ID, or castView finds a view
   * of a different type than the field, binding fails with the description string in the error. A
   * renamed or retyped view therefore breaks binding instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One found view serves both the field and the listener, so the click handler sits on exactly
    // the object stored in tab_home; the other four tabs repeat this pattern.
    view = finder.findRequiredView(source, R.id.tab_home, "field 'tab_home' and method 'onClick'");
    target.tab_home = finder.castView(view, R.id.tab_home, "field 'tab_home'");
    // DebouncingOnClickListener drops a click that arrives before the previous click's posted
    // reset has run, so a quick double tap reaches onClick once. MainActivity.onClick then tells
    // the five tabs apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Icons and labels get no listener; they are only found and cast to the field's ImageView or
    // TextView type.
    target.tabHomeIcon = finder.castView(finder.findRequiredView(source, R.id.tab_home_icon, "field 'tabHomeIcon'"), R.id.tab_home_icon, "field 'tabHomeIcon'");
    target.tabHomeText = finder.castView(finder.findRequiredView(source, R.id.tab_home_text, "field 'tabHomeText'"), R.id.tab_home_text, "field 'tabHomeText'");
    view = finder.findRequiredView(source, R.id.tab_calendar, "field 'tab_calendar' and method 'onClick'");
    target.tab_calendar = finder.castView(view, R.id.tab_calendar, "field 'tab_calendar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabCalendarIcon = finder.castView(finder.findRequiredView(source, R.id.tab_calendar_icon, "field 'tabCalendarIcon'"), R.id.tab_calendar_icon, "field 'tabCalendarIcon'");
    target.tabCalendarText = finder.castView(finder.findRequiredView(source, R.id.tab_calendar_text, "field 'tabCalendarText'"), R.id.tab_calendar_text, "field 'tabCalendarText'");
    view = finder.findRequiredView(source, R.id.tab_shoppingcart, "field 'tab_shoppingcart' and method 'onClick'");
    target.tab_shoppingcart = finder.castView(view, R.id.tab_shoppingcart, "field 'tab_shoppingcart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tab_shoppingcart_icon = finder.castView(finder.findRequiredView(source, R.id.tab_shoppingcart_icon, "field 'tab_shoppingcart_icon'"), R.id.tab_shoppingcart_icon, "field 'tab_shoppingcart_icon'");
    target.tab_shoppingcart_text = finder.castView(finder.findRequiredView(source, R.id.tab_shoppingcart_text, "field 'tab_shoppingcart_text'"), R.id.tab_shoppingcart_text, "field 'tab_shoppingcart_text'");
    view = finder.findRequiredView(source, R.id.tab_bbs, "field 'tab_bbs' and method 'onClick'");
    target.tab_bbs = finder.castView(view, R.id.tab_bbs, "field 'tab_bbs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tab_bbs_icon = finder.castView(finder.findRequiredView(source, R.id.tab_bbs_icon, "field 'tab_bbs_icon'"), R.id.tab_bbs_icon, "field 'tab_bbs_icon'");
    target.tab_bbs_text = finder.castView(finder.findRequiredView(source, R.id.tab_bbs_text, "field 'tab_bbs_text'"), R.id.tab_bbs_text, "field 'tab_bbs_text'");
    view = finder.findRequiredView(source, R.id.tab_my, "field 'tab_my' and method 'onClick'");
    target.tab_my = finder.castView(view, R.id.tab_my, "field 'tab_my'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabMyIcon = finder.castView(finder.findRequiredView(source, R.id.tab_my_icon, "field 'tabMyIcon'"), R.id.tab_my_icon, "field 'tabMyIcon'");
    target.tabMyText = finder.castView(finder.findRequiredView(source, R.id.tab_my_text, "field 'tabMyText'"), R.id.tab_my_text, "field 'tabMyText'");
    // The badge anchors are stored as plain View with no cast, so any widget type in the layout is
    // accepted for them.
    target.badgeview_target = finder.findRequiredView(source, R.id.badgeview_target, "field 'badgeview_target'");
    target.badgeview_target_journeyorder = finder.findRequiredView(source, R.id.badgeview_target_journeyorder, "field 'badgeview_target_journeyorder'");
  }

  @Override public void unbind(T target) {
    target.tab_home = null;
    target.tabHomeIcon = null;
    target.tabHomeText = null;
    target.tab_calendar = null;
    target.tabCalendarIcon = null;
    target.tabCalendarText = null;
    target.tab_shoppingcart = null;
    target.tab_shoppingcart_icon = null;
    target.tab_shoppingcart_text = null;
    target.tab_bbs = null;
    target.tab_bbs_icon = null;
    target.tab_bbs_text = null;
    target.tab_my = null;
    target.tabMyIcon = null;
    target.tabMyText = null;
    target.badgeview_target = null;
    target.badgeview_target_journeyorder = null;
  }
}
