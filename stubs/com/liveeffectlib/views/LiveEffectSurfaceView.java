// Stand-in for the live-effect library's GL surface view: a plain view that holds the effect items
// it is given and draws none, with a renderer that keeps the colours it is given.
package com.liveeffectlib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.liveeffectlib.LiveEffectItem;

import java.util.ArrayList;

/**
 * The layer above a live wallpaper for its effect items (none when the wallpaper is drawn by
 * layers alone).
 */
public class LiveEffectSurfaceView extends View {

    ArrayList items;
    private final LiveEffectRenderer renderer = new LiveEffectRenderer();

    public LiveEffectSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLiveEffectItems(ArrayList items) {
        this.items = items;
        invalidate();
    }

    /** Shows one effect item. */
    public void setEffect(LiveEffectItem item) {
        ArrayList list = new ArrayList();
        list.add(item);
        setLiveEffectItems(list);
    }

    /** The renderer of the effect. */
    public LiveEffectRenderer getRenderer() {
        return renderer;
    }
}
