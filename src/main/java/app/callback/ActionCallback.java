/*
 * Bundles many unrelated callbacks into one class. Each instance holds a kind number and a source
 * object, and each interface method casts source to the type it serves: an ad frame layout, a
 * billing Task, an edit or settings activity, a byte-array pool, a parser-state deque, a render
 * host and so on. Constructors pick the source: a caller-supplied object, a big-endian ByteBuffer,
 * a read-only copy of an adapter map, a TaggedCallback's implementation, or a value chosen by
 * kind. Only onSuccess branches on kind. Every other method assumes source already has its type,
 * so calling one on an instance built for another role fails with ClassCastException.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import model.IconEntry;
import app.callback2.TaggedCallback;
import app.common.ByteArrayPool;
import app.encode.DataEncoder;
import app.encode.EncodeOptions;
import app.host.LockScreenHost;
import app.inputs.ValueInputListener;
import app.parse.ParserState;
import app.photos.ImagePickCallback;
import app.prime.BillingManager;
import app.rendering.RenderCallback;
import app.sources.ImageSources;
import app.startup.InitCallback;
import app.state.FeatureState;
import app.styles.StyleSelectListener;
import app.support.CharConstants;
import app.sync.SyncLock;
import jobs.Task;
import app.util.MultiAdapter;
import app.views.ViewCallbackHelper;
import app.widgets.WidgetHelper;

import com.android.billingclient.api.h_2;
import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.google.android.gms.internal.play_billing.zzai;
import com.launcher.select.activities.SelectAppsActivity;
import com.liblauncher.freestyle.FreeStyleSelectStyleActivity;
import com.liblauncher.freestyle.bean.FreeStyleItemBean;
import com.liveeffectlib.BackgroundItem;
import com.liveeffectlib.LiveEffectItem;
import com.liveeffectlib.PictureEffectSettingActivity;
import com.liveeffectlib.edit.EditActivity;
import com.liveeffectlib.photo.PhotoItem;

import j$.util.DesugarCollections;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ActionCallback implements AdComponentViewParentApi, ImagePickCallback, DataEncoder, InitCallback, com.android.billingclient.api.p, RenderCallback, ValueInputListener, StyleSelectListener,
        com.gallerio.compat.views.BottomTabView.OnTabSelectedListener {
    public static ActionCallback instance;
    /**
     * Chosen at construction. Only onSuccess reads it, taking the ViewCallbackHelper path for 9
     * and the WidgetHelper path for any other value.
     */
    public final int kind;
    /**
     * Holds the object every callback method works on. Its runtime type must match the method
     * called, because each method casts it without checking.
     */
    public Object source;

    /**
     * Kind 17 leaves source null. Kind 20 stores the two-element int array {360, 640}. Any other
     * kind starts an empty ArrayDeque that recycle() later fills with ParserState objects.
     */
    public ActionCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 17:
                break;
            case 20:
                this.source = new int[]{360, 640};
                break;
            default:
                char[] chars = CharConstants.CHARS;
                this.source = new ArrayDeque(0);
        }
    }

    private final void reportError(Throwable th) {
    }

    private final void reportErrorSilently(Throwable th) {
    }

    /**
     * Reads a two-byte value at an absolute offset when source came from the (byte[], int)
     * constructor, so the order is big-endian. The check uses remaining(), which equals the limit
     * there because wrap leaves position at 0. Example: with limit 10, offset 8 reads bytes 8 and
     * 9, so 0x01 0x02 gives 258; offset 9 has one byte left and returns -1.
     */
    public short getShortAt(int offset) {
        ByteBuffer byteBuffer = (ByteBuffer) this.source;
        return byteBuffer.remaining() - offset >= 2 ? byteBuffer.getShort(offset) : (short) -1;
    }

    /**
     * This and the other ad-view callbacks below pass their arguments unchanged to a static helper
     * of the AdComponentFrameLayout held in source. They work only on an instance built with that
     * layout as source.
     */
    @Override
    public void addView(View view) {
        AdComponentFrameLayout.access$901((AdComponentFrameLayout) this.source, view);
    }

    @Override
    public void bringChildToFront(View view) {
        AdComponentFrameLayout.access$501((AdComponentFrameLayout) this.source, view);
    }

    /**
     * Passes both arguments to BillingManager.handlePurchaseResult, with the manager taken as the
     * owner of the Task held in source.
     */
    @Override
    public void d(h_2 billingResult, List list) {
        BillingManager.handlePurchaseResult((BillingManager) ((Task) this.source).owner, billingResult, list);
    }

    @Override
    public void onImagePicked(Uri uri) {
        // A null Uri does nothing.
        if (uri != null) {
            PhotoItem photoItem = new PhotoItem();
            EditActivity editActivity = (EditActivity) this.source;
            // The file path is taken from the _data column, and the photo is added only when that
            // path is non-empty. A null or empty cursor gives no path.
            Cursor query = editActivity.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            String string = query != null && query.moveToFirst() ? query.getString(0) : null;
            // The cursor is closed before the path is used, and a failure while closing is
            // swallowed so it cannot stop the update.
            try {
                if (query != null) {
                    query.close();
                }
            } catch (Exception ignored) {
            }

            if (TextUtils.isEmpty(string) == false) {
                photoItem.imagePath = string;
                photoItem.builtIn = false;
                // The photo goes to the end of items before the loop runs, so it stays last
                // whatever position the removed BackgroundItem had.
                editActivity.items.add(photoItem);

                // Only the first background item gets replaced by the picked photo
                for (int index = 0; index < editActivity.items.size(); index++) {
                    LiveEffectItem effectItem = (LiveEffectItem) editActivity.items.get(index);
                    if (effectItem instanceof BackgroundItem) {
                        editActivity.items.remove(effectItem);
                        break;
                    }
                }

                editActivity.itemsChanged = true;
                // A copy is handed over, so the shown list is separate from items.
                ArrayList arrayList = new ArrayList(editActivity.items);
                editActivity.refreshItems(arrayList);
            }
        }
    }

    @Override
    public boolean writeStreamToFile(Object object, File outputFile, EncodeOptions options) {
        boolean didWrite = true;
        // Borrows a 65,536-byte buffer from the pool in source. The outer finally always returns
        // it, whether the copy succeeds, fails with IOException or throws something else.
        byte[] buffer = (byte[]) ((ByteArrayPool) this.source).get(byte[].class, 65536);

        try {
            OutputStream out = null;
            try {
                out = new FileOutputStream(outputFile);
                int read;
                // Copies at most 65,536 bytes per pass until read returns -1. A 150,000-byte
                // stream takes at least three passes, such as 65,536 + 65,536 + 18,928. The input
                // stream is never closed here.
                while (true) {
                    read = ((InputStream) object).read(buffer);
                    if (read == -1) {
                        break;
                    }

                    out.write(buffer, 0, read);
                }

                out.close();
            } catch (IOException ignored) {
                if (Log.isLoggable("StreamEncoder", Log.DEBUG) == true) {
                }

                didWrite = false;
            } finally {
                // Closes the file when the loop or the earlier close threw. Close errors here are
                // ignored so they cannot change the result.
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            return didWrite;

        } finally {
            ((ByteArrayPool) this.source).put(buffer);
        }

    }

    @Override
    public void onRenderRequested() {
        // Posts rather than renders directly, so the RenderRunnable, built with the host and 10,
        // runs on the host handler's thread after work already queued there.
        LockScreenHost lockScreenHost = (LockScreenHost) this.source;
        lockScreenHost.handler.post(new com.launcher.auto.wallpaper.render.RenderRunnable(lockScreenHost, 10));
    }

    @Override
    public boolean onSizeEntered(String str) {
        // Empty or non-numeric text is rejected: false, and nothing changes.
        int parseInt;
        try {
            parseInt = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return false;
        }
        // Parsing accepts any int, so "-3" or "0" reach the activity unchecked. For example, "25"
        // sets selectedValue to 25, then updates the effect and then the views.
        PictureEffectSettingActivity pictureEffectSettingActivity = (PictureEffectSettingActivity) this.source;
        pictureEffectSettingActivity.selectedValue = parseInt;
        pictureEffectSettingActivity.updateEffect();
        pictureEffectSettingActivity.updateViews();
        return true;
    }

    public void updateSelectionCount() {
        // With no static app list there is nothing to count, and the title is left as it is.
        if (SelectAppsActivity.appEntries == null) {
            return;
        }
        SelectAppsActivity selectAppsActivity = (SelectAppsActivity) this.source;
        // An empty title is never rewritten. Otherwise the title gets a selected/total suffix:
        // title "Apps" with 3 of 10 entries selected shows "Apps (3/10)".
        if (TextUtils.isEmpty(selectAppsActivity.title) == false) {
            int count = 0;

            for (int index = 0; index < SelectAppsActivity.appEntries.size(); index++) {
                IconEntry entry = (IconEntry) SelectAppsActivity.appEntries.get(index);
                if (entry.selected == true) {
                    count++;
                }
            }

            String text = selectAppsActivity.title + " (" + count + "/" + SelectAppsActivity.appEntries.size() + ")";
            selectAppsActivity.titleView.setText(text);
        }
    }

    /**
     * Clears input and result so the pooled state does not keep them reachable, then queues it in
     * the deque held in source. The method is synchronized on this instance because ArrayDeque
     * itself is not thread-safe.
     */
    public synchronized void recycle(ParserState parserState) {
        parserState.input = null;
        parserState.result = null;
        ((ArrayDeque) this.source).offer(parserState);
    }

    /**
     * The position and the chosen item go back to the caller.
     */
    @Override
    public void onStyleSelected(int position, FreeStyleItemBean freeStyleItemBean) {
        Intent intent = new Intent();
        intent.putExtra("extra_select_position", position);
        intent.putExtra("item_name", freeStyleItemBean);

        FreeStyleSelectStyleActivity freeStyleSelectStyleActivity = (FreeStyleSelectStyleActivity) this.source;
        freeStyleSelectStyleActivity.setResult(Activity.RESULT_OK, intent);
        // setResult must come before finish so that the launching activity receives RESULT_OK with
        // both extras.
        freeStyleSelectStyleActivity.finish();
    }

    /**
     * Entering and leaving the SyncLock's monitor at once blocks the caller until any thread that
     * holds it has released it.
     */
    public void waitForLock() {
        SyncLock syncLock = (SyncLock) this.source;
        synchronized (syncLock) {

        }
    }

    public String getPurchaseToken() {
        // Returns a() of element 0 of the object stored in source by the TaggedCallback
        // constructor.
        return ((com.android.billingclient.api.r_2) ((zzai) this.source).get(0)).a();
    }

    @Override
    public void onAttachedToWindow() {
        AdComponentFrameLayout.access$201((AdComponentFrameLayout) this.source);
    }

    @Override
    public void onDetachedFromWindow() {
        AdComponentFrameLayout.access$301((AdComponentFrameLayout) this.source);
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AdComponentFrameLayout.access$101((AdComponentFrameLayout) this.source, widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSuccess() {
        boolean enabled;
        // In both branches a null callback means nothing is posted.
        switch (this.kind) {
            case 9:
                ViewCallbackHelper viewHelper = (ViewCallbackHelper) this.source;
                if (viewHelper.callback != null) {
                    // The enabled flag is read now, on the calling thread. The StateRunnable
                    // posted to the view runs later on the view's UI thread, and its first
                    // argument differs between the two paths (1 here, 2 below).
                    enabled = ((FeatureState) ImageSources.getInstance().forContext(viewHelper.view.getContext())).isEnabled();
                    viewHelper.view.post(new com.launcher.auto.wallpaper.StateRunnable(1, this, enabled));
                    break;
                }
                break;
            default:
                WidgetHelper widgetHelper = (WidgetHelper) this.source;
                if (widgetHelper.callback != null) {
                    enabled = ((FeatureState) ImageSources.getInstance().forContext(widgetHelper.view.getContext())).isEnabled();
                    widgetHelper.view.post(new com.launcher.auto.wallpaper.StateRunnable(2, this, enabled));
                    break;
                }
                break;
        }
    }

    @Override
    public void onVisibilityChanged(View view, int visibility) {
        AdComponentFrameLayout.access$701((AdComponentFrameLayout) this.source, view, visibility);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        AdComponentFrameLayout.access$601((AdComponentFrameLayout) this.source, hasFocus);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$001((AdComponentFrameLayout) this.source, layoutParams);
    }

    @Override
    public void setMeasuredDimension(int width, int height) {
        AdComponentFrameLayout.access$401((AdComponentFrameLayout) this.source, width, height);
    }

    @Override
    public void addView(View view, int index) {
        AdComponentFrameLayout.access$1001((AdComponentFrameLayout) source, view, index);
    }

    @Override
    public void addView(View view, int width, int height) {
        AdComponentFrameLayout.access$1201((AdComponentFrameLayout) source, view, width, height);
    }

    @Override
    public void addView(View view, int index, ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$801((AdComponentFrameLayout) source, view, index, layoutParams);
    }

    /**
     * Kind 3: takes a shallow copy of the adapter's target HashMap and wraps it read-only. Later
     * changes to the adapter's map are not seen, and the copy cannot be changed through this
     * object.
     */
    public ActionCallback(MultiAdapter multiAdapter) {
        this.kind = 3;
        this.source = DesugarCollections.unmodifiableMap(new HashMap((HashMap) multiAdapter.target));
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$1101((AdComponentFrameLayout) source, view, layoutParams);
    }

    /**
     * Kind 2: keeps the TaggedCallback's callbackImpl, the object that getPurchaseToken reads.
     */
    public ActionCallback(TaggedCallback taggedCallback) {
        this.kind = 2;
        this.source = (zzai) taggedCallback.callbackImpl;
    }

    /**
     * General form: any kind with a caller-chosen source. The caller must pass the type that the
     * methods it will invoke expect.
     */
    public ActionCallback(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Kind 11: wraps the array without copying it, so later writes to bytes show through. The
     * limit caps what getShortAt can read; for example, limit 4 on an 8-byte array hides bytes 4
     * to 7.
     */
    public ActionCallback(byte[] bytes, int limit) {
        this.kind = 11;
        this.source = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)).limit(limit);
    }

    /** Kind 6: a tab of the parallax gallery was tapped; its page is shown. */
    @Override
    public void onTabSelected(int index) {
        ((com.gallerio.compat.ParallaxWallpaperActivity) this.source).viewPager.setCurrentItem(index);
    }
}
