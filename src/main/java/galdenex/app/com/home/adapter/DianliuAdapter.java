/*
 * Feeds a RecyclerView with one row per DianliuBean, showing the connector id, the power with a
 * "kw" suffix, a coloured status dot with status text, and the parking status. The constructor
 * keeps the caller's list object itself, so addAll and clear change that list and then redraw
 * every row. onCreateViewHolder inflates item_dianliu_list, and the ViewHolder constructor binds
 * its fields through ButterKnife. onBindViewHolder then fills those fields for a given position.
 */
package galdenex.app.com.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.home.bean.DianliuBean;

import java.util.ArrayList;
import java.util.List;

public class DianliuAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * This initial empty list is replaced by the constructor's argument. getItemCount treats a
     * null list as empty, but addAll, clear and onBindViewHolder dereference it directly.
     */
    private List<DianliuBean> listBean = new ArrayList<>();
    private onItemClickListener mListener;
    private Context mContext;

    public DianliuAdapter(Context context, List<DianliuBean> listBean){
        this.mContext = context;
        this.listBean = listBean;
        this.notifyDataSetChanged();
    }

    /**
     * Appends to the list the caller passed in, so the caller sees the new items too. It then
     * redraws every row rather than only the inserted range.
     */
    public void addAll(List<DianliuBean> listMore){
        listBean.addAll(listMore);
        this.notifyDataSetChanged();
    }

    public void clear(){
        listBean.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dianliu_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null bean returns early, so that row keeps whatever the recycled holder showed last.
        final DianliuBean bean = listBean.get(position);
        if(bean == null) return;

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_shebei_no.setText(bean.getConnectorId());
        // The power is concatenated unchanged; for example, a power of 7 displays as "7kw".
        viewHolder.tv_dianliu.setText(bean.getConnectorPower()+"kw");
        /**
         * 枪状态:空闲、充电、故障、占用、离线、未知
         */
        if(bean.getConnectorStatus().equals("空闲")){
            viewHolder.tv_dot.setBackgroundResource(R.drawable.dot_green);
            viewHolder.tv_status.setTextColor(0xFF5FAD4A);
        }else if(bean.getConnectorStatus().equals("充电")){
            viewHolder.tv_dot.setBackgroundResource(R.drawable.dot_orange);
            viewHolder.tv_status.setTextColor(0xFFFFB756);
        }else if(bean.getConnectorStatus().equals("故障")){
            viewHolder.tv_dot.setBackgroundResource(R.drawable.dot_red);
            viewHolder.tv_status.setTextColor(0xFFF54511);
        }else if(bean.getConnectorStatus().equals("占用")){
            viewHolder.tv_dot.setBackgroundResource(R.drawable.dot_blue3a);
            viewHolder.tv_status.setTextColor(0xFF3AD4BC);
        }else if(bean.getConnectorStatus().equals("离线")){
            viewHolder.tv_dot.setBackgroundResource(R.drawable.dot_gray_9);
            viewHolder.tv_status.setTextColor(0xFF999999);
        }else if(bean.getConnectorStatus().equals("未知")){
            viewHolder.tv_dot.setBackgroundResource(R.drawable.dot_black);
            viewHolder.tv_status.setTextColor(0xFF465361);
        }
        viewHolder.tv_status.setText(bean.getConnectorStatus());

        /**
         * 车位状态未知时隐藏
         */
        if(bean.getParkStatus().equals("未知")){
            viewHolder.tv_parkStatus.setVisibility(View.GONE);
        }else {
            viewHolder.tv_parkStatus.setVisibility(View.VISIBLE);
            viewHolder.tv_parkStatus.setText("车位状态: "+bean.getParkStatus());
        }
    }

    @Override
    public int getItemCount() {
        return listBean == null ? 0 : listBean.size();
    }

    public void setOnItemClickListener(onItemClickListener listener){
        this.mListener = listener;
    }

    /**
     * Declares five row callbacks. The adapter stores an implementation through
     * setOnItemClickListener but does not call it in the code shown.
     */
    public interface onItemClickListener{
        void onLeftItemClick(View view, int position);
        void onRightItemClick(View view, int position);
        void onBtnCancelClick(View view, int position);
        void onBtnClick(View view, int position);
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_shebei_no; //设备编号
        TextView tv_dianliu;   //电流
        TextView tv_dot;      //圆点
        TextView tv_status;    //状态
        TextView tv_parkStatus;  //车位状态
        ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills all five fields before onBindViewHolder first reads
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
