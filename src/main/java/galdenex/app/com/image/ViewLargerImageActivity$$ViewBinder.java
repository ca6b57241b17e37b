/*
 * Fills the activity's title_text, title_left and ll_titile_vive fields from the inflated views by
 * id, casting each one to its widget type. findRequiredView fails with the given field description
 * when an id is absent, and castView does the same when the view has the wrong type.
 */
package galdenex.app.com.image;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class ViewLargerImageActivity$$ViewBinder<T extends ViewLargerImageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
        target.title_text = (TextView) finder.castView(view, R.id.title_text, "field 'title_text'");
        view = finder.findRequiredView(source, R.id.title_left, "field 'title_left'");
        target.title_left = (RelativeLayout) finder.castView(view, R.id.title_left, "field 'title_left'");
        view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
        target.ll_titile_vive = (LinearLayout) finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    }

    /**
     * Clears the three fields so the views are no longer held through the target.
     */
    @Override public void unbind(T target) {
        target.title_text = null;
        target.title_left = null;
        target.ll_titile_vive = null;
    }
}
