/*
 * Keeps the drawer's apps in one list that setApps empties, refills and sorts; getApps returns
 * that same list, so a caller holding it sees every later refill.
 */
package com.a13.launcher.allapps;

import com.a13.launcher.AppInfo;

import java.util.ArrayList;

/**
 * The app drawer's apps, in the order of their labels.
 */
public class AlphabeticalAppsList {

    private final ArrayList<AppInfo> mApps = new ArrayList<>();

    public ArrayList<AppInfo> getApps() {
        return mApps;
    }

    public void setApps(ArrayList<AppInfo> apps) {
        mApps.clear();
        mApps.addAll(apps);
        onAppsUpdated();
    }

    public void onAppsUpdated() {
        // The comparison ignores case, so "apple" and "Apple" sort together; String.valueOf gives
        // the text "null" for a missing title instead of throwing.
        mApps.sort((a, b) -> String.valueOf(a.title).compareToIgnoreCase(String.valueOf(b.title)));
    }
}
