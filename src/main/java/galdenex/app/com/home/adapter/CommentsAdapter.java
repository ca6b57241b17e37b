/*
 * Renders comment rows: each CommentsBean becomes a masked nickname, a formatted date, its text or
 * a placeholder, a star rating derived from its numeric score, a circular avatar and an optional
 * four-column picture grid. The caller's list is held by reference, and every change refreshes the
 * whole list. A fresh PicAdapter is made for the grid on each bind, and its big-image taps are
 * forwarded to the listener set through setOnItemClickListener.
 */
package galdenex.app.com.home.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.DateStyle;
import business.com.commonutils.DateUtil;
import business.com.commonutils.GlideHelper;
import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.common.adapter.PicAdapter;
import galdenex.app.com.home.bean.CommentsBean;
import galdenex.app.com.view.MyRecyclerView;
import galdenex.app.com.view.StarLayout;

import java.util.ArrayList;
import java.util.List;

public class CommentsAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CommentsBean> listBean = new ArrayList<>();
    /**
     * Receives the big-image taps forwarded from the nested PicAdapter; while it is null those
     * taps are dropped.
     */
    private onItemClickListener mListener;

    public CommentsAdapter(Context context, List<CommentsBean> list) {
        mContext = context;
        // Stores the caller's list itself, so addAll and clear change it directly.
        listBean = list;
        notifyDataSetChanged();
    }

    /**
     * 新增数据 并刷新
     */
    public void addAll(List<CommentsBean> list) {
        listBean.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 清空数据 并刷新
     */
    public void clear() {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_comments_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CommentsBean data = listBean.get(position);
        if (data == null) {
            return;
        }
        // An empty or null name is passed to setText unchanged; only a non-empty name goes through
        // masking.
        if (TextUtils.isEmpty(data.getUserName())) {
            ((ViewHolder) holder).tv_nickname.setText(data.getUserName());
        } else {
            //手机号中间四位隐藏
            String phone = data.getUserName();
            // Names of 11 or more characters keep the first three characters and everything from
            // index 7 on, with four asterisks between: 12345678901 becomes 123****8901, and a
            // 12-character name keeps five trailing characters. Shorter names are shown in full.
            if (data.getUserName().length() >= 11) {
                phone = data.getUserName().substring(0, 3)
                        + "****"
                        + data.getUserName()
                        .substring(7, data.getUserName().length());
            }
            ((ViewHolder) holder).tv_nickname.setText(phone);
        }
        //日期
        String dateContent = DateUtil.StringToString(data.getCommentDate(), DateStyle.YYYY_MM_DD_CN);
        ((ViewHolder) holder).tv_date.setText(dateContent);

        // An empty or null content shows a fixed placeholder text instead of leaving the field
        // blank.
        if (TextUtils.isEmpty(data.getContent())) {
            ((ViewHolder) holder).tv_content.setText("没有填写评论内容");
        } else {
            ((ViewHolder) holder).tv_content.setText(data.getContent());
        }
        // With no score the row shows zero stars and no half star.
        if (TextUtils.isEmpty(data.getScore())) {
            ((ViewHolder) holder).ll_stars.setStarNumber("0", 100, false);
        } else {
            //分数的一半为星数，余数显示半星
            int num = Integer.parseInt(data.getScore());
            // Integer division gives the full stars, and an odd score adds a half star: a score of
            // 7 gives 3 stars plus a half, and 8 gives 4 with no half. A non-numeric score makes
            // parseInt throw NumberFormatException.
            int num_1 = num / 2;
            boolean isHalf = false;
            if (num % 2 > 0) {
                isHalf = true;
            }
            ((ViewHolder) holder).ll_stars.setStarNumber(String.valueOf(num_1), 100, isHalf);
        }
        if (TextUtils.isEmpty(data.getAvatarUrl())) {
            // Both branches pass default_head_portrait; without a URL an empty string is passed in
            // place of the address.
            GlideHelper.showCircleImageSkipMemoryCache(mContext, "", R.mipmap.default_head_portrait, ((ViewHolder) holder).iv_portrait);
        } else {
            GlideHelper.showCircleImageSkipMemoryCache(mContext, data.getAvatarUrl(), R.mipmap.default_head_portrait, ((ViewHolder) holder).iv_portrait);
        }

        // With no picture string the nested grid is hidden, which has to be set explicitly because
        // holders are reused.
        if (TextUtils.isEmpty(data.getCommentImgs())) {
            ((ViewHolder) holder).rv_child.setVisibility(View.GONE);
        } else {
            final List<String> picList = new ArrayList<>();
            String childStr = data.getCommentImgs();
            //多张图片以逗号分隔
            String[] arr = childStr.split(",");
            // Each comma-separated piece becomes one picture entry, so "a.jpg,b.jpg" gives two;
            // String.split drops trailing empty pieces, so a string made only of commas yields
            // none.
            for (int j = 0; j < arr.length; j++) {
                picList.add(arr[j]);
            }
            // Handles that all-comma case: an empty list hides the grid instead of showing an
            // empty one.
            if (picList.size() > 0) {
                if (picList.size() > 0) {
                    ((ViewHolder) holder).rv_child.setVisibility(View.VISIBLE);
                    // Pictures are laid out four per row.
                    GridLayoutManager spaceManager = new GridLayoutManager(mContext, 4);
                    ((ViewHolder) holder).rv_child.setLayoutManager(spaceManager);
                    // A new PicAdapter is built on every bind, so the grid shows exactly this
                    // comment's pictures.
                    final PicAdapter picAdapter = new PicAdapter(mContext);
                    picAdapter.addAll(picList);
                    ((ViewHolder) holder).rv_child.setAdapter(picAdapter);
                    // Only lookBigImgOnClick is forwarded; the other callbacks are left empty.
                    picAdapter.setOnItemClickListener(new PicAdapter.onItemClickListener() {
                        @Override
                        public void onLeftItemClick(View view, int position) {

                        }

                        @Override
                        public void onRightItemClick(View view, int position) {

                        }

                        @Override
                        public void onBtnClick(View view, int position) {

                        }

                        @Override
                        public void onBtnCancelClick(View view, int position) {

                        }

                        @Override
                        public void lookBigImgOnClick(View view, int position, List<String> imgs) {
                            if (mListener != null) {
                                mListener.lookBigImgOnClick(view, position, imgs);
                            }
                        }

                        @Override
                        public void onItemClick(View view, int position) {

                        }
                    });
                } else {
                    ((ViewHolder) holder).rv_child.setVisibility(View.GONE);
                }
            } else {
                ((ViewHolder) holder).rv_child.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBean == null ? 0 : listBean.size();
    }

    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Callback contract for the host; this adapter only ever calls lookBigImgOnClick, passing on
     * the view, position and list that PicAdapter reported.
     */
    public interface onItemClickListener {
        void onLeftItemClick(View view, int position);

        void onRightItemClick(View view, int position);

        void onBtnClick(View view, int position);

        void onBtnCancelClick(View view, int position);

        void lookBigImgOnClick(View view, int position, List<String> imgs);

        void onItemClick(View view, int position);
    }

    /**
     * Holds one comment row's views; the ButterKnife.bind call in the constructor fills every
     * field before any bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_nickname;
        ImageView iv_portrait;
        StarLayout ll_stars;
        TextView tv_content;
        TextView tv_date;
        LinearLayout ll_item;
        MyRecyclerView rv_child;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
