package themesection;

import android.view.View;

import app.picker.PendingViewModel;

/**
 * The picker's theme section: its view and the model that tells the preview to redraw.
 */
public final class ThemeSection {
    public PendingViewModel dataSource;
    public View sectionView;
}
