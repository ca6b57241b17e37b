/*
 * Shows TaxiPerkInfo packages as selectable cards in a RecyclerView, built from the layout
 * taxi_perk_thaill_adapter_item. The constructor keeps the caller's list, and addAll and clear
 * edit that list in place before redrawing. onBindViewHolder fills in the name, price, subsidy,
 * validity and net price. It then styles the card as selected or not from getSlectNo and sends
 * clicks on the card to the listener given to setOnItemClickListener. The adapter never changes
 * getSlectNo, so a new selection shows only after the records change and the adapter is notified.
 */
package galdenex.app.com.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.BigDecimalUtil;
import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.my.bean.TaxiPerkInfo;

import java.util.ArrayList;
import java.util.List;

public class TaxiperkThaillAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    private List<TaxiPerkInfo> listBean = new ArrayList<>();
    private Context mContext;
    public TaxiperkThaillAdapter(Context mContext, List<TaxiPerkInfo> items) {
        this.mContext=mContext;
        this.listBean=items;
        this.notifyDataSetChanged();
    }
    public void addAll(List<TaxiPerkInfo> all){
       this.listBean.addAll(all);
        this.notifyDataSetChanged();
    }
    public void clear() {
        this.listBean.clear();
        this.notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.taxi_perk_thaill_adapter_item, viewGroup, false);
        return new ViewHolder(view);
    }
    //定制视图
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TaxiPerkInfo info = listBean.get(position);
        // A null entry leaves the recycled row exactly as it was, including its previous click
        // listener.
        if(info==null){
            return;
        }
        // Each text is set only when its value is non-empty; otherwise the TextView keeps whatever
        // it showed before.
        if(!TextUtils.isEmpty(info.getPackageName())){
            ((ViewHolder)holder).tv_title_left.setText(info.getPackageName());
        }
        // Double.parseDouble throws NumberFormatException on non-numeric text, so getPackageMoney
        // must hold a number string; the result of BigDecimalUtil.getInt is shown with 元 appended.
        if(!TextUtils.isEmpty(info.getPackageMoney())){
            ((ViewHolder)holder).tv_discount_money.setText(BigDecimalUtil.getInt(Double.parseDouble(info.getPackageMoney()))+"元");
        }
        if(!TextUtils.isEmpty(info.getPackageSubsidyMoney())){
            ((ViewHolder)holder).  tv_butie_right.setText("补贴可省"+info.getPackageSubsidyMoney()+"元");
        }
        if(!TextUtils.isEmpty(info.getValidDate())){
            ((ViewHolder)holder).   tv_zbq_item.setText(info.getValidDate()+"天有效期");
        }
        // Needs both values. BigDecimalUtil.sub gets package money first and subsidy second, for
        // example 100 and 30. Its result passes through getInt into tv_packge_moeny with no unit
        // suffix.
        if(!TextUtils.isEmpty(info.getPackageMoney())&&!TextUtils.isEmpty(info.getPackageSubsidyMoney())){
            double  sub= BigDecimalUtil.sub(Double.parseDouble(info.getPackageMoney()),Double.parseDouble(info.getPackageSubsidyMoney()));
            ((ViewHolder)holder).   tv_packge_moeny.setText(""+BigDecimalUtil.getInt(sub));
        }
        // equals is called on getSlectNo, so that value must be non-null. "1" selects the
        // highlighted drawables and colours, and any other value selects the normal ones. Both
        // branches set every styled property, so a recycled card does not keep the other state.
        if(info.getSlectNo().equals("1")){
            ((ViewHolder)holder).ll_item.setBackgroundResource(R.drawable.btn_normal_30_select);
            ((ViewHolder)holder).tv_zbq_item.setBackgroundResource(R.drawable.chong_red_bg);
            ((ViewHolder)holder).   tv_zbq_item.setTextColor(mContext.getResources().getColor(R.color.diaog_c));
            ((ViewHolder)holder).   tv_discount_money.setTextColor(mContext.getResources().getColor(R.color.white));
            ((ViewHolder)holder).   tv_discount_line.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            ((ViewHolder)holder).ll_item.setBackgroundResource(R.drawable.btn_normal_30);
            ((ViewHolder)holder).tv_zbq_item.setBackgroundResource(R.drawable.chong_pj_bg);
            ((ViewHolder)holder).   tv_zbq_item.setTextColor(mContext.getResources().getColor(R.color.green_444));
            ((ViewHolder)holder).   tv_discount_money.setTextColor(mContext.getResources().getColor(R.color.color_noclick));
            ((ViewHolder)holder).   tv_discount_line.setTextColor(mContext.getResources().getColor(R.color.color_noclick));
        }
        ((ViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener is read at click time, so a listener set after binding still gets
                // clicks. position is the one captured when this row was last bound.
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });

    }
    @Override
    public int getItemCount() {
        // A null list passed to the constructor counts as zero rows.
        return listBean == null ? 0 : listBean.size();
    }
    //局部优化
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private, so the binder class in this package can assign these fields directly.
         */
        LinearLayout ll_item;
        TextView tv_title_left;
        TextView tv_butie_right;
        TextView tv_packge_moeny;
        TextView tv_zbq_item;
        TextView tv_discount_money;
        TextView tv_discount_line;
        /**
         * ButterKnife.bind fills the fields above from the inflated row before any bind call uses
         * them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
    /**
     * Null until setOnItemClickListener runs; until then the null check in the click handler drops
     * card clicks.
     */
    private onItemClickListener mListener;

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public interface onItemClickListener {
        /**
         * position is the record's index in the adapter's list at the time the row was bound.
         */
        void onItemClick(View view, int position);
    }
}
