/*
 * Shows CouponBean items as coupon rows: an amount split into whole and decimal parts, a title, a
 * date range and a collapsible usage description. The type and couponType given at construction
 * decide which controls appear. The use button needs couponType "1", an item type of "5" and a
 * type other than 1, while a tap on the row body reaches the listener only when type is 1. Every
 * bind resets a row to collapsed, so an expanded description lasts only while that row stays
 * bound.
 */
package galdenex.app.com.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.my.bean.CouponBean;

import java.util.ArrayList;
import java.util.List;

public class CouponsAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    private List<CouponBean> listBean = new ArrayList<>();
    private int type = 0;
    private String couponType = "1";
    /**
     * Records whether the last tap expanded a row; each row's own state is read from its
     * description view.
     */
    private boolean expandFlag = false;
    private Context mContext;
    private onItemClickListener mListener;

    /**
     * The given list becomes the backing list rather than a copy, so addAll and clear act on the
     * caller's list. couponType is dereferenced on every bind and needs to be non-null.
     */
    public CouponsAdapter(Context mContext, List<CouponBean> listBean, int type, String couponType) {
        this.mContext = mContext;
        this.listBean = listBean;
        this.type = type;
        this.couponType = couponType;
        this.notifyDataSetChanged();
    }


    public void addAll(List<CouponBean> list) {
        listBean.addAll(list);
        this.notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupons_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, final int position) {
        final CouponBean item = listBean.get(position);
        if (item == null)
            return;

        // For couponType "1" the unselected icon is hidden and the use button depends on the item.
        // For any other couponType only the use button is hidden, and the icon is not touched.
        if (couponType.equals("1")) {
            ViewHolder holder = (ViewHolder) holders;
            holder.im_coupons_unselected_icon.setVisibility(View.GONE);

            // Example: an item of type "5" shows the button in an adapter built with type 0, but
            // the same item is hidden in one built with type 1.
            if (item.getType().equals("5") && this.type != 1) {
                holder.tv_use.setVisibility(View.VISIBLE);
            } else {
                holder.tv_use.setVisibility(View.GONE);
            }
        } else {
            ViewHolder holder = (ViewHolder) holders;
            holder.tv_use.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getDiscountData())) {
            // Example: "12.50" splits on the dot into "12" and "50", shown as "12" and ".50". A
            // value without a dot, such as "12", shows as "12" and ".00".
            if (item.getDiscountData().indexOf('.') != -1) {
                String[] discountDatas = item.getDiscountData().split("\\.");
                ViewHolder holder = (ViewHolder) holders;
                holder.tv_balance.setText(discountDatas[0]);
                holder.tv_balance_float.setText("." + discountDatas[1]);
                holder.tv_balance_float.setVisibility(View.VISIBLE);
            } else {
                ViewHolder holder = (ViewHolder) holders;
                holder.tv_balance.setText(item.getDiscountData());
                holder.tv_balance_float.setText(".00");
            }
        }
        ViewHolder holder = (ViewHolder) holders;
        holder.tv_title.setText(item.getDiscountMsg());
        // Reset on every bind because holders are recycled; without it, a reused row could open
        // showing another coupon's description.
        holder.ll_desc.setVisibility(View.GONE);
        holder.iv_expand.setImageResource(R.mipmap.icon_filter_down);
        holder.tv_date.setText(item.getStartTime() + "-" + item.getEndTime());
        // position is captured at bind time and handed unchanged to the listener.
        holder.rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    if (type == 1) {
                        mListener.onItemClick(v, position);
                    }

                }
            }
        });

        holder.ll_desc_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The current visibility of this row's own ll_desc decides which way the
                    // toggle goes. The toggle runs only when a listener is set, even though the
                    // listener itself is never called here. The usage text is written into tv_desc
                    // only when expanding.
                    if (((ViewHolder) holders).ll_desc.getVisibility() == View.VISIBLE) {
                        ((ViewHolder) holders).ll_desc.setVisibility(View.GONE);
                        expandFlag = false;
                        ((ViewHolder) holders).iv_expand.setImageResource(R.mipmap.icon_filter_down);
                    } else {
                        ((ViewHolder) holders).ll_desc.setVisibility(View.VISIBLE);
                        expandFlag = true;
                        ((ViewHolder) holders).iv_expand.setImageResource(R.mipmap.icon_filter_up);
                        ((ViewHolder) holders).tv_desc.setText(item.getUseLimitDesc());
                    }
                }
            }
        });

        holder.tv_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The use button reports its tap through onRightItemClick with the bound
                    // position.
                    mListener.onRightItemClick(v, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBean == null ? 0 : listBean.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_balance;
        TextView tv_balance_float;
        TextView tv_date;
        ImageView im_coupons_unselected_icon;
        TextView tv_use;
        TextView tv_title;
        RelativeLayout rl_content;
        LinearLayout ll_desc_down;
        LinearLayout ll_desc;
        TextView tv_desc;
        ImageView iv_expand;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Five callbacks are declared, but this adapter calls only onItemClick and onRightItemClick.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);

        void onBtnClick(View view, int position);

        void onBtnCancelClick(View view, int position);

        void onLeftItemClick(View view, int position);

        void onRightItemClick(View view, int position);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }


}
