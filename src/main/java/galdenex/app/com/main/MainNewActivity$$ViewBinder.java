/*
 * Fills MainNewActivity's tab-bar fields from its view hierarchy and clears them again. bind looks
 * up each id with findRequiredView, which fails when the view is missing, then casts it to the
 * field's type. The quoted field name only labels such an error. unbind nulls the same five fields
 * so the activity no longer holds the views.
 */
package galdenex.app.com.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class MainNewActivity$$ViewBinder<T extends MainNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The radio group must be in the source layout, or binding stops here before any button is
    // assigned.
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRbGroup'");
    target.mRbGroup = finder.castView(view, R.id.radioGroup, "field 'mRbGroup'");
    view = finder.findRequiredView(source, R.id.rb_home, "field 'mRbHome'");
    target.mRbHome = finder.castView(view, R.id.rb_home, "field 'mRbHome'");
    view = finder.findRequiredView(source, R.id.rb_pond, "field 'mRbPond'");
    target.mRbPond = finder.castView(view, R.id.rb_pond, "field 'mRbPond'");
    view = finder.findRequiredView(source, R.id.rb_message, "field 'mRbMsg'");
    target.mRbMsg = finder.castView(view, R.id.rb_message, "field 'mRbMsg'");
    view = finder.findRequiredView(source, R.id.rb_me, "field 'mRbPerson'");
    target.mRbPerson = finder.castView(view, R.id.rb_me, "field 'mRbPerson'");
  }

  @Override public void unbind(T target) {
    target.mRbGroup = null;
    target.mRbHome = null;
    target.mRbPond = null;
    target.mRbMsg = null;
    target.mRbPerson = null;
  }
}
