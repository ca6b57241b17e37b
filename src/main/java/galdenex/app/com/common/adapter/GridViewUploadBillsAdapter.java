/*
 * Feeds a grid of picked image paths plus an add-picture cell, capped at imgCount cells. While
 * fewer paths than imgCount are held, cell 0 shows the add icon and cell n shows path n-1. Once
 * the list holds exactly imgCount paths, the add cell is gone and cells map one to one onto paths.
 * Each image cell has a close button whose click reports the matching list index and imgType
 * through DeleteCallBackQianShou, and setData swaps in a new list and refreshes the grid.
 */
package galdenex.app.com.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import galdenex.app.com.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class GridViewUploadBillsAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> list;
    /**
     * Keeps a cell's two child views in the view tag, so a recycled cell skips findViewById.
     */
    class Holder{
        private ImageView imageView;
        private TextView closeButton;
    }

    private int imgCount;
    /**
     * Must be set before any close button is tapped, because the click handler calls it directly.
     */
    private DeleteCallBackQianShou deleteCallBack;
    /**
     * Returned unchanged with every deleteLine call and by getImgType.
     */
    public int imgType=0;

    /**
     * 点击删除图片的回调接口
     */
    public interface DeleteCallBackQianShou{
        void deleteLine(int position,int img_type);
    }

    public void setDeleteCallBack(DeleteCallBackQianShou deleteCallBack) {
        this.deleteCallBack = deleteCallBack;
    }

    public GridViewUploadBillsAdapter(Context context,ArrayList<String> list,int imgCount,int imgType){
        this.list = list;
        this.context = context;
        this.imgCount = imgCount;
        this.imgType = imgType;
    }

    /**
     * 更新数据
     * @param newList
     */
    public void setData(ArrayList<String> newList){
        list = newList;
        notifyDataSetChanged();
    }

    public int getImgType() {
        return imgType;
    }

    @Override
    public int getCount() {
        // Example: with imgCount 9, 3 paths give 4 cells (the add cell plus 3 images), while 9 or
        // more paths give 9 cells.
        return list.size() >= imgCount?imgCount:list.size()+1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder = null;
        if (null == view){
            holder = new Holder();
            view = View.inflate(context, R.layout.activity_gridview_layout,null);
            holder.imageView = view.findViewById(R.id.iv);
            holder.closeButton = view.findViewById(R.id.ib_close);
            view.setTag(holder);
        }else{
            holder = (Holder) view.getTag();
        }
        // With the list exactly full there is no add cell, so position indexes the list directly.
        if (imgCount==list.size()) {
            holder.imageView.setBackgroundResource(0);
            Glide.with(context).load(list.get(position))
                    .placeholder(R.mipmap.default_img)      //加载中显示的图片default_img
                    .error(R.mipmap.default_img)            //加载失败显示的图片
                    .crossFade()
                    .centerCrop()
                    .into(holder.imageView);

            holder.closeButton.setVisibility(View.VISIBLE);

        } else {
            if(position==0){
                Glide.with(context).load("").crossFade().centerCrop().into(holder.imageView);//清除复用视图上的图片
                holder.closeButton.setVisibility(View.GONE);
                // The add icon is a background image, so it shows once the Glide image above is
                // cleared.
                holder.imageView.setBackgroundResource(R.mipmap.add_picture_icon3);

                if ( position == imgCount ) {
                    holder.imageView.setVisibility(View.GONE);
                }
            }else{
                holder.imageView.setBackgroundResource(0);
                // position-1 skips the add cell at 0; e.g. position 2 shows list item 1.
                Glide.with(context).load(list.get(position-1))
                        .placeholder(R.mipmap.default_img)      //加载中显示的图片default_img
                        .error(R.mipmap.default_img)            //加载失败显示的图片
                        .crossFade()
                        .centerCrop()
                        .into(holder.imageView);

                holder.closeButton.setVisibility(View.VISIBLE);
            }
        }

        holder.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Undoes the same offset, e.g. position 3 in the add-cell layout deletes list
                // index 2. The list size is read when the click happens, not when the cell was
                // bound.
                if (list.size()==imgCount){
                    deleteCallBack.deleteLine(position,imgType);
                }else{
                    deleteCallBack.deleteLine(position-1,imgType);
                }
            }
        });
        return view;
    }
}
