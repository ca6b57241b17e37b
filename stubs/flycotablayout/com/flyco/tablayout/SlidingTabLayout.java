// Stand-in for FlycoTabLayout (com.flyco.tablayout), whose served build is AndroidX only: this one
// takes the support-library ViewPager the app hands it.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * A row of equal-width tabs titled from the pager adapter's page titles. A tap switches the pager
 * to that page; the current tab is drawn bold with a line under it and follows the pager's swipes.
 */
public class SlidingTabLayout extends LinearLayout {
    private static final int SELECT_COLOR = 0xFF333333;
    private static final int UNSELECT_COLOR = 0xFF999999;

    private OnTabSelectListener listener;
    private int currentTab;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The tl_* XML attributes the library styles its tabs with are not read here. Colours, the 2dp
     * indicator and equal tab widths are fixed, and the row does not scroll the way the library's
     * HorizontalScrollView-based layout does.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(SELECT_COLOR);
        indicatorHeight = Math.round(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * Builds one tab per page of the pager's adapter, so the adapter must be set first.
     */
    public void setViewPager(final ViewPager vp) {
        PagerAdapter adapter = vp.getAdapter();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vp.getCurrentItem() != position) {
                        vp.setCurrentItem(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }
        });
        updateTabs(vp.getCurrentItem());
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void updateTabs(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? SELECT_COLOR : UNSELECT_COLOR);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(currentTab);
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
