/*
 * Consumer that overwrites each accepted shortcut with the next app taken from the shared commons
 * list, refreshes its workspace view on the UI thread, and saves it to the database.
 */
package com.a13.launcher;

import java.util.ArrayList;
import java.util.function.Consumer;

final class Launcher$55 implements Consumer {

    final Launcher owner;
    /**
     * Apps are taken from the front, one per item, so two apps and three items leave the third
     * item unchanged.
     */
    final ArrayList commons;

    public Launcher$55(Launcher launcher, ArrayList commonApps)
    {
        owner = launcher;
        commons = commonApps;
    }

    @Override
    public final void accept(Object obj) {
        ItemInfo itemInfo = (ItemInfo) obj;
        ShortcutInfo shortcutInfo = (ShortcutInfo)itemInfo;
        if (commons.size() > 0) {
            AppInfo appInfo = (AppInfo) commons.remove(0);
            Launcher launcher = owner;
            BubbleTextView bubbleTextView = launcher.mWorkspace.getViewForId((int) itemInfo.id);
            shortcutInfo.title = appInfo.title;
            shortcutInfo.intent = appInfo.intent;
            shortcutInfo.iconBitmap = appInfo.iconBitmap;


            launcher.runOnUiThread(new androidx.profileinstaller.d(3, bubbleTextView, shortcutInfo));
            launcher.getModelWriter().updateItemInDatabase(itemInfo);
        }
    }
}
