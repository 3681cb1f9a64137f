package com.liveeffectlib;

/**
 * The editor's background effect, which a picked photo or GIF replaces.
 */
public class BackgroundItem extends LiveEffectItem {

    @Override
    public String getName() {
        return "Background";
    }
}
