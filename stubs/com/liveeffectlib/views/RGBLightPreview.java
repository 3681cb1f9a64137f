// Stand-in for the live-effect library's RGB light preview, which no registry serves: a surface
// view whose light view keeps the colours it is given.
package com.liveeffectlib.views;

import android.content.Context;
import android.util.AttributeSet;

public class RGBLightPreview extends LiveEffectSurfaceView {
    private final LiveEffectRenderer lightView = new LiveEffectRenderer();

    public RGBLightPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveEffectRenderer getLightView() {
        return lightView;
    }
}
