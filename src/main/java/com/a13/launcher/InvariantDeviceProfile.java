package com.a13.launcher;

/**
 * The home screen's grid: its rows and columns.
 */
public class InvariantDeviceProfile {
    public final int numRows = Workspace.ROWS;
    public final int numColumns = Workspace.COLUMNS;
}
