/*
 * Turns each SiteInfoBean into one RecyclerView row. A row holds the station name, the distance or
 * a placeholder, and a total price with an optional struck-through old price. It also holds direct
 * and alternating availability, colored by whether the value is "0", label views picked by label
 * code, a star level, the park fee and a half-step star rating. Holders are recycled, so
 * onBindViewHolder first hides every optional view and then lets the label loops show only what
 * the current bean names. Taps on the row and on ll_daohang call the listener with the bound
 * position.
 */
package galdenex.app.com.order.adapter;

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

public class CouponSitesAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

	private Context mContext;
	private List<SiteInfoBean> listBean = new ArrayList<>();

	/**
	 * Keeps the caller's list rather than a copy, so addAll and clear modify that same list.
	 */
	public CouponSitesAdapter(Context context, List<SiteInfoBean> list) {
		this.mContext = context;
		this.listBean = list;
		this.notifyDataSetChanged();
	}

	public void addAll(List<SiteInfoBean> list) {
		listBean.addAll(list);
		this.notifyDataSetChanged();
	}

	public void clear() {
		listBean.clear();
		this.notifyDataSetChanged();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_site_list, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
		final int position = i;
		// A null entry returns before any view is set, so the row keeps what its last bind left.
		SiteInfoBean bean = listBean.get(position);
		if (null == bean) {
			return;
		}
		((ViewHolder) holder).tv_stationName.setText(bean.getStationName());
		//距离

		if (TextUtils.isEmpty(bean.getDistance())) {
			((ViewHolder) holder).tv_distance.setText("未知");
		} else {
			((ViewHolder) holder).tv_distance.setText(bean.getDistance());
		}

		//总价
		if (null == bean.getTotalPrice() || TextUtils.isEmpty(bean.getTotalPrice())) {
			((ViewHolder) holder).tv_totalPrice.setText("--");
		} else if (bean.getTotalPrice().equals("-1")) {
			((ViewHolder) holder).tv_totalPrice_fuhao.setVisibility(View.GONE);
			((ViewHolder) holder).tv_totalPrice.setText("--");
		} else {
			((ViewHolder) holder).tv_totalPrice_fuhao.setVisibility(View.VISIBLE);
			((ViewHolder) holder).tv_totalPrice.setText(bean.getTotalPrice());
		}

		// This discount pass runs after the total price was written. With total "30" and discount
		// "25", the row shows 25 in 0xfff54511 and 30 struck through in tv_oldPrice. Discount "-1"
		// hides the old price and restores the total in 0xff333333. No discount hides the old
		// price and leaves the total's text and color as set before. setFlags replaces all paint
		// flags with the strike-through flag alone.
		if (null == bean.getDiscountTotalPrice() || TextUtils.isEmpty(bean.getDiscountTotalPrice())) {
			((ViewHolder) holder).tv_oldPrice.setVisibility(View.GONE);
		} else if (bean.getDiscountTotalPrice().equals("-1")) {
			((ViewHolder) holder).tv_oldPrice.setVisibility(View.GONE);
			// Rewrites the total only when it holds a real price; an empty or "-1" total keeps the
			// "--" written above.
			if (!TextUtils.isEmpty(bean.getTotalPrice()) && !bean.getTotalPrice().equals("-1")) ((ViewHolder) holder).tv_totalPrice.setText(bean.getTotalPrice());
			((ViewHolder) holder).tv_totalPrice.setTextColor(0xff333333);
		} else {
			((ViewHolder) holder).tv_totalPrice.setText(bean.getDiscountTotalPrice());
			((ViewHolder) holder).tv_totalPrice.setTextColor(0xfff54511);
			((ViewHolder) holder).tv_oldPrice.setVisibility(View.VISIBLE);
			((ViewHolder) holder).tv_oldPrice.setText(bean.getTotalPrice());
			((ViewHolder) holder).tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		}

		//直流
		if (TextUtils.isEmpty(bean.getDirectAvaliable())) {
			((ViewHolder) holder).tv_directAvaliable.setText("未知");
		} else if (bean.getDirectAvaliable().equals("0")) {
			((ViewHolder) holder).tv_directAvaliable.setText(bean.getDirectAvaliable());
			((ViewHolder) holder).tv_directAvaliable.setTextColor(0xFFF44B4B);
		} else {
			((ViewHolder) holder).tv_directAvaliable.setText(bean.getDirectAvaliable());
			((ViewHolder) holder).tv_directAvaliable.setTextColor(0xFF5FAD4A);
		}
		//交流
		if (TextUtils.isEmpty(bean.getAlternatingAvaliable())) {
			((ViewHolder) holder).tv_alternatingAvaliable.setText("未知");
		} else if (bean.getAlternatingAvaliable().equals("0")) {
			((ViewHolder) holder).tv_alternatingAvaliable.setText(bean.getAlternatingAvaliable());
			((ViewHolder) holder).tv_alternatingAvaliable.setTextColor(0xFFF44B4B);
		} else {
			((ViewHolder) holder).tv_alternatingAvaliable.setText(bean.getAlternatingAvaliable());
			((ViewHolder) holder).tv_alternatingAvaliable.setTextColor(0xFF5FAD4A);
		}

		// Resets the label views before the loop, so a recycled row does not keep labels from an
		// earlier site. The list must not be null, because size() is called on it.
		List<LablesBean> listlablesBean = bean.getLstLablesBean();
		((ViewHolder) holder).tv_johnson.setVisibility(View.GONE);
		((ViewHolder) holder).tv_operatorDiscount.setVisibility(View.GONE);
		((ViewHolder) holder).tv_levle.setVisibility(View.GONE);
		((ViewHolder) holder).tv_position.setVisibility(View.GONE);
		((ViewHolder) holder).tv_isParkingFree.setVisibility(View.GONE);
		// Each label is checked against every code; if two labels share a code, the later one
		// wins.
		for (int j = 0; j < listlablesBean.size(); j++) {
			LablesBean lablesBean = listlablesBean.get(j);

			//是否微小特
			if (lablesBean.getLableCode().equals("specialPurposeDesc")) {
				// This label only toggles visibility; the text shown comes from the layout, not
				// from the label name.
				if (TextUtils.isEmpty(lablesBean.getLableName())) {
					((ViewHolder) holder).tv_johnson.setVisibility(View.GONE);
				} else {
					((ViewHolder) holder).tv_johnson.setVisibility(View.VISIBLE);
				}
			}

			//位置
			if (lablesBean.getLableCode().equals("position")) {
				if (TextUtils.isEmpty(lablesBean.getLableName())) {
					((ViewHolder) holder).tv_position.setVisibility(View.GONE);
				} else {
					((ViewHolder) holder).tv_position.setVisibility(View.VISIBLE);
					((ViewHolder) holder).tv_position.setText(lablesBean.getLableName());
				}
			}

			//是否收费
			if (lablesBean.getLableCode().equals("parkFeeType")) {
				// An empty name sets the placeholder text but leaves the view hidden, since only
				// the non-empty branch makes it visible.
				if (TextUtils.isEmpty(lablesBean.getLableName())) {
					((ViewHolder) holder).tv_isParkingFree.setText("暂无相关信息");
				} else {
					((ViewHolder) holder).tv_isParkingFree.setText(lablesBean.getLableName());
					((ViewHolder) holder).tv_isParkingFree.setVisibility(View.VISIBLE);
				}
			}

			//是否享受运营商优惠
			if (lablesBean.getLableCode().equals("operatorDiscountFlag")) {
				if (TextUtils.isEmpty(lablesBean.getLableName())) {
					((ViewHolder) holder).tv_operatorDiscount.setVisibility(View.GONE);
				} else {
					((ViewHolder) holder).tv_operatorDiscount.setVisibility(View.VISIBLE);
					((ViewHolder) holder).tv_operatorDiscount.setText(lablesBean.getLableName());
				}
			}


		}


		//提示内容信息
		List<DemonLablesBean> listDemonLablesBean = bean.getListDemonLablesBean();
		((ViewHolder) holder).tv_levle3.setVisibility(View.GONE);
		((ViewHolder) holder).tv_levle2.setVisibility(View.GONE);
		((ViewHolder) holder).tv_levle1.setVisibility(View.GONE);
		((ViewHolder) holder).tv_demonstration.setVisibility(View.GONE);
		// Same reset-then-show pattern for the demonstration and level views; this list must
		// likewise be non-null.
		for (int k = 0; k < listDemonLablesBean.size(); k++) {
			DemonLablesBean demonLablesBean = listDemonLablesBean.get(k);

			//提示信息
			if (demonLablesBean.getLableCode().equals("demonstration")) {
				if (TextUtils.isEmpty(demonLablesBean.getLableName())) {
					((ViewHolder) holder).tv_demonstration.setVisibility(View.GONE);
				} else {
					((ViewHolder) holder).tv_demonstration.setVisibility(View.VISIBLE);
					((ViewHolder) holder).tv_demonstration.setText(demonLablesBean.getLableName());
				}
			}

			//站点星级
			if (demonLablesBean.getLableCode().equals("stationLevel")) {
				if (TextUtils.isEmpty(demonLablesBean.getLableName())) {
					((ViewHolder) holder).tv_levle3.setVisibility(View.GONE);
					((ViewHolder) holder).tv_levle2.setVisibility(View.GONE);
					((ViewHolder) holder).tv_levle1.setVisibility(View.GONE);
				} else {
					// The name is matched exactly. The first literal routes to tv_levle3, the
					// second to tv_levle2, and any other non-empty name falls through to
					// tv_levle1. Several stationLevel labels can leave more than one level view
					// visible.
					if (demonLablesBean.getLableName().equals("三星站点")) {
						((ViewHolder) holder).tv_levle3.setVisibility(View.VISIBLE);
						((ViewHolder) holder).tv_levle3.setText(demonLablesBean.getLableName());
					} else if (demonLablesBean.getLableName().equals("二星站点")) {
						((ViewHolder) holder).tv_levle2.setVisibility(View.VISIBLE);
						((ViewHolder) holder).tv_levle2.setText(demonLablesBean.getLableName());
					} else {
						((ViewHolder) holder).tv_levle1.setVisibility(View.VISIBLE);
						((ViewHolder) holder).tv_levle1.setText(demonLablesBean.getLableName());
					}
				}

			}
		}

		//停车费
		if (TextUtils.isEmpty(bean.getParkFee())) {
			((ViewHolder) holder).tv_parkFee.setText("暂无相关信息");
		} else {
			((ViewHolder) holder).tv_parkFee.setText(bean.getParkFee());
		}

		//星级comment_score
		if(TextUtils.isEmpty(bean.getCommentScore())){
			((ViewHolder) holder).ll_stars.setStarNumber("0", 100, false);
		}else {
			// The score is read as a whole number of half-stars: 7 gives 3 full stars plus a half,
			// and 8 gives 4 with no half. A non-numeric score makes parseInt throw
			// NumberFormatException, and the bind fails.
			int number = Integer.parseInt(bean.getCommentScore());
			int ib = 0;
			boolean isHalf = false;
			// Only a positive remainder marks a half, so a negative odd score such as -7 gets no
			// half star.
			if (number % 2 > 0) {
				isHalf = true;
			}
			ib = number / 2;
			String skinId = String.valueOf(ib);
			((ViewHolder) holder).ll_stars.setStarNumber(skinId, 100, isHalf);
		}

		((ViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// position was fixed when the row was bound; with no listener set the tap is
				// ignored.
				if (mListener != null)
					mListener.onItemClick(v, position);
			}
		});

		((ViewHolder) holder).ll_daohang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The ll_daohang tap goes to onRightItemClick rather than onItemClick, so callers
				// tell the two taps apart by callback.
				if (mListener != null)
					mListener.onRightItemClick(v, position);
			}
		});

	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows.
		return listBean == null ? 0 : listBean.size();
	}

	// Views are bound by CouponSitesAdapter$ViewHolder$$ViewBinder
	static class ViewHolder extends RecyclerView.ViewHolder {

		/**
		 * Each field must stay non-private and keep the type of its layout view, because the
		 * binder assigns and casts into it directly.
		 */
		TextView tv_stationName;
		TextView tv_johnson;
		TextView tv_distance;
		TextView tv_directAvaliable_title;
		TextView tv_directAvaliable;
		TextView tv_alternatingAvaliable_title;
		TextView tv_alternatingAvaliable;
		TextView tv_totalPrice;
		TextView tv_oldPrice;
		TextView tv_totalPrice_fuhao;
		TextView tv_levle;
		TextView tv_levle3;
		TextView tv_levle2;
		TextView tv_levle1;
		TextView tv_demonstration;
		TextView tv_operatorDiscount;
		TextView tv_vincode;
		TextView tv_position;
		TextView tv_parkFee;
		ImageView iv_parkFee;
		ImageView iv_daohang;
		RelativeLayout rl_bottom;
		LinearLayout ll_daohang;
		LinearLayout ll_item;

		/**
		 * setStarNumber receives the full-star count as text together with a half-star flag.
		 */
		StarLayout ll_stars;
		TextView tv_isParkingFree;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}


	public void setOnItemClickListener(onItemClickListener listener) {
		this.mListener = listener;
	}

	/**
	 * Stays null until setOnItemClickListener is called; both click handlers check for that.
	 */
	private onItemClickListener mListener;

	/**
	 * This adapter calls only onItemClick and onRightItemClick; the other three callbacks are
	 * never triggered here.
	 */
	public interface onItemClickListener {
		void onItemClick(View view, int position);

		void onBtnClick(View view, int position);

		void onBtnCancelClick(View view, int position);

		void onLeftItemClick(View view, int position);

		void onRightItemClick(View view, int position);
	}

}
