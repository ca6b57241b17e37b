/*
 * Shows a list of CityBean rows in a RecyclerView using the item_city layout, with each row's
 * views filled through ButterKnife. The caller's list is held by reference, so addAll, clear and
 * outside changes all act on the same list, and each mutation triggers a full
 * notifyDataSetChanged. onBindViewHolder picks which divider to show by position and the text
 * colour by the bean's selection flag. Row clicks go to the listener set through
 * setOnItemClickListener.
 */
package galdenex.app.com.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.recyclerview.OnItemClick;
import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.common.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CityBean> listBean = new ArrayList<>();
    private OnItemClick onItemClickListener;

    public CityAdapter(Context context, List<CityBean> list) {
        mContext = context;
        // The passed list replaces the field's initial ArrayList, so later addAll and clear change
        // the caller's list directly.
        listBean = list;
        notifyDataSetChanged();
    }

    /**
     * 新增数据 并刷新
     */
    public void addAll(List<CityBean> list) {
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
                .inflate(R.layout.item_city, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CityBean data = listBean.get(position);
        if (data == null) {
            return;
        }
        // Row 0 shows line_all and hides line_1, and every other row does the reverse; both
        // branches set both views because holders are reused.
        if (position == 0) {
            ((ViewHolder) holder).line_1.setVisibility(View.GONE);
            ((ViewHolder) holder).line_all.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).line_1.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).line_all.setVisibility(View.GONE);
        }
        ((ViewHolder) holder).tv_name.setText(data.getAreaName());
        // Selected beans get the first opaque ARGB colour and all others the second; both branches
        // set it so a reused holder never keeps a stale colour.
        if (data.isSelected) {
            ((ViewHolder) holder).tv_name.setTextColor(0xFF5FAD4A);
        } else {
            ((ViewHolder) holder).tv_name.setTextColor(0xFF666666);
        }

        ((ViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // position is the value captured when this row was bound, not re-read at click
                    // time.
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBean == null ? 0 : listBean.size();
    }

    @Override
    public void setOnItemClickListener(OnItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        LinearLayout ll_item;
        View line_1;
        View line_all;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
