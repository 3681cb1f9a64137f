/*
 * Process-wide entry point to grid options. getInstance builds one repository around a
 * GridOptionLoader and the customization preferences. Every background grid job uses the one
 * shared single-thread executor, so loads, counts and apply calls run one at a time in submission
 * order. apply writes the chosen grid to the provider and drops the loader's cache, so the next
 * load sees the new current grid.
 */
package app.torvivex;

import images.ImageSources;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.customization.model.grid.GridOption;

import com.launcher.android13.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import decor.ApplyCallback;

import options.OptionsManager;
import prefs.CustomizationPreferences;
import prefs.PreferencesFactory;

public final class OptionsRepository implements OptionsManager {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final GridOptionLoader dataSource;
    public static OptionsRepository instance;
    public final CustomizationPreferences settings;

    public OptionsRepository(GridOptionLoader dataSource, CustomizationPreferences settings) {
        this.dataSource = dataSource;
        this.settings = settings;
    }

    /** Makes option the launcher's grid through its provider; callback hears of it on the main thread. */
    public void apply(GridOption option, ApplyCallback callback) {
        executor.execute(() -> {
            ContentValues values = new ContentValues();
            values.put("name", option.name);
            boolean done = dataSource.context.getContentResolver()
                    .update(dataSource.optionsProvider.getUri("default_grid"), values, null, null) == 1;
            if (done) {
                // The next load asks the provider which grid is current.
                dataSource.cachedOptions = null;
            }
            // The callback runs on the main thread for either result.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (done) {
                    callback.onSuccess();
                } else {
                    callback.onError(null);
                }
            });
        });
    }

    public static OptionsRepository getInstance(Context context) {
        if (OptionsRepository.instance == null) {
            // The singleton keeps the application context rather than the caller's, because it
            // lives as long as the process.
            context = context.getApplicationContext();
            final CustomizationPreferences settings = (CustomizationPreferences)((PreferencesFactory)ImageSources.getFactory()).getPreferences(context);
            context.getString(R.string.grid_control_metadata_name);
            // Variant 0 leaves the cache null, so the first load goes to the provider.
            OptionsRepository.instance = new OptionsRepository(new GridOptionLoader(context, 0), settings);
        }
        return OptionsRepository.instance;
    }
}
