/*
 * A category with only a name, id and order: launching it does nothing, and it has no thumbnail
 * loader, so callers get null.
 */
package app.picker;

import android.app.Activity;
import android.content.Context;

import app.thumbnail.ThumbnailLoader;

public final class PlaceholderEntry extends WallpaperCategory {

    public PlaceholderEntry(String name, String id, int order) {
        super(name, id, order);
    }

    @Override
    public final void launch(Activity activity) {
    }

    @Override
    public final ThumbnailLoader getThumbnailLoader(Context context) {
        return null;
    }
}
