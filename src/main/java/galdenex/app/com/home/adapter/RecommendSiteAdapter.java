/*
 * Shows a list of recommended charging-station entries in a RecyclerView and reports row clicks to
 * a listener. The adapter keeps the list it was given, and addAll and clear change that same list
 * before redrawing every row. Each bind resets the optional views, then fills in the name,
 * operator, distance, level label, price and star rating from the row's bean. The click handler is
 * attached to the row layout and forwards the bound position to whatever OnItemClick is set at the
 * time of the click.
 */
package galdenex.app.com.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.BigDecimalUtil;
import business.com.lib_base.view.recyclerview.OnItemClick;
import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.home.bean.DemonLablesBean;
import galdenex.app.com.home.bean.RecommendSiteBean;
import galdenex.app.com.view.StarLayout;

import java.util.ArrayList;
import java.util.List;

public class RecommendSiteAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list reference, so the caller and
     * the adapter share one list.
     */
    private List<RecommendSiteBean> listBean = new ArrayList<>();
    private OnItemClick onItemClickListener;
    private Context mContext;

    public RecommendSiteAdapter(Context context, List<RecommendSiteBean> list) {
        mContext = context;
        this.listBean = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the shared list and redraws every row rather than only the new range.
     */
    public void addAll(List<RecommendSiteBean> newlistBean) {
        listBean.addAll(newlistBean);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself while the parent's layout params
        // still apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommendsite_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A null entry returns before any view is touched, so the recycled holder keeps whatever
        // the previous row displayed.
        RecommendSiteBean bean = listBean.get(position);
        if (bean == null) {
            return;
        }

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_stationName.setText(bean.getStationName());
        bean.getLstLablesBean();
        bean.getLstLablesBean();

        //首先将相关控件gone掉
        viewHolder.tv_operatorDiscount.setVisibility(View.GONE);
        viewHolder.tv_level.setVisibility(View.GONE);
        viewHolder.tv_position.setVisibility(View.GONE);
        viewHolder.tv_isParkingFree.setVisibility(View.GONE);
        viewHolder.tv_demonstration.setText(bean.getOperatorName());
        // The distance is concatenated with the unit, so a value of 3.5 is shown as 3.5km.
        viewHolder.tv_distance.setText(bean.getDistance() + "km");

        List<DemonLablesBean> listDemonLablesBean = bean.getListDemonLablesBean();
        // All three level views start hidden, so a recycled holder cannot keep a previous row's
        // level badge.
        viewHolder.tv_level3.setVisibility(View.GONE);
        viewHolder.tv_level2.setVisibility(View.GONE);
        viewHolder.tv_level1.setVisibility(View.GONE);

        // Only entries whose code is stationLevel are used. One name literal selects tv_level3, a
        // second selects tv_level2, and any other non-empty name falls to tv_level1. The loop only
        // ever shows views, so several such entries can show several badges.
        if (null != listDemonLablesBean) {
            for (int i = 0; i < listDemonLablesBean.size(); i++) {
                DemonLablesBean lablesBeanX = listDemonLablesBean.get(i);
                if (lablesBeanX.getLableCode().equals("stationLevel")) {
                    if (TextUtils.isEmpty(lablesBeanX.getLableName())) {
                        viewHolder.tv_level3.setVisibility(View.GONE);
                        viewHolder.tv_level2.setVisibility(View.GONE);
                        viewHolder.tv_level1.setVisibility(View.GONE);
                    } else {
                        if (lablesBeanX.getLableName().equals("三星站点")) {
                            viewHolder.tv_level3.setVisibility(View.VISIBLE);
                            viewHolder.tv_level3.setText(lablesBeanX.getLableName());
                        } else if (lablesBeanX.getLableName().equals("二星站点")) {
                            viewHolder.tv_level2.setVisibility(View.VISIBLE);
                            viewHolder.tv_level2.setText(lablesBeanX.getLableName());
                        } else {
                            viewHolder.tv_level1.setVisibility(View.VISIBLE);
                            viewHolder.tv_level1.setText(lablesBeanX.getLableName());
                        }
                    }
                }
            }
            // An empty price or the "-1" marker shows "--" and hides the sign view. Any other text
            // is passed through BigDecimalUtil.strToBigDecimal and shown with the sign.
            if (TextUtils.isEmpty(bean.getTotalPrice())) {
                viewHolder.tv_totalPrice.setText("--");
                viewHolder.tv_totalPrice_fuhao.setVisibility(View.GONE);
            } else {
                if (bean.getTotalPrice().equals("-1")) {
                    viewHolder.tv_totalPrice_fuhao.setVisibility(View.GONE);
                    viewHolder.tv_totalPrice.setText("--");
                } else {
                    viewHolder.tv_totalPrice_fuhao.setVisibility(View.VISIBLE);
                    viewHolder.tv_totalPrice.setText(String.valueOf(BigDecimalUtil.strToBigDecimal(bean.getTotalPrice())));
                }
            }
        }
        // This runs after the block above for every row, so the formatted price text is what stays
        // on screen. The sign's visibility is still set only above, so a row with no label list keeps
        // the sign state of the recycled row.
        if (TextUtils.isEmpty(bean.getTotalPrice()) || bean.getTotalPrice().equals("-1")) {
            viewHolder.tv_totalPrice.setText("--");
        } else {
            viewHolder.tv_totalPrice.setText(String.valueOf(BigDecimalUtil.strToBigDecimal(bean.getTotalPrice())));
        }
        // The score is read as an integer in half-star steps: the whole stars are the score
        // divided by two, and an odd score adds a half star. For example, 7 gives 3 stars plus a
        // half, 8 gives 4 stars, and an empty score gives 0 stars with no half. Non-numeric score
        // text makes parseInt throw.
        if (TextUtils.isEmpty(bean.getCommentScore())) {
            viewHolder.ll_stars.setStarNumber("0", 100, false);
        } else {
            int i = Integer.parseInt(bean.getCommentScore());
            boolean isHalf = false;
            if (i % 2 > 0) {
                isHalf = true;
            } else {
                isHalf = false;
            }
            int starActual = i / 2;
            viewHolder.ll_stars.setStarNumber(String.valueOf(starActual), 100, isHalf);
        }
        // A new listener is attached on every bind and captures the position from that bind. The
        // null check runs at click time, so a listener set after binding still receives clicks.
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return listBean == null ? 0 : listBean.size();
    }

    @Override
    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.onItemClickListener = onItemClick;
    }


    /**
     * The fields are left package-private so the generated binder in this package can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_stationName;
        TextView tv_position;
        TextView tv_isParkingFree;
        TextView tv_totalPrice_fuhao;
        TextView tv_totalPrice;
        TextView tv_oldPrice;
        LinearLayout ll_item;
        StarLayout ll_stars;
        TextView tv_level;
        TextView tv_demonstration;
        TextView tv_level3;
        TextView tv_level2;
        TextView tv_level1;
        TextView tv_operatorDiscount;
        TextView tv_vincode;
        TextView tv_distance;

        ViewHolder(View view) {
            super(view);
            // Runs the generated binder, which fills every field before onBindViewHolder reads
            // them.
            ButterKnife.bind(this, view);
        }
    }
}
