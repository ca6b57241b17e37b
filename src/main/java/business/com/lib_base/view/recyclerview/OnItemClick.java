/*
 * Callback a list adapter calls when a row is tapped, passing the tapped row view.
 */
package business.com.lib_base.view.recyclerview;

import android.view.View;

/**
 * A tap on a list row, with the row's position.
 */
public interface OnItemClick {
    void onItemClick(View view, int position);
}
