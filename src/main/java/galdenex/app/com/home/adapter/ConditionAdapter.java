/*
 * Lists ConditionsBean options in the item_condition layout, showing the first option as a
 * recommendation image and the rest as text, with each row's selected state taken from its bean.
 * The caller's list is held by reference; addAll, clear and setData change it and refresh the
 * whole list. getItem reads from the same list, so a host can inspect or replace one option.
 */
package galdenex.app.com.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.home.bean.ConditionsBean;

import java.util.ArrayList;
import java.util.List;

public class ConditionAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ConditionsBean> listBean = new ArrayList<>();

    public ConditionAdapter(Context context, List<ConditionsBean> list) {
        mContext = context;
        // Keeps the caller's list, so its owner and this adapter see the same items.
        listBean = list;
        notifyDataSetChanged();
    }

    /**
     * 新增数据 并刷新
     */
    public void addAll(List<ConditionsBean> list) {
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

    /**
     * 替换某个位置的bean 并刷新
     */
    public void setData(int position, ConditionsBean bean) {
        // Replaces the item in place, so position must lie within the list or set throws
        // IndexOutOfBoundsException; the refresh redraws every row, not just this one.
        listBean.set(position, bean);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_condition, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ConditionsBean data = listBean.get(position);
        if (data == null) {
            return;
        }
        // 第一项显示推荐图标
        if (position == 0) {
            ((ViewHolder) holder).tv_name.setVisibility(View.GONE);
            ((ViewHolder) holder).iv_recommend.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).tv_name.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).iv_recommend.setVisibility(View.GONE);
        }
        // The bean's flag sets the selected state of both the container and the name, and both
        // branches set it because holders are reused.
        if (data.isSelected()) {
            ((ViewHolder) holder).ll_condition.setSelected(true);
            ((ViewHolder) holder).tv_name.setSelected(true);
        } else {
            ((ViewHolder) holder).ll_condition.setSelected(false);
            ((ViewHolder) holder).tv_name.setSelected(false);
        }
        ((ViewHolder) holder).tv_name.setText(data.getConditionValue());
    }

    @Override
    public int getItemCount() {
        return listBean == null ? 0 : listBean.size();
    }

    /**
     * Reads the same list the adapter shows; an out-of-range position throws.
     */
    public ConditionsBean getItem(int position) {
        return listBean.get(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_recommend;
        LinearLayout ll_condition;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
