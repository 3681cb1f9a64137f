/*
 * Handles callbacks from three sources through one object: a billing connection result, a data
 * fetcher's ready or failed signal, and a live wallpaper download's completion. The untyped owner
 * and action fields are cast differently in each callback. Owner is a BillingManager with a
 * Runnable action, or a SourceDataGenerator with a LoadRequest, or a WallpaperAdapter with a
 * Runnable. The handler must be built with the pairing that matches the callback later invoked.
 * The fetch callbacks act only for the generator's current load. Billing results either mark setup
 * done or report the failure.
 */
package app.billing;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.h_2;
import com.launcher.android13.R;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import core.Task;
import model.LoadRequest;
import app.prime.BillingManager;
import app.prime.PurchaseRunnable;
import utils.BitmapUtils;

public final class ResultHandler implements DataFetcher.DataCallback {
    /**
     * Cast to Runnable by the billing and download callbacks and to LoadRequest by the fetch
     * callbacks.
     */
    public Object action;


    /**
     * Cast to BillingManager, SourceDataGenerator or WallpaperAdapter depending on which callback
     * fires.
     */
    public Object owner;

    /**
     * Takes action first and owner second, the reverse of the two-Object constructor, and
     * onBillingResult's casts need these to be a Runnable and a BillingManager.
     */
    public ResultHandler(Task first, Task second) {

        this.action = first;
        this.owner = second;
    }

    /**
     * Code 0 marks the manager set up and runs the pending action if one exists; any other code
     * goes to failure reporting.
     */
    public void onBillingResult(h_2 result) {
        int code = result.a;
        Runnable runnable = (Runnable) this.action;
        BillingManager billingManager = (BillingManager) this.owner;
        if (code == 0) {
            billingManager.isSetupDone = true;
            if (runnable != null) {
                runnable.run();
            }
            return;
        }

        // A purchase action that could not connect gets the fail broadcast whenever an activity
        // exists, and never the toast.
        if (runnable instanceof PurchaseRunnable) {
            // Without an activity the failure is dropped and showToast is left unchanged.
            if (billingManager.activity != null) {
                Intent intent = new Intent("com.launcher.android13.SEND_PURCHASE_FAIL_INTENT");
                intent.setPackage("com.launcher.android13");
                billingManager.activity.sendBroadcast(intent);
            }
        } else {
            if (billingManager.showToast) {
                Activity activity = billingManager.activity;
                if (activity != null) {
                    // Billing response code to a readable reason for the failure toast
                    String str;
                    switch (code) {
                        case -2:
                            str = "FEATURE_NOT_SUPPORTED";
                            break;
                        case 2:
                            str = "SERVICE_UNAVAILABLE";
                            break;
                        case 3:
                            str = "BILLING_UNAVAILABLE";
                            break;
                        case 4:
                            str = "ITEM_UNAVAILABLE";
                            break;
                        case 5:
                            str = "DEVELOPER_ERROR";
                            break;
                        case 7:
                            str = "ITEM_ALREADY_OWNED";
                            break;
                        case 8:
                            str = "ITEM_NOT_OWNED";
                            break;
                        default:
                            str = "unknown error";
                            break;
                    }
                    // For example, code 6 matches no case, so the toast reads the prime_fail
                    // string followed by "unknown error".
                    BitmapUtils.makeToast(activity, 1, billingManager.activity.getResources().getString(R.string.prime_fail) + str).show();
                }
            }
            // Cleared after any failed non-purchase result, so at most one failure toast shows
            // until showToast is set again.
            billingManager.showToast = false;
        }
    }

    @Override
    public void onLoadFailed(Exception e) {
        SourceDataGenerator generator = (SourceDataGenerator) this.owner;
        LoadRequest request = (LoadRequest) this.action;
        LoadRequest current = generator.currentLoad;
        // Identity comparison ignores a callback from a superseded or cleared request.
        if (current != null && current == request) {
            generator.callback.onFetchFailed(generator.originalKey, e, request.fetcher, request.fetcher.getDataSource());
        }
    }

    @Override
    public void onDataReady(Object data) {
        SourceDataGenerator generator = (SourceDataGenerator) this.owner;
        LoadRequest request = (LoadRequest) this.action;
        LoadRequest current = generator.currentLoad;
        if (current != null && current == request) {
            CachePolicy cachePolicy = generator.helper.cacheStrategy;
            // Data that may be cached is kept and the job rescheduled; otherwise it goes straight to the callback
            if (data == null || !cachePolicy.canCacheData(request.fetcher.getDataSource())) {
                FetchCallback callback = generator.callback;
                Key key = request.sourceKey;
                DataFetcher fetcher = request.fetcher;
                callback.onFetchReady(key, data, fetcher, fetcher.getDataSource(), generator.originalKey);
                return;
            }
            // Nothing reaches the callback yet; the data waits on the generator.
            generator.pendingData = data;
            generator.callback.reschedule();

        }
    }


    public ResultHandler(Object owner, Object action) {
        this.owner = owner;
        this.action = action;
    }

    /**
     * Leaves owner and action null, so both must be assigned before any callback that uses them.
     */
    public ResultHandler() {}

    /** A live wallpaper's download ended: the adapter's dialog closes, and on success the apply task runs. */
    public void onDownloadFinished(boolean success) {
        // The action is cast only on success, so a failed download needs just the adapter.
        app.livewallpaper.WallpaperAdapter adapter = (app.livewallpaper.WallpaperAdapter) this.owner;
        if (adapter.progressDialog != null) {
            adapter.progressDialog.dismiss();
        }
        if (success) {
            ((Runnable) this.action).run();
        }
    }
}
