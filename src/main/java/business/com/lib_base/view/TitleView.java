/*
 * Builds a title bar by inflating R.layout.title_view into this RelativeLayout and keeping its
 * three child views. Setters change the title text and colour, the left image and the right text
 * and colour; the getters hand the left and right views out so a screen can act on them directly,
 * for example to set click listeners.
 */
package business.com.lib_base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import galdenex.app.com.R;

/**
 * A screen's title bar: a centred title, a left image button and a right text button. Both
 * buttons start hidden; the screen shows them and gives them their listeners.
 */
public class TitleView extends RelativeLayout {
    private final ImageView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's views as children, so the findViewById
        // calls below find them.
        inflate(context, R.layout.title_view, this);
        mLeftView = findViewById(R.id.title_view_left);
        mTitleView = findViewById(R.id.title_view_text);
        // The ids must exist in title_view; a missing one leaves its field null and the matching
        // setter throws.
        mRightView = findViewById(R.id.title_view_right);
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    /**
     * Colour of the title text.
     */
    public void setTColor(int color) {
        mTitleView.setTextColor(color);
    }

    public void setLeftImageButton(int resId) {
        mLeftView.setImageResource(resId);
    }

    public ImageView getLeftTitleView() {
        return mLeftView;
    }

    public void setRightTextButton(String text) {
        mRightView.setText(text);
    }

    /**
     * Colour of the right button's text.
     */
    public void setRightTextCorlr(int color) {
        mRightView.setTextColor(color);
    }

    public TextView getRightTitleView() {
        return mRightView;
    }
}
