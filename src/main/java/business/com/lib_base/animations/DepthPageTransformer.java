/*
 * Animates ViewPager page changes by setting each page's alpha, translation and scale from its
 * position, where 0 is centred and -1 and 1 are one page width left and right.
 */
package business.com.lib_base.animations;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * A page sliding left moves away as usual; the page coming from the right fades in and grows from
 * 75% in place, as if it lay underneath.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        if (position < -1) {
            page.setAlpha(0f);
        } else if (position <= 0) {
            // Pages are reused, so the values set in the right-hand branch are reset here.
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else if (position <= 1) {
            page.setAlpha(1 - position);
            // Moving the page back by its own offset cancels the slide; at 0.5 alpha is 0.5 and
            // scale 0.75 + 0.25 * 0.5 = 0.875.
            page.setTranslationX(pageWidth * -position);
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else {
            page.setAlpha(0f);
        }
    }
}
