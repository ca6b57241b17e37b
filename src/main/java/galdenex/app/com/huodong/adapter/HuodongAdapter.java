/*
 * Fills a RecyclerView with activity rows from a list of HuodongBean. Each row shows the title,
 * the summary, a start-end time range and a rounded image that Glide loads in the background. A
 * tap on the row container is passed to the registered listener's onItemClick with the row's
 * position. The constructor keeps the list it is given, not a copy, so addAll and clear also
 * change the caller's list.
 */
package galdenex.app.com.huodong.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.huodong.bean.HuodongBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

public class HuodongAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * The empty initial list is always replaced by the constructor's argument. If that argument is
     * null, getItemCount returns 0, but addAll and clear throw.
     */
    private List<HuodongBean>   listBean = new ArrayList<>();
    private Context             mContext;

    public HuodongAdapter(Context context, List<HuodongBean> listBean) {
        mContext = context;
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    public void addAll(List<HuodongBean> listBean) {
        this.listBean.addAll(listBean);
        notifyDataSetChanged();
    }

    public void clear() {
        this.listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_huodong_list,
                parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // For a null bean the method returns early, so a recycled row keeps showing the previous
        // item's texts and image.
        HuodongBean bean = listBean.get(position);
        if (bean == null) {
            return;
        }
        ViewHolder vh = (ViewHolder) holder;
        vh.tvTitle.setText(bean.getTitle());
        vh.tvDesc.setText(bean.getSummary());
        // A start of "A" and an end of "B" show as "A-B". A missing value shows as the text
        // "null".
        vh.tv_date.setText(bean.getActivityStartTime() + "-" + bean.getActivityEndTime());
        final String imageHref = bean.getImageHref();
        // The tag is set even when the URL is empty. A row rebound to an item with no image
        // therefore rejects the late result of its old request.
        vh.ivNews.setTag(R.id.ivNews, imageHref);
        if (!TextUtils.isEmpty(bean.getImageHref()))
        {
            Glide.with(mContext)
                    .load(bean.getImageHref())
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            RoundedBitmapDrawable bitmapDrawable = RoundedBitmapDrawableFactory.create(
                                    mContext.getResources(), resource);
                            // The radius is given in pixels, so the corners look smaller on denser
                            // screens.
                            bitmapDrawable.setCornerRadius(10);
                            // setBackground needs API 16, so on older devices the image is never
                            // shown. A late result is only applied while the row is still bound to
                            // the same image URL.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                                    && TextUtils.equals(imageHref, (String) ((ViewHolder) holder).ivNews.getTag(R.id.ivNews))) {
                                ((ViewHolder) holder).ivNews.setBackground(bitmapDrawable);
                            }
                        }
                    });
        }
        // The listener reports the position captured when this row was last bound.
        vh.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(view, position);
                }
            }

        });
    }

    @Override
    public int getItemCount() {
        return listBean == null ? 0 : listBean.size();
    }

    /**
     * Its fields are package-private so the generated ViewHolder binder can fill them when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder
    {
        ImageView    ivNews;
        TextView     tvTitle;
        TextView     tvDesc;
        TextView     tv_date;
        LinearLayout ll_item;

        ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This stays null until setOnItemClickListener is called, and until then row taps are ignored.
     */
    private onItemClickListener mListener;

    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Of these five callbacks, this adapter only ever calls onItemClick.
     */
    public interface onItemClickListener {
        void onBtnClick(View v, int position);

        void onItemClick(View v, int position);

        void onLeftItemClick(View v, int position);

        void onRightItemClick(View v, int position);

        void onBtnCancelClick(View v, int position);
    }
}
