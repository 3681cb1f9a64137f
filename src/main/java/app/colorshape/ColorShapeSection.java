/*
 * Builds the icon-back picker section: createView fills items from the built-in option string,
 * swaps in the saved choice, lays out one text view per item in rows and adds an Adjust button.
 * Taps and the Adjust dialog share the inherited option field; a tap saves it through the store,
 * while the sliders report straight to the callback, not through save.
 */
package app.colorshape;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.launcher.util.CallbackDispatcher;
import app.picker.LazyDataViewModel;
import app.picker.PendingViewModel;
import app.torvivex.GridOptionLoader;

import com.a13.launcher.flip.SelectorClickListener;
import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.picker.OptionSectionView;
import com.android.wallpaper.picker.SectionView;
import com.launcher.android13.R;

import iconback.IconBackSectionController;

import java.util.ArrayList;

/**
 * The picker's colour-shape section, which offers the icon backs: its items (IconBackOption),
 * shown in rows, and their keys (titles). Its maker sets every field before the view is made. A
 * tapped item is saved; Adjust opens the mask-scale and offset sliders, which the callback hears.
 */
public final class ColorShapeSection extends IconBackSectionController {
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
    protected void save() {
        // The store writes off the main thread and reports a JSON error or success to the
        // callback.
        store.apply(option, callback);
    }

    @Override
    public SectionView createView(Context context) {
        OptionSectionView view = (OptionSectionView) super.createView(context);
        items.addAll(GridOptionLoader.parseIconBackOptions(context.getString(R.string.icon_back_options)));
        // A null from the store means nothing is saved yet, so every built-in item stays as
        // parsed.
        String current = store.getCurrent();
        // The saved choice, with its adjusted values, stands in for the item of its name.
        ArrayList saved = current == null ? new ArrayList() : GridOptionLoader.parseIconBackOptions(current);
        ArrayList<TextView> shown = new ArrayList<>();
        // Ceiling division so the rows hold every item: 7 items over 2 rows gives (7+1)/2 = 4 per
        // row, laid out 4 then 3. rows must be at least 1; with no items perRow is 0, but the loop
        // never runs.
        int perRow = (items.size() + rows - 1) / rows;
        LinearLayout row = null;
        for (int i = 0; i < items.size(); i++) {
            IconBackOption item = (IconBackOption) items.get(i);
            // Only the first saved entry is matched, by title; its object replaces the built-in
            // one in items and becomes option, so the identity check below highlights it.
            if (!saved.isEmpty() && ((IconBackOption) saved.get(0)).title.equals(item.title)) {
                item = (IconBackOption) saved.get(0);
                items.set(i, item);
                option = item;
            }
            itemKeys.add(item.title);
            // i = 0 always opens a row, so row is set before the first addView.
            if (i % perRow == 0) {
                row = new LinearLayout(context);
                view.optionsContainer.addView(row);
            }
            TextView itemView = new TextView(context);
            // A fixed copy for the click lambda, since item may have been reassigned above.
            IconBackOption chosen = item;
            itemView.setText(item.title);
            itemView.setActivated(item == option);
            itemView.setOnClickListener(v -> {
                for (TextView other : shown) {
                    other.setActivated(other == v);
                }
                option = chosen;
                previewView = v;
                save();
            });
            shown.add(itemView);
            row.addView(itemView);
        }
        Button adjust = new Button(context);
        adjust.setText(R.string.icon_back_adjust);
        adjust.setOnClickListener(v -> {
            // Nothing to adjust until an item is tapped or the saved one was found.
            if (option == null) {
                return;
            }
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            SelectorClickListener.addSlider(layout, R.string.icon_back_mask_scale, option.maskScale, callback::setMaskScale);
            // Offsets are shown shifted up by one and shifted back when reported: an offset of
            // -0.5 shows as 0.5, and a slider value of 0.5 sends -0.5.
            SelectorClickListener.addSlider(layout, R.string.icon_decorator_offset_x, option.offsetX + 1, value -> callback.setOffsetX(value - 1));
            SelectorClickListener.addSlider(layout, R.string.icon_decorator_offset_y, option.offsetY + 1, value -> callback.setOffsetY(value - 1));
            // OK has no listener of its own; values reach the callback only through the listeners
            // given to addSlider.
            new AlertDialog.Builder(activity).setTitle(R.string.icon_decorator_adjust).setView(layout)
                    .setPositiveButton(android.R.string.ok, null).show();
        });
        view.optionsContainer.addView(adjust);
        return view;
    }
}
