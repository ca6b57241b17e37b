/*
 * Fills the ten view fields of a MyFeedbackAdapter.ViewHolder from its row layout and clears them
 * again. bind looks up each view by resource id, requires it to exist and casts it to the field's
 * declared type. unbind sets the same fields back to null, so the holder stops referring to the
 * row's views.
 */
package galdenex.app.com.my.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.view.MyRecyclerView;

import com.cy.cyflowlayoutlibrary.FlowLayout;

public class MyFeedbackAdapter$ViewHolder$$ViewBinder<T extends MyFeedbackAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public MyFeedbackAdapter$ViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup passes the source view and a field description. findRequiredView reports
        // that description when the id is absent from the layout, and castView does the same when
        // the view has another type. A layout change therefore breaks binding when the holder is
        // created rather than later.
        target.tv_stationName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'"), R.id.tv_stationName, "field 'tv_stationName'");
        target.tv_content = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
        target.tv_date = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
        target.ll_item = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_item, "field 'll_item'"), R.id.ll_item, "field 'll_item'");
        target.ll_feedback = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_feedback, "field 'll_feedback'"), R.id.ll_feedback, "field 'll_feedback'");
        target.tv_feedback = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_feedback, "field 'tv_feedback'"), R.id.tv_feedback, "field 'tv_feedback'");
        target.rv_child = (MyRecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv_child, "field 'rv_child'"), R.id.rv_child, "field 'rv_child'");
        target.ll_tag = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_tag, "field 'll_tag'"), R.id.ll_tag, "field 'll_tag'");
        // The flowLayout field is bound to the fl_service id, not to an id matching its name, so
        // renaming either side must keep this pairing.
        target.flowLayout = (FlowLayout)finder.castView((View)finder.findRequiredView(source, R.id.fl_service, "field 'flowLayout'"), R.id.fl_service, "field 'flowLayout'");
        target.ll_stationName = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_stationName, "field 'll_stationName'"), R.id.ll_stationName, "field 'll_stationName'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same ten fields that bind set; any field added to bind needs a matching line
        // here.
        target.tv_stationName = null;
        target.tv_content = null;
        target.tv_date = null;
        target.ll_item = null;
        target.ll_feedback = null;
        target.tv_feedback = null;
        target.rv_child = null;
        target.ll_tag = null;
        target.flowLayout = null;
        target.ll_stationName = null;
    }
}
