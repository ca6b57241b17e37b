/*
 * Renders feedback entries in a RecyclerView, one row per entry. A row shows the station name,
 * content, creation time, an optional response, an optional grid of pictures and an optional row
 * of tags. The list passed to the constructor is kept by reference, and addAll and clear change it
 * in place before notifying the view. onBindViewHolder splits each entry's comma-separated picture
 * and tag strings into child adapters. It forwards station-name clicks and picture enlarge
 * requests to the listener set by setOnItemClickListener.
 */
package galdenex.app.com.my.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.DateStyle;
import business.com.commonutils.DateUtil;
import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.common.adapter.PicAdapter;
import galdenex.app.com.my.bean.FeedbackBean;
import galdenex.app.com.view.MyRecyclerView;

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyFeedbackAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with its argument. getItemCount treats a null list
     * as zero rows, but addAll and clear use the list directly.
     */
    private List<FeedbackBean> listBean = new ArrayList<>();

    private Context mContext;

    /**
     * Stores the caller's list itself. Later changes by the caller appear once the view is
     * notified, and addAll or clear here also change the caller's list.
     */
    public MyFeedbackAdapter(Context mContext, List<FeedbackBean> listBean){
        this.mContext = mContext;
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    public void addAll(List<FeedbackBean> listBean_) {
        this.listBean.addAll(listBean_);
        notifyDataSetChanged();
    }

    public void clear() {
        this.listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myfeedback_list, parent, false);
        return new ViewHolder(v);
    }


    /**
     * Holds one row's views. The constructor's ButterKnife.bind call fills every field through the
     * matching view binder, so the fields are usable right after construction.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_stationName;
        TextView tv_content;
        TextView tv_date;
        LinearLayout ll_item;
        LinearLayout ll_feedback;
        TextView tv_feedback;
        MyRecyclerView rv_child;
        LinearLayout ll_tag;
        FlowLayout flowLayout;
        LinearLayout ll_stationName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null entry returns before any view is touched, so a recycled holder keeps whatever its
        // previous binding showed.
        final FeedbackBean itemUserBean = listBean.get(position);
        if (itemUserBean == null) {
            return;
        }
        // Both branches set visibility because holders are reused; hiding ll_stationName for one
        // entry must not carry over to the next entry bound to the same holder.
        if (TextUtils.isEmpty(itemUserBean.getStationName())){
            ((ViewHolder) holder).ll_stationName.setVisibility(View.GONE);
        }else {
            ((ViewHolder) holder).ll_stationName.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tv_stationName.setText(itemUserBean.getStationName());
        }
        ((ViewHolder) holder).ll_stationName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the click happens, so a listener set after binding
                // still receives it. The position passed on is the one captured when this row was
                // bound.
                if (mListener!=null){
                    mListener.onBtnClick(view,position);
                }
            }
        });
        ((ViewHolder) holder).tv_date.setText(DateUtil.StringToString(itemUserBean.getCreTime(), DateStyle.YYYY_MM_DD_HH_MM_SS_CN));
        ((ViewHolder) holder).tv_content.setText(itemUserBean.getContent());
        // The response block is shown only for a non-empty response; TextUtils.isEmpty treats null
        // as empty too.
        if (TextUtils.isEmpty(itemUserBean.getResponse())){
            ((ViewHolder) holder).ll_feedback.setVisibility(View.GONE);
        }else {
            ((ViewHolder) holder).ll_feedback.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tv_feedback.setText(itemUserBean.getResponse());
        }

        if (!TextUtils.isEmpty(itemUserBean.getImgUrls())){
            List<String> picList = new ArrayList<>();
            // For example, "a.jpg,b.jpg" yields two entries and "a.jpg,,b.jpg" yields three with
            // an empty middle one. "," yields none, because split drops trailing empty strings.
            String [] imgUrls = itemUserBean.getImgUrls().split(",");
            for (int i = 0; i < imgUrls.length; i++){
                picList.add(imgUrls[i]);
            }
            // This size check covers a string made only of commas, which passes the isEmpty test
            // but splits to nothing; the grid is then hidden.
            if (picList.size() > 0) {
                if (picList.size() > 0){
                    ((ViewHolder) holder).rv_child.setVisibility(View.VISIBLE);
                    // Every bind builds a new four-column grid manager and a new PicAdapter,
                    // replacing the ones the recycled holder had.
                    GridLayoutManager mManager = new GridLayoutManager(mContext, 4);
                    ((ViewHolder) holder).rv_child.setLayoutManager(mManager);
                    PicAdapter adapter = new PicAdapter(mContext);
                    adapter.addAll(picList);
                    ((ViewHolder) holder).rv_child.setAdapter(adapter);
                    adapter.setOnItemClickListener(new PicAdapter.onItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                        }

                        @Override
                        public void onBtnCancelClick(View view, int position) {

                        }

                        @Override
                        public void onLeftItemClick(View view, int position) {

                        }

                        @Override
                        public void onRightItemClick(View view, int position) {

                        }

                        @Override
                        public void onBtnClick(View view, int position) {

                        }

                        // Only this callback of the picture adapter is passed on to this adapter's
                        // listener; the others do nothing.
                        @Override
                        public void lookBigImgOnClick(View view, int position, List<String> imgUrls) {
                            if (mListener!=null) {
                                mListener.lookBigImgOnClick(view,position,imgUrls);
                            }
                        }
                    });
                }else {
                    ((ViewHolder) holder).rv_child.setVisibility(View.GONE);
                }

            }else {
                ((ViewHolder) holder).rv_child.setVisibility(View.GONE);
            }
        }else {
            ((ViewHolder) holder).rv_child.setVisibility(View.GONE);
        }

        // Tags use the same comma splitting as pictures. ll_tag is shown even when the string
        // splits to no tags, which leaves the flow layout empty.
        if (!TextUtils.isEmpty(itemUserBean.getTagNames())){
            ((ViewHolder) holder).ll_tag.setVisibility(View.VISIBLE);
            List<String> tagList = new ArrayList<>();
            String [] tagNames = itemUserBean.getTagNames().split(",");
            for (int i = 0; i < tagNames.length; i++){
                tagList.add(tagNames[i]);
            }
            // Each tag is inflated from flowlayout_item_layout, and its name is written into the
            // view with id tv; tag clicks are ignored.
            FlowLayoutAdapter flowLayoutAdapter = new FlowLayoutAdapter<String>(tagList) {
                @Override
                public int getItemLayoutID(int position, String name) {
                    return R.layout.flowlayout_item_layout;
                }

                @Override
                public void bindDataToView(FlowLayoutAdapter.ViewHolder holder, int position, String name) {
                    holder.setText(R.id.tv, name);
                }

                @Override
                public void onItemClick(int position, String name) {

                }

            };
            ((ViewHolder) holder).flowLayout.setAdapter(flowLayoutAdapter);
        }else {
            ((ViewHolder) holder).ll_tag.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Reports zero rows for a null list instead of failing.
        return listBean == null ? 0 : listBean.size();
    }

    /**
     * May stay null; each call through it in this class checks for null first.
     */
    private onItemClickListener mListener;

    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * This adapter calls only two of these callbacks. onBtnClick fires for a click on the station
     * name. lookBigImgOnClick passes on the position and URL list that the picture adapter
     * supplies.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);

        void onBtnCancelClick(View view, int position);

        void onLeftItemClick(View view, int position);

        void onRightItemClick(View view, int position);

        void onBtnClick(View view, int position);

        void lookBigImgOnClick(View view, int position, List<String> imgUrls);
    }

}
