package section;

import android.content.Context;
import android.os.Bundle;

import com.android.wallpaper.picker.SectionView;

/**
 * A section of the customization picker: the picker asks each whether it is available, shows
 * its view, tells it when the picker moves away, saves its state and releases it.
 */
public interface SectionController {
    SectionView createView(Context context);

    boolean isAvailable(Context context);

    void onTransitionOut();

    void onSaveInstanceState(Bundle bundle);

    void release();
}
