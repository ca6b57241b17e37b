/*
 * Binds TestActivity's title bar and timer view from the layout to its fields by resource id, and
 * clears both fields again on unbind.
 */
package galdenex.app.com.main;

import android.view.View;

import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.view.Tasktimer;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name when the id is absent from the layout,
        // and castView checks the view's type before the field is assigned.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TitleView) finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.task_timer_textview, "field 'mTasktimer'");
        target.mTasktimer = (Tasktimer) finder.castView(view, R.id.task_timer_textview, "field 'mTasktimer'");
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.mTasktimer = null;
    }
}
