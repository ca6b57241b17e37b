/*
 * Lists TaxiPerkInfo entries in a RecyclerView, using rows inflated from
 * taxi_mytab_thaill_adapter_item. Each row shows the entry's package name, state, buy time,
 * effective time and expiry date. The constructor keeps the caller's list by reference, and addAll
 * and clear change that list in place and then notify the view. Every text field is set on each
 * bind, either to its value or to an empty string, so recycled rows never keep text from an
 * earlier entry.
 */
package galdenex.app.com.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.my.bean.TaxiPerkInfo;

import java.util.ArrayList;
import java.util.List;

public class TaxiperkMyThaillTabLeftAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with its argument. getItemCount tolerates a null list, but
     * addAll and clear use it without a check.
     */
    private List<TaxiPerkInfo> listBean = new ArrayList<>();

    private Context mContext;

    public TaxiperkMyThaillTabLeftAdapter(Context mContext, List<TaxiPerkInfo> listBean) {
        this.mContext = mContext;
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    public void addAll(List<TaxiPerkInfo> listBean_) {
        this.listBean.addAll(listBean_);
        notifyDataSetChanged();
    }

    public void clear() {
        this.listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.taxi_mytab_thaill_adapter_item, parent, false);
        return new ViewHolder(v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_item;
        TextView tv_item_name;
        TextView tv_item_state;
        TextView tv_item_answer;
        TextView tv_item_bytime;
        TextView tv_item_sumtime;
        TextView tv_item_endtime;
        RelativeLayout rl_item_answer;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TaxiPerkInfo itemUserBean = listBean.get(position);
        // Null and empty values both take the else branch, which blanks the view.
        if(!TextUtils.isEmpty(itemUserBean.getPackageName())){
            ((ViewHolder) holder).tv_item_name.setText(itemUserBean.getPackageName());
        }else {
            ((ViewHolder) holder).tv_item_name.setText("");
        }
        if(!TextUtils.isEmpty(itemUserBean.getPackageState())){
            ((ViewHolder) holder).tv_item_state.setText(itemUserBean.getPackageState());
        }else {
            ((ViewHolder) holder).tv_item_state.setText("");
        }
        ((ViewHolder) holder).rl_item_answer.setVisibility(View.VISIBLE);
        ((ViewHolder) holder).tv_item_answer.setText("失败原因");
        if(!TextUtils.isEmpty(itemUserBean.getBuyTime())){
            ((ViewHolder) holder).tv_item_bytime.setText(itemUserBean.getBuyTime());
        }else {
            ((ViewHolder) holder).tv_item_bytime.setText("");
        }
        // getEffectTime fills the view named tv_item_sumtime; view names and getter names do not
        // correspond one to one.
        if(!TextUtils.isEmpty(itemUserBean.getEffectTime())){
            ((ViewHolder) holder).tv_item_sumtime.setText(itemUserBean.getEffectTime());
        }else {
            ((ViewHolder) holder).tv_item_sumtime.setText("");
        }
        if(!TextUtils.isEmpty(itemUserBean.getExpireDate())){
            ((ViewHolder) holder).tv_item_endtime.setText(itemUserBean.getExpireDate());
        }else {
            ((ViewHolder) holder).tv_item_endtime.setText("");
        }
    }


    @Override
    public int getItemCount() {
        // Zero rows for a null list.
        return listBean == null ? 0 : listBean.size();
    }

    private onItemClickListener mListener;

    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

}
