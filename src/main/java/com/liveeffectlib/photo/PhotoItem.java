package com.liveeffectlib.photo;

import com.liveeffectlib.LiveEffectItem;

import java.io.File;

/**
 * A photo effect: the image file it shows, and whether the image comes with the app.
 */
public class PhotoItem extends LiveEffectItem {
    public String imagePath;
    public boolean builtIn;

    @Override
    public String getName() {
        return new File(imagePath).getName();
    }
}
