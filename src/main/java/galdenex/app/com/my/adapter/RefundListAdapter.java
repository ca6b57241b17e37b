/*
 * Shows refund progress as a vertical timeline. Each entry is a row with a type, message and time,
 * a dot, and line segments above and below. The first row hides its upper line. The last row hides
 * its lower line and is drawn in green with an 8dp dot. Because rows are recycled, each ViewHolder
 * records its layout's own colours, backgrounds and dot size when created, and onBindViewHolder
 * restores them for rows that are not first or last.
 */
package galdenex.app.com.my.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.my.bean.RefundListBean;
import galdenex.app.com.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class RefundListAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with its argument, which is kept by reference; addAll and
     * clear then change it in place.
     */
    private List<RefundListBean> listBean = new ArrayList<>();
    private Context mContext;

    public RefundListAdapter(Context mContext, List<RefundListBean> listBean) {
        this.mContext = mContext;
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    public void addAll(List<RefundListBean> listBean_) {
        this.listBean.addAll(listBean_);
        notifyDataSetChanged();
    }

    public void clear() {
        this.listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refund_list, parent, false);
        return new ViewHolder(v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type;
        TextView tv_date;
        TextView tv_desc;
        TextView tv_topLine;
        TextView tv_bottomLine;
        TextView tv_dot;
        ColorStateList typeColors;
        ColorStateList dotColors;
        Drawable dotBackground;
        Drawable.ConstantState topLineBackground;
        Drawable.ConstantState bottomLineBackground;
        int dotWidth;
        int dotHeight;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The snapshots are taken right after binding and before any bind call changes the
            // views, so they hold the layout's own styling.
            typeColors = tv_type.getTextColors();
            dotColors = tv_dot.getTextColors();
            dotBackground = tv_dot.getBackground();
            Drawable topLine = tv_topLine.getBackground();
            // The constant state is kept instead of the drawable, so each restore builds a fresh
            // drawable with newDrawable. A null background stays null and is restored as null.
            topLineBackground = topLine == null ? null : topLine.getConstantState();
            Drawable bottomLine = tv_bottomLine.getBackground();
            bottomLineBackground = bottomLine == null ? null : bottomLine.getConstantState();
            // Width and height are stored as they are, so wrap_content or match_parent values are
            // restored unchanged.
            dotWidth = tv_dot.getLayoutParams().width;
            dotHeight = tv_dot.getLayoutParams().height;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Position decides the styling. With three entries, row 0 gets a white top line, row 1
        // keeps both layout lines, and row 2 gets a white bottom line and green styling. A single
        // entry is both first and last, so both its lines turn white.
        final RefundListBean itemBean = listBean.get(position);
        // A null entry returns before any view is set, leaving the recycled holder's previous text
        // and styling in place.
        if (itemBean == null) {
            return;
        }
        ((ViewHolder) holder).tv_type.setText(itemBean.getRefund());
        ((ViewHolder) holder).tv_desc.setText(itemBean.getRefundMsg());
        ((ViewHolder) holder).tv_date.setText(itemBean.getRefundTime());

        // Painting the top line white hides the connector above the first step; other positions
        // get the layout's line back, so a recycled holder does not keep the white line.
        if (position == 0){
            ((ViewHolder) holder).tv_topLine.setBackgroundColor(0xffffffff);
        } else {
            ViewHolder h = (ViewHolder) holder;
            h.tv_topLine.setBackgroundDrawable(h.topLineBackground == null ? null : h.topLineBackground.newDrawable());
        }
        // the last entry is highlighted as the current refund state
        if (position == listBean.size() -1){
            ((ViewHolder) holder).tv_bottomLine.setBackgroundColor(0xffffffff);
            ((ViewHolder) holder).tv_type.setTextColor(0xFF5FAD4A);
            ((ViewHolder) holder).tv_dot.setTextColor(0xFF5FAD4A);
            ((ViewHolder) holder).tv_dot.setBackgroundResource(R.drawable.dot_green_8dp);
            // The cast requires tv_dot's parent to be a RelativeLayout. Both sides are set to 8dp,
            // converted to pixels by ViewUtil.dp2px for this context.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ViewHolder) holder).tv_dot.getLayoutParams();
            layoutParams.width = ViewUtil.dp2px(mContext, 8f);
            layoutParams.height = ViewUtil.dp2px(mContext, 8f);
            ((ViewHolder) holder).tv_dot.setLayoutParams(layoutParams);
        } else {
            // Restores every property the last-row branch changes, so a holder that once showed
            // the last entry looks like a normal step again.
            ViewHolder h = (ViewHolder) holder;
            h.tv_bottomLine.setBackgroundDrawable(h.bottomLineBackground == null ? null : h.bottomLineBackground.newDrawable());
            h.tv_type.setTextColor(h.typeColors);
            h.tv_dot.setTextColor(h.dotColors);
            // The dot gets back the same Drawable instance saved at creation, unlike the lines,
            // which get a new drawable each time.
            h.tv_dot.setBackgroundDrawable(h.dotBackground);
            RelativeLayout.LayoutParams dotParams = (RelativeLayout.LayoutParams) h.tv_dot.getLayoutParams();
            dotParams.width = h.dotWidth;
            dotParams.height = h.dotHeight;
            h.tv_dot.setLayoutParams(dotParams);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return listBean == null ? 0 : listBean.size();
    }

    private onItemClickListener mListener;

    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);

        void onBtnCancelClick(View view, int position);

        void onLeftItemClick(View view, int position);

        void onRightItemClick(View view, int position);

        void onBtnClick(View view, int position);
    }
}
