/*
 * Splits newly added workspace items into those on one reference item's screen and all the rest,
 * then hands both groups and the added screens to the launcher for binding. Both lists are
 * captured at construction and read only when execute runs.
 */
package com.a13.launcher.model;

import androidx.constraintlayout.core.motion.a_2;

import com.a13.launcher.ItemInfo;
import com.a13.launcher.Launcher;
import com.a13.launcher.LauncherModel$CallbackTask;
import com.a13.launcher.LauncherModel$Callbacks;

import java.util.ArrayList;
import java.util.Iterator;

final class AddWorkspaceItemsTask$1 implements LauncherModel$CallbackTask {
    final ArrayList val$addedItemsFinal;
    final ArrayList val$addedWorkspaceScreensFinal;

    public AddWorkspaceItemsTask$1(ArrayList addedItems, ArrayList addedWorkspaceScreens) {
        this.val$addedItemsFinal = addedItems;
        this.val$addedWorkspaceScreensFinal = addedWorkspaceScreens;
    }

    /**
     * An empty added-items list still calls bindAppsAdded with two empty item lists; callbacks
     * must be a Launcher, or the cast throws ClassCastException.
     */
    @Override
    public final void execute(LauncherModel$Callbacks callbacks) {
        ArrayList<ItemInfo> lastScreenItems = new ArrayList<>();
        ArrayList<ItemInfo> otherItems = new ArrayList<>();
        ArrayList addedItems = this.val$addedItemsFinal;
        if (!addedItems.isEmpty()) {
            // Items on the same screen as the last added item are bound separately
            long screenId = ((ItemInfo) a_2.g(1, addedItems)).screenId;
            Iterator it = addedItems.iterator();
            while (it.hasNext()) {
                ItemInfo info = (ItemInfo) it.next();
                // Order is kept within each group; e.g. screenIds 3, 5, 3 with reference 3 put the
                // first and third items in lastScreenItems and the second in otherItems.
                if (info.screenId == screenId) {
                    lastScreenItems.add(info);
                } else {
                    otherItems.add(info);
                }
            }
        }
        ((Launcher) callbacks).bindAppsAdded(this.val$addedWorkspaceScreensFinal, otherItems, lastScreenItems, null);
    }
}
