package app.colorshape;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.launcher.util.CallbackDispatcher;
import app.picker.LazyDataViewModel;
import app.picker.PendingViewModel;

import com.android.customization.picker.OptionSection;
import com.launcher.android13.R;

import java.util.ArrayList;

/**
 * The picker's colour-shape section: its items, shown in rows, and their keys. Its maker sets every
 * field before the view is made.
 */
public final class ColorShapeSection extends OptionSection {
    public ArrayList items;
    public ArrayList itemKeys;
    public int rows;
    public ColorShapeStore store;
    public FragmentActivity activity;
    public Context context;
    public PendingViewModel dataSource;
    public LazyDataViewModel viewModel;
    public LifecycleOwner lifecycleOwner;
    public CallbackDispatcher callback;

    public ColorShapeSection() {
        super(R.string.color_shape_section_title);
    }
}
