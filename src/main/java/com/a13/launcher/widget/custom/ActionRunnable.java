/*
 * Defers one of four unrelated jobs behind a single Runnable. The constructor stores four untyped
 * arguments and an action type, and run() casts them to the types that branch expects. Type 0
 * copies a source list into a target list, may sort it, and refreshes a RecyclerView that is
 * attached; type 1 forwards its arguments to a static helper; type 2 scales and centre-crops a
 * bitmap for a thumbnail callback; every other type hands an event to a transport scheduler.
 * Callers must fill the slots that branch reads, or run() throws ClassCastException.
 */
package com.a13.launcher.widget.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.a13.launcher.Utilities;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.ironsource.bt;
import com.ironsource.ts;
import com.ironsource.vs;

import java.util.ArrayList;
import java.util.Collections;

import sorting.ItemComparator;
import app.thumbnail.BitmapCallback;
import app.thumbnail.ThumbnailLoader;

/** Runnable that performs one of several deferred actions, selected by the action type. */
public final class ActionRunnable implements Runnable {
    /**
     * Picks the branch in run(). Only 0, 1 and 2 have their own cases, and every other value falls
     * through to scheduling.
     */
    public final int actionType;
    /**
     * The meaning of each slot depends on actionType. Slots are cast only when run() executes, so
     * a wrong type fails there rather than at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ActionRunnable(Object first, Object second, Object third, Object fourth, int actionType) {
        this.actionType = actionType;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.actionType) {
            case 0: {
                // Clearing before addAll makes the target an exact copy of the source. If both
                // slots hold the same list, clear empties it first and nothing is copied back.
                final ArrayList arrayList = (ArrayList) this.first;
                arrayList.clear();
                arrayList.addAll((ArrayList) this.second);
                if (Utilities.IS_RR_LAUNCHER) {
                    // Sorting happens only under the flag and only after the copy, so the unsorted
                    // source order is kept otherwise.
                    Collections.sort(arrayList, new ItemComparator(1));
                }
                final RecyclerView recyclerView = (RecyclerView) this.third;
                // The data is replaced even when detached; the view is hidden and the
                // adapter notified only while attached.
                if (recyclerView.isAttachedToWindow()) {
                    ((View) this.fourth).setVisibility(View.GONE);
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            case 1: {
                final vs listener = (vs) this.third;
                final Context context = (Context) this.fourth;
                // The arguments are reordered for the call: the second slot's context comes before
                // the listener, and the fourth slot's context goes last.
                bt.h((ts) this.first, (Context) this.second, listener, context);
                return;
            }
            case 2: {
                ((ThumbnailLoader) this.first).getClass();
                Point point = (Point) this.second;
                int x = point.x;
                int y = point.y;
                final Bitmap source = (Bitmap) this.third;
                final int width = source.getWidth();
                final int height = source.getHeight();
                // Scale so the bitmap covers the target size, then crop the centre.
                final float scale = Math.min((float) width / x, (float) height / y);
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(source, Math.round(width / scale), Math.round(height / scale), true);
                int cropX = Math.max(0, (scaledBitmap.getWidth() - x) / 2);
                int cropY = Math.max(0, (scaledBitmap.getHeight() - y) / 2);
                // The crop removes the same margin from both sides. With an odd excess, as in 133
                // against 100, the result keeps 133 - 32 = 101 columns.
                Bitmap croppedBitmap = Bitmap.createBitmap(scaledBitmap, cropX, cropY, scaledBitmap.getWidth() - (cropX * 2), scaledBitmap.getHeight() - (cropY * 2));
                ThumbnailLoader.deliverResult((BitmapCallback) this.fourth, croppedBitmap);
                return;
            }
            default: {
                // Any other action type schedules the event for the transport context and passes
                // the callback along with it.
                final TransportScheduleCallback transportScheduleCallback = (TransportScheduleCallback) this.third;
                final EventInternal eventInternal = (EventInternal) this.fourth;
                ((DefaultScheduler) this.first).schedule((TransportContext) this.second, eventInternal, transportScheduleCallback);
            }
        }
    }
}
