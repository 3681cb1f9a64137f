/*
 * Builds the icon-shape section by adding one text item per available shape to the option
 * container and marking the stored shape active. A tap runs that shape's apply in the background.
 * Its done callback, posted back to the main thread, moves the active mark to the tapped item and
 * sets the pending flag.
 */
package app.shape;

import android.content.Context;
import android.widget.TextView;

import adaptiveshape.AdaptiveIconShape;

import app.picker.PendingViewModel;

import com.android.customization.picker.OptionSection;
import com.android.customization.picker.OptionSectionView;
import com.android.wallpaper.picker.SectionView;
import com.launcher.android13.R;

import shape.ShapePrefs;

/**
 * The picker's icon-shape section, over the shapes on offer: a tapped shape is applied and the
 * home preview redraws.
 */
public final class ShapeSection extends OptionSection {
    public final IconShapeTask shapes;
    public final PendingViewModel dataSource;

    public ShapeSection(IconShapeTask shapes, PendingViewModel dataSource) {
        super(R.string.icon_shape_section_title);
        this.shapes = shapes;
        this.dataSource = dataSource;
    }

    @Override
    public SectionView createView(Context context) {
        OptionSectionView view = (OptionSectionView) super.createView(context);
        AdaptiveIconShape current = ShapePrefs.getShape(context);
        for (AdaptiveIconShape shape : AdaptiveIconShape.values()) {
            TextView item = new TextView(context);
            item.setText(shape.label);
            // Only the item for the stored shape starts active.
            item.setActivated(shape == current);
            item.setOnClickListener(v -> shapes.apply(shape.label, () -> {
                // Every child is checked again against the tapped view, so the earlier mark is
                // cleared.
                for (int i = 0; i < view.optionsContainer.getChildCount(); i++) {
                    view.optionsContainer.getChildAt(i).setActivated(view.optionsContainer.getChildAt(i) == v);
                }
                dataSource.getPendingData().setValue(Boolean.TRUE);
            }));
            view.optionsContainer.addView(item);
        }
        return view;
    }
}
