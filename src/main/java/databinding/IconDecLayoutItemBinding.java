/*
 * Looks up the two item containers of an inflated icon-decorator row once, so callers reach them
 * as fields.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;

import com.launcher.android13.R;

/** Binding of layout icon_dec_layout_item: a row of two icon decorators. */
public class IconDecLayoutItemBinding {

    private final View root;
    public final ViewGroup firstItem;
    public final ViewGroup secondItem;

    public IconDecLayoutItemBinding(View root) {
        this.root = root;
        // Each field is null when the row has no view with that id.
        firstItem = root.findViewById(R.id.first_item);
        secondItem = root.findViewById(R.id.second_item);
    }

    public View getRoot() {
        return root;
    }
}
