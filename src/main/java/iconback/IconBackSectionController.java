package iconback;

import android.view.View;

import com.android.customization.model.iconback.IconBackOption;

/**
 * The picker's icon-back section: the icon back being adjusted and the view previewing it.
 */
public class IconBackSectionController {
    public IconBackOption option;
    public View previewView;

    /** Redraws the preview with the option's current values. */
    public static void refresh(IconBackSectionController controller) {
        if (controller.previewView != null) {
            controller.previewView.invalidate();
        }
    }
}
