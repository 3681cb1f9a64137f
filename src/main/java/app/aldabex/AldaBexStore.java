/*
 * Keeps one process-wide store that writes the chosen icon decorator options to a content
 * provider. getInstance builds the store lazily from the application context and a ProviderAccess.
 * saveOptions turns the options into a JSON array string and updates the row under one of two
 * paths, chosen by previewMode, then reports the result to the callback. The static single-thread
 * executor is shared, so work queued on it runs one task at a time on one background thread, in
 * submit order.
 */
package app.aldabex;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.android.customization.model.decorator.IconDecOption;
import com.launcher.android13.R;

import util.CollectionUtils;

import app.billing.ProviderAccess;

import decor.ApplyCallback;
import decor.OptionsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import provider.UriFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AldaBexStore implements OptionsManager {

    /**
     * Created by the first getInstance call and returned by every later one.
     */
    public static AldaBexStore instance;

    public final Context context;

    public final ContentResolver resolver;

    public final ProviderAccess storage;

    /**
     * Static, so every store shares this one worker thread, and submitted tasks run in the order
     * they were submitted.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Chooses which provider path saveOptions writes: true targets the preview path and false the
     * applied path; IconDecoratorSection sets it to true when it creates its view.
     */
    public boolean previewMode = false;

    public AldaBexStore(Context context, ContentResolver resolver, ProviderAccess storage) {
        this.context = context;
        this.resolver = resolver;
        this.storage = storage;
    }


    public static AldaBexStore getInstance(Context context) {
        if (null == instance) {
            // The application context is kept so that the long-lived singleton does not hold on to
            // the calling Activity.
            context = context.getApplicationContext();
            ContentResolver resolver = context.getContentResolver();

            context.getString(R.string.grid_control_metadata_name);
            ProviderAccess access = new ProviderAccess(context, 5);
            instance = new AldaBexStore(context, resolver, access);
        }
        return instance;
    }

    public void saveOptions(ArrayList options, ApplyCallback c) {
        // The mode is read once on entry, so the path cannot switch partway through the call.
        boolean preview = this.previewMode;
        String json = AldaBexStore.toJsonString(options);

        ContentValues values = new ContentValues();
        values.put("name", json);

        Context storageContext = (Context) storage.context;
        ContentResolver resolver = storageContext.getContentResolver();
        UriFactory uris = (UriFactory) storage.info;

        String path = preview ? "icon_decorator_name_preview" : "icon_decorator_name";

        Uri uri = uris.forPath(path);
        int updated = resolver.update(uri, values, null, null);

        // Success means the provider reported exactly one updated row; zero rows or several rows
        // both go to onError with a null throwable.
        if (updated == 1) {
            c.onSuccess();
        } else {
            c.onError(null);
        }
    }

    /**
     * Builds one object per option, such as
     * [{"dec_name":...,"dec_scale":...,"dec_offsetX":...,"dec_offsetY":...,"icon_dec_index":...,"icon_dec_res":...}],
     * and gives "[]" when isNotEmpty is false. If a put throws JSONException, the loop stops and
     * the objects added so far are returned.
     */
    private static String toJsonString(List<IconDecOption> options) {
        JSONArray array = new JSONArray();
        if (CollectionUtils.isNotEmpty(options)) {
            try {

                for (IconDecOption option : options) {
                    JSONObject obj = new JSONObject();
                    obj.put("dec_name", option.decTitle);
                    obj.put("dec_scale", option.decScale);
                    obj.put("dec_offsetX", option.offsetX);
                    obj.put("dec_offsetY", option.offsetY);
                    obj.put("icon_dec_index", option.index);
                    obj.put("icon_dec_res", option.iconMarkBean.toJson());
                    array.put(obj);
                }
            } catch (JSONException e) {
            }
        }
        return array.toString();
    }
}
