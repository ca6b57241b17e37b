package galdenex.app.com.util;

import android.util.SparseArray;
import android.view.View;

public class ViewFindUtils {

    /**
     * 使用SparseArray缓存 在ListView GridView中简化Holder 减少findById的调用
     * @param view
     * @param id
     * @param <T>
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T hold(View view, int id) {
        // The tag slot of the view is taken over for the cache; any other tag on this view makes
        // this cast throw ClassCastException.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        // A miss also caches a null result, but since null reads as a miss the lookup is simply
        // retried next time.
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
    /**
     * 用findViewById加强
     * @param view
     * @param id
     * @param <T>
     * @return
     */
    public static <T extends View> T find(View view, int id){
        // Unchecked cast; a wrong T fails only where the result is used.
        return (T) view.findViewById(id);
    }
}
