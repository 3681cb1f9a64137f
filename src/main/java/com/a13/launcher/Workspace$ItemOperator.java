package com.a13.launcher;

import android.view.View;

/**
 * Visits the home screen's views with their items; true stops the visit.
 */
public interface Workspace$ItemOperator {
    boolean evaluate(View view, ItemInfo itemInfo);
}
