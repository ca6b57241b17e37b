/*
 * Image-loader target that draws a loaded bitmap as the ImageView's background instead of its
 * image content; drawables still go through the parent class as normal content.
 */
package galdenex.app.com.account.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.kwad.sdk.core.imageloader.core.imageaware.ImageViewAware;

public class BgImageViewAware extends ImageViewAware {


    /**
     * Defaults checkActualViewSize to true.
     */
    public BgImageViewAware(ImageView imageView) {
        this(imageView,true);
    }

    public BgImageViewAware(ImageView imageView, boolean checkActualViewSize) {
        super(imageView, checkActualViewSize);
    }

    @Override
    public boolean setImageBitmap(Bitmap bitmap) {
        // Sets the bitmap as the view's background, only on the main thread
        if(Looper.myLooper() == Looper.getMainLooper()){
            ImageView imageView = getWrappedView();
            if(imageView !=null){
                imageView.setBackground(new BitmapDrawable(bitmap));
                return true;
            }
        }
        // Returning false, when called off the main thread or when the wrapped view is null, tells
        // the loader the bitmap was not displayed.
        return false;
    }

    @Override
    public boolean setImageDrawable(Drawable drawable) {
        return super.setImageDrawable(drawable);
    }
}
