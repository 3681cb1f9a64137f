package com.liveeffectlib.edit;

import com.liveeffectlib.LiveEffectItem;

import editor.BaseEditActivity;

import java.util.ArrayList;

/**
 * The live-effect editor: its effect items, whether they changed, and the effect slots showing
 * them.
 */
public class EditActivity extends BaseEditActivity {
    public final ArrayList items = new ArrayList();
    public boolean itemsChanged;
    public EffectContainerView effectContainer;

    /** Shows the items, in order, in the editor's effect slots. */
    public void refreshItems(ArrayList list) {
        for (int i = 0; i < list.size(); i++) {
            effectContainer.setEffectItem((LiveEffectItem) list.get(i), i);
        }
    }
}
