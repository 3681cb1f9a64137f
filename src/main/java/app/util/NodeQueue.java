/*
 * A two-slot holder whose head and tail fields take different roles depending on the constructor
 * and methods used. The roles are a synchronized FIFO of ChainNode links, a converter from color
 * to Lab, a content URI builder, a billing log context and sink, and callbacks for palettes and
 * category lists. Queue use needs both fields to be ChainNode or null: enqueue appends at the tail
 * and wakes waiters, poll removes from the head, and take waits up to one second before polling.
 * Static helpers decode an animated WebP and measure color distance.
 */
package app.util;

import android.content.pm.ProviderInfo;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

import app.animated.AnimatedResource;
import app.billing.BillingEventLogger;
import app.callback.ResultCallback;
import app.decode.DecodeSettings;
import app.device.DeviceUtils;
import app.encode.EncodeOptions;
import app.events.EventSink;
import app.palette.PaletteHost;
import app.picker.CategoryListener;
import app.picker.WallpaperCategory;
import host.LauncherHost;
import settings.SettingsFragment;

import com.android.billingclient.api.e0_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgu;
import com.google.android.gms.internal.play_billing.zzhd;
import com.google.android.gms.internal.play_billing.zzhe;

import java.io.IOException;
import java.util.ArrayList;

public final class NodeQueue implements e0_2, CategoryListener, ResultCallback {
    public Object head;
    public Object tail;

    @Override
    public void submitState(WallpaperCategory wallpaperCategory) {
    }

    /**
     * The argument order is reversed: the first argument goes to tail and the second to head.
     */
    public NodeQueue(Object tail, Object head) {
        this.head = head;
        this.tail = tail;
    }

    /**
     * head holds the list and tail holds the event sink.
     */
    public NodeQueue(ArrayList arrayList, EventSink eventSink) {
        this.head = arrayList;
        this.tail = eventSink;
    }

    public NodeQueue() {
    }

    /**
     * Decodes at the requested size with the given options. Any drawable that is not animated is
     * rejected with an IOException naming it.
     */
    public static AnimatedResource decodeAnimatedWebp(ImageDecoder.Source source, int width, int height, EncodeOptions decodeFormat) throws IOException {
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new DecodeSettings(width, height, decodeFormat));
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new AnimatedResource((AnimatedImageDrawable) decodeDrawable);
        }
        throw new IOException("Received unexpected drawable type for animated webp, failing: " + decodeDrawable);
    }

    /** Squared Euclidean distance between two three-component colors. */
    public static float colorDistance(float[] first, float[] second) {
        double d1 = first[0] - second[0];
        double d2 = first[1] - second[1];
        double d3 = first[2] - second[2];
        // Example: (1,2,3) and (4,6,3) give 9 + 16 + 0 = 25. No square root is taken, so the value
        // is only useful for comparing distances.
        return (float) ((d3 * d3) + ((d2 * d2) + (d1 * d1)));
    }

    public boolean hasTail() {
        return (Boolean) this.tail != null;
    }

    /**
     * Posts to the palette host's view so the work runs on that view's thread, passing this object
     * and the palette array held in head.
     */
    @Override
    public void back(String str) {
        ((PaletteHost) this.tail).view.post(new androidx.profileinstaller.d(13, this, (Palette[]) this.head));
    }

    public synchronized void enqueue(ChainNode node) {
        ChainNode lastNode = (ChainNode) this.tail;
        if (lastNode != null) {
            lastNode.next = node;
            this.tail = node;
        } else if ((ChainNode) this.head != null) {
            throw new IllegalStateException("Head present, but no tail");
        } else {
            this.tail = node;
            this.head = node;
        }
        // Wakes any thread blocked in take on this monitor.
        notifyAll();
    }

    /**
     * When color spaces are supported, head must be a ColorSpace.Connector, and the channels are
     * scaled to 0–1 before transform. Otherwise, ColorUtils works from the 0–255 channels, and its
     * doubles are narrowed to floats.
     */
    public float[] toLab(int color) {
        if (DeviceUtils.supportsColorSpace()) {
            float red = Color.red(color) / 255.0f;
            float green = Color.green(color) / 255.0f;
            float blue = Color.blue(color) / 255.0f;
            return ((ColorSpace.Connector) this.head).transform(red, green, blue);
        }
        double[] dArr = new double[3];
        ColorUtils.RGBToLAB(Color.red(color), Color.green(color), Color.blue(color), dArr);
        float[] fArr = new float[3];
        for (int i3 = 0; i3 < 3; i3++) {
            fArr[i3] = (float) dArr[i3];
        }
        return fArr;
    }

    public Uri buildUri(String str) {
        return new Uri.Builder().scheme("content").authority(((ProviderInfo) this.tail).authority).appendPath(str).build();
    }

    /**
     * Removes the category held in head from the current page's list and notifies the adapter at
     * that position. Nothing happens when there is no page or the category is absent.
     */
    @Override
    public void refreshAdapter() {
        int indexOf;
        SettingsFragment settingsFragment = ((LauncherHost) this.tail).currentPage();
        if (settingsFragment != null && (indexOf = settingsFragment.items.indexOf((WallpaperCategory) this.head)) >= 0) {
            settingsFragment.items.remove(indexOf);
            settingsFragment.adapter.notifyItemRemoved(indexOf);
        }
    }

    public synchronized ChainNode poll() {
        ChainNode chainNode;
        chainNode = (ChainNode) this.head;
        // Clearing tail when the last node leaves keeps enqueue from seeing a head-without-tail
        // mismatch, and it lets the next enqueue start a new chain.
        if (chainNode != null && (this.head = chainNode.next) == null) {
            this.tail = null;
        }
        return chainNode;
    }

    /**
     * Waits at most once, for up to 1000 ms, so it can still return null after a timeout or a
     * spurious wakeup.
     */
    public synchronized ChainNode take() throws InterruptedException {
        if ((ChainNode) this.head == null) {
            wait(1000);
        }
        return poll();
    }

    /**
     * Builds one log entry with head as the context and the given event, then hands it to the tail
     * logger. A null event is ignored, and any failure is logged instead of thrown.
     */
    public void logBillingEvent(zzga zzgaVar) {
        if (zzgaVar == null) {
            return;
        }
        try {
            zzhd zzy = zzhe.zzy();
            zzy.zzn((zzgu) this.head);
            zzy.zzl(zzgaVar);
            ((BillingEventLogger) this.tail).log((zzhe) zzy.zzf());
        } catch (Throwable th) {
            zzb.zzl("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Works like the event variant but attaches the details object; nulls and failures are handled
     * the same way.
     */
    public void logBillingDetails(zzge zzgeVar) {
        if (zzgeVar == null) {
            return;
        }
        try {
            zzhd zzy = zzhe.zzy();
            zzy.zzn((zzgu) this.head);
            zzy.zzm(zzgeVar);
            ((BillingEventLogger) this.tail).log((zzhe) zzy.zzf());
        } catch (Throwable th) {
            zzb.zzl("BillingLogger", "Unable to log.", th);
        }
    }
}
