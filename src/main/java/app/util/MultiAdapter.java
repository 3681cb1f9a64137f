/*
 * One adapter class serves many callback interfaces, and the type and the untyped target set at
 * construction decide which role an instance plays. Most methods cast target to the single class
 * they expect, so a method called on an instance built for another role fails with a
 * ClassCastException. The byte-reading methods treat target as a ByteBuffer read big-endian. The
 * hue lookup relies on the range table built for type 5, region calls forward to a
 * BitmapRegionDecoder, and the permit methods guard a shared holder with this object's monitor.
 * The remaining callbacks push results into billing, icon pack, grid, wallpaper and effect
 * screens.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import app.action.BottomAction;
import app.billing.ResourceFuture;
import app.collection.CollectionUtils;
import app.collection.RangeTable;
import app.color.HueFunction;
import app.encode.EncodeOptions;
import app.gridcontrol.GridSection;
import app.torvivex.GridViewState;
import grid.GridFragment;
import app.hue.HueInput;
import app.iconpack.HeaderItem;
import app.iconpack.IconPackItem;
import app.iconpack.IconPackSection;
import app.image.ByteSource;
import app.image.DecodeException;
import app.image.ResourceWrapper;
import app.inject.InjectorProvider;
import app.input.ActionListener;
import app.livewallpaper.LiveListener;
import app.options.ApplyCallback;
import app.options.OptionsCallback;
import app.prime.PurchaseStore;
import app.progress.ProgressListener;
import app.region.RegionDecoder;
import app.sync.Permit;
import app.theme.ThemePreferences;
import app.thumbnail.BitmapCallback;
import app.thumbnail.ContentUriLoader;
import app.thumbnail.ThumbnailLoader;
import app.tuple.Range;

import com.a13.launcher.graphics.BitmapTask;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.android.customization.model.color.ColorListener;
import com.android.wallpaper.widget.BottomActionBar;
import com.android.wallpaper.widget.SeparatedTabLayout;
import com.google.android.gms.internal.play_billing.zzb;
import com.launcher.android13.R;
import com.launcher.auto.wallpaper.PostedTask;
import com.launcher.theme.store.MineWallpaperView;
import com.liveeffectlib.PictureEffectSettingActivity;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class MultiAdapter implements ActionListener, ActivityResultCallback, ColorListener, HueFunction, BitmapCallback, com.android.billingclient.api.n, OptionsCallback, ByteSource, ApplyCallback, RegionDecoder, LiveListener, ProgressListener {
    public final int type;
    /**
     * Its real class depends on the type and on which method is being called.
     */
    public Object target;

    public MultiAdapter(int type) {
        this.type = type;
        // Type 5 gets the hue-to-rotation table, and every other type starts with an empty HashMap
        // as target.
        switch (type) {
            case 5:
                // Hue thresholds paired with the rotation used from that hue on
                this.target = RangeTable.of(new Range[]{new Range(0, 18), new Range(41, 15), new Range(61, 10), new Range(101, 12), new Range(131, 15), new Range(181, 18), new Range(251, 15), new Range(301, 12), new Range(360, 12)});
                return;
            default:
                this.target = new HashMap();
                return;
        }
    }

    /**
     * Only the type is set here, so target stays null until something assigns it.
     */
    public MultiAdapter(int type, boolean unused) {
        this.type = type;
    }

    public MultiAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public MultiAdapter(ByteBuffer byteBuffer) {
        this.type = 10;
        this.target = byteBuffer;
        // order changes the passed buffer itself, so the caller's buffer is also switched to
        // big-endian.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    private final void ignoreError(Throwable th) {
    }

    @Override
    public final Bitmap decodeRegion(Rect rect, BitmapFactory.Options options) {
        return ((BitmapRegionDecoder) this.target).decodeRegion(rect, options);
    }

    /**
     * Needs the type 5 range table as target, since the lookup expects a List.
     */
    @Override
    public final double getRotation(HueInput hueInput) {
        return CollectionUtils.lookup(hueInput.hue, (List) this.target);
    }

    /**
     * Reads big-endian, with the first byte high. Example: bytes 0x12 then 0x34 give 0x1234, which
     * is 4660. If only one byte remains, that byte is consumed before the second read throws
     * DecodeException.
     */
    @Override
    public final int readUnsignedShort() throws DecodeException {
        return (readByte() << 8) | readByte();
    }

    @Override
    public void d(com.android.billingclient.api.h_2 billingResult, ArrayList arrayList) {
        int responseCode = billingResult.a;
        arrayList.size();
        // The list is cleared and refilled under its own lock, so other code locking it never sees
        // a half-replaced list. The listener is called afterwards, outside the lock.
        synchronized (((PurchaseStore) this.target).purchaseState.purchases) {
            ((PurchaseStore) this.target).purchaseState.purchases.clear();
            ((PurchaseStore) this.target).purchaseState.purchases.addAll(arrayList);
        }
        ((PurchaseStore) this.target).listener.d(billingResult, arrayList);
    }

    /**
     * A null resource stays null; otherwise the resource is wrapped together with the Resources
     * held as target.
     */
    @Override
    public final ResourceFuture transform(ResourceFuture resource, EncodeOptions options) {
        if (resource == null) {
            return null;
        }
        return new ResourceWrapper((Resources) this.target, resource);
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        com.android.billingclient.api.b request = (com.android.billingclient.api.b) this.target;
        // A null bitmap means decoding failed. It is logged, and null is posted to the callback so
        // the caller still gets an answer.
        if (bitmap == null) {
            Log.e("ContentUriAsset", "There was an error decoding the asset's full bitmap with content URI: " + ((ContentUriLoader) request.d_3).uri);
            ((ContentUriLoader) request.d_3).getClass();
            ThumbnailLoader.postBitmap((BitmapCallback) request.b, null);
            return;
        }
        // A successful bitmap is handed, with the request's Rect, to a BitmapTask on the loader's
        // shared executor.
        ContentUriLoader.executor.execute(new BitmapTask(this, (BitmapCallback) request.b, bitmap, (Rect) request.c, 1));
    }

    @Override
    public final int getHeight() {
        return ((BitmapRegionDecoder) this.target).getHeight();
    }

    @Override
    public final int getWidth() {
        return ((BitmapRegionDecoder) this.target).getWidth();
    }

    /**
     * The string must be a decimal integer, or Integer.parseInt throws NumberFormatException. The
     * index is stored before updateEffect so that the update sees the new value.
     */
    @Override
    public final boolean applyIndex(String str) {
        int parseInt = Integer.parseInt(str);
        PictureEffectSettingActivity pictureEffectSettingActivity = (PictureEffectSettingActivity) this.target;
        pictureEffectSettingActivity.effectIndex = parseInt;
        pictureEffectSettingActivity.updateEffect();
        return true;
    }

    @Override
    public final void setWallpapers(ArrayList arrayList) {
        MineWallpaperView mineWallpaperView = (MineWallpaperView) this.target;
        int i2 = MineWallpaperView.sMode;
        mineWallpaperView.showWallpapers(arrayList);
    }

    /**
     * The holder is cleared only if this permit holds it, so releasing a non-holder leaves the
     * current holder alone. notifyAll wakes threads waiting on this adapter's monitor, not on the
     * Permit.
     */
    public synchronized void release(Permit permit) {
        permit.released = true;
        if (((Permit) this.target).holder == permit) {
            ((Permit) this.target).holder = null;
        }
        notifyAll();
    }

    @Override
    public void populateTabs(List items) {
        int i = 0;
        items.size();
        IconPackSection iconPackSection = (IconPackSection) this.target;
        iconPackSection.categoryNames.clear();
        iconPackSection.itemsByCategory.clear();
        // A header item is attached in front of the next item of a category
        IconPackItem header = null;
        // Example: the sequence header H1, A in x, B in y, header H2, C in x produces categories
        // [x, y], with x holding [H1, A, H2, C] and y holding [B]. A header with no item after it
        // is dropped.
        for (int i2 = 0; i2 < items.size(); i2++) {
            IconPackItem entry = (IconPackItem) items.get(i2);
            if (entry instanceof HeaderItem) {
                header = entry;
            } else {
                ArrayList list = (ArrayList) iconPackSection.itemsByCategory.get(entry.category);
                if (list == null) {
                    list = new ArrayList();
                    iconPackSection.categoryNames.add(entry.category);
                    iconPackSection.itemsByCategory.put(entry.category, list);
                }
                if (header != null) {
                    list.add(header);
                    header = null;
                }
                list.add(entry);
            }
        }
        iconPackSection.itemsByCategory.size();
        // The first item active for the current key becomes selected. If none is active, the
        // earlier selection is kept.
        Iterator it = items.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            IconPackItem item = (IconPackItem) it.next();
            if (item.isActive(iconPackSection.currentKey)) {
                iconPackSection.selectedItem = item;
                break;
            }
        }
        iconPackSection.adapter.notifyDataSetChanged();
        // Tabs are created only while the layout is empty, so later calls keep the first set of
        // tabs even if the categories change.
        if (iconPackSection.tabLayout.getTabCount() == 0) {
            while (i < iconPackSection.categoryNames.size()) {
                SeparatedTabLayout tabLayout = iconPackSection.tabLayout;
                tabLayout.addTab(tabLayout.newTab().setText((CharSequence) iconPackSection.categoryNames.get(i)), i);
                i++;
            }
        }
        // The pager returns to the first page without animation.
        iconPackSection.pager.setCurrentItem(0, false);
    }

    /**
     * Succeeds when nobody holds the permit or the same permit already does, so re-acquiring is
     * allowed. When another permit holds it, the call returns false at once instead of waiting.
     */
    public synchronized boolean tryAcquire(Permit permit) {
        Permit permit2 = ((Permit) this.target).holder;
        if (permit2 != permit && permit2 != null) {
            return false;
        }
        ((Permit) this.target).holder = permit;
        notifyAll();
        return true;
    }

    /**
     * Example: a count of 8 with 3 bytes left copies 3 and returns 3, and the following call
     * returns -1.
     */
    @Override
    public final int read(byte[] buffer, int count) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        int min = Math.min(count, byteBuffer.remaining());
        // -1 signals end of data; bytes are always written from offset 0 of buffer.
        if (min == 0) {
            return -1;
        }
        byteBuffer.get(buffer, 0, min);
        return min;
    }

    /**
     * The mask with 255 turns the signed byte into 0 to 255, so byte -1 becomes 255. An empty
     * buffer throws DecodeException.
     */
    @Override
    public final short readByte() throws DecodeException {
        if (((ByteBuffer) this.target).remaining() >= 1) {
            return (short) (((ByteBuffer) this.target).get() & 255);
        }
        throw new DecodeException();
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.target;
        activity.getClass();
        Intent data = activityResult.getData();
        int responseCode = zzb.zze(data, "ProxyBillingActivityV2").a;
        ResultReceiver receiver = activity.d;
        // The response code and the intent's extras are sent back only when the activity holds a
        // receiver. When the intent is absent, the extras are null.
        if (receiver != null) {
            receiver.send(responseCode, data == null ? null : data.getExtras());
        }
        // A log line is written when the result code is anything other than RESULT_OK (-1) or the
        // response code is non-zero.
        if (activityResult.getResultCode() != -1 || responseCode != 0) {
            zzb.zzk("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + activityResult.getResultCode() + " and billing's responseCode: " + responseCode);
        }
        // The activity finishes on every path, including after a failure.
        activity.finish();
    }

    @Override
    public void onError(Throwable th) {
        // Type 9 only logs and type 11 does nothing; every other type expects a GridFragment as
        // target.
        switch (this.type) {
            case 9:
                Log.e("IconPackSectionCtrl", "Error loading options", th);
                return;
            case 11:
                break;
            // Restores every bottom action to enabled, then hides the bar and
            // records it as hidden in the saved state.
            default: {
                GridFragment gridFragment = (GridFragment) this.target;
                BottomActionBar bottomActionBar = gridFragment.bottomActionBar;
                bottomActionBar.getClass();
                for (BottomAction action : BottomAction.values()) {
                    ((View) bottomActionBar.actionMap.get(action)).setEnabled(true);
                }
                gridFragment.bottomActionBar.setVisibility(View.GONE);
                GridViewState viewState = gridFragment.viewState;
                Boolean visible = Boolean.FALSE;
                viewState.state.set("bottom_action_bar_visible", visible);
                break;
            }
        }
    }

    @Override
    public void onSuccess() {
        switch (this.type) {
            case 11: {
                GridSection gridSection = (GridSection) this.target;
                // For type 11, work happens only when an option is selected. The enabled flag is
                // read from the theme preferences and posted to the root view, so the task runs
                // later on that view's thread.
                if (gridSection.selectedOption != null) {
                    boolean enabled = ((ThemePreferences) InjectorProvider.getInjector().getPreferences(gridSection.rootView.getContext())).isEnabled();
                    gridSection.rootView.post(new PostedTask(1, this, enabled));
                }
                return;
            }
            default: {
                Fragment fragment = (GridFragment) this.target;
                // For other types, the applied message is shown, the activity finishes with a
                // fade, and the home screen is started.
                Toast.makeText(fragment.getContext(), R.string.applied_grid_msg, Toast.LENGTH_SHORT).show();
                fragment.getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                fragment.getActivity().finish();
                Context context = fragment.getContext();
                // Return to the home screen
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                // Home starts in a fresh task after this activity finishes.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                return;
            }
        }
    }

    @Override
    public final long skip(long count) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // The minimum is taken as a long before the int cast, and it never exceeds the remaining
        // int count, so a huge request cannot overflow. Example: skip(10) with 4 bytes left
        // advances 4 and returns 4.
        int min = (int) Math.min(byteBuffer.remaining(), count);
        ((Buffer) byteBuffer).position(byteBuffer.position() + min);
        return min;
    }
}
