/*
 * Shows electricity price rows from DianjiaBean. Each row gets an equipment-type label, its start
 * and end times, the electricity and service fees, their summed total, and a marker shown when
 * DateUtil.timeCompare2 accepts the row's time range. The caller's list is held by reference, and
 * every add or clear refreshes the whole list.
 */
package galdenex.app.com.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import business.com.commonutils.BigDecimalUtil;
import business.com.commonutils.DateUtil;
import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.home.bean.DianjiaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 电价列表
 */
public class DianjiaAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<DianjiaBean> listBean = new ArrayList<>();
    private onItemClickListener mListener;

    public DianjiaAdapter(Context context, List<DianjiaBean> list) {
        mContext = context;
        // Keeps the caller's list itself, so addAll and clear change it directly.
        listBean = list;
        notifyDataSetChanged();
    }

    /**
     * 新增数据 并刷新
     */
    public void addAll(List<DianjiaBean> list) {
        listBean.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 清空数据 并刷新
     */
    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dianjia_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final DianjiaBean data = listBean.get(position);
        // A null entry returns early and leaves the reused holder showing whatever it last
        // displayed.
        if (data == null) {
            return;
        }
        // Equipment types "1" and "3" get the "直" label on a green background; any other value,
        // including an empty one, gets "交" on blue. A null type makes equals throw
        // NullPointerException.
        if (data.getEquipmentType().equals("1") || data.getEquipmentType().equals("3")) {
            ((ViewHolder) holder).tv_shebei_type.setText("直");
            ((ViewHolder) holder).tv_shebei_type.setBackgroundResource(R.drawable.btn_border_radius_green_all);
        } else {
            ((ViewHolder) holder).tv_shebei_type.setText("交");
            ((ViewHolder) holder).tv_shebei_type.setBackgroundResource(R.drawable.btn_border_radius_blue_all);
        }
        ((ViewHolder) holder).tv_start_time.setText(data.getStartTime());
        ((ViewHolder) holder).tv_end_time.setText(data.getEndTime());
        ((ViewHolder) holder).tv_dianfei.setText("电费" + data.getElecFee() + "元/度");
        ((ViewHolder) holder).tv_service.setText("服务费" + data.getServFee() + "元/度");

        // Both fee strings are parsed as doubles and summed through BigDecimalUtil.add, so fees
        // 0.8 and 0.4 give a total of 1.2. A null fee or a non-numeric fee makes parseDouble
        // throw. The sum is then passed through strToBigDecimal for display.
        double total = BigDecimalUtil.add(Double.parseDouble(data.getElecFee()), Double.parseDouble(data.getServFee()));
        ((ViewHolder) holder).tv_total.setText("" + BigDecimalUtil.strToBigDecimal(String.valueOf(total)));
        //当前时间
        if (DateUtil.timeCompare2(data.getStartTime(), data.getEndTime())) {
            ((ViewHolder) holder).img_current.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).img_current.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBean == null ? 0 : listBean.size();
    }

    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface onItemClickListener {
        void onLeftItemClick(View view, int position);

        void onRightItemClick(View view, int position);

        void onBtnClick(View view, int position);

        void onBtnCancelClick(View view, int position);

        void onItemClick(View view, int position);
    }

    /**
     * Holds one price row's views; ButterKnife.bind in the constructor fills them before any bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_total;
        TextView tv_dianfei;
        TextView tv_service;
        TextView tv_start_time;
        TextView tv_end_time;
        TextView tv_shebei_type;
        ImageView img_current;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
