/*
 * Backs a RecyclerView of selectable operator rows. Each OperatorBean supplies a name and a
 * checked or unchecked icon, and a tap on the row reports its position to the listener set with
 * setOnItemClickListener. The list given to the constructor is kept and changed in place by addAll
 * and clear, and each change is followed by a full refresh.
 */
package galdenex.app.com.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.order.bean.OperatorBean;

import java.util.ArrayList;
import java.util.List;

public class ChargeMerchantAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

	private Context mContext;
	private List<OperatorBean> listBean = new ArrayList<>();

	/**
	 * Stores the caller's list itself, so later addAll and clear calls change that same list.
	 */
	public ChargeMerchantAdapter(Context context, List<OperatorBean> list) {
		this.mContext = context;
		this.listBean = list;
		this.notifyDataSetChanged();
	}

	public void addAll(List<OperatorBean> list) {
		listBean.addAll(list);
		this.notifyDataSetChanged();
	}

	public void clear() {
		listBean.clear();
		this.notifyDataSetChanged();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chargemerchant_list, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
		final int position = i;
		OperatorBean bean = listBean.get(position);
		// A null entry returns early and leaves the recycled row showing whatever it held before.
		if (null == bean) {
			return;
		}
		if (bean.isSelected()) {
			((ViewHolder) holder).iv_icon.setImageResource(R.mipmap.checked_icon);
		} else {
			((ViewHolder) holder).iv_icon.setImageResource(R.mipmap.unchecked_icon);
		}

		((ViewHolder) holder).tv_name.setText(bean.getOperatorName());
		((ViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// position was captured when the row was bound; taps made before a listener is set
				// are dropped.
				if (mListener != null)
					mListener.onItemClick(v, position);
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows.
		return listBean == null ? 0 : listBean.size();
	}

	// Views are bound by ChargeMerchantAdapter$ViewHolder$$ViewBinder
	static class ViewHolder extends RecyclerView.ViewHolder {

		TextView tv_name;

		ImageView iv_icon;

		RelativeLayout ll_item;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	public void setOnItemClickListener(onItemClickListener listener) {
		this.mListener = listener;
	}

	private onItemClickListener mListener;

	/**
	 * This adapter calls only onItemClick; the other four callbacks are never triggered here.
	 */
	public interface onItemClickListener {
		void onItemClick(View view, int position);

		void onBtnClick(View view, int position);

		void onBtnCancelClick(View view, int position);

		void onLeftItemClick(View view, int position);

		void onRightItemClick(View view, int position);
	}

}
