package app.billing;

/**
 * Watches configuration changes (with ActionReceiver mode 1) on behalf of its adapter.
 */
public final class ConfigChangeObserver {
    public final CompositeAdapter adapter;

    public ConfigChangeObserver(CompositeAdapter adapter) {
        this.adapter = adapter;
    }
}
