/*
 * Fills RecyclerView rows from a list of SiteInfoBean values. onCreateViewHolder inflates one row
 * layout, and the ViewHolder fills its view fields through ButterKnife. onBindViewHolder first
 * hides the label views, because holders are recycled. It then walks the bean's two label lists
 * and its price, count, distance and fee strings to set text and visibility. Row taps and
 * iv_daohang taps are passed to the listener set by setOnItemClickListener, as onItemClick and
 * onRightItemClick. The list given to the constructor is kept by reference, and addAll and clear
 * change it in place, each followed by notifyDataSetChanged.
 */
package galdenex.app.com.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.GlideHelper;
import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.home.bean.DemonLablesBean;
import galdenex.app.com.home.bean.LablesBean;
import galdenex.app.com.map.bean.SiteInfoBean;

import java.util.ArrayList;
import java.util.List;

public class NewSiteAdapter extends RecyclerAdapter<RecyclerView.ViewHolder>{


    /**
     * The constructor replaces this empty list with the caller's list, so the caller and the
     * adapter share one list object.
     */
    private List<SiteInfoBean> listBean = new ArrayList<SiteInfoBean>();

    /**
     * Of these five callbacks, only onItemClick and onRightItemClick are invoked by this adapter.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);
        void onLeftItemClick(View view, int position);
        void onRightItemClick(View view, int position);
        void onBtnClick(View view, int position);
        void onBtnCancelClick(View view, int position);
    }

    /**
     * Stays null until setOnItemClickListener is called; while it is null, taps are ignored.
     */
    private onItemClickListener mListener;

    /**
     * Used only as the Glide context when loading the operator logo.
     */
    private Context mContext;

    public NewSiteAdapter(Context context, List<SiteInfoBean> listBean){
        this.mContext = context;
        this.listBean=listBean;
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows without checking for duplicates, then redraws every row.
     */
    public void addAll(List<SiteInfoBean> datas) {
        this.listBean.addAll(datas);
        notifyDataSetChanged();
    }

    /*  清空界面中原先保留的数据  */
    public void clear() {
        this.listBean.clear();
        notifyDataSetChanged();
    }

    /**
     * viewType is not read, so every row uses the same layout. attachToRoot is false because
     * RecyclerView adds the row itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_item_site_list,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The position comes from RecyclerView and stays within getItemCount, so get cannot run
        // past the list. A null entry is skipped.
        final SiteInfoBean bean = listBean.get(position);

        if ( (null == bean)){
            return;
        }
        if (listBean.size()== position){
            ((ViewHolder)holder).ll_item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 118));
        }

        ((ViewHolder)holder).tv_stationName.setText(bean.getStationName());
        ((ViewHolder)holder).tv_name.setText(bean.getOperatorName());
        // The label list must be non-null, because size() is called on it directly.
        List<DemonLablesBean> listDemonLablesBean = bean.getListDemonLablesBean();

        ((ViewHolder)holder).iv_image_xing.setVisibility(View.GONE);
        ((ViewHolder)holder).iv_demonstration.setVisibility(View.GONE);
        // The star image and the demonstration image are both hidden first, and a label can only
        // reveal them. If several stationLevel labels appear, the last matching name sets the
        // image.
        for (int i = 0; i < listDemonLablesBean.size(); i++) {
            DemonLablesBean demonLablesBean = listDemonLablesBean.get(i);
           // getLableCode() is the receiver of equals, so every label in this list needs a
           // non-null code.
           if (demonLablesBean.getLableCode().equals("stationLevel")){
               if (!TextUtils.isEmpty(demonLablesBean.getLableName())){
                   ((ViewHolder)holder).iv_image_xing.setVisibility(View.VISIBLE);
                    if (demonLablesBean.getLableName().equals("\u4e09\u661f\u7ad9\u70b9")){
                        ((ViewHolder)holder).iv_image_xing.setImageResource(R.mipmap.icon_three_xing);
                    }
                    else if (demonLablesBean.getLableName().equals("\u4e8c\u661f\u7ad9\u70b9")){
                        ((ViewHolder)holder).iv_image_xing.setImageResource(R.mipmap.icon_two_xing);
                    }
                    else if (demonLablesBean.getLableName().equals("\u4e00\u661f\u7ad9\u70b9")){
                        ((ViewHolder)holder).iv_image_xing.setImageResource(R.mipmap.icon_one_xing);
                    }
               }
            }
            // The demonstration image appears only when the name equals the one exact compared
            // string. Any other non-empty name leaves it hidden.
            if ( demonLablesBean.getLableCode().equals("demonstration")){
                if (!TextUtils.isEmpty(demonLablesBean.getLableName())){
                    if (demonLablesBean.getLableName().equals("\u793a\u8303\u7ad9\u70b9")){
                        ((ViewHolder)holder).iv_demonstration.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // All four label views start hidden for this bind. Each one is revealed only by a label
        // with its code and a non-empty name.
        List<LablesBean> lstLablesBean = bean.getLstLablesBean();
        ((ViewHolder)holder).tv_johnson.setVisibility(View.GONE);
        ((ViewHolder)holder).tv_position.setVisibility(View.GONE);
        ((ViewHolder)holder).tv_isParkingFree.setVisibility(View.GONE);
        ((ViewHolder)holder).tv_operatorDiscount.setVisibility(View.GONE);
        for (int j = 0; j < lstLablesBean.size(); j++) {
            LablesBean lablesBean = lstLablesBean.get(j);
            // This label only switches tv_johnson on or off. Its text comes from the layout and is
            // not set here.
            if ( lablesBean.getLableCode().equals("specialPurposeDesc")){
                if (TextUtils.isEmpty(lablesBean.getLableName())){
                    ((ViewHolder)holder).tv_johnson.setVisibility(View.GONE);
                }else{
                    ((ViewHolder)holder).tv_johnson.setVisibility(View.VISIBLE);
                }
            }
            if (lablesBean.getLableCode().equals("position")){
                if (TextUtils.isEmpty(lablesBean.getLableName())){
                    ((ViewHolder)holder).tv_position.setVisibility(View.GONE);
                }else{
                    ((ViewHolder)holder).tv_position.setVisibility(View.VISIBLE);
                    ((ViewHolder)holder).tv_position.setText(lablesBean.getLableName());
                }
            }
            // An empty parkFeeType name writes placeholder text but does not change visibility. A
            // non-empty name sets the text and reveals the view.
            if (lablesBean.getLableCode().equals("parkFeeType")){
                if (TextUtils.isEmpty(lablesBean.getLableName())){
                    ((ViewHolder)holder).tv_isParkingFree.setText("\u6682\u65e0\u76f8\u5173\u4fe1\u606f");
                }else{
                    ((ViewHolder)holder).tv_isParkingFree.setText(lablesBean.getLableName());
                    ((ViewHolder)holder).tv_isParkingFree.setVisibility(View.VISIBLE);
                }
            }
            // The discount flag's name is shown as the view's text, not only as an on/off switch.
            if (lablesBean.getLableCode().equals("operatorDiscountFlag")){
                if (TextUtils.isEmpty(lablesBean.getLableName())){
                    ((ViewHolder)holder).tv_operatorDiscount.setVisibility(View.GONE);
                }else{
                    ((ViewHolder)holder).tv_operatorDiscount.setVisibility(View.VISIBLE);

                    ((ViewHolder)holder).tv_operatorDiscount.setText(lablesBean.getLableName());

                }
            }
        }

        // First pass at the price. For example, "25.5" shows "¥25.5" with the frame visible; "-1"
        // shows "--" with the frame hidden; an empty value or the literal text "null" shows "--".
        if (TextUtils.isEmpty(bean.getTotalPrice()) || bean.getTotalPrice().equals("null")){
            ((ViewHolder) holder).tv_totalPrice.setText("--");
        }else if (bean.getTotalPrice().equals("-1")){
            ((ViewHolder) holder).frame_lay_id.setVisibility(View.GONE);
            ((ViewHolder) holder).tv_totalPrice.setText("--");
        }else{
            ((ViewHolder) holder).frame_lay_id.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tv_totalPrice.setText("¥" + bean.getTotalPrice());
        }

        // Every branch of this block sets the frame's visibility, so it overrides the block above.
        // For example, total "30" with discount "25" shows "¥25" as the price and "30", without
        // the currency sign, in tv_oldPrice, with the frame visible. An empty or "null" discount
        // hides the frame.
        if (TextUtils.isEmpty(bean.getDiscountTotalPrice())|| bean.getDiscountTotalPrice().equals("null")){
            ((ViewHolder) holder).frame_lay_id.setVisibility(View.GONE);
        }else if (bean.getDiscountTotalPrice().equals("-1")){
            ((ViewHolder) holder).frame_lay_id.setVisibility(View.GONE);
            // When the discount is "-1", the total is shown again only if it is a real value, so
            // "--" from the first pass stays for an empty, "null" or "-1" total.
            if (!TextUtils.isEmpty(bean.getTotalPrice()) && !bean.getTotalPrice().equals("null") && !bean.getTotalPrice().equals("-1")) ((ViewHolder) holder).tv_totalPrice.setText("¥" + bean.getTotalPrice());
        } else{

            ((ViewHolder) holder).tv_totalPrice.setText("¥" + bean.getDiscountTotalPrice());
            ((ViewHolder) holder).frame_lay_id.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tv_oldPrice.setText(bean.getTotalPrice());
        }
        // The charger counts are written only when present. An empty value clears the holder's
        // previous text.
        if (!TextUtils.isEmpty(bean.getDirectAvaliable())){
            ((ViewHolder) holder).tv_kuai_index.setText( bean.getDirectAvaliable());
        }else{
            ((ViewHolder) holder).tv_kuai_index.setText("");
        }


        // The total gets a leading slash, so an available value of "3" and a total of "8" read as
        // "3" and "/8" in adjacent views.
        if (!TextUtils.isEmpty(bean.getDirectTotal())){
            ((ViewHolder) holder).tv_kuai_sum.setText("/" + bean.getDirectTotal());
        }else{
            ((ViewHolder) holder).tv_kuai_sum.setText("");
        }

        // Same pattern as the pair above for the alternating counts. Empty values clear the text
        // so a recycled holder does not keep an old number.
        if (!TextUtils.isEmpty(bean.getAlternatingAvaliable())){
            ((ViewHolder) holder).tv_man_index.setText(bean.getAlternatingAvaliable());
        }else{
            ((ViewHolder) holder).tv_man_index.setText("");
        }


        if (!TextUtils.isEmpty(bean.getAlternatingTotal())){
            ((ViewHolder) holder).tv_man_sum.setText("/" + bean.getAlternatingTotal());
        }else{
            ((ViewHolder) holder).tv_man_sum.setText("");
        }

        // An empty distance shows a fixed placeholder string instead of blank text.
        if (TextUtils.isEmpty(bean.getDistance())){
            ((ViewHolder) holder).tv_distance.setText("\u672a\u77e5");
        }else{
            ((ViewHolder) holder).tv_distance.setText(bean.getDistance());
        }

        // An empty park fee falls back to the same placeholder string that parkFeeType uses.
        if (TextUtils.isEmpty(bean.getParkFee())){
            ((ViewHolder) holder).tv_parkFee.setText("\u6682\u65e0\u76f8\u5173\u4fe1\u606f");
        }else{
            ((ViewHolder) holder).tv_parkFee.setText(bean.getParkFee());
        }
        // Loads the operator logo as a circle into iv_logo, with error_tip as the fallback image
        // resource.
        GlideHelper.showCircleImage(mContext,bean.getOperatorLogo(),R.mipmap.error_tip,((ViewHolder)holder).iv_logo);

        ((ViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound, so the callback reports
                // that index even if the list has changed since.
                if(mListener != null)
                mListener.onItemClick(v,position);
            }
        });

        ((ViewHolder) holder).iv_daohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The iv_daohang tap is reported through onRightItemClick with the same captured
                // position.
                if(mListener != null)
                    mListener.onRightItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so a null list from the constructor shows no rows instead of
        // failing here.
        return listBean == null? 0 : listBean.size();
    }

    /**
     * Replaces any earlier listener. Passing null turns the click callbacks off.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * The fields are package-private so the generated binder in the same package can assign them.
     * Each one is set in the constructor and cleared by the binder's unbind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_stationName;
        TextView tv_johnson;
        TextView tv_distance;
        TextView tv_totalPrice;
        TextView tv_oldPrice;
        FrameLayout frame_lay_id;
        TextView tv_kuai_index;
        TextView tv_kuai_sum;
        TextView tv_man_index;
        TextView tv_man_sum;
        TextView tv_operatorDiscount;
        TextView tv_position;
        TextView tv_name;
        TextView tv_parkFee;
        ImageView iv_daohang;
        LinearLayout ll_item;
        TextView tv_isParkingFree;
        ImageView iv_image_xing;
        ImageView iv_demonstration;
        ImageView iv_logo;



        ViewHolder(View view) {
            super(view);
            // Must run before the holder is returned from onCreateViewHolder, because
            // onBindViewHolder uses every field without a null check.
            ButterKnife.bind(this,view);
        }
    }
}
