/*
 * Connects RefundActivity's view fields to the views of its inflated layout and routes clicks on
 * the submit view to the activity's onClick. bind looks up each id through the Finder, which fails
 * on a missing required view, and casts the view to the field's type; unbind clears the same seven
 * fields.
 */
package galdenex.app.com.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galdenex.app.com.R;

public class RefundActivity$$ViewBinder<T extends RefundActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.title = (TitleView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.ll_titile_vive = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'"), R.id.ll_titile_vive, "field 'll_titile_vive'");
        target.ll_top_content = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_top_content, "field 'll_top_content'"), R.id.ll_top_content, "field 'll_top_content'");
        target.tv_refundmoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_refundmoney, "field 'tv_refundmoney'"), R.id.tv_refundmoney, "field 'tv_refundmoney'");
        // One lookup serves both the field and the click handler, so the error text names both;
        // the debouncing listener drops clicks that arrive in quick succession before passing one
        // on to target.onClick.
        View view = (View) finder.findRequiredView(source, R.id.tv_submitapply, "field 'tv_submitapply' and method 'onClick'");
        target.tv_submitapply = (TextView) finder.castView(view, R.id.tv_submitapply, "field 'tv_submitapply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The recycler field is bound to the swipe_target id, not to an id matching its name.
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'"), R.id.swipe_target, "field 'mRecyclerView'");
        target.view_line = (View) finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listener set in bind stays on the view.
        target.title = null;
        target.ll_titile_vive = null;
        target.ll_top_content = null;
        target.tv_refundmoney = null;
        target.tv_submitapply = null;
        target.mRecyclerView = null;
        target.view_line = null;
    }
}
