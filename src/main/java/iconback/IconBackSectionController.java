package iconback;

import android.view.View;

import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.picker.OptionSection;

/**
 * The picker's icon-back section: the icon back being adjusted and the view previewing it.
 */
public abstract class IconBackSectionController extends OptionSection {
    public IconBackOption option;
    public View previewView;

    protected IconBackSectionController(int titleRes) {
        super(titleRes);
    }

    /** Saves the option as it now stands. */
    protected abstract void save();

    /** Redraws the preview with the option's current values, and saves them. */
    public static void refresh(IconBackSectionController controller) {
        if (controller.previewView != null) {
            controller.previewView.invalidate();
        }
        controller.save();
    }
}
