/*
 * Base for ListView-style adapters whose subclasses only supply getView. setData keeps the
 * caller's list as mData and copies its items into mList, and the count, item and id lookups read
 * only that copy. The removal methods edit mData and then call setData again, which rebuilds the
 * copy and notifies observers. Subclasses also get a shared holder class and a color helper.
 */
package galdenex.app.com.my.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class MyBaseAdapter<T> extends BaseAdapter
{

    protected List<T> mData;
    protected List<T> mList = new ArrayList<>();
    protected Context mContext;
    /**
     * Only the two-argument constructor sets this, to the runtime class's simple name; the
     * one-argument constructor leaves it null.
     */
    public String TAG;
    public int mTagKey = 0;
    public boolean isHighlighted = false;
    public int highlightedSize;
    protected LayoutInflater mInflater;
    public View mView;

    public MyBaseAdapter(Context context)
    {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public MyBaseAdapter(Context context, View view)
    {
        this.mContext = context;
        this.mView = view;
        mInflater = LayoutInflater.from(context);
        TAG = getClass().getSimpleName();
    }

    public boolean isHighlighted()
    {
        return isHighlighted;
    }

    public void setHighlighted(boolean isHighlighted, int size)
    {
        this.isHighlighted = isHighlighted;
        this.highlightedSize = size;
    }

    /**
     * Passing null empties the copy, so getCount becomes 0 while getData returns null.
     */
    public void setData(List<T> data)
    {
        this.mData = data;
        mList.clear();
        if (mData != null)
            mList.addAll(mData);
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position)
    {
        // Any failure, such as a position outside 0..size-1, is swallowed and yields null instead
        // of throwing.
        T item = null;
        try
        {
            item = mList == null ? null : mList.get(position);
        } catch (Exception e)
        {

        }
        return item;

    }

    @Override
    public long getItemId(int position)
    {
        // Ids are just positions, so an item's id changes when earlier items are removed.
        return mList == null ? 0 : position;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer)
    {
        // Null observers are ignored rather than handed to the base class.
        if (observer != null)
        {
            super.unregisterDataSetObserver(observer);
        }
    }

    public void removeItems(List list)
    {
        if (mData != null)
        {
            // removeAll returns true only if something was removed, so the rebuild and notify
            // happen only on a real change. For example, removing [x] from [a,b] leaves both the
            // list and the display untouched.
            if (mData.removeAll(list))
                setData(mData);
        }
    }

    public void removeItem(T t)
    {
        if (mData != null)
            if (mData.remove(t))
                setData(mData);
    }

    public void clear()
    {
        // Removes every element of mData from itself, which empties it and refreshes. Does nothing
        // when no data was set or the list is already empty.
        removeItems(mData);
    }

    public List<T> getData()
    {
        return mData;
    }

    protected static class ViewHolder
    {
        public TextView status, number,
                volume, weight, title, time, type, extra, extra2, extral2,
                text, extra3, extra4, extra5, extra6, extra7, extra8, extra9, count, id, extra10, extra11, name;
        public CheckBox cb;
        public Button btnControl, btnSuccess;
        public RelativeLayout rl;
        public LinearLayout ll, ll_list_item;
        public ImageView icon, imgStatus1, imgStatus2;
        public GridView mGridView;
        public View view, view2;
        public ProgressBar pb;
        //程序中的查询信息
        public ListView lv_queryinfo_list;
        public EditText et_extra1, et_extra2, et_extra3, et_extra4, et_extra5, et_extra6;

        public ViewHolder()
        {
        }
    }

    /**
     * 根据ID出现对应的颜色
     *
     * @param color
     */
    protected void setViewColor(int color, View... views)
    {
        // color is a color resource id resolved through the context. TextViews get it as text
        // color and every other non-null view as background; null entries match neither branch and
        // are skipped.
        for (View view : views)
        {
            if (view instanceof TextView)
            {

                ((TextView) view).setTextColor(mContext.getResources().getColor(color));
            } else if (view instanceof View)
            {
                view.setBackgroundColor(mContext.getResources().getColor(color));
            }
        }
    }

}
