/*
 * A single callback object whose behaviour and target type both depend on mode. As a home-press
 * listener it expects a Launcher. As a workspace item operator, mode 1 refreshes shortcut icons,
 * mode 2 completes pending widgets, and any other mode rebinds deferred widgets. A target of the
 * wrong type for the path in use fails with ClassCastException.
 */
package com.a13.launcher;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.a13.launcher.graphics.PreloadIconDrawable;
import com.a13.launcher.slidingmenu.lib.SlidingMenu;
import com.a13.launcher.util.HomeListener$OnHomePressedListener;

import java.util.ArrayList;
import java.util.HashSet;

final class LauncherCallbacks implements HomeListener$OnHomePressedListener, Workspace$ItemOperator {

    final Object target;
    public final int mode;

    public LauncherCallbacks(Object target, int mode) {

        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onHomePressed() {
        Launcher launcher = (Launcher) this.target;
        // Acts only while the sliding menu exists and is showing, and then closes it back to the
        // content; otherwise a home press does nothing here.
        if (launcher.getSlidingMenu() != null && launcher.getSlidingMenu().isMenuShowing()) {
            SlidingMenu slidingMenu = launcher.getSlidingMenu();
            if (slidingMenu.isMenuShowing()) {
                slidingMenu.showContent(true);
            } else {
                slidingMenu.showMenu(true);
            }
        }
    }

    @Override
    public boolean evaluate(View view, ItemInfo itemInfo) {
        switch (mode) {
            case 1:
                if ((itemInfo instanceof ShortcutInfo) && (view instanceof BubbleTextView) && ((HashSet) this.target).contains(itemInfo)) {
                    ShortcutInfo shortcutInfo = (ShortcutInfo) itemInfo;
                    BubbleTextView bubbleTextView = (BubbleTextView) view;
                    Drawable textViewIcon = Workspace.getTextViewIcon(bubbleTextView);
                    boolean hasNotCompleted = (textViewIcon instanceof PreloadIconDrawable) ? ((PreloadIconDrawable) textViewIcon).hasNotCompleted() : false;
                    // The flag is whether status flag 3 differs from the icon still preloading:
                    // flag set with a non-preload icon gives true, and flag set with an unfinished
                    // PreloadIconDrawable gives false.
                    bubbleTextView.applyFromShortcutInfo(shortcutInfo, shortcutInfo.hasStatusFlag(3) != hasNotCompleted);
                }
                return false;
            case 2:
                // Mode 2: listed widget infos get install progress forced to 100 before the view
                // reapplies its state.
                if ((view instanceof PendingAppWidgetHostView) && ((ArrayList) this.target).contains(itemInfo)) {
                    ((LauncherAppWidgetInfo) itemInfo).installProgress = 100;
                    ((PendingAppWidgetHostView) view).applyState();
                }
                return false;
            default:
                // Pending infos that match are removed and then bound again from the same info
                // object; every branch returns false.
                if (view instanceof PendingAppWidgetHostView) {
                    Workspace$DeferredWidgetRefresh deferredWidgetRefresh = (Workspace$DeferredWidgetRefresh) this.target;
                    if (Workspace$DeferredWidgetRefresh.getPendingInfos(deferredWidgetRefresh).contains(itemInfo)) {
                        Workspace workspace = deferredWidgetRefresh.this$0;
                        workspace.mLauncher.removeItem(view, itemInfo, false);
                        workspace.mLauncher.bindAppWidget((LauncherAppWidgetInfo) itemInfo);
                    }
                }
                return false;
        }
    }
}
