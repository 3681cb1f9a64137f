/*
 * Keeps the page indicator in step with a ViewPager2: on each page change it marks the dot at the
 * new position as selected and fully opaque, and dims every other dot.
 */
package app.aldabex;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class IndicatorPageListener extends ViewPager2.OnPageChangeCallback {

    public final LinearLayout indicatorLayout;

    public IndicatorPageListener(LinearLayout layout) {
        this.indicatorLayout = layout;
    }

    @Override
    public final void onPageSelected(int pos) {
        super.onPageSelected(pos);
        LinearLayout ll = this.indicatorLayout;
        int i2 = 0;

        // Each child is cast to ImageView, and child i stands for page i; a position past the last
        // dot leaves every dot dimmed to 0.45 alpha.
        for (int itemCount = ll.getChildCount(); i2 < itemCount; ++i2) {
            View child = ll.getChildAt(i2);

            ImageView indicator = (ImageView) child;
            indicator.setSelected(i2 == pos);
            float alpha = i2 == pos ? 1.0F : 0.45F;
            indicator.setAlpha(alpha);
        }

    }
}
