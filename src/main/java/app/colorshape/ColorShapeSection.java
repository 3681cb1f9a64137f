package app.colorshape;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.launcher.util.CallbackDispatcher;
import app.picker.LazyDataViewModel;
import app.picker.PendingViewModel;

import com.android.customization.picker.OptionSection;
import com.android.customization.picker.OptionSectionView;
import com.android.wallpaper.picker.SectionView;
import com.launcher.android13.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The picker's colour-shape section: its items, shown in rows, and their keys. Its maker sets every
 * field before the view is made. A tapped item is saved and the callback told.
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

    @Override
    public SectionView createView(Context context) {
        OptionSectionView view = (OptionSectionView) super.createView(context);
        items.addAll(Arrays.asList(context.getResources().getStringArray(R.array.color_shape_items)));
        itemKeys.addAll(Arrays.asList(context.getResources().getStringArray(R.array.color_shape_keys)));
        String current = store.getCurrent();
        ArrayList<TextView> shown = new ArrayList<>();
        int perRow = (items.size() + rows - 1) / rows;
        LinearLayout row = null;
        for (int i = 0; i < items.size(); i++) {
            if (i % perRow == 0) {
                row = new LinearLayout(context);
                view.optionsContainer.addView(row);
            }
            TextView item = new TextView(context);
            String key = (String) itemKeys.get(i);
            item.setText((String) items.get(i));
            item.setActivated(key.equals(current));
            item.setOnClickListener(v -> {
                for (TextView other : shown) {
                    other.setActivated(other == v);
                }
                store.apply(key, callback);
            });
            shown.add(item);
            row.addView(item);
        }
        return view;
    }
}
