/*
 * Lists refund records for a charge card in a RecyclerView, one item_charge_payback_list row per
 * CardRefundInfo. The caller's list becomes the backing store, and addAll and clear change it and
 * refresh the whole view. Binding hides the divider under the last row and shows the amount with a
 * "¥" prefix and the refund date. It also maps the refund state code to a label and a green or
 * error color.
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
import galdenex.app.com.my.bean.CardRefundInfo;

import java.util.ArrayList;
import java.util.List;

public class ChargeCardPayBackAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Once the constructor has run, this is the caller's list itself, so changes made through
     * addAll or clear are visible to the caller; a null list is reported as zero rows.
     */
    private List<CardRefundInfo> listBean = new ArrayList<>();

    public void addAll(List<CardRefundInfo> list) {
        listBean.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }


    private Context mContext;

    public ChargeCardPayBackAdapter(Context context, List<CardRefundInfo> listBean) {
        mContext = context;
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_charge_payback_list, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CardRefundInfo bean = listBean.get(position);
        if (bean == null){
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        // With three records, only position 2 equals size minus one, so rows 0 and 1 show the
        // divider and row 2 hides it. Both branches set visibility because holders are reused.
        if (listBean.size() - 1 == position) {
            viewHolder.pay_back_line.setVisibility(View.GONE);
        } else {
            viewHolder.pay_back_line.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(bean.getRefundMoney())){
            viewHolder.tv_money.setText("¥"+bean.getRefundMoney());
        }
        if (!TextUtils.isEmpty(bean.getRefundDate())){
            viewHolder.tv_back_date.setText(bean.getRefundDate());
        }
        // Six state codes are recognised: "10", "20" and "201" (application succeeded, refund
        // succeeded, partial refund succeeded) use green_444. "101", "30" and "202" (application
        // failed, refund in progress, refund failed) use error_850. An empty or unrecognised code
        // changes neither the text nor the color.
        if (!TextUtils.isEmpty(bean.getRefundState())){
            if (bean.getRefundState().equals("10")){
                viewHolder.tv_back_state.setText("申请成功");
                viewHolder.tv_back_state.setTextColor(mContext.getResources().getColor(R.color.green_444));
            }else if(bean.getRefundState().equals("101")){
                viewHolder.tv_back_state.setText("申请失败");
                viewHolder.tv_back_state.setTextColor(mContext.getResources().getColor(R.color.error_850));
            }else if(bean.getRefundState().equals("20")){
                viewHolder.tv_back_state.setText("退款成功");
                viewHolder.tv_back_state.setTextColor(mContext.getResources().getColor(R.color.green_444));
            }else if(bean.getRefundState().equals("30")){
                viewHolder.tv_back_state.setText("退款处理中");
                viewHolder.tv_back_state.setTextColor(mContext.getResources().getColor(R.color.error_850));
            }else if(bean.getRefundState().equals("201")){
                viewHolder.tv_back_state.setText("部分退款成功");
                viewHolder.tv_back_state.setTextColor(mContext.getResources().getColor(R.color.green_444));
            }else if(bean.getRefundState().equals("202")){
                viewHolder.tv_back_state.setText("退款失败");
                viewHolder.tv_back_state.setTextColor(mContext.getResources().getColor(R.color.error_850));
            }
        }

    }

    @Override
    public int getItemCount() {
        return listBean == null ? 0 : listBean.size();
    }

    /**
     * ButterKnife.bind in the constructor fills its fields, using the binder for this holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View pay_back_line;
        TextView tv_money;
        TextView tv_back_state;
        TextView tv_back_date;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private ChargeCardPayBackAdapter.onItemClickListener mListener;

    public void setOnItemClickListener(ChargeCardPayBackAdapter.onItemClickListener listener) {
        mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

}
