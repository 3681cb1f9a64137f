/*
 * Picker section holding the home and lock screen preview cards. After inflation it finds both
 * cards, plus the wrap view inside the home card, and sets their elevation to zero. Each measure
 * pass first measures normally, then sizes each visible card from its parent's measured width: the
 * width is widthRatio times the parent width, and the height is that width times the scale factor.
 * widthRatio is static, so a change to it affects every instance.
 */
package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.android.wallpaper.module.WallpaperModuleProvider;
import com.launcher.android13.R;

public final class WallpaperSectionView extends SectionView {
    public CardView homePreview;
    public CardView lockPreview;
    public FrameLayout wallpaperWrap;
    /**
     * Static and mutable, so it is shared across all instances and read on every measure pass.
     */
    public static float widthRatio = 0.5f;

    public WallpaperSectionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void sizeCard(CardView cardView) {
        // Gone cards keep their layout params.
        if (cardView.getVisibility() == View.GONE) {
            return;
        }
        float scale = WallpaperModuleProvider.getInstance().getScaleFactor(getContext());
        // The parent's measured width is read here, so the parent must already be measured. The
        // cast truncates: a parent of 601 at ratio 0.5 gives 300.
        int cardWidth = (int) (((ViewGroup) cardView.getParent()).getMeasuredWidth() * widthRatio);
        // This uses a fixed 0.5 rather than widthRatio. At the default ratio it equals
        // cardHeight, so no re-measure happens. Example: parent 600, scale 1.2 gives width 300
        // and height 360 for both.
        int defaultHeight = (int) ((((int) (((ViewGroup) cardView.getParent()).getMeasuredWidth() * 0.5f)) * scale) + 0.0f);
        int cardHeight = (int) ((cardWidth * scale) + 0.0f);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
        // Keep an explicit size that was already set
        if (marginLayoutParams.width > 10 && marginLayoutParams.height > 10) {
            return;
        }
        marginLayoutParams.height = cardHeight;
        marginLayoutParams.width = cardWidth;
        if (cardHeight != defaultHeight) {
            ((ViewGroup) cardView.getParent()).measure(View.MeasureSpec.makeMeasureSpec(((ViewGroup) cardView.getParent()).getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(defaultHeight, View.MeasureSpec.EXACTLY));
            cardView.measure(View.MeasureSpec.makeMeasureSpec(cardWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(cardHeight, View.MeasureSpec.EXACTLY));
        }
        cardView.setRadius(getResources().getDimension(R.dimen.wallpaper_picker_entry_card_corner_radius));
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.homePreview = findViewById(R.id.home_preview);
        this.lockPreview = findViewById(R.id.lock_preview);
        // The wrap view is looked up inside the home card, so a layout without home_preview fails
        // here.
        this.wallpaperWrap = this.homePreview.findViewById(R.id.wallpaper_wrap_view);
        this.homePreview.setCardElevation(0.0f);
        this.lockPreview.setCardElevation(0.0f);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring first gives the card parents a measured width for sizeCard to read.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        sizeCard(this.homePreview);
        sizeCard(this.lockPreview);
        if (this.wallpaperWrap != null) {
            WallpaperModuleProvider.getInstance().getScaleFactor(getContext());
            this.wallpaperWrap.getLayoutParams();
        }
    }
}
