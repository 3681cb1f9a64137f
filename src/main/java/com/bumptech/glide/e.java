package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.launcher.android13.R;
import com.liveeffectlib.wallpaper.WallpaperItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import storage.ImageSources;
import util.DeviceUtils;

/**
 * The app's stored wallpapers (its own class under a shortened name, not Glide's): each one is
 * a folder of layer images under the files root, with a preview, listed in pref
 * pref_mine_wallpaper_data.
 */
public class e {

    /** The folder of a wallpaper (the folder of all wallpapers is made if missing). */
    public static String G(Context context, String name) {
        File root = new File(ImageSources.getFilesRoot(context), "wallpaper");
        root.mkdirs();
        return root + File.separator + name;
    }

    /** The preview image of a wallpaper. */
    public static String I(Context context, String name) {
        return G(context, name) + File.separator + "preview.png";
    }

    public static void d0(Bitmap bitmap, String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The size in bytes of a wallpaper's files. */
    public static long H(Context context, String name) {
        long size = 0;
        File[] files = new File(G(context, name)).listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.length();
            }
        }
        return size;
    }

    /**
     * Records a stored wallpaper in pref_mine_wallpaper_data, in place of one of the same name; an
     * unreadable list is left as it is.
     */
    public static void d(Context context, WallpaperItem item) {
        try {
            ArrayList<WallpaperItem> items = F(DeviceUtils.getPrefs(context).getString("pref_mine_wallpaper_data", ""));
            JSONArray array = new JSONArray();
            for (WallpaperItem old : items) {
                if (!old.name.equals(item.name)) {
                    array.put(toJson(old));
                }
            }
            array.put(toJson(item));
            DeviceUtils.getPrefs(context).edit().putString("pref_mine_wallpaper_data", array.toString()).commit();
        } catch (JSONException e) {
            Log.w("e", "record " + item.name + ": " + e);
        }
    }

    /** Tells the live wallpaper in use that its stored files changed, so it loads them again. */
    public static void c(Context context, WallpaperItem item) {
        context.sendBroadcast(new Intent("action_changed_live_wallpaper_items").setPackage(context.getPackageName()));
    }

    private static JSONObject toJson(WallpaperItem item) throws JSONException {
        return new JSONObject().put("name", item.name).put("type", item.type).put("version", item.version)
                .put("size", item.size).put("preview_path", item.previewPath).put("downloaded", item.downloaded);
    }

    /** The wallpapers listed in a pref_mine_wallpaper_data text ("" lists none). */
    public static ArrayList<WallpaperItem> F(String json) throws JSONException {
        ArrayList<WallpaperItem> items = new ArrayList<>();
        JSONArray array = new JSONArray(json.isEmpty() ? "[]" : json);
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            WallpaperItem item = new WallpaperItem(object.getString("name"));
            item.type = object.optInt("type");
            item.version = object.optInt("version");
            item.size = object.optLong("size");
            item.previewPath = object.optString("preview_path");
            item.downloaded = object.optBoolean("downloaded");
            items.add(item);
        }
        return items;
    }

    /** The layers of a stored wallpaper: its image files, back to front, by name. */
    public static ArrayList h(Context context, int type, String name) {
        ArrayList<File> layers = new ArrayList<>();
        File[] files = new File(G(context, name)).listFiles(
                (dir, file) -> (file.endsWith(".png") || file.endsWith(".jpg")) && !file.equals("preview.png"));
        if (files != null) {
            Arrays.sort(files);
            layers.addAll(Arrays.asList(files));
        }
        return layers;
    }

    /** True when a wallpaper has parallax layers to show. */
    public static boolean P(ArrayList items) {
        return items != null && !items.isEmpty();
    }

    /** How many colour options the colour section pins on its first run. */
    public static int Q(Context context) {
        return context.getResources().getInteger(R.integer.color_pinned_count);
    }

    /** How many icon decorators may be chosen at once. */
    public static int t(Context context) {
        return context.getResources().getInteger(R.integer.icon_dec_max_count);
    }

    /** Whether the device has a connected network. */
    public static boolean O() {
        return network.NetworkUtil.isNetworkAvailable(com.a13.launcher.LauncherApplication.mInstance);
    }
}
