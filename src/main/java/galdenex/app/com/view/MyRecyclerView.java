/*
 * A RecyclerView that passes the incoming width through unchanged and swaps the height for a very
 * large AT_MOST limit, so the list can grow to the full height its layout manager asks for. The
 * three constructors only forward to RecyclerView.
 */
package galdenex.app.com.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context){
        super(context);
    }
    public MyRecyclerView(Context context, AttributeSet attrs){
        super(context, attrs);
    }
    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with a huge AT_MOST height so every item is laid out (no inner scrolling)
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // The size is shifted right by two because MeasureSpec keeps the mode in the top two bits,
        // so a full Integer.MAX_VALUE would spill into the mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
