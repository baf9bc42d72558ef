// Stand-in for Banner 1.4.x's Transformer: the page animations the app picks, as PageTransformer classes.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
    public static Class<? extends ViewPager.PageTransformer> ZoomOutSlide = ZoomOutSlideTransformer.class;

    /** Plain slide: pages keep their size. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }

    /** Pages leaving the centre shrink and fade a little. */
    public static class ZoomOutSlideTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            float scale = Math.max(0.85f, 1 - Math.abs(position) * 0.15f);
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(Math.max(0.5f, 1 - Math.abs(position) * 0.5f));
        }
    }
}
