/*
 * Shows a list of StationInfoBean entries in a RecyclerView, inflating item_mapsite_list for each
 * row and filling the name, address and operator logo into a ButterKnife-bound ViewHolder. The
 * adapter keeps the caller's list object itself, so addAll and clear change that same list and
 * then refresh every row. Row taps go to the OnItemClick given to setOnItemClickListener, along
 * with the row position.
 */
package galdenex.app.com.map.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.GlideHelper;
import business.com.lib_base.view.recyclerview.OnItemClick;
import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.map.bean.StationInfoBean;

import java.util.ArrayList;
import java.util.List;

public class MapSiteAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    private List<StationInfoBean> listBean = new ArrayList<>();

    private OnItemClick onItemClickListener;

    private Context mContext;

    public MapSiteAdapter(Context mContext, List<StationInfoBean> listBean) {
        this.mContext = mContext;
        // The list reference is stored, not copied; addAll and clear need it to be non-null.
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    public void addAll(List<StationInfoBean> list) {
        listBean.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mapsite_list, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        StationInfoBean stationInfoBean = listBean.get(position);
        // Type 0 shows the plain name in bold. Any other type shows the name plus a fixed suffix
        // in normal weight. Both branches set the bold flag because a recycled holder keeps the
        // previous row's paint setting.
        if (stationInfoBean == null) return;
        if (stationInfoBean.getType() == 0) {
            ((ViewHolder) viewHolder).tv_stationName.setText(stationInfoBean.getStationName());
            ((ViewHolder) viewHolder).tv_stationName.getPaint().setFakeBoldText(true);
        } else {
            stationInfoBean.getStationName();
            ((ViewHolder) viewHolder).tv_stationName.setText(stationInfoBean.getStationName() + "附近的充电站");
            ((ViewHolder) viewHolder).tv_stationName.getPaint().setFakeBoldText(false);
        }

        GlideHelper.showCircleImage(mContext, stationInfoBean.getOperatorLogo(), R.mipmap.ic_chongdian, ((ViewHolder) viewHolder).iv_logo);
        ((ViewHolder) viewHolder).tv_address.setText(stationInfoBean.getAddress());

        ((ViewHolder) viewHolder).rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still gets taps;
                // position is the value captured when this row was bound.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return listBean == null ? 0 : listBean.size();
    }

    @Override
    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.onItemClickListener = onItemClick;
    }

    /**
     * Fields are package-private so the generated ViewBinder can assign them when bind runs in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_stationName;
        TextView tv_address;
        LinearLayout rl_item;
        ImageView iv_logo;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
