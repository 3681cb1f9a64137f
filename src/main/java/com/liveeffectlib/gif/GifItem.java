package com.liveeffectlib.gif;

import android.net.Uri;

import com.liveeffectlib.LiveEffectItem;

/**
 * A GIF effect: the GIF's uri, and whether it comes with the app or from the gallery.
 */
public class GifItem extends LiveEffectItem {
    public boolean fromAssets;
    public boolean fromGallery;
    public Uri uri;

    @Override
    public String getName() {
        return "GIF " + uri.getLastPathSegment();
    }
}
