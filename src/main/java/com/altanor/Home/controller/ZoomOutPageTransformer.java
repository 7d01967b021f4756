/*
 * Animates ViewPager pages as they scroll. With zoom on, pages shrink toward a floor scale, dim to
 * 0.7 alpha and shift sideways as they move away from the centre. The constructor fixes the floor,
 * and transformPage recomputes scale, alpha and translation on each call.
 */
package com.altanor.Home.controller;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_ALPHA = 0.7f;
    /**
     * Per-instance floor scale: 0.85 with zoom, or 1 without, which keeps pages at full size and
     * their margins and shifts at 0.
     */
    private float MIN_SCALE = 1f;

    public ZoomOutPageTransformer(boolean isZoom) {
        if (isZoom)
            MIN_SCALE = 0.85f;
        else
            MIN_SCALE = 1f;
    }

    @Override
    public void transformPage(View view, float position) {


        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        float heightMargin = (pageHeight * (1 - MIN_SCALE)) / 2;
        float widthMargin = (pageWidth * (1 - MIN_SCALE)) / 2;

        view.setScaleX(MIN_SCALE);
        view.setScaleY(MIN_SCALE);

        if (position < -1) { // [-Infinity,-1)
            view.setAlpha(MIN_ALPHA);
            view.setTranslationX(widthMargin - heightMargin / 2);

        } else if (position <= 1) { // [-1,1]

            // With zoom, position 0.1 gives scale max(0.85, 0.9) = 0.9 and alpha 0.7 + 0.05 / 0.15
            // × 0.3 = 0.8. Beyond 0.15 from the centre, the scale stays at 0.85 and the alpha at
            // 0.7.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float vMargin = pageHeight * (1 - scaleFactor) / 2;
            float hMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                view.setTranslationX(hMargin - vMargin / 2);
            } else {
                view.setTranslationX(-hMargin + vMargin / 2);
            }

            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            // Without zoom every page keeps full scale, and so full alpha.
            view.setAlpha(MIN_SCALE == 1 ? 1 : MIN_ALPHA + (scaleFactor - MIN_SCALE) /
                    (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        } else { // (1,+Infinity]
            view.setAlpha(MIN_ALPHA);
            view.setTranslationX(-widthMargin + heightMargin / 2);

        }
    }
}
