/*
 * Subclasses the library's PhotoView to add one switch. Both constructors pass straight through,
 * so inflation from XML works as for the library view.
 */
package galdenex.app.com.image.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Full-screen picture that the user can pinch, double-tap and drag to zoom, once enabled.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turns zooming on.
     */
    public void enable() {
        setZoomable(true);
    }
}
