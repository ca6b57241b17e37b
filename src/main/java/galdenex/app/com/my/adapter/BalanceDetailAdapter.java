/*
 * Shows balance records in a RecyclerView, one item_balance_list row per BalanceDetailBean. The
 * constructor adopts the caller's list as the backing store, and addAll and clear then change that
 * same list and refresh the whole view. onBindViewHolder turns each bean's order type into a
 * label, an amount with or without a sign, and arrow visibility. Taps on a row go to the listener
 * set through setOnItemClickListener.
 */
package galdenex.app.com.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.my.bean.BalanceDetailBean;

import java.util.ArrayList;
import java.util.List;

public class BalanceDetailAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with its argument, so the caller and the adapter share one
     * list; getItemCount reports zero rows when it is null.
     */
    private List<BalanceDetailBean> listBean = new ArrayList<>();

    public void addAll(List<BalanceDetailBean> list) {
        listBean.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }


    private Context mContext;

    public BalanceDetailAdapter(Context context,List<BalanceDetailBean> listBean) {
        mContext = context;
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_balance_list, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final BalanceDetailBean bean = listBean.get(position);
        if (bean == null){
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        // The arrow is hidden first because holders are reused. Only the refund branch turns it
        // back on, so a row that last showed a refund does not keep it.
        viewHolder.tv_arrow_enter.setVisibility(View.GONE);
        // Order types "0", "3" and "6" each get their own label, and only "3" (recharge) gets a
        // "+" before the amount. Any other type, such as "5", falls through to the refund label.
        if (bean.getOrderType().equals("0")){
            viewHolder.tv_type.setText("充电消费");
            viewHolder.tv_money.setText(bean.getMoney());
        }else if(bean.getOrderType().equals("3")){
            viewHolder.tv_type.setText("充值");
            viewHolder.tv_money.setText("+"+bean.getMoney());
        }else if(bean.getOrderType().equals("6")){
            viewHolder.tv_type.setText("检测消费");
            viewHolder.tv_money.setText(bean.getMoney());
        }else {
            viewHolder.tv_type.setText("退款");
            viewHolder.tv_money.setText(bean.getMoney());
            viewHolder.tv_arrow_enter.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_date.setText(bean.getFinishTime());
        // The listener receives the position captured at bind time, not one read again on click;
        // with no listener set, the tap is ignored.
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBean == null ? 0 : listBean.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item;
        TextView tv_arrow_enter;
        TextView tv_money;
        TextView tv_type;
        TextView tv_date;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private onItemClickListener mListener;

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);

        void onBtnCancelClick(View view, int position);

        void onBtnClick(View view, int position);

        void onLeftItemClick(View view, int position);

        void onRightItemClick(View view, int position);

    }

}
