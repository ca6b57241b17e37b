/*
 * Loads a picture by URL into an ImageView as a circle or with rounded corners. Every public
 * method builds the same bitmap request in load, which centre-crops and shows the placeholder
 * while loading and on error, then hands the bitmap to a RoundTarget that wraps it in a
 * RoundedBitmapDrawable before display.
 */
package business.com.commonutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Glide 加载图片：占位图在加载中和加载失败时显示
 */
public class GlideHelper {

    /**
     * 圆形图片
     */
    public static void showCircleImage(Context context, String url, int placeholder, ImageView imageView) {
        // A radius of -1 selects the circular shape in RoundTarget.
        load(context, url, placeholder).into(new RoundTarget(imageView, -1));
    }

    /**
     * 圆形图片，不用内存和磁盘缓存（地址不变而图片会更换，如头像）
     */
    public static void showCircleImageSkipMemoryCache(Context context, String url, int placeholder, ImageView imageView) {
        load(context, url, placeholder).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new RoundTarget(imageView, -1));
    }

    /**
     * 圆角图片
     *
     * @param radius 圆角半径（px）
     */
    public static void showRoundImage(Context context, String url, int placeholder, int radius, ImageView imageView) {
        load(context, url, placeholder).into(new RoundTarget(imageView, radius));
    }

    private static BitmapRequestBuilder<String, Bitmap> load(Context context, String url, int placeholder) {
        // asBitmap makes Glide deliver a Bitmap, the type RoundTarget.setResource receives.
        return Glide.with(context).load(url).asBitmap().centerCrop().placeholder(placeholder).error(placeholder);
    }

    /**
     * 把位图裁成圆形（radius < 0）或圆角后显示
     */
    private static class RoundTarget extends BitmapImageViewTarget {
        /**
         * Below 0 means circle; 0 or more is the corner radius in px, so 0 gives square corners.
         */
        private final int radius;

        RoundTarget(ImageView view, int radius) {
            super(view);
            this.radius = radius;
        }

        /**
         * Overriding setResource replaces the plain bitmap display of BitmapImageViewTarget, so
         * the image is only ever shown through the rounded drawable.
         */
        @Override
        protected void setResource(Bitmap resource) {
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), resource);
            if (radius < 0) {
                drawable.setCircular(true);
            } else {
                drawable.setCornerRadius(radius);
            }
            view.setImageDrawable(drawable);
        }
    }
}
