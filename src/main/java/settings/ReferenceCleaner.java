package settings;

import android.content.Context;

import provider.GridProviderClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The switch of the icons that follow the wallpaper's colours: the picker's preview sets its own
 * value (isEnabled, setEnabled), and applying sets the store's, on the executor. The provider takes
 * the colour settings that go with it.
 */
public final class ReferenceCleaner {
    private static ReferenceCleaner instance;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final SwitchStore store;
    public final GridProviderClient provider;
    private final SwitchStore preview;

    private ReferenceCleaner(Context context) {
        store = new SwitchStore(context, "pref_icon_color_adapter");
        preview = new SwitchStore(context, "pref_icon_color_adapter_preview");
        provider = new GridProviderClient(context);
    }

    public static synchronized ReferenceCleaner getInstance(Context context) {
        if (instance == null) {
            instance = new ReferenceCleaner(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isEnabled() {
        return preview.isEnabled();
    }

    /** True when the value was written. */
    public Boolean setEnabled(Boolean enabled) {
        return preview.setEnabled(enabled);
    }
}
