/*
 * Adapts one pair of untyped fields to two callback roles. As a future resolver, it passes the
 * completer on together with a and b. As a wallpaper info provider, it turns system and lock
 * wallpaper data into wallpaper info objects, stores them on the model and then notifies the
 * listener.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.android.wallpaper.model.CurrentWallpaperInfoVN;
import com.android.wallpaper.model.ImageWallpaperInfo;
import com.android.wallpaper.model.LiveWallpaperInfo;
import com.android.wallpaper.model.NetworkWallpaperInfo;
import com.android.wallpaper.model.WallpaperInfo;
import com.android.wallpaper.module.WallpaperInfoProvider;
import com.android.wallpaper.module.WallpaperInfoListener;
import com.android.wallpaper.module.WallpaperModel;

import kotlinx.coroutines.Deferred;

import h9.CollectionUtils;

import java.io.File;

import app.picker.RecommendSectionController;
import app.picker.WallpaperData;

import w6.WallpaperDefaults;

/**
 * What a and b hold depends on the interface used. attachCompleter treats a as a Deferred. b treats a as
 * WallpaperModel and b as WallpaperInfoListener.
 */
public final class a_2 implements CallbackToFutureAdapter.Resolver, WallpaperInfoProvider {
    public final Object a;
    public final Object b;

    public a_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The fields and completer go straight through, and whatever CoroutineAdapterKt.a returns
        // becomes the resolver's result.
        return CoroutineAdapterKt.a((Deferred) this.a, this.b, completer);
    }

    @Override
    public void b(WallpaperData systemData, WallpaperData lockData, int smallWallpaperWidth) {
        WallpaperModel wallpaperModel = (WallpaperModel) this.a;
        // Read only so that WallpaperDefaults is initialised.
        int defaultsValue = WallpaperDefaults.sInstance;
        Context applicationContext = wallpaperModel.appContext;
        // getDir creates the private directory if it is absent.
        File dir = new ContextWrapper(applicationContext).getDir("image", Context.MODE_PRIVATE);
        File file = new File(dir, "wallpaper_cache");
        CurrentWallpaperInfoVN lockWallpaperInfo = null;
        // A cached image file takes priority. When the file exists, its file Uri alone decides the
        // home info.
        Uri fromFile = file.exists() ? Uri.fromFile(file) : null;
        // For home info, the first match wins: a cached file gives ImageWallpaperInfo; a null
        // wallpaperComponent gives CurrentWallpaperInfoVN from systemData with last argument 1; a
        // non-empty networkUrls gives NetworkWallpaperInfo from its first entry; otherwise
        // LiveWallpaperInfo wraps the component. For example, no cache file, a set component and
        // an empty list give LiveWallpaperInfo.
        WallpaperInfo imageWallpaperInfo = fromFile != null ? new ImageWallpaperInfo(fromFile) : systemData.wallpaperComponent == null ? new CurrentWallpaperInfoVN(systemData.attributions, systemData.actionUrl, systemData.actionLabelRes, systemData.actionIconRes, systemData.collectionId, 1) : CollectionUtils.isNotEmpty(RecommendSectionController.networkUrls) ? new NetworkWallpaperInfo(Uri.parse((String) RecommendSectionController.networkUrls.get(0))) : new LiveWallpaperInfo(systemData.wallpaperComponent, true, null);
        // Lock info stays null when lockData is null. Otherwise it copies the same fields from
        // lockData, with last argument 2.
        if (lockData != null) {
            lockWallpaperInfo = new CurrentWallpaperInfoVN(lockData.attributions, lockData.actionUrl, lockData.actionLabelRes, lockData.actionIconRes, lockData.collectionId, 2);
        }
        // The model fields are written before the listener runs, so the listener sees the updated
        // model.
        wallpaperModel.homeWallpaperInfo = imageWallpaperInfo;
        wallpaperModel.lockWallpaperInfo = lockWallpaperInfo;
        wallpaperModel.smallWallpaperWidth = smallWallpaperWidth;
        ((WallpaperInfoListener) this.b).onWallpaperInfo(imageWallpaperInfo, lockWallpaperInfo);
    }
}
