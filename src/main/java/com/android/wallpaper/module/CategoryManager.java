/*
 * Builds and caches the wallpaper picker's category list. Both fetchCategories overloads go
 * through read, which refills the shared categories list from readCategories only when force is
 * set or nothing has been read, with categoriesFetched tracking that. The list is then handed one
 * category at a time to a CategoryListener, or a CategoryReceiver is just told the fetch is done.
 * getCategory searches whatever was read last. readLiveWallpapers is static and fills the
 * collections it is given, so it needs no manager.
 */
package com.android.wallpaper.module;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;
import android.util.Log;

import app.picker.AppEntry;
import app.picker.CategoryListener;
import app.picker.LabelComparator;
import app.picker.LiveWallpaperEntry;
import app.picker.PlaceholderEntry;
import app.picker.WallpaperCategory;
import app.picker.WallpaperListEntry;

import category.CategoryReceiver;

import com.android.wallpaper.model.LiveWallpaperInfo;
import com.android.wallpaper.model.PartnerWallpaperInfo;
import com.launcher.android13.R;

import sources.ImageSources;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The wallpaper picker's categories: the on-device wallpapers of the partner, the installed live
 * wallpapers, then, under a divider, the other apps that set wallpapers, by label. They are read once, and again when a fetch is forced.
 */
public class CategoryManager {
    public final Context context;
    public final ArrayList categories = new ArrayList();
    public boolean categoriesFetched;

    public CategoryManager(Context context) {
        this.context = context;
    }

    /** Gives the listener each category, then tells it the fetch is done. */
    public void fetchCategories(CategoryListener listener, boolean force) {
        // Categories arrive in the order readCategories added them, and refreshAdapter runs after
        // the last one.
        read(force);
        for (Object category : categories) {
            listener.submitState((WallpaperCategory) category);
        }
        listener.refreshAdapter();
    }

    /** Reads the categories if they aren't yet (or anew when force is set), then tells the receiver. */
    public void fetchCategories(CategoryReceiver receiver, boolean force) {
        read(force);
        receiver.doneFetchingCategories();
    }

    private synchronized void read(boolean force) {
        if (force || !categoriesFetched) {
            // The flag is cleared before reading, so if readCategories throws, it stays false and
            // the next call reads again.
            categoriesFetched = false;
            categories.clear();
            categories.addAll(readCategories());
            categoriesFetched = true;
        }
    }

    /** The category read with that id, or null. */
    public WallpaperCategory getCategory(String id) {
        // A linear scan of the last list read. It returns the first match, or null when nothing
        // has been read yet.
        for (Object category : categories) {
            if (((WallpaperCategory) category).id.equals(id)) {
                return (WallpaperCategory) category;
            }
        }
        return null;
    }

    /** Adds the installed live wallpapers, and their packages. */
    public static void readLiveWallpapers(Context context, List wallpapers, Set<String> packages) {
        // GET_META_DATA is needed because WallpaperInfo builds itself from the wallpaper metadata
        // XML that the service declares.
        for (ResolveInfo service : context.getPackageManager().queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA)) {
            try {
                wallpapers.add(new LiveWallpaperInfo(new android.app.WallpaperInfo(context, service), true, "live_wallpapers"));
                // The package is added only after its info is built, so a skipped service adds no
                // package. The set keeps a package once even if it has several services.
                packages.add(service.serviceInfo.packageName);
            } catch (XmlPullParserException | IOException e) {
                // A service whose metadata can't be read is logged and left out, and the scan goes
                // on.
                Log.w("CategoryManager", "Skipping live wallpaper " + service.serviceInfo.name + ": " + e);
            }
        }
    }

    private List<WallpaperCategory> readCategories() {
        PackageManager pm = context.getPackageManager();
        List<WallpaperCategory> read = new ArrayList<>();
        PartnerProvider partner = ((BaseInjector) ImageSources.getInstance()).getPartnerProvider(context);
        // getIdentifier gives 0 when the partner has no such array; the loop then runs over an
        // empty array and no on-device category is added.
        int names = partner.resources.getIdentifier("partner_wallpapers", "array", partner.packageName);
        ArrayList onDevice = new ArrayList();
        for (String name : names == 0 ? new String[0] : partner.resources.getStringArray(names)) {
            PartnerWallpaperInfo wallpaper = new PartnerWallpaperInfo();
            wallpaper.lightResId = partner.resources.getIdentifier(name, "drawable", partner.packageName);
            // Light and dark share the same drawable id; a name with no drawable gives 0 for both.
            wallpaper.darkResId = wallpaper.lightResId;
            onDevice.add(wallpaper);
        }
        if (!onDevice.isEmpty()) {
            read.add(new WallpaperListEntry(context.getString(R.string.on_device_wallpaper_title),
                    context.getString(R.string.on_device_wallpaper_collection_id), 0, onDevice, 100));
        }
        ArrayList wallpapers = new ArrayList();
        HashSet<String> packages = new HashSet<>();
        readLiveWallpapers(context, wallpapers, packages);
        if (!wallpapers.isEmpty()) {
            read.add(new LiveWallpaperEntry(context.getString(R.string.live_wallpapers_category), "live_wallpapers", wallpapers, packages));
        }
        List<ResolveInfo> apps = pm.queryIntentActivities(new Intent(Intent.ACTION_SET_WALLPAPER), 0);
        // Sorting before the loop puts the app entries in label order.
        apps.sort(new LabelComparator(pm));
        if (!apps.isEmpty()) {
            // The divider goes in ahead of the app entries whenever any activity handles
            // ACTION_SET_WALLPAPER.
            read.add(new PlaceholderEntry("", "divider", 399));
        }
        for (ResolveInfo app : apps) {
            // Activities of this app's own package are left out, so the picker does not list
            // itself among the apps.
            if (!app.activityInfo.packageName.equals(context.getPackageName())) {
                read.add(new AppEntry(context, app, app.activityInfo.packageName));
            }
        }
        return read;
    }
}
