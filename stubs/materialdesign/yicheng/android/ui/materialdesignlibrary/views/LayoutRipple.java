// Stand-in for MaterialDesignLibrary's LayoutRipple (yicheng.android.ui.materialdesignlibrary),
// which no registry here serves.
package yicheng.android.ui.materialdesignlibrary.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container that answers taps: clickable, with a ripple drawn over its children when touched.
 */
public class LayoutRipple extends FrameLayout {
    private static final int RIPPLE_COLOR = 0x33000000;

    public LayoutRipple(Context context) {
        this(context, null);
    }

    public LayoutRipple(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setForeground(new RippleDrawable(ColorStateList.valueOf(RIPPLE_COLOR), null, null));
    }
}
