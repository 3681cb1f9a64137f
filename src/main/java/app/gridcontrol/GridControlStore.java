package app.gridcontrol;

/**
 * The grid controls' settings, kept through the launcher's provider; one per process.
 */
public final class GridControlStore {
    public static GridControlStore instance;

    public final GridMetadata metadata;

    public GridControlStore(GridMetadata metadata) {
        this.metadata = metadata;
    }
}
