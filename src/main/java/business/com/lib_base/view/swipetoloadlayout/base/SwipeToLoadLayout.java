/*
 * mOffset is the one shared state: touch handling writes it through setOffset, which requests a
 * layout, and onLayout shifts the content by it with the header just above and the footer just
 * below, both as tall as the trigger distance. startsDrag, run from both onInterceptTouchEvent and
 * onTouchEvent, watches a gesture until it becomes a pull and sets mDragging. After that
 * onTouchEvent turns finger travel into offset and, on release, either snaps back or calls
 * setRefreshing or setLoadingMore. While either is active no new drag starts.
 */
package business.com.lib_base.view.swipetoloadlayout.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import galdenex.app.com.R;

/**
 * Pull-to-refresh and pull-to-load-more around the child with id swipe_target. Pulling down while
 * the child is at its top shows a header, pulling up while it is at its end shows a footer; let go
 * past the header's height and the layout refreshes or loads more, telling its listener. The
 * screen ends either with setRefreshing(false) or setLoadingMore(false).
 */
public class SwipeToLoadLayout extends ViewGroup {
    private final TextView mHeaderView;
    private final TextView mFooterView;
    /**
     * 64dp in pixels, both the indicators' height and the pull that triggers; e.g. 128 px at
     * density 2.
     */
    private final int mTriggerOffset;
    /**
     * A move shorter than the system touch slop is not yet a pull.
     */
    private final int mTouchSlop;
    private View mTargetView;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    /**
     * Either flag blocks new drags; each is cleared only by its setter with false.
     */
    private boolean mRefreshing;
    private boolean mLoadingMore;

    /** Distance the content is pulled: positive shows the header, negative the footer. */
    private int mOffset;
    private float mDownY;
    /**
     * True from the move that passes the slop until up or cancel; decides whether onTouchEvent
     * moves the content.
     */
    private boolean mDragging;
    /**
     * Direction fixed when the drag starts; later moves are clamped to it.
     */
    private boolean mPullingDown;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be set before createIndicator runs, since the indicators' layout params read it.
        mTriggerOffset = (int) (64 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The indicators are added before any inflated children, so the content is looked up by id
        // rather than by index.
        mHeaderView = createIndicator(context);
        mFooterView = createIndicator(context);
    }

    private TextView createIndicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF999999);
        view.setTextSize(13);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, mTriggerOffset));
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Null when no child has id swipe_target; then the content is never measured or laid out
        // and every touch is refused.
        mTargetView = findViewById(R.id.swipe_target);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    /**
     * true holds the header open and tells the listener to refresh; false closes it.
     */
    public void setRefreshing(boolean refreshing) {
        // Repeated calls with the same value do nothing, so onRefresh fires once per refresh.
        if (refreshing == mRefreshing) {
            return;
        }
        mRefreshing = refreshing;
        mHeaderView.setText(R.string.swipe_refreshing);
        // Holding the offset at the trigger height lays the header out from 0 to mTriggerOffset,
        // fully in view.
        setOffset(refreshing ? mTriggerOffset : 0);
        if (refreshing && mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    /**
     * true holds the footer open and tells the listener to load more; false closes it.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore == mLoadingMore) {
            return;
        }
        mLoadingMore = loadingMore;
        mFooterView.setText(R.string.swipe_loading_more);
        setOffset(loadingMore ? -mTriggerOffset : 0);
        if (loadingMore && mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    private void setOffset(int offset) {
        mOffset = offset;
        // No animation: requestLayout makes onLayout place the views at the new offset in one
        // step.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes are taken as given whatever the spec mode, so an UNSPECIFIED spec's size is used
        // as it is.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int indicatorHeight = MeasureSpec.makeMeasureSpec(mTriggerOffset, MeasureSpec.EXACTLY);
        mHeaderView.measure(childWidth, indicatorHeight);
        mFooterView.measure(childWidth, indicatorHeight);
        if (mTargetView != null) {
            mTargetView.measure(childWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // Example with trigger 128 and offset 0: header at -128..0 and footer at
        // height..height+128, both outside the bounds; pulled 128 down, header at 0..128 and
        // content at 128..height+128.
        mHeaderView.layout(0, mOffset - mTriggerOffset, width, mOffset);
        mFooterView.layout(0, height + mOffset, width, height + mOffset + mTriggerOffset);
        if (mTargetView != null) {
            mTargetView.layout(0, mOffset, width, height + mOffset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The child keeps the gesture and scrolls normally until startsDrag sees a pull, then the
        // layout takes it.
        return startsDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            // No child took the touch, so it is followed from here.
            startsDrag(ev);
            // Returning true on DOWN keeps the following moves coming here, where startsDrag can
            // turn them into a drag.
            return mTargetView != null && !mRefreshing && !mLoadingMore;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Half the finger's travel, and only in the direction the drag started.
                int offset = (int) ((ev.getY() - mDownY) / 2);
                if (mPullingDown) {
                    // Moving back past the start pins the offset at 0 instead of showing the
                    // footer.
                    offset = Math.max(offset, 0);
                    // Example at trigger 128: a 200 px pull gives offset 100 and the pull text; a
                    // 300 px pull gives 150 and the release text.
                    mHeaderView.setText(offset >= mTriggerOffset ? R.string.swipe_refresh_release : R.string.swipe_refresh_pull);
                } else {
                    offset = Math.min(offset, 0);
                    mFooterView.setText(-offset >= mTriggerOffset ? R.string.swipe_load_more_release : R.string.swipe_load_more_pull);
                }
                setOffset(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Read before setOffset(0) clears it; a refresh or load then reopens the view at
                // the trigger height.
                int released = mOffset;
                setOffset(0);
                // CANCEL only snaps back; only a real release can trigger.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (released >= mTriggerOffset) {
                        setRefreshing(true);
                    } else if (released <= -mTriggerOffset) {
                        setLoadingMore(true);
                    }
                }
                return true;
            default:
                // Other actions, such as a second pointer going down, are consumed without effect.
                return true;
        }
    }

    /**
     * Follows a touch until it becomes a pull: down past the touch slop with the content at its
     * top, or up with the content at its end, for a side that has a listener.
     */
    private boolean startsDrag(MotionEvent ev) {
        if (mTargetView == null || mRefreshing || mLoadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The pull is measured from this point, so it includes the slop distance.
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // canScrollVertically(-1) false means the child is at its top; e.g. with slop 16 a
                // 17 px downward move there starts a refresh drag.
                if (dy > mTouchSlop && mRefreshListener != null && !mTargetView.canScrollVertically(-1)) {
                    mDragging = true;
                    mPullingDown = true;
                } else if (dy < -mTouchSlop && mLoadMoreListener != null && !mTargetView.canScrollVertically(1)) {
                    mDragging = true;
                    mPullingDown = false;
                }
                break;
            default:
                // UP, CANCEL and any other action end a gesture that never became a drag.
                mDragging = false;
                break;
        }
        return mDragging;
    }
}
