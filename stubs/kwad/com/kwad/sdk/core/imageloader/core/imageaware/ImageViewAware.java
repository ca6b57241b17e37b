// Stand-in for the ad SDK's image loader class (com.kwad.sdk), which no registry here serves.
package com.kwad.sdk.core.imageloader.core.imageaware;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Wraps the ImageView a loaded picture goes to, without keeping the view alive. The picture is
 * set only on the main thread; elsewhere, or once the view is gone, the setters return false.
 */
public class ImageViewAware {
    private final Reference<ImageView> viewRef;

    /**
     * @param checkActualViewSize whether the loader measures the view to size the picture; only
     *                            the loader's own sizing reads it, and there is none here
     */
    public ImageViewAware(ImageView imageView, boolean checkActualViewSize) {
        viewRef = new WeakReference<>(imageView);
    }

    public ImageView getWrappedView() {
        return viewRef.get();
    }

    public boolean setImageDrawable(Drawable drawable) {
        ImageView view = viewRef.get();
        if (view == null || Looper.myLooper() != Looper.getMainLooper()) {
            return false;
        }
        view.setImageDrawable(drawable);
        return true;
    }

    public boolean setImageBitmap(Bitmap bitmap) {
        ImageView view = viewRef.get();
        if (view == null || Looper.myLooper() != Looper.getMainLooper()) {
            return false;
        }
        view.setImageBitmap(bitmap);
        return true;
    }
}
