package com.a13.launcher;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * What the model hands its loaded items to: the launcher's screen.
 */
public interface LauncherModel$Callbacks {
    void bindItems(ArrayList<ItemInfo> items);

    void bindAllApplications(ArrayList<AppInfo> apps);

    void bindRestoreItemsChange(HashSet<ItemInfo> updates);

    void bindWidgetsRestored(ArrayList<LauncherAppWidgetInfo> widgets);
}
