package com.a13.launcher;

import java.util.ArrayList;

/**
 * What the model hands its loaded items to: the launcher's screen.
 */
public interface LauncherModel$Callbacks {
    void bindItems(ArrayList<ItemInfo> items);
}
