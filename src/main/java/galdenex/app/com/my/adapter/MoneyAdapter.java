/*
 * Shows a list of CommonBean items as RecyclerView rows, each with the item's name inside a ripple
 * layout. The adapter keeps the caller's list rather than a copy, so addAll and clear change that
 * list and then redraw every row. A click on a row goes to the listener together with that row's
 * position.
 */
package galdenex.app.com.my.adapter;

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
import galdenex.app.com.common.bean.CommonBean;

import java.util.ArrayList;
import java.util.List;

import yicheng.android.ui.materialdesignlibrary.views.LayoutRipple;

public class MoneyAdapter extends RecyclerAdapter<RecyclerView.ViewHolder>
{
    private List<CommonBean> listBean = new ArrayList<>();
    private Context mContext;
    private OnItemClick onItemClickListener;

    /**
     * Stores the passed list itself. addAll and clear need it non-null, while getItemCount reports
     * 0 for null.
     */
    public MoneyAdapter(Context mContext, List<CommonBean> listBean)
    {
        this.mContext = mContext;
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    /**
     * 往后面添加
     */
    public void addAll(List<CommonBean> info)
    {
        listBean.addAll(info);
        notifyDataSetChanged();
    }

    /**
     * 清空所有数据
     */
    public void clear()
    {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_money_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        CommonBean data = listBean.get(position);
        // A null entry returns early without setting the row's text or click handler.
        if (data == null) return;
        final ViewHolder mHolder = (ViewHolder) holder;
        mHolder.tv_name.setText(data.getName());
        mHolder.rl_item.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The listener field is read at click time, so a listener set after binding still
                // gets clicks. position is the value captured when this row was bound.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(view, position);
            }
        });
    }


    @Override
    public int getItemCount()
    {
        return listBean == null ? 0 : listBean.size();
    }

    @Override
    public void setOnItemClickListener(OnItemClick onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }


    static class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView tv_name;
        LayoutRipple rl_item;

        ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
