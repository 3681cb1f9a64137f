/*
 * Loads the icon decorators stored for the launcher and hands them to a listener on the main
 * thread. The store (target) gives the context and the provider uri for a path. Its previewMode
 * flag picks which of two stored paths is read. run() reads the stored JSON through readSelection
 * and turns each array element into an IconDecOption. The whole list, or the first failure, goes
 * to the listener (listener) through a main-looper Handler.
 */
package com.ironsource;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.aldabex.AldaBexStore;
import decor.OptionsFetchedListener;

/**
 * The app's own task under a shortened name (not ironSource's). Its one kind, 18, reads the icon
 * decorators saved in the launcher's provider (the preview path in preview mode) and hands them to
 * the listener on the main thread.
 */
public final class cy implements Runnable {

    private final Object target;
    private final Object listener;

    public cy(int kind, Object target, Object listener) {
        this.target = target;
        this.listener = listener;
    }

    /** The JSON that AldaBexStore.saveOptions stored at path ("[]" when nothing is). */
    public static String readSelection(AldaBexStore store, String path) {
        // The cursor is closed by the try-with-resources block, on the return and on an exception
        // alike.
        try (Cursor cursor = store.storage.context.getContentResolver().query(store.storage.info.forPath(path),
                null, null, null, null)) {
            // Only the "name" column of the first row is read; a null cursor or no rows yields
            // "[]", which run() parses as an empty list, so the listener gets an empty list rather
            // than an error.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("name")) : "[]";
        }
    }

    @Override
    public void run() {
        AldaBexStore store = (AldaBexStore) target;
        OptionsFetchedListener fetched = (OptionsFetchedListener) listener;
        Handler main = new Handler(Looper.getMainLooper());
        try {
            // An unparsable string throws JSONException here, which the catch below turns into
            // onError.
            JSONArray array = new JSONArray(readSelection(store,
                    store.previewMode ? "icon_decorator_name_preview" : "icon_decorator_name"));
            ArrayList<IconDecOption> options = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                IconDecOption option = new IconDecOption(obj.getString("dec_name"),
                        new Gson().fromJson(obj.optString("icon_dec_res"), IconMarkBean.class));
                // getDouble and getInt throw JSONException when a key is missing or not numeric,
                // so one bad element ends the loop and the listener gets onError instead of a
                // partial list.
                option.decScale = (float) obj.getDouble("dec_scale");
                option.offsetX = (float) obj.getDouble("dec_offsetX");
                option.offsetY = (float) obj.getDouble("dec_offsetY");
                option.index = obj.getInt("icon_dec_index");
                options.add(option);
            }
            // The list is built on the calling thread and only handed over on the main thread.
            main.post(() -> fetched.onOptionsFetched(options));
        } catch (JSONException | RuntimeException e) {
            // RuntimeException is caught as well, so a missing "name" column
            // (getColumnIndexOrThrow) or a Gson parse failure also reaches onError.
            main.post(() -> fetched.onError(e));
        }
    }
}
