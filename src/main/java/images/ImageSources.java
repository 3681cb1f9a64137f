package images;

import android.content.Context;

import com.gallery.imageselector.entry.Image;

import prefs.PreferencesFactory;

import java.io.File;
import java.util.ArrayList;

/**
 * The device's images as the image selector offers them, and the picker's preferences.
 */
public final class ImageSources {

    /** The images whose files are there; GIFs only when withGif is set. */
    public static ArrayList filter(Context context, ArrayList images, boolean withGif) {
        ArrayList<Image> kept = new ArrayList<>();
        for (Object item : images) {
            Image image = (Image) item;
            if (image.path != null && new File(image.path).exists()
                    && (withGif || !image.path.toLowerCase().endsWith(".gif"))) {
                kept.add(image);
            }
        }
        return kept;
    }

    /** Gives the picker's preferences. */
    public static PreferencesFactory getFactory() {
        return sources.ImageSources.getInjector();
    }
}
