package app.shape;

import app.picker.PendingViewModel;

import com.android.customization.picker.OptionSection;
import com.launcher.android13.R;

/**
 * The picker's icon-shape section, over the shapes on offer.
 */
public final class ShapeSection extends OptionSection {
    public final IconShapeTask shapes;
    public final PendingViewModel dataSource;

    public ShapeSection(IconShapeTask shapes, PendingViewModel dataSource) {
        super(R.string.icon_shape_section_title);
        this.shapes = shapes;
        this.dataSource = dataSource;
    }
}
