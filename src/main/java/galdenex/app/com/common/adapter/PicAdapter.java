/*
 * Binds a list of image paths to a RecyclerView, one Glide-loaded thumbnail per row. Paths are
 * only appended with addAll or emptied with clear, each followed by a full notifyDataSetChanged.
 * Tapping a row's container passes its position and the whole backing list to the listener's
 * lookBigImgOnClick.
 */
package galdenex.app.com.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import galdenex.app.com.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片展示适配器
 */
public class PicAdapter extends RecyclerAdapter<PicAdapter.ViewHolder> {

    /**
     * Starts empty and is only changed in place; the listener receives this same instance, so it
     * sees later addAll or clear changes.
     */
    private List<String> listBean = new ArrayList<>();
    private Context mContext;

    public PicAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 在原有的基础上添加新的数据
     *
     * @param items
     */
    public void addAll(List<String> items) {
        // items must not be null, since ArrayList.addAll throws on a null collection.
        listBean.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 清除所有的数据
     */
    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pic_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The default image shows while loading and stays if the load fails.
        Glide.with(mContext).load(listBean.get(position))
                .placeholder(R.mipmap.default_img)      //加载中显示的图片default_img
                .error(R.mipmap.default_img)            //加载失败显示的图片
                .crossFade()
                .centerCrop()
                .into(holder.ivNews);
        // position is fixed when the row is bound; every data change calls notifyDataSetChanged,
        // which rebinds the visible rows.
        holder.ll_alls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, taps on a row are ignored.
                if (mListener!=null){
                    mListener.lookBigImgOnClick(view,position,listBean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return listBean == null ? 0 : listBean.size();
    }

    /**
     * Looks up the image and its clickable container once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivNews;
        public LinearLayout ll_alls;
        public ViewHolder(View itemView) {
            super(itemView);
            ivNews = itemView.findViewById(R.id.ivNews);
            ll_alls = itemView.findViewById(R.id.ll_alls);
        }
    }

    //定义一个RecyclerView的点击监听事件
    private onItemClickListener mListener;

    /**
     * This adapter only invokes lookBigImgOnClick, but implementers must still supply all six
     * methods.
     */
    public interface onItemClickListener {

        void onBtnClick(View view, int position);

        void onBtnCancelClick(View view, int position);

        void onLeftItemClick(View view, int position);

        void onRightItemClick(View view, int position);

        //查看大图
        void lookBigImgOnClick(View view, int position, List<String> listBean);

        void onItemClick(View holder, int pos);

    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

}
