/*
 * Groups several unrelated callbacks behind two untyped slots, store and target, whose types are
 * fixed by the constructor used and the kind number. Each method casts the slots to what it needs.
 * releaseLock uses a keyed table of counted locks and a pool, d uses billing flow inputs, encode
 * uses a bitmap cache and encoder, and back uses an activity and a context. quantize overwrites
 * both slots with a color histogram and its result. getItems reads that result, so it needs a
 * prior quantize call.
 */
package app.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.billing.BackgroundTask;
import app.billing.ResourceFuture;
import app.bitmap.BitmapEncoder;
import app.bitmap.BitmapWrapper;
import pool.PooledObject;
import app.callback2.TaggedCallback;
import app.collect.CollectionUtils;
import app.common.BitmapCache;
import app.common.ParamsBuilder;
import app.encode.EncodeOptions;
import app.encode.FileEncoder;
import app.files.ResourceOpener;
import host.LauncherHost;
import app.picker.CategoryListener;
import app.picker.WallpaperCategory;
import app.prime.PurchaseRequest;
import app.quantize.ColorCount;
import app.quantize.CountMerger;
import app.quantize.Quantizer;
import app.quantize.QuantizerResult;
import app.search.BackListener;
import app.support.Preconditions;
import app.util.DeferredAction;
import app.wallpaperdb.SavedWallpaperDatabase;

import com.android.billingclient.api.h_2;
import com.android.billingclient.api.l_2;
import com.android.billingclient.api.n;
import com.da.config.activity.AppRecommendActivity;
import com.example.search.SearchActivity;

import j$.util.DesugarCollections;
import j$.util.Map$_EL;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AppActionHandler implements n, FileEncoder, CategoryListener, Quantizer, BackListener {
    public final int kind;
    public Object store;
    public Object target;

    /**
     * Kind 5 starts with two empty lists. Any other kind sets up the string-keyed map of lock
     * entries and the TaggedCallback(9) to which releaseLock returns freed entries.
     */
    public AppActionHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                store = new ArrayList();
                target = new ArrayList();
                return;
            default:
                store = new HashMap();
                target = new TaggedCallback(9);
        }
    }

    @Override
    public List getItems() {
        return DesugarCollections.unmodifiableList(((QuantizerResult) target).items);
    }

    /**
     * Counts down the entry's interestedThreads under this object's monitor. A count of 2 becomes
     * 1 and the entry stays; a count of 1 becomes 0, and the entry is removed from the map and
     * released to the pool in target. A missing key fails the precondition, and a count already
     * below 1 throws IllegalStateException.
     */
    public void releaseLock(String str) {
        PooledObject writeLock;
        synchronized (this) {
            writeLock = (PooledObject) ((HashMap) this.store).get(str);
            Preconditions.checkNotNull(writeLock, "Argument must not be null");
            int threads = writeLock.interestedThreads;
            if (threads < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + writeLock.interestedThreads);
            }
            int remaining = threads - 1;
            writeLock.interestedThreads = remaining;
            if (remaining == 0) {
                PooledObject removedLock = (PooledObject) ((HashMap) this.store).remove(str);
                // The removed entry must be the one just counted down; anything else throws before
                // it can be released.
                if (!removedLock.equals(writeLock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock + ", but actually removed: " + removedLock + ", safeKey: " + str);
                }
                ((TaggedCallback) this.target).release(removedLock);
            }
        }
        // The lock itself is unlocked after the monitor is left, even when its entry was just
        // released to the pool.
        writeLock.lock.unlock();
    }

    @Override
    public void back(String str) {
        switch (this.kind) {
            // Kind 8: a non-empty term stores the current time as "yyyy-MM-dd HH:mm:ss" under
            // hotwords_time, with a synchronous commit, and is passed to f_2.D along with
            // "HotWord.txt". Empty or not, BackgroundTask(this, 13) then runs on the UI thread.
            case 8:
                boolean isEmpty = TextUtils.isEmpty(str);
                Activity activity = (SearchActivity) this.target;
                if (!isEmpty) {
                    activity.getClass();
                    String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("hotwords_time", format).commit();
                    com.bumptech.glide.f_2.D((Context) this.store, str, "HotWord.txt");
                }
                activity.runOnUiThread(new BackgroundTask(this, 13));
                return;
            default:
                // Any other kind looks up a file for the recommended app's fileKey and hands it to
                // a DeferredAction run on the activity's UI thread.
                AppRecommendActivity recommendActivity = (AppRecommendActivity) this.target;
                String fileKey = recommendActivity.appInfo.fileKey;
                File file = ResourceOpener.getFile((Context) this.store, fileKey);
                DeferredAction action = new DeferredAction(10, this, file);
                recommendActivity.runOnUiThread(action);
        }
    }

    @Override
    public void d(h_2 result, ArrayList arrayList) {
        int responseCode = result.a;
        arrayList.size();
        // Only the first element of the list is used. An empty list skips the flow and sends the
        // failure broadcast, which setPackage restricts to one package.
        boolean isEmpty = arrayList.isEmpty();
        PurchaseRequest request = (PurchaseRequest) this.target;
        if (!isEmpty) {
            com.android.billingclient.api.m details = (com.android.billingclient.api.m) arrayList.get(0);
            ArrayList paramsList = new ArrayList();
            ParamsBuilder builder = new ParamsBuilder(1, false);
            builder.setDetails(details);
            // When the element's d equals "subs" and its h list is not empty, the a string of the
            // first entry becomes the builder's offerToken. If that string is empty, the code
            // throws IllegalArgumentException instead of starting the flow.
            if (TextUtils.equals("subs", details.d)) {
                List offers = details.h;
                if (CollectionUtils.isNotEmpty(offers)) {
                    String offerToken = ((l_2) offers.get(0)).a;
                    if (TextUtils.isEmpty(offerToken) == false) {
                        builder.offerToken = offerToken;
                    } else {
                        throw new IllegalArgumentException("offerToken can not be empty");
                    }
                }
            }

            paramsList.add(builder.build());

            com.android.billingclient.api.b flowParams = (com.android.billingclient.api.b) this.store;
            flowParams.getClass();
            // The store's b is replaced by a new one-element list holding the built params.
            flowParams.b = new ArrayList(paramsList);

            // A result whose a is 0 ends here. Any other value falls through to the same failure
            // broadcast as an empty list.
            if (request.manager.billingClient.c(request.manager.activity, flowParams.g()).a == 0) {
                return;
            }

            Intent intent = new Intent("com.launcher.android13.SEND_PURCHASE_FAIL_INTENT");
            intent.setPackage("com.launcher.android13");
            request.manager.activity.sendBroadcast(intent);
            return;
        }

        Intent intent = new Intent("com.launcher.android13.SEND_PURCHASE_FAIL_INTENT");
        intent.setPackage("com.launcher.android13");
        request.manager.activity.sendBroadcast(intent);
    }

    @Override
    public boolean encode(Object obj, File file, EncodeOptions options) {
        // Relies on store being a BitmapCache and target a FileEncoder, as set by the
        // (BitmapCache, BitmapEncoder) constructor. The drawable's bitmap is wrapped with that
        // cache, and the wrapped encoder writes the file and decides the result.
        ResourceFuture resourceFuture = (ResourceFuture) obj;
        BitmapWrapper wrapper = new BitmapWrapper(((BitmapDrawable) resourceFuture.get()).getBitmap(), (BitmapCache) this.store);
        return ((FileEncoder) this.target).encode(wrapper, file, options);
    }

    @Override
    public void refreshAdapter() {
    }

    @Override
    public int getEncodedSize(EncodeOptions encodeOptions) {
        return ((FileEncoder) this.target).getEncodedSize(encodeOptions);
    }

    @Override
    public void submitState(WallpaperCategory wallpaperCategory) {
        // Applies the category, with false as the second argument, only when it is ready and
        // matches the string kept in store. Other categories are ignored.
        if (wallpaperCategory.isReady() && wallpaperCategory.matches((String) this.store)) {
            ((LauncherHost) this.target).applyCategory(wallpaperCategory, false);
        }
    }

    /**
     * Builds a histogram of exact pixel values. A value seen for the first time gets 1, and
     * CountMerger combines each repeat with the stored count.
     */
    @Override
    public void quantize(int[] pixels, int maxColors) {
        HashMap hashMap = new HashMap();
        int length = pixels.length;
        for (int index = 0; index < length; index++) {
            Integer valueOf = Integer.valueOf(pixels[index]);
            Map$_EL.merge(hashMap, valueOf, 1, new CountMerger());
        }
        // The histogram replaces store and the result replaces target, discarding what the
        // constructor put there. The ColorCount list follows HashMap iteration order, which is not
        // sorted.
        this.store = hashMap;
        ArrayList arrayList = new ArrayList();
        Iterator it = hashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            int intValue = ((Integer) entry.getKey()).intValue();
            int intValue2 = ((Integer) entry.getValue()).intValue();
            arrayList.add(new ColorCount(intValue, intValue2));
        }
        this.target = QuantizerResult.fromCounts(arrayList);
    }

    public AppActionHandler(int kind, Object target, Object store) {
        this.kind = kind;
        this.target = target;
        this.store = store;
    }

    /**
     * Only kind is set; store and target stay null until something assigns them.
     */
    public AppActionHandler(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 7: a database file left in the cache directory under the same name is first moved into
     * the database directory, so the helper opens the moved file. The helper then opens that path
     * with version 1, and target keeps the context.
     */
    public AppActionHandler(Context context) {
        this.kind = 7;
        int version = SavedWallpaperDatabase.VERSION;
        File databasePath = context.getDatabasePath("saved_wallpaper_images.db");
        File file = new File(context.getCacheDir(), "saved_wallpaper_images.db");
        if (file.exists()) {
            file.renameTo(databasePath);
        }

        this.store = new SavedWallpaperDatabase(context, context.getDatabasePath("saved_wallpaper_images.db").getPath(), null, 1);
        this.target = context;
    }

    /**
     * Kind 3: keeps the cache and encoder that encode and getEncodedSize depend on.
     */
    public AppActionHandler(BitmapCache bitmapCache, BitmapEncoder encoder) {
        this.kind = 3;
        this.store = bitmapCache;
        this.target = encoder;
    }
}
