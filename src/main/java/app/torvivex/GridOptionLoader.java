/*
 * Loads the launcher's grid options from a content provider and parses icon-back option JSON.
 * loadGridOptions queries the provider's list_options URI, builds one GridOption per cursor row
 * and keeps the list in cachedOptions. OptionsRepository clears that cache after a grid change, so
 * the next call queries again. The static parsers do not touch the cache: parseIconBackOptions
 * accepts either a JSON array or a single object and hands each object to parseIconBackOption.
 */
package app.torvivex;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.text.TextUtils;

import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.grid.GridOption;
import com.android.customization.model.iconback.IconBackOption;
import com.google.gson.Gson;
import com.launcher.android13.R;

import java.util.ArrayList;
import java.util.List;

import provider.GridProviderClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GridOptionLoader {
    public final Context context;
    public final GridProviderClient optionsProvider;
    public ArrayList cachedOptions;

    /**
     * Variant 1 starts with an empty cache, so a non-reloading load returns that empty list
     * without querying until reload is true. Any other variant leaves the cache null, so the first
     * load queries the provider.
     */
    public GridOptionLoader(Context context, int variant) {
        switch (variant) {
            case 1:
                this.cachedOptions = new ArrayList();
                this.optionsProvider = new GridProviderClient(context);
                this.context = context;
                break;
            default:
                this.optionsProvider = new GridProviderClient(context);
                this.context = context;
        }
    }

    /**
     * Array elements that are not objects, or that lack a name, are skipped. Input that is neither
     * an array nor an object yields an empty list instead of an exception.
     */
    public static ArrayList parseIconBackOptions(String jsonData) {
        ArrayList optionList = new ArrayList();
        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonItem = jsonArray.optJSONObject(i);
                if (jsonItem != null) {
                    IconBackOption option = parseIconBackOption(jsonItem);
                    if (option != null) {
                        optionList.add(option);
                    }
                }
            }
        } catch (JSONException e) {
            // Not an array: try a single object
            try {
                JSONObject rootObject = new JSONObject(jsonData);
                IconBackOption option = parseIconBackOption(rootObject);
                if (option != null) {
                    optionList.add(option);
                }
            } catch (JSONException e2) {
                // Ignored
            }
        }
        return optionList;
    }

    /**
     * Missing numeric keys fall back to org.json defaults: NaN for scale and both offsets, 1.0 for
     * mask scale and -1 for index.
     */
    public static IconBackOption parseIconBackOption(JSONObject json) {
        String name = json.optString("iconback_name");
        float scale = (float) json.optDouble("iconback_scale");
        float offsetX = (float) json.optDouble("iconback_offsetX");
        float offsetY = (float) json.optDouble("iconback_offsetY");
        float maskScale = (float) json.optDouble("iconback_by_mask_scale", 1.0);
        int index = json.optInt("iconback_index", -1);
        // Parse icon_back_res as IconMarkBean
        String iconBackResJson = json.optString("icon_back_res");

        // A blank or missing name rejects the whole object, so only named entries reach Gson.
        if (TextUtils.isEmpty(name)) return null;

        IconMarkBean mark = new Gson().fromJson(iconBackResJson, IconMarkBean.class);
        IconBackOption option = new IconBackOption(name, mark);
        option.scale = scale;
        option.offsetX = offsetX;
        option.offsetY = offsetY;
        option.maskScale = maskScale;
        option.index = index;
        return option;
    }

    public final List loadGridOptions(boolean reload) {
        GridProviderClient client = this.optionsProvider;
        if (!client.isAvailable()) {
            return null;
        }
        ArrayList<GridOption> cached = this.cachedOptions;
        // The cache is served only when it exists and no reload was asked for; reload true always
        // queries the provider again.
        if (cached != null && !reload) {
            return cached;
        }
        Context context = this.context;
        ContentResolver contentResolver = context.getContentResolver();
        String iconMaskPath = context.getResources().getString(Resources.getSystem().getIdentifier("config_icon_mask", "string", "android"));
        try {
            Cursor cursor = contentResolver.query(client.getUri("list_options"), null, null, null, null);
            try {
                // The list is replaced before any row is read, so a failure partway through leaves
                // a partial list, which the outer handler then discards.
                this.cachedOptions = new ArrayList();
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    int rows = cursor.getInt(cursor.getColumnIndexOrThrow("rows"));
                    int cols = cursor.getInt(cursor.getColumnIndexOrThrow("cols"));
                    int previewCount = cursor.getInt(cursor.getColumnIndexOrThrow("preview_count"));
                    boolean isDefault = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("is_default")));
                    // The title fills the pattern with columns first, then rows; for example, cols
                    // 4 and rows 5 pass 4 and then 5. Every option shares the provider's preview
                    // URI and the icon mask path.
                    this.cachedOptions.add(new GridOption(context.getString(R.string.grid_title_pattern, Integer.valueOf(cols), Integer.valueOf(rows)), name, isDefault, rows, cols, client.getUri("preview"), previewCount, iconMaskPath));
                }
                cursor.close();
                return this.cachedOptions;
            } catch (Throwable e) {
                // On failure the cursor is still closed, and any close error is attached to the
                // original one before that error is rethrown to the outer handler.
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                        e.addSuppressed(closeError);
                    }
                }
                throw e;
            }
        } catch (Exception e) {
            // Any query or column error clears the cache and returns null, which
            // ResultCallbackTask turns into onError.
            this.cachedOptions = null;
            return null;
        }
    }
}
