package com.launcher.sidebar;

import sorting.ItemComparator;

/** The list item order (ItemComparator) as the sidebar names it. */
public class SidebarComparator extends ItemComparator {

    public SidebarComparator(int kind) {
        super(kind);
    }
}
