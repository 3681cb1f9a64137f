package maskpicker;

import android.view.View;

import java.util.ArrayList;

/**
 * The icon-mask section: its mask options and the preview that draws them.
 */
public final class IconMaskController {
    public final ArrayList maskOptions = new ArrayList();
    public final View previewView;

    public IconMaskController(View previewView) {
        this.previewView = previewView;
    }

    public static void refreshPreview(IconMaskController controller) {
        controller.previewView.invalidate();
    }
}
