/*
 * Fills the six TextView fields of a RefundListAdapter.ViewHolder by resource id and sets them
 * back to null on unbind.
 */
package galdenex.app.com.my.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class RefundListAdapter$ViewHolder$$ViewBinder<T extends RefundListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public RefundListAdapter$ViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView and castView fail with the quoted field description if an id is missing
        // or is not a TextView, so every id here must exist in the row layout.
        target.tv_type = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_type, "field \'tv_type\'"), R.id.tv_type, "field \'tv_type\'");
        target.tv_date = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_date, "field \'tv_date\'"), R.id.tv_date, "field \'tv_date\'");
        target.tv_desc = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_desc, "field \'tv_desc\'"), R.id.tv_desc, "field \'tv_desc\'");
        target.tv_topLine = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_topLine, "field \'tv_topLine\'"), R.id.tv_topLine, "field \'tv_topLine\'");
        target.tv_bottomLine = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_bottomLine, "field \'tv_bottomLine\'"), R.id.tv_bottomLine, "field \'tv_bottomLine\'");
        target.tv_dot = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_dot, "field \'tv_dot\'"), R.id.tv_dot, "field \'tv_dot\'");
    }

    @Override
    public void unbind(T target) {
        // Mirrors bind field for field; a field added to one method needs the same entry in the
        // other.
        target.tv_type = null;
        target.tv_date = null;
        target.tv_desc = null;
        target.tv_topLine = null;
        target.tv_bottomLine = null;
        target.tv_dot = null;
    }
}
