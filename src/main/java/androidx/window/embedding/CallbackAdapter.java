/*
 * Holds one callback object that serves three unrelated interfaces, with the constructor's kind
 * picking a branch and target and extra giving the objects that branch works on. As a
 * window-extensions Consumer it passes the received list, with target and extra, to the static
 * EmbeddingCompat.a. As a BitmapCallback it either caches a loaded bitmap under its key and passes
 * it on, or derives wallpaper colors from it, caches them and hands them to a ColorCallback. As a
 * CriticalSection it either queries an EventStore or records dropped-event counts in a metrics
 * store. All three fields are final, so each instance keeps one behaviour for its whole life.
 */
package androidx.window.embedding;

import android.graphics.Bitmap;

import androidx.window.extensions.core.util.function.Consumer;

import com.android.wallpaper.util.WallpaperColorWrap;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import device.DeviceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import preview.ColorCache;
import preview.ColorCallback;

import app.thumbnail.BitmapCache;
import app.thumbnail.BitmapCacheKey;
import app.thumbnail.BitmapCallback;
import app.thumbnail.ThumbnailLoader;

/**
 * Shared callback; {@code kind} selects the behaviour, {@code target} and {@code extra} are its arguments.
 */
public final class CallbackAdapter implements Consumer, SynchronizationGuard.CriticalSection, BitmapCallback {
    /**
     * Picks the branch in onBitmapLoaded (kind 3) and execute (kind 1); any other value takes the
     * default branch of each, and accept ignores it.
     */
    public final int kind;
    public final Object target;
    /**
     * The types target and extra must have depend on the method and kind in use; a mismatch fails
     * at the cast with ClassCastException.
     */
    public final Object extra;

    public CallbackAdapter(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override // androidx.window.extensions.core.util.function.Consumer
    public void accept(Object items) {
        EmbeddingCompat.a((EmbeddingInterfaceCompat.EmbeddingCallbackInterface) this.target, (EmbeddingCompat) this.extra, (List) items);
    }

    @Override // app.thumbnail.BitmapCallback
    public void onBitmapLoaded(Bitmap bitmap) {
        Object receiver = this.extra;
        Object source = this.target;
        switch (this.kind) {
            case 3:
                // A null bitmap is not cached, but the receiver is still called, with null, so it
                // learns the load produced nothing.
                if (bitmap != null) {
                    BitmapCache.bitmaps.put((BitmapCacheKey) source, bitmap);
                }
                ((BitmapCallback) receiver).onBitmapLoaded(bitmap);
                return;
            default:
                ColorCallback colorCallback = (ColorCallback) receiver;
                if (bitmap != null) {
                    // Hardware bitmaps cannot be read directly, so work on a software copy.
                    boolean copied = false;
                    // A copy is made only when the device check passes and the bitmap's config is
                    // HARDWARE; otherwise the loaded bitmap is read in place.
                    if (DeviceUtils.supportsHardwareBitmaps()) {
                        if (bitmap.getConfig() == Bitmap.Config.HARDWARE) {
                            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                            copied = true;
                        }
                    }
                    WallpaperColorWrap wrap = WallpaperColorWrap.fromBitmap(bitmap);
                    // Colors go into the cache, keyed by the ThumbnailLoader in target, before the
                    // callback runs, so the cache already holds them when the callback sees them.
                    ColorCache.colors.put((ThumbnailLoader) source, wrap);
                    colorCallback.onColorsLoaded(wrap);
                    // Only the software copy made above is recycled, after the colors are taken
                    // from it; the caller's bitmap is never touched.
                    if (copied) {
                        bitmap.recycle();
                        return;
                    }
                    return;
                }
                // With no bitmap the color callback gets null instead of colors.
                colorCallback.onColorsLoaded(null);
                return;
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // Kind 1 asks the event store whether the TransportContext extra has events to send; every
        // other kind records the counts of dropped events in the HashMap extra, by log source.
        switch (this.kind) {
            case 1:
                return ((EventStore) this.target).hasPendingEventsFor((TransportContext) this.extra);
            default:
                // All entries are recorded with the same INVALID_PAYLOD reason, the count first
                // and the source second; for example a map of {src=3} records 3 drops for src.
                // null is returned because this kind has no result.
                for (Map.Entry<String, Integer> dropped : ((HashMap<String, Integer>) this.extra).entrySet()) {
                    ((ClientHealthMetricsStore) this.target).recordLogEventDropped(dropped.getValue(), LogEventDropped.Reason.INVALID_PAYLOD, dropped.getKey());
                }
                return null;
        }
    }
}
