/*
 * Shows TaxiPerkInfo records in a RecyclerView, one row per record, built from the layout
 * taxi_mytab_right_adapter_item. The constructor keeps the caller's list by reference. addAll and
 * clear change that list in place and then call notifyDataSetChanged. onCreateViewHolder inflates
 * a row, and the ViewHolder constructor has ButterKnife fill its nine TextViews. onBindViewHolder
 * copies the record's three times, name, state and four amounts into them, adding a unit suffix to
 * each amount.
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
import galdenex.app.com.my.bean.TaxiPerkInfo;

import java.util.ArrayList;
import java.util.List;

public class TaxiperkMyThaillTabRightAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Once the constructor runs, this points at the caller's list, so additions and clears made
     * here are seen by the caller as well.
     */
    private List<TaxiPerkInfo> listBean = new ArrayList<>();
    private Context mContext;
    public TaxiperkMyThaillTabRightAdapter(Context mContext, List<TaxiPerkInfo> items) {
        this.mContext=mContext;
        this.listBean=items;
        this.notifyDataSetChanged();
    }
    /**
     * Appends in the given order after the existing rows, then redraws every row rather than only
     * the new range.
     */
    public void addAll(List<TaxiPerkInfo> all){
       this.listBean.addAll(all);
        this.notifyDataSetChanged();
    }
    /**
     * Empties the shared list in place, so the caller's list is emptied too and getItemCount
     * returns 0.
     */
    public void clear() {
        this.listBean.clear();
        this.notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Uses the parent for layout params but passes attachToRoot false, since RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.taxi_mytab_right_adapter_item, viewGroup, false);
        return new ViewHolder(view);
    }
    //定制视图
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position is within 0..getItemCount()-1; there is no null check on the record, so every
        // entry must be non-null.
        final TaxiPerkInfo info = listBean.get(position);
        // Every field is set in both branches, so a recycled row never keeps text from the record
        // it showed before; null or empty values show as blank.
        if(!TextUtils.isEmpty(info.getBuyTime())){
            ((ViewHolder)holder).tv_item_bytime.setText(info.getBuyTime());
        }else{
            ((ViewHolder)holder).tv_item_bytime.setText("");
        }
        if(!TextUtils.isEmpty(info.getEffectTime())){
            ((ViewHolder)holder).tv_item_sxtime.setText(info.getEffectTime());
        }else{
            ((ViewHolder)holder).tv_item_sxtime.setText("");
        }
        if(!TextUtils.isEmpty(info.getExpireDate())){
            ((ViewHolder)holder).tv_item_tktime.setText(info.getExpireDate());
        }else{
            ((ViewHolder)holder).tv_item_tktime.setText("");
        }
        if(!TextUtils.isEmpty(info.getPackageName())){
            ((ViewHolder)holder).tv_item_name.setText(info.getPackageName());
        }else{
            ((ViewHolder)holder).tv_item_name.setText("");
        }
        if(!TextUtils.isEmpty(info.getRefundState())){
            ((ViewHolder)holder).tv_item_state.setText(info.getRefundState());
        }else{
            ((ViewHolder)holder).tv_item_state.setText("");
        }
        // Shown or blanked by whether the paid amount is empty.
        if(!TextUtils.isEmpty(info.getPackagePayMoney())){
            ((ViewHolder)holder).tv_item_sfmoeny.setText(info.getPackagePayMoney()+"元");
        }else{
            ((ViewHolder)holder).tv_item_sfmoeny.setText("");
        }
        // Used electricity gets the 度 suffix, for example "12.5" shows as "12.5度", while the money
        // fields get 元.
        if(!TextUtils.isEmpty(info.getPackageUsedElect())){
            ((ViewHolder)holder).tv_item_dian.setText(info.getPackageUsedElect()+"度");
        }else{
            ((ViewHolder)holder).tv_item_dian.setText("");
        }
        // tv_item_sydian receives the used money amount, with 元 appended.
        if(!TextUtils.isEmpty(info.getPackageUsedMoney())){
            ((ViewHolder)holder).tv_item_sydian.setText(info.getPackageUsedMoney()+"元");
        }else{
            ((ViewHolder)holder).tv_item_sydian.setText("");
        }
        if(!TextUtils.isEmpty(info.getPackageRefundMoney())){
            ((ViewHolder)holder).tv_item_tkmoney.setText(info.getPackageRefundMoney()+"元");
        }else{
            ((ViewHolder)holder). tv_item_tkmoney.setText("");
        }
    }
    @Override
    public int getItemCount() {
        // A null list passed to the constructor counts as zero rows.
        return listBean == null ? 0 : listBean.size();
    }
    //局部优化
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private rather than private, because the binder class in the same package
         * assigns these fields directly.
         */
        TextView tv_item_bytime;
        TextView tv_item_sxtime;
        TextView tv_item_tktime;
        TextView tv_item_name;
        TextView tv_item_state;
        TextView tv_item_sfmoeny;
        TextView tv_item_dian;
        TextView tv_item_sydian;
        TextView tv_item_tkmoney;
        /**
         * ButterKnife.bind fills the fields above from this row view, so they are ready before the
         * first onBindViewHolder.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
    private onItemClickListener mListener;

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
