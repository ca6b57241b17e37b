/*
 * Shows charging orders in a RecyclerView, one row per OrderListBean, and reports row taps to a
 * registered listener. The constructor keeps the caller's list by reference, so addAll and clear
 * change that same list and then redraw every row. onCreateViewHolder inflates item_order_list and
 * the new holder binds its views once. onBindViewHolder turns the order's state code into a status
 * label and colour, then copies the order's text fields into the row.
 */
package galdenex.app.com.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.order.bean.OrderListBean;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter  extends RecyclerAdapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private onItemClickListener mListener;
    /**
     * This empty list is always replaced by the constructor argument. getItemCount handles a null
     * argument, but addAll, clear and onBindViewHolder call methods on the list directly.
     */
    private List<OrderListBean> listBean = new ArrayList<>();


    public OrderListAdapter(Context context, List<OrderListBean> listBean) {
        this.mContext = context;
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows, duplicates included, then redraws all rows rather than only
     * the new ones.
     */
    public void addAll(List<OrderListBean> list){
        listBean.addAll(list);
        notifyDataSetChanged();
    }

    public void clear(){
        listBean.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false);
        return new ViewHolder(layout);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry returns early, so no text and no click listener are set for that row.
        OrderListBean bean = listBean.get(position);
        if (bean == null) {
            return;
        }
        // Codes are matched as exact strings. For example, "40" gives the awaiting-payment label
        // in orange-red, "12" gives its label in green, and the other listed codes give a grey
        // label. An empty, null or unlisted code sets neither text nor colour.
        if (!TextUtils.isEmpty(bean.getOrderState())){
            if (bean.getOrderState().equals("10")) {
                ((ViewHolder) holder).tv_status.setText("已创建");
                ((ViewHolder) holder).tv_status.setTextColor(0xff999999);
            }else if (bean.getOrderState().equals("20")) {
                ((ViewHolder) holder).tv_status.setText("充电中");
                ((ViewHolder) holder).tv_status.setTextColor(0xff999999);
            }else if (bean.getOrderState().equals("40")) {
                ((ViewHolder) holder).tv_status.setText("待支付");
                ((ViewHolder) holder).tv_status.setTextColor(0xfff5450f);
            }else if (bean.getOrderState().equals("41")) {
                ((ViewHolder) holder).tv_status.setText("收款确认中");
                ((ViewHolder) holder).tv_status.setTextColor(0xff999999);
            }else if (bean.getOrderState().equals("50")) {
                ((ViewHolder) holder).tv_status.setText("已支付");
                ((ViewHolder) holder).tv_status.setTextColor(0xff999999);
            }else if (bean.getOrderState().equals("30")) {
                ((ViewHolder) holder).tv_status.setText("充电结束");
                ((ViewHolder) holder).tv_status.setTextColor(0xff999999);
            }else if (bean.getOrderState().equals("31")) {
                ((ViewHolder) holder).tv_status.setText("停止充电确认中");
                ((ViewHolder) holder).tv_status.setTextColor(0xff999999);
            }else if (bean.getOrderState().equals("-1")) {
                ((ViewHolder) holder).tv_status.setText("取消");
                ((ViewHolder) holder).tv_status.setTextColor(0xff999999);
            }else if (bean.getOrderState().equals("-2")) {
                ((ViewHolder) holder).tv_status.setText("故障");
                ((ViewHolder) holder).tv_status.setTextColor(0xff999999);
            }else if (bean.getOrderState().equals("12")) {
                ((ViewHolder) holder).tv_status.setText("电量生成中");
                ((ViewHolder) holder).tv_status.setTextColor(Color.parseColor("#4DC444"));
            }
        }


        // This check runs after the state mapping, so an order with isComment "1" always shows the
        // completed label in grey, whatever its state code.
        if (!TextUtils.isEmpty(bean.getIsComment())&&bean.getIsComment().equals("1")){
            ((ViewHolder) holder).tv_status.setTextColor(0xff999999);
            ((ViewHolder) holder).tv_status.setText("已完成");
        }

        ((ViewHolder) holder).tv_name.setText(bean.getStationName());
        ((ViewHolder) holder).tv_order_money.setText(bean.getPaidMoney());
        ((ViewHolder) holder).tv_start_time.setText(bean.getStartTime());
        ((ViewHolder) holder).tv_end_time.setText(bean.getEndTime());
        ((ViewHolder) holder).tv_order_no.setText(bean.getChargeSeq());
        ((ViewHolder) holder).tv_on.setText(bean.getOperatorName());

        ((ViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored. The position passed is the one this row
                // was bound with.
                if (null != mListener) {
                    mListener.onItemClick(v, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBean == null ? 0 : listBean.size();

    }

    // 自定义的ViewHolder，视图由 OrderListAdapter$ViewHolder$$ViewBinder 绑定
    static class ViewHolder extends RecyclerView.ViewHolder {


        /**
         * Shows the station name.
         */
        TextView tv_name;

        TextView tv_status;

        TextView tv_order_money; // 订单金额

        TextView tv_start_time; // 开始时间

        TextView tv_end_time; // 结束时间

        TextView tv_order_no; // 充电流水号

        TextView tv_date;
        /**
         * Shows the operator name.
         */
        TextView tv_on;


        /**
         * Container for the whole row; its click is forwarded to onItemClick.
         */
        LinearLayout ll_item;

        /**
         * Binding in the constructor means each holder looks up its views once, when it is
         * created, rather than on every bind.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * This adapter calls only onItemClick, on a tap of a row's ll_item. Any listener must still
     * implement all five methods.
     */
    public interface onItemClickListener{

        /**
         * 点击事件
         */
        void onItemClick(View view, int position);
        /**
         * 左边点击事件
         */
        void onLeftItemClick(View view, int position);

        /**
         * 右边点击事件
         */
        void onRightItemClick(View view, int position);
        /**
         * 点击事件
         */
        void onBtnClick(View view, int position);

        /**
         * 取消订单
         */
        void onBtnCancelClick(View view, int position);
    }
}
