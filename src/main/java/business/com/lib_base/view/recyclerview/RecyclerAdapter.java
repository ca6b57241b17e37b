/*
 * Holds one row listener and the set of holders now on screen. Attaching a holder wires its row to
 * the listener, setting the listener wires every holder already attached, and detaching drops the
 * holder from the set. The click reads the row's position at tap time, not at bind time.
 */
package business.com.lib_base.view.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Base of the app's list adapters. Once a listener is set here, a tap on a row reports the row and
 * its current position. Adapters that keep a listener of their own override the setter and wire
 * their rows themselves.
 */
public abstract class RecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private OnItemClick mOnItemClick;
    /**
     * Only holders on screen are kept, so a listener set later still reaches rows that are already
     * showing, since those are not attached again.
     */
    private final Set<VH> mAttachedHolders = new HashSet<>();

    public void setOnItemClickListener(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
        // Clearing with null leaves the rows' click listeners in place; they read the field at tap
        // time and then do nothing.
        if (mOnItemClick != null) {
            for (VH holder : mAttachedHolders) {
                bindItemClick(holder);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(final VH holder) {
        super.onViewAttachedToWindow(holder);
        mAttachedHolders.add(holder);
        if (mOnItemClick != null) {
            bindItemClick(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(VH holder) {
        super.onViewDetachedFromWindow(holder);
        mAttachedHolders.remove(holder);
    }

    private void bindItemClick(final VH holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // A row whose item was removed, or whose data change is still pending, reports
                // NO_POSITION; such taps are dropped.
                if (mOnItemClick != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClick.onItemClick(v, position);
                }
            }
        });
    }
}
