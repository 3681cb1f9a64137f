package com.liveeffectlib.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.liveeffectlib.LiveEffectItem;

import java.util.ArrayList;

/**
 * The editor's effect slots, one under the other: the item in each slot, and the slot being edited
 * (currentIndex), which a tap on a slot's name chooses.
 */
public class EffectContainerView extends LinearLayout {
    public int currentIndex;
    public final ArrayList<LiveEffectContainerView> containerViews = new ArrayList<>();

    public EffectContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows item in slot index, adding the slots up to it. */
    public void setEffectItem(LiveEffectItem item, int index) {
        while (containerViews.size() <= index) {
            int slot = containerViews.size();
            LiveEffectContainerView view = new LiveEffectContainerView(getContext(), slot);
            view.label.setOnClickListener(v -> {
                currentIndex = slot;
                for (LiveEffectContainerView other : containerViews) {
                    other.label.setSelected(other == view);
                }
            });
            view.label.setSelected(slot == currentIndex);
            containerViews.add(view);
            addView(view);
        }
        containerViews.get(index).label.setText(item.getName());
    }
}
