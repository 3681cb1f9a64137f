package picker;

import android.content.Context;

import com.android.wallpaper.picker.SectionView;

/**
 * A picker section whose view is made by createSectionView and that fades its content out when the
 * picker moves away.
 */
public interface SectionController extends section.SectionController {
    SectionView createSectionView(Context context);

    void fadeOutContent();

    @Override
    default SectionView createView(Context context) {
        return createSectionView(context);
    }

    @Override
    default void onTransitionOut() {
        fadeOutContent();
    }
}
