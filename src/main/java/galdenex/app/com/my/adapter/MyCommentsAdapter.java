/*
 * Shows comments as RecyclerView rows: station name, date, text, a star rating and a grid of
 * attached pictures. The adapter keeps the caller's list, and addAll and clear change it and then
 * redraw every row. Each bind rebuilds the picture grid with a fresh PicAdapter. Two kinds of
 * clicks go out through the nested listener interface: a tap on the station name and a request to
 * view a picture large.
 */
package galdenex.app.com.my.adapter;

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

import business.com.lib_base.view.recyclerview.RecyclerAdapter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.common.adapter.PicAdapter;
import galdenex.app.com.home.bean.CommentsBean;
import galdenex.app.com.view.MyRecyclerView;
import galdenex.app.com.view.StarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论
 */

public class MyCommentsAdapter extends RecyclerAdapter<RecyclerView.ViewHolder>
{
    private List<CommentsBean> listBean = new ArrayList<>();
    private Context mContext;
    private onItemClickListener mListener;

    /**
     * Keeps the passed list itself, so the caller's list sees every later addAll and clear. Both
     * methods need it non-null.
     */
    public MyCommentsAdapter(Context mContext, List<CommentsBean> listBean)
    {
        this.mContext = mContext;
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    /**
     * 往后面添加
     */
    public void addAll(List<CommentsBean> info)
    {
        listBean.addAll(info);
        notifyDataSetChanged();
    }

    /**
     * 清空所有数据
     */
    public void clear()
    {
        listBean.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mycomments_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        CommentsBean data = listBean.get(position);
        if (data == null) return;

        // An empty or null station name hides the whole station block, which also removes the
        // click target wired at the end of this method.
        if (TextUtils.isEmpty(data.getStationName()))
            ((ViewHolder) holder).ll_stationName.setVisibility(View.GONE);
        else
        {
            ((ViewHolder) holder).ll_stationName.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tv_stationName.setText(data.getStationName());
        }
        ((ViewHolder) holder).tv_date.setText(data.getCommentDate());
        // Empty content shows a fixed placeholder text instead of a blank line.
        if (TextUtils.isEmpty(data.getContent()))
        {
            ((ViewHolder) holder).tv_content.setText("没有填写评论内容");
        } else
        {
            ((ViewHolder) holder).tv_content.setText(data.getContent());
        }
        // A missing score shows zero full stars and no half star.
        if (TextUtils.isEmpty(data.getScore()))
        {
            ((ViewHolder) holder).ll_stars.setStarNumber("0", 100, false);
        } else
        {
            // The score is in half-star units. "7" gives level 3 with remainder 1, so three stars
            // plus a half; "8" gives four stars and no half. A non-numeric score makes parseInt
            // throw NumberFormatException.
            int score = Integer.parseInt(data.getScore());                     //转换为等级，1分=0.5星
            int level = score / 2;                                             //除以2的值作为显示的星数
            boolean isFlagTrue = (score % 2 > 0) ? true : false;       //余数大于0的时候显示半颗星
            ((ViewHolder) holder).ll_stars.setStarNumber(String.valueOf(level), 100, isFlagTrue);
        }

        if (!TextUtils.isEmpty(data.getCommentImgs()))
        {
            //如果图片数量不为空
            List<String> lists = new ArrayList<>();
            // Image addresses are comma-separated, and split drops trailing empty pieces. So "a,b"
            // yields two entries, while "," yields none and the grid stays hidden.
            String[] strs = data.getCommentImgs().split(",");
            for (int j = 0; j < strs.length; j++)
            {
                lists.add(strs[j]);//这里就是分割后的字符串集合信息
            }
            if (lists.size() > 0)
            {
                if (lists.size() > 0)
                {
                    ((ViewHolder) holder).rv_child.setVisibility(View.VISIBLE);
                    // The grid shows four images per row. A new PicAdapter replaces whatever
                    // adapter this recycled row had, so pictures never carry over between
                    // comments.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
                    ((ViewHolder) holder).rv_child.setLayoutManager(gridLayoutManager);
                    PicAdapter picAdapter = new PicAdapter(mContext);
                    picAdapter.addAll(lists);
                    ((ViewHolder) holder).rv_child.setAdapter(picAdapter);
                    // Only the large-picture request is forwarded to this adapter's listener; the
                    // other PicAdapter callbacks do nothing.
                    picAdapter.setOnItemClickListener(new PicAdapter.onItemClickListener()
                    {
                        @Override
                        public void onItemClick(View view, int position)
                        {

                        }

                        @Override
                        public void onBtnClick(View view, int position)
                        {

                        }

                        @Override
                        public void lookBigImgOnClick(View view, int position, List<String> lists)
                        {
                            // Here position is the tapped picture's index inside the grid and
                            // shadows the comment's row position. lists is the picture list that
                            // PicAdapter passes back.
                            if (mListener != null)
                                mListener.lookBigImgOnClick(view, position, lists);
                        }

                        @Override
                        public void onBtnCancelClick(View view, int position)
                        {

                        }

                        @Override
                        public void onLeftItemClick(View view, int position)
                        {

                        }

                        @Override
                        public void onRightItemClick(View view, int position)
                        {

                        }
                    });
                } else
                    ((ViewHolder) holder).rv_child.setVisibility(View.GONE);
            } else
                ((ViewHolder) holder).rv_child.setVisibility(View.GONE);
        } else
            ((ViewHolder) holder).rv_child.setVisibility(View.GONE);

        ((ViewHolder) holder).ll_stationName.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // position is the comment row captured when this row was bound, which is why the
                // method parameter is final.
                if (mListener != null)
                    mListener.onBtnClick(view, position);
            }
        });
    }


    @Override
    public int getItemCount()
    {
        return listBean == null ? 0 : listBean.size();
    }

    public void setOnItemClickListener(onItemClickListener listener)
    {
        this.mListener = listener;
    }

    /**
     * Callback set for comment rows; within this adapter only onBtnClick and lookBigImgOnClick are
     * ever called.
     */
    public interface onItemClickListener
    {
        void onItemClick(View view, int position);

        void onBtnClick(View view, int position);

        void onBtnCancelClick(View view, int position);

        void onLeftItemClick(View view, int position);

        void onRightItemClick(View view, int position);

        void lookBigImgOnClick(View view, int position, List<String> listImgs);

    }

    /**
     * ButterKnife.bind in the constructor fills these fields, so they are ready before
     * onBindViewHolder uses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView tv_stationName;
        ImageView iv_portrait;
        StarLayout ll_stars;
        TextView tv_content;
        TextView tv_date;
        LinearLayout ll_item;
        MyRecyclerView rv_child;
        LinearLayout ll_stationName;

        ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
