package picker;

import com.android.wallpaper.picker.CustomizationPickerActivity;

/** A customization picker that follows UI mode changes. */
public class PickerObserver {
    public final CustomizationPickerActivity activity;

    public PickerObserver(CustomizationPickerActivity activity) {
        this.activity = activity;
    }
}
