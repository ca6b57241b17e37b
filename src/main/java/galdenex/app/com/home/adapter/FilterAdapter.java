/*
 * Shows FilterBean entries one per row, each with its city name. Selected entries get a green
 * border and green text, and the others get a grey style. The constructor keeps the caller's list
 * object, so addAll and clear modify it and redraw every row. Selection state lives in each bean's
 * isSelected flag, which the adapter only reads when binding.
 */
package galdenex.app.com.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import business.com.lib_base.view.recyclerview.OnItemClick;
import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.home.bean.FilterBean;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    private List<FilterBean> listBean = new ArrayList<>();
    private OnItemClick onItemClickListener;
    private Context mContext;

    public FilterAdapter(Context context, List<FilterBean> listBean){
        this.mContext = context;
        this.listBean = listBean;
        this.notifyDataSetChanged();
    }

    public void addAll(List<FilterBean> listMore){
        listBean.addAll(listMore);
        this.notifyDataSetChanged();
    }

    public void clear(){
        listBean.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null bean returns early, leaving the recycled row's previous name and styling in
        // place.
        FilterBean bean = listBean.get(position);
        if(bean == null) return;

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_name.setText(bean.getCityname());

        // Both branches set the background and the text colour, so a recycled row never keeps the
        // other state's styling.
        if(bean.isSelected){
            viewHolder.tv_name.setBackgroundResource(R.drawable.btn_border_radius_green_all);
            viewHolder.tv_name.setTextColor(0xFF5FAD4A);
        }else {
            viewHolder.tv_name.setBackgroundResource(R.drawable.btn_border_radius_background_all);
            viewHolder.tv_name.setTextColor(0xFF666666);
        }
    }

    @Override
    public int getItemCount() {
        return listBean == null ? 0 : listBean.size();
    }

    @Override
    public void setOnItemClickListener(OnItemClick listener) {
        this.onItemClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
