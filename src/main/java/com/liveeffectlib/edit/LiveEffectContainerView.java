package com.liveeffectlib.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** One effect slot of the editor, tagged with its index; adapter lists the effects to choose. */
public class LiveEffectContainerView extends FrameLayout {
    public EffectListAdapter adapter;

    public LiveEffectContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
