/*
 * A horizontal, centred row of star ImageViews built in code, with an optional text label after
 * it. initData clears every child and rebuilds from three values: the mode, starNumber and
 * startText. Show mode creates exactly starNumber stars. Show-all and edit modes always create
 * five stars, filled up to starNumber and empty after it. setStarNumber parses a decimal string,
 * rounds it, and then either repaints the existing stars or trims them in show mode. In edit mode,
 * tapping a star sets the rating to that star's 1-based position and notifies the registered
 * IStarOnclick.
 */
package galdenex.app.com.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.DensityUtil;
import business.com.commonutils.StringUtils;

import galdenex.app.com.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc: 评星控件
 */

public class StarLayout extends LinearLayoutCompat {

    private Context mContext;
    private int starNumber = 0;
    private int resId = R.mipmap.star0;
    public static final int MODEL_SHOW = 0;
    public static final int MODEL_SHOW_All = 1;
    public static final int MODEL_EDIT = 2;
    /**
     * Holds MODEL_SHOW, MODEL_SHOW_All or MODEL_EDIT. It decides how initData builds the stars and
     * how setStarNumber repaints them; any other value builds no stars.
     */
    private int STAR_MODEL;
    private String startText;

    /**
     * Holds the star ImageViews in child order, so list index i is child i. The text label is
     * added as a later child but kept out of this list, so removeViewAt(i) in show mode lines up
     * with list indices.
     */
    private List<ImageView> mViewList;
    /**
     * Stays null until starOnclickListener is called; clicks check for null before notifying.
     */
    private IStarOnclick mStarOnclick;


    public StarLayout(Context context) {
        this(context, null);
    }


    public StarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        initView(attrs, defStyleAttr);
    }

    public void starOnclickListener(IStarOnclick mStarOnclick) {
        this.mStarOnclick = mStarOnclick;
    }


    private void initView(AttributeSet attrs, int defStyleAttr) {
        // Reads the StarLayout styleable by index: index 2 gives the initial count (default 0),
        // index 0 an image (default star0), and index 1 the mode (default MODEL_SHOW). mViewList
        // must exist before initData runs.
        TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.StarLayout, defStyleAttr, 0);
        starNumber = array.getInteger(2, 0);
        resId = array.getResourceId(0, R.mipmap.star0);
        STAR_MODEL = array.getInt(1, MODEL_SHOW);
        mViewList = new ArrayList<>();
        initData();
    }

    /**
     * @param value 小数值
     */
    public void setStarNumber(String value, int type, boolean isMy) {
        // Null or empty input counts as 0, and Math.round rounds half up: "2.5" becomes 3 and
        // "2.4" becomes 2. A non-numeric string throws NumberFormatException from
        // Float.parseFloat.
        starNumber = Math.round(Float.parseFloat(value == null || value.equals("") ? "0" : value));
        // A count above the current number of stars is ignored in edit and show-all modes; show
        // mode rebuilds its stars for the new count.
        if (starNumber > mViewList.size()) {
            if (STAR_MODEL != MODEL_SHOW) {
                return;
            }
            // initData recreates exactly starNumber stars, so the trimming loop in the show case
            // below then has nothing to remove.
            initData();
        }
        switch (STAR_MODEL) {
            case MODEL_EDIT:
            case MODEL_SHOW_All:
                for (int i = 0; i < mViewList.size(); i++) {
                    // Stars before starNumber get the filled image whatever type is passed.
                    if (i < starNumber) {
                        switch (type) {
                            case 100:
                                mViewList.get(i).setImageResource(R.mipmap.star0);
                                break;
                            default:
                                mViewList.get(i).setImageResource(R.mipmap.star0);
                                break;
                        }
                    } else {
                        switch (type) {
                            case 100:
                                // With type 100 and isMy true, the first unfilled star (index
                                // starNumber) gets the half image and the rest stay empty. For
                                // example, "2.4" rounds to 2, giving stars 0–1 full, star 2 half
                                // and stars 3–4 empty; at 5 no index equals starNumber, so no half
                                // star appears.
                                if (isMy) {
                                    if (i == starNumber) {
                                        mViewList.get(i).setImageResource(R.mipmap.half_star0);
                                    } else {
                                        mViewList.get(i).setImageResource(R.mipmap.grade_normal_icon0);
                                    }
                                } else {
                                    mViewList.get(i).setImageResource(R.mipmap.grade_normal_icon0);
                                }
                                break;
                            default:
                                mViewList.get(i).setImageResource(R.mipmap.grade_normal_icon0);
                                break;
                        }
                    }
                }

                break;
            case MODEL_SHOW:
                // Trims from the end until only starNumber stars remain, removing the list entry
                // and the child at the same index. For example, 5 stars and "3" removes indices 4
                // and then 3.
                for (int i = mViewList.size() - 1; i >= starNumber; i--) {
                    mViewList.remove(i);
                    removeViewAt(i);
                }
                for (int i = 0; i < mViewList.size(); i++) {
                    switch (type) {
                        case 100:
                            mViewList.get(i).setImageResource(R.mipmap.star0);
                            break;
                        default:
                            mViewList.get(i).setImageResource(R.mipmap.star0);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * @param STAR_MODEL
     * @methodName: setStarModel
     * @methodDescribe:设置样式模式(查看或评论)
     */
    public void setStarModel(int STAR_MODEL) {
        // Rebuilds every child for the new mode and keeps the current starNumber.
        this.STAR_MODEL = STAR_MODEL;
        initData();
    }

    /**
     * @param textString
     * @methodName: setStartText
     * @methodDescribe:文本
     */
    public void setStartText(String textString) {
        // Rebuilding is what adds or drops the label, because initData appends it only when the
        // text is non-empty.
        this.startText = textString;
        initData();
    }

    /**
     * removeAllViews also drops the label, so each rebuild must add it again at the end.
     */
    private void initData() {
        removeAllViews();
        mViewList.clear();
        switch (STAR_MODEL) {
            case MODEL_SHOW:
                resId = R.mipmap.star0;
                for (int i = 0; i < starNumber; i++) {
                    ImageView view = new ImageView(mContext);
                    view.setLayoutParams(new LayoutParams
                            (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                    view.setImageResource(resId);
                    // The 8dp right padding forms the gap between stars.
                    view.setPadding(0, 0, DensityUtil.dip2px(mContext, 8), 0);
                    addView(view);
                    mViewList.add(view);
                }
                break;
            case MODEL_EDIT:
            case MODEL_SHOW_All:
                // The count is fixed at five whatever starNumber is; a starNumber of 5 or more
                // fills them all.
                for (int i = 0; i < 5; i++) {
                    if (i < starNumber) {
                        resId = R.mipmap.star0;
                    } else {
                        resId = R.mipmap.grade_normal_icon0;
                    }
                    ImageView view = new ImageView(mContext);
                    LayoutParams params = new LayoutParams
                            (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    view.setPadding(0, 0, DensityUtil.dip2px(mContext, 8), 0);
                    view.setLayoutParams(params);
                    view.setImageResource(resId);
                    if (STAR_MODEL == MODEL_EDIT) {
                        // Each listener captures its own 1-based position, so tapping the first
                        // star yields 1.
                        final int starIndex = i + 1;
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes type 0 and isMy false, so a tap never shows the half
                                // image. It repaints the five stars first and then reports the
                                // same count to the listener.
                                setStarNumber(starIndex + "", 0, false);
                                Log.e("number", starIndex + "");
                                if (null != mStarOnclick) {
                                    mStarOnclick.starNumber(starIndex);
                                }
                            }
                        });
                    }
                    addView(view);
                    mViewList.add(view);
                }
                break;
        }
        // The label goes after the stars, in the service_yellow colour at 15sp with 4dp of left
        // padding.
        if (!StringUtils.isEmpty(startText)) {
            TextView view = new TextView(mContext);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            view.setTextColor(ContextCompat.getColor(mContext, R.color.service_yellow));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view.setText(startText);
            view.setPadding(DensityUtil.dip2px(mContext, 4), 0, 0, 0);
            addView(view);
        }
    }

    /**
     * Receives the 1-based number of the star that was tapped.
     */
    public interface IStarOnclick {
        void starNumber(int position);
    }
}
