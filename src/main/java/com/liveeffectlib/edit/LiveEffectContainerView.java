package com.liveeffectlib.edit;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.LiveEffectItem;

/**
 * One effect slot of the editor, tagged with its index: the name of its item, and the effects
 * (adapter) with the one chosen for the slot marked.
 */
public class LiveEffectContainerView extends LinearLayout {
    public final TextView label;
    public final EffectListAdapter adapter = new EffectListAdapter(LiveEffectItem.catalogue());

    public LiveEffectContainerView(Context context, int index) {
        super(context);
        setOrientation(VERTICAL);
        setTag(index);
        label = new TextView(context);
        label.setTextSize(18);
        addView(label);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        addView(list);
    }
}
