/*
 * Builds the theme store's filter from the popup's four tag groups: on confirm, filterTags is
 * emptied and refilled with the text of each checked tag, in group order style, shape, color,
 * life, then the popup closes.
 */
package themestore;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

import com.launcher.theme.store.NewThemeTabActivity;
import com.launcher.theme.store.util.FlowLayout;

/**
 * The filter popup's confirm button: the checked tag of each group becomes the filter, then the
 * popup closes.
 */
public final class FilterApplyListener implements View.OnClickListener {
    private final NewThemeTabActivity activity;
    private final FlowLayout[] groups;
    private final PopupWindow popup;

    public FilterApplyListener(NewThemeTabActivity activity, FlowLayout style, FlowLayout shape, FlowLayout color,
            FlowLayout life, PopupWindow popup) {
        this.activity = activity;
        this.groups = new FlowLayout[]{style, shape, color, life};
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // Clearing first makes the filter exactly the current checks, dropping tags unchecked
        // since the last confirm.
        activity.filterTags.clear();
        for (FlowLayout group : groups) {
            for (int i = 0; i < group.getChildCount(); i++) {
                // Every child of a group must be a CheckedTextView.
                CheckedTextView tag = (CheckedTextView) group.getChildAt(i);
                if (tag.isChecked()) {
                    activity.filterTags.add(tag.getText().toString());
                }
            }
        }
        // Dismissing last means dismiss listeners see the finished filter.
        popup.dismiss();
    }
}
