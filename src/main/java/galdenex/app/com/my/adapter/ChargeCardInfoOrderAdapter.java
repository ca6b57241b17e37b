/*
 * Lists charge-card transactions in a RecyclerView, one item_charge_cardinfo_list row per
 * ChargeCardDetailEntity. The constructor takes the caller's list as its backing store, which
 * addAll and clear then change before refreshing everything. Binding shows the station name, a
 * shortened charge time and a signed amount. For consume types other than "1" it also shows an
 * order-info link whose taps go to the listener.
 */
package galdenex.app.com.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.my.bean.ChargeCardDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class ChargeCardInfoOrderAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    private List<ChargeCardDetailEntity> listBean = new ArrayList<>();

    public void addAll(List<ChargeCardDetailEntity> list) {
        listBean.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }


    private Context mContext;

    public ChargeCardInfoOrderAdapter(Context context, List<ChargeCardDetailEntity> listBean) {
        mContext = context;
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_charge_cardinfo_list, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ChargeCardDetailEntity bean = listBean.get(position);
        if (bean == null){
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_name.setText(bean.getStationName());

        if (!TextUtils.isEmpty(bean.getChargeDate())){
            // keep the date only up to the minutes
            String[] splitDate = bean.getChargeDate().split(":", bean.getChargeDate().lastIndexOf(":"));
            if (splitDate.length > 1){
                viewHolder.tv_date_time.setText(splitDate[0]+":"+splitDate[1]);
            }
        }
        // The listener is attached on every bind and receives the bind-time position; taps with no
        // listener set do nothing.
        viewHolder.tv_order_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });
        // Consume type "1" is shown as money coming in, with "+¥" and no order link. Every other
        // type, null included, shows "-¥" and makes the link visible again, which a reused row
        // needs after a "1" row hid it.
        if ("1".equals(bean.getCardConsumeType())){
            viewHolder.tv_order_info.setVisibility(View.GONE);
            viewHolder.tv_money.setText("+¥" + bean.getCardConsumeMoney());
        }else {
            viewHolder.tv_money.setText("-¥" + bean.getCardConsumeMoney());
            viewHolder.tv_order_info.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return listBean == null ? 0 : listBean.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_money;
        TextView tv_date_time;
        TextView tv_order_info;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private ChargeCardInfoOrderAdapter.onItemClickListener mListener;

    public void setOnItemClickListener(ChargeCardInfoOrderAdapter.onItemClickListener listener) {
        mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);

    }

}
