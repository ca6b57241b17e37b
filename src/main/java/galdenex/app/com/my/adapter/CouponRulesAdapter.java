/*
 * Shows a list of CouponBean entries as question and answer rows in a RecyclerView. Each row is
 * inflated from item_coupon_rules, and its views are bound into the holder by ButterKnife, which
 * finds CouponRulesAdapter$ViewHolder$$ViewBinder by name for that purpose.
 */
package galdenex.app.com.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.my.bean.CouponBean;

import java.util.ArrayList;
import java.util.List;

public class CouponRulesAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    private List<CouponBean> listBean = new ArrayList<>();
    private int type = 0;
    private String couponType = "1";
    private Context mContext;
    private onItemClickListener mListener;

    /**
     * The list passed in is kept as the backing list itself, so addAll and clear change the
     * caller's list too.
     */
    public CouponRulesAdapter(Context mContext, List<CouponBean> listBean, int type, String couponType) {
        this.mContext = mContext;
        this.listBean = listBean;
        this.type = type;
        this.couponType = couponType;
        this.notifyDataSetChanged();
    }


    public void addAll(List<CouponBean> list) {
        listBean.addAll(list);
        this.notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_rules, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        final CouponBean item = listBean.get(position);
        // A null entry returns before any view of the holder is set.
        if (item == null)
            return;
        ViewHolder holder = (ViewHolder) holders;

        holder.tv_question.setText(item.getQuestion());
        holder.tv_answer.setText(item.getAnswer());

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBean == null ? 0 : listBean.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_question;
        TextView tv_answer;


        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife finds the binder class named after this holder and fills tv_question and
            // tv_answer. A view id missing from the layout fails here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }


    public interface onItemClickListener {
        void onItemClick(View view, int position);

        void onBtnClick(View view, int position);

        void onBtnCancelClick(View view, int position);

        void onLeftItemClick(View view, int position);

        void onRightItemClick(View view, int position);
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }


}
