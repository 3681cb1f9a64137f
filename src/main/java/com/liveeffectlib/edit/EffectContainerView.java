package com.liveeffectlib.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import com.liveeffectlib.LiveEffectItem;

import java.util.ArrayList;

/** The editor's effect slots: the item in each slot, the slot being edited and the slots' lists. */
public class EffectContainerView extends FrameLayout {
    public int currentIndex;
    public final ArrayList<LiveEffectContainerView> containerViews = new ArrayList<>();
    private final SparseArray<LiveEffectItem> slotItems = new SparseArray<>();

    public EffectContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEffectItem(LiveEffectItem item, int index) {
        slotItems.put(index, item);
        invalidate();
    }
}
