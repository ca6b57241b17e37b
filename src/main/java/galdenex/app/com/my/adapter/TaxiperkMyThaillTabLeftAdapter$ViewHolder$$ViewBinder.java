/*
 * Fills the eight view fields of a TaxiperkMyThaillTabLeftAdapter.ViewHolder by resource id and
 * clears them again on unbind. bind requires each id to exist in the inflated row and to match the
 * field's declared type. unbind sets the same fields to null, so the holder no longer refers to
 * the row's views.
 */
package galdenex.app.com.my.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galdenex.app.com.R;

public class TaxiperkMyThaillTabLeftAdapter$ViewHolder$$ViewBinder<T extends TaxiperkMyThaillTabLeftAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public TaxiperkMyThaillTabLeftAdapter$ViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each field name here matches its id. The quoted description is what findRequiredView or
        // castView reports when a lookup or cast fails.
        target.ll_item = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_item, "field 'll_item'"), R.id.ll_item, "field 'll_item'");
        target.tv_item_name = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_item_name, "field 'tv_item_name'"), R.id.tv_item_name, "field 'tv_item_name'");
        target.tv_item_state = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_item_state, "field 'tv_item_state'"), R.id.tv_item_state, "field 'tv_item_state'");
        target.tv_item_answer = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_item_answer, "field 'tv_item_answer'"), R.id.tv_item_answer, "field 'tv_item_answer'");
        target.tv_item_bytime = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_item_bytime, "field 'tv_item_bytime'"), R.id.tv_item_bytime, "field 'tv_item_bytime'");
        target.tv_item_sumtime = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_item_sumtime, "field 'tv_item_sumtime'"), R.id.tv_item_sumtime, "field 'tv_item_sumtime'");
        target.tv_item_endtime = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_item_endtime, "field 'tv_item_endtime'"), R.id.tv_item_endtime, "field 'tv_item_endtime'");
        target.rl_item_answer = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_item_answer, "field 'rl_item_answer'"), R.id.rl_item_answer, "field 'rl_item_answer'");
    }

    @Override
    public void unbind(T target) {
        // Must list exactly the fields that bind sets; a field bound but not cleared keeps its
        // view reference after unbind.
        target.ll_item = null;
        target.tv_item_name = null;
        target.tv_item_state = null;
        target.tv_item_answer = null;
        target.tv_item_bytime = null;
        target.tv_item_sumtime = null;
        target.tv_item_endtime = null;
        target.rl_item_answer = null;
    }
}
