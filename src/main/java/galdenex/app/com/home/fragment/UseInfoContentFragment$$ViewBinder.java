/*
 * Binds the two views the usage-content fragment needs to its fields by resource id: the line
 * chart and the date label. Each view is looked up in the source, cast to its widget type and
 * stored on the target; unbinding sets both fields back to null.
 */
package galdenex.app.com.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

import com.github.mikephil.charting.charts.LineChart;

public class UseInfoContentFragment$$ViewBinder<T extends UseInfoContentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is what ButterKnife puts in its error message when the id is missing
    // from the inflated layout.
    view = finder.findRequiredView(source, R.id.lineChart, "field 'lineChart'");
    target.lineChart = finder.<LineChart>castView(view, R.id.lineChart, "field 'lineChart'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.<TextView>castView(view, R.id.tv_date, "field 'tv_date'");
  }

  @Override public void unbind(T target) {
    // After unbind both fields are null, so fragment code that runs later must not touch the chart
    // or the label.
    target.lineChart = null;
    target.tv_date = null;
  }
}
