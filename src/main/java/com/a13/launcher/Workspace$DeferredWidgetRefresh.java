package com.a13.launcher;

import java.util.ArrayList;

/**
 * Binds widgets again once their providers have come, on the next turn of the main thread.
 */
public class Workspace$DeferredWidgetRefresh implements Runnable {

    private final ArrayList<LauncherAppWidgetInfo> mInfos;
    final Workspace this$0;

    public Workspace$DeferredWidgetRefresh(Workspace workspace, ArrayList<LauncherAppWidgetInfo> infos) {
        this$0 = workspace;
        mInfos = infos;
    }

    public static ArrayList<LauncherAppWidgetInfo> getPendingInfos(Workspace$DeferredWidgetRefresh refresh) {
        return refresh.mInfos;
    }

    @Override
    public void run() {
        this$0.mapOverItems(new LauncherCallbacks(this, 0));
    }
}
