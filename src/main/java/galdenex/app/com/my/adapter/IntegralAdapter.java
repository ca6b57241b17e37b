/*
 * Lists IntegralBean records in a RecyclerView, each row showing the business type, the creation
 * time and the points amount with a leading plus sign. Rows are inflated from item_integral_list,
 * and their views are bound into the holder by ButterKnife. addAll and clear change the backing
 * list and then redraw the whole list.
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
import galdenex.app.com.my.bean.IntegralBean;

import java.util.ArrayList;
import java.util.List;

public class IntegralAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    private List<IntegralBean> listBean = new ArrayList<>();
    private Context mContext;
    private onItemClickListener mListener;

    /**
     * The passed list is used directly as the backing list, so later addAll and clear calls change
     * the caller's list.
     */
    public IntegralAdapter(Context mContext, List<IntegralBean> listBean) {
        this.mContext = mContext;
        this.listBean = listBean;
        this.notifyDataSetChanged();
    }


    public void addAll(List<IntegralBean> list) {
        listBean.addAll(list);
        this.notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        final IntegralBean item = listBean.get(position);
        // A null entry returns before any view of the holder is set.
        if (item == null)
            return;

        ViewHolder holder = (ViewHolder) holders;
        holder.tv_type.setText(item.getBusinessType());
        // The amount is always prefixed with "+"; an integralNum of 20 shows as "+20".
        holder.tv_money.setText("+" + item.getIntegralNum());
        holder.tv_date.setText(item.getCreTime());
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBean == null ? 0 : listBean.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_type;
        TextView tv_date;
        TextView tv_money;


        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife finds IntegralAdapter$ViewHolder$$ViewBinder by this holder's name and
            // fills the three text fields. A missing id fails when the holder is created.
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

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }


}
