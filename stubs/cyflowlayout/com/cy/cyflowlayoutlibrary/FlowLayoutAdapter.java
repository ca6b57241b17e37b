// Stand-in for cyflowlayout (com.cy.cyflowlayoutlibrary), which no registry serves.
package com.cy.cyflowlayoutlibrary;

import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Feeds a FlowLayout: one child per item, inflated from getItemLayoutID and filled by
 * bindDataToView; a tap on a child calls onItemClick with its position and item.
 */
public abstract class FlowLayoutAdapter<T> {
    final List<T> list;

    public FlowLayoutAdapter(List<T> list) {
        this.list = list;
    }

    public abstract int getItemLayoutID(int position, T bean);

    public abstract void bindDataToView(ViewHolder holder, int position, T bean);

    public abstract void onItemClick(int position, T bean);

    /**
     * Looks up views inside one child of the FlowLayout.
     */
    public static class ViewHolder {
        private final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public void setText(int id, CharSequence text) {
            ((TextView) itemView.findViewById(id)).setText(text);
        }
    }
}
