/*
 * Makes the picker's grid-control section: the constructor takes its collaborators and title, and
 * createView keeps the view made by the base section as rootView, adding nothing to it.
 */
package app.gridcontrol;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.colorshape.ColorShapeStore;
import app.picker.PendingViewModel;

import com.android.customization.picker.OptionSection;
import com.android.wallpaper.picker.SectionView;
import com.launcher.android13.R;

/**
 * The picker's grid-control section: the option chosen, and the view it shows in. The data source
 * hears when its preview must redraw.
 */
public final class GridSection extends OptionSection {
    public final FragmentActivity activity;
    public final ColorShapeStore colorShapeStore;
    public final GridControlStore store;
    public final PendingViewModel dataSource;
    /**
     * The option chosen in this section; nothing in this class sets it.
     */
    public Object selectedOption;
    /**
     * Null until createView runs, then the latest view made.
     */
    public View rootView;

    public GridSection(FragmentActivity activity, ColorShapeStore colorShapeStore, GridControlStore store,
            PendingViewModel dataSource) {
        super(R.string.grid_control_section_title);
        this.activity = activity;
        this.colorShapeStore = colorShapeStore;
        this.store = store;
        this.dataSource = dataSource;
    }

    @Override
    public SectionView createView(Context context) {
        SectionView view = super.createView(context);
        rootView = view;
        return view;
    }
}
