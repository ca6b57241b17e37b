/*
 * Displays a list of SiteInfoBean records in a RecyclerView, one item_site_list row per entry.
 * onCreateViewHolder inflates a row and wraps it in ViewHolder, whose constructor fills the view
 * fields through ButterKnife. onBindViewHolder then turns one bean's strings and label lists into
 * the row's text, colours and visibility. Row and navigation clicks are passed with their position
 * to the listener set through setOnItemClickListener, and they do nothing while no listener is
 * set.
 */
package galdenex.app.com.home.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import galdenex.app.com.home.bean.DemonLablesBean;
import galdenex.app.com.home.bean.LablesBean;
import galdenex.app.com.map.bean.SiteInfoBean;
import galdenex.app.com.view.StarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 充电站列表
 */
public class SiteAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list object, so caller and
     * adapter share one list, and addAll and clear change the caller's list too.
     */
    private List<SiteInfoBean> listBean = new ArrayList<>();
    private Context mContext;
    private onItemClickListener mListener;

    //创建Adapter
    public SiteAdapter(Context mContext, List<SiteInfoBean> list) {
        this.mContext = mContext;
        // Keeps a reference, not a copy. getItemCount treats a null list as empty.
        this.listBean = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the shared list and then reports a full change, so every visible row is rebound
     * with its current position.
     */
    public void addAll(List<SiteInfoBean> list) {
        listBean.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_site_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        SiteInfoBean bean = listBean.get(position);
        if (bean == null) return;
        ViewHolder viewHolder = (ViewHolder) holder;
        //站名
        viewHolder.tv_stationName.setText(bean.getStationName());
        //距离
        if (TextUtils.isEmpty(bean.getDistance())) {
            viewHolder.tv_distance.setText("未知");
        } else {
            viewHolder.tv_distance.setText(bean.getDistance());
        }
        //原价
        if (TextUtils.isEmpty(bean.getTotalPrice())) {
            viewHolder.tv_totalPrice.setText("--");
        } else {
            if (bean.getTotalPrice().equals("-1")) {
                viewHolder.tv_totalPrice_fuhao.setVisibility(View.GONE);
                viewHolder.tv_totalPrice.setText("--");
            } else {
                viewHolder.tv_totalPrice_fuhao.setVisibility(View.VISIBLE);
                viewHolder.tv_totalPrice.setText(bean.getTotalPrice());
            }
        }
        //现价
        if (TextUtils.isEmpty(bean.getDiscountTotalPrice())) {
            viewHolder.tv_oldPrice.setVisibility(View.GONE);
        } else {
            if (bean.getDiscountTotalPrice().equals("-1")) {
                viewHolder.tv_oldPrice.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bean.getTotalPrice()) && !bean.getTotalPrice().equals("-1")) viewHolder.tv_totalPrice.setText(bean.getTotalPrice());
                viewHolder.tv_totalPrice.setTextColor(0xff333333);
            } else {
                viewHolder.tv_totalPrice.setText(bean.getDiscountTotalPrice());
                viewHolder.tv_totalPrice.setTextColor(0xfff54511);
                viewHolder.tv_oldPrice.setVisibility(View.VISIBLE);
                viewHolder.tv_oldPrice.setText(bean.getTotalPrice());
                // setFlags replaces the paint's flags with the strike-through flag alone; it does
                // not add to the flags already set.
                viewHolder.tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
        //直流可用
        if (TextUtils.isEmpty(bean.getDirectAvaliable())) {
            viewHolder.tv_directAvaliable.setText("未知");
        } else if (bean.getDirectAvaliable().equals("0")) {
            viewHolder.tv_directAvaliable.setText(bean.getDirectAvaliable());
            viewHolder.tv_directAvaliable.setTextColor(0xfff44b4b);
        } else {
            viewHolder.tv_directAvaliable.setText(bean.getDirectAvaliable());
            viewHolder.tv_directAvaliable.setTextColor(0xff5fad4a);
        }
        //交流可用
        if (TextUtils.isEmpty(bean.getAlternatingAvaliable())) {
            viewHolder.tv_alternatingAvaliable.setText("未知");
        } else if (bean.getAlternatingAvaliable().equals("0")) {
            viewHolder.tv_alternatingAvaliable.setText(bean.getAlternatingAvaliable());
            viewHolder.tv_alternatingAvaliable.setTextColor(0xfff44b4b);
        } else {
            viewHolder.tv_alternatingAvaliable.setText(bean.getAlternatingAvaliable());
            viewHolder.tv_alternatingAvaliable.setTextColor(0xff5fad4a);
        }
        // 标签逻辑处理
        List<LablesBean> lstLablesBean = bean.getLstLablesBean();
        // Every label view starts hidden so a recycled row does not keep a label from an earlier
        // bean. The loop shows only codes that appear with a non-empty name. Nothing in this
        // method shows tv_levle again after this line.
        viewHolder.tv_johnson.setVisibility(View.GONE);
        viewHolder.tv_operatorDiscount.setVisibility(View.GONE);
        viewHolder.tv_levle.setVisibility(View.GONE);
        viewHolder.tv_position.setVisibility(View.GONE);
        viewHolder.tv_isParkingFree.setVisibility(View.GONE);

        // The list is used without a null check, so each bean must supply one. An empty list
        // leaves all labels hidden, and if a code appears twice the later entry wins.
        for (int i = 0; i < lstLablesBean.size(); i++) {
            LablesBean lableBean = lstLablesBean.get(i);

            // 特种作业车
            if (lableBean.getLableCode().equals("specialPurposeDesc")) {
                // This label only changes visibility, and its text stays as the layout sets it.
                if (TextUtils.isEmpty(lableBean.getLableName())) {
                    viewHolder.tv_johnson.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_johnson.setVisibility(View.VISIBLE);
                }
            }

            // 场站位置
            if (lableBean.getLableCode().equals("position")) {
                if (TextUtils.isEmpty(lableBean.getLableName())) {
                    viewHolder.tv_position.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_position.setVisibility(View.VISIBLE);
                    viewHolder.tv_position.setText(lableBean.getLableName());
                }
            }

            //场站停车费用
            if (lableBean.getLableCode().equals("parkFeeType")) {
                // An empty name only sets the placeholder text, and the visibility stays as the
                // reset above left it.
                if (TextUtils.isEmpty(lableBean.getLableName())) {
                    viewHolder.tv_isParkingFree.setText("暂无相关信息");
                } else {
                    viewHolder.tv_isParkingFree.setText(lableBean.getLableName());
                    viewHolder.tv_isParkingFree.setVisibility(View.VISIBLE);
                }
            }

            // 运营商优惠标识
            if (lableBean.getLableCode().equals("operatorDiscountFlag")) {
                if (TextUtils.isEmpty(lableBean.getLableName())) {
                    viewHolder.tv_operatorDiscount.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_operatorDiscount.setVisibility(View.VISIBLE);
                    viewHolder.tv_operatorDiscount.setText(lableBean.getLableName());
                }
            }
        }


        // 标示逻辑处理
        List<DemonLablesBean> listDemonLablesBean = bean.getListDemonLablesBean();
        // The star-level and demonstration marks follow the same reset-then-show pattern.
        viewHolder.tv_levle3.setVisibility(View.GONE);
        viewHolder.tv_levle2.setVisibility(View.GONE);
        viewHolder.tv_levle1.setVisibility(View.GONE);
        viewHolder.tv_demonstration.setVisibility(View.GONE);
        for (int i = 0; i < listDemonLablesBean.size(); i++) {
            DemonLablesBean demonLableBean = listDemonLablesBean.get(i);

            //示范运营标识
            if (demonLableBean.getLableCode().equals("demonstration")) {
                if (TextUtils.isEmpty(demonLableBean.getLableName())) {
                    viewHolder.tv_demonstration.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_demonstration.setVisibility(View.VISIBLE);
                    viewHolder.tv_demonstration.setText(demonLableBean.getLableName());
                }
            }

            //星级
            if (demonLableBean.getLableCode().equals("stationLevel")) {
                if (TextUtils.isEmpty(demonLableBean.getLableName())) {
                    viewHolder.tv_levle3.setVisibility(View.GONE);
                    viewHolder.tv_levle2.setVisibility(View.GONE);
                    viewHolder.tv_levle1.setVisibility(View.GONE);
                } else {
                    // An exact text match picks the view: "三星站点" uses tv_levle3, "二星站点" uses
                    // tv_levle2, and any other non-empty name falls through to tv_levle1.
                    if (demonLableBean.getLableName().equals("三星站点")) {
                        viewHolder.tv_levle3.setVisibility(View.VISIBLE);
                        viewHolder.tv_levle3.setText(demonLableBean.getLableName());
                    } else if (demonLableBean.getLableName().equals("二星站点")) {
                        viewHolder.tv_levle2.setVisibility(View.VISIBLE);
                        viewHolder.tv_levle2.setText(demonLableBean.getLableName());
                    } else {
                        viewHolder.tv_levle1.setVisibility(View.VISIBLE);
                        viewHolder.tv_levle1.setText(demonLableBean.getLableName());
                    }
                }
            }
        }

        //停车费
        if (TextUtils.isEmpty(bean.getParkFee())) {
            viewHolder.tv_parkFee.setText("暂无相关信息");
        } else {
            viewHolder.tv_parkFee.setText(bean.getParkFee());
        }

        //评论星数
        if (TextUtils.isEmpty(bean.getCommentScore())) {
            viewHolder.ll_stars.setStarNumber("0", 100, false);   //自定义方法展示评论星数
        } else {
            int score = Integer.parseInt(bean.getCommentScore());
            int star_number = score / 2;
            boolean isHaveHalfStar = score % 2 > 0 ? true : false;
            viewHolder.ll_stars.setStarNumber(String.valueOf(star_number), 100, isHaveHalfStar);
        }
        //跳转详情
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(view, position);
                }
            }
        });
        //跳转导航
        viewHolder.ll_daohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onRightItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBean == null ? 0 : listBean.size();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Implementers supply all five callbacks. The click handlers in this adapter call only
     * onItemClick for the whole row and onRightItemClick for the navigation area.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);       // 点击条目

        void onRightItemClick(View view, int position);        // 右侧按钮

        void onLeftItemClick(View view, int position);        // 左侧按钮

        void onBtnClick(View view, int position);

        void onBtnCancelClick(View view, int position);
    }

    // 控件由 SiteAdapter$ViewHolder$$ViewBinder 绑定
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_stationName;            //站名称
        TextView tv_johnson;                //专用车标签
        TextView tv_distance;               //距离
        TextView tv_directAvaliable_title;  //直流标题
        TextView tv_directAvaliable;        //直流可用
        TextView tv_alternatingAvaliable_title; //交流标题
        TextView tv_alternatingAvaliable;       //交流可用
        TextView tv_totalPrice;             //价格
        TextView tv_oldPrice;               //原价（划线）
        TextView tv_totalPrice_fuhao;       //￥符号
        TextView tv_levle;                  //站点星级
        TextView tv_levle3;                  //站点星级
        TextView tv_levle2;                  //站点星级
        TextView tv_levle1;                  //站点星级
        TextView tv_demonstration;          //示范运营
        TextView tv_operatorDiscount;       //运营商优惠
        TextView tv_vincode;
        TextView tv_position;               //场站位置
        TextView tv_parkFee;                //停车费
        ImageView iv_parkFee;               //停车费
        ImageView iv_daohang;
        RelativeLayout rl_bottom;
        LinearLayout ll_daohang;
        LinearLayout ll_item;
        StarLayout ll_stars;
        TextView tv_isParkingFree;

        /**
         * ButterKnife.bind fills the fields above from view through
         * SiteAdapter$ViewHolder$$ViewBinder, so they are set before onBindViewHolder uses them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
