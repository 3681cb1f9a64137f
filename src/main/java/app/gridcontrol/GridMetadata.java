package app.gridcontrol;

import android.content.Context;

import app.billing.ProviderAccess;

/**
 * Reaches the launcher's provider for the grid controls.
 */
public final class GridMetadata extends ProviderAccess {

    public GridMetadata(Context context, int kind) {
        super(context, kind);
    }
}
