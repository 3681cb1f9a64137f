/*
 * Wraps a billing client for the activity and connects as soon as it is constructed.
 * startConnection either reports an existing connection, refuses while the client is connecting or
 * after it was closed, or binds to the billing service and lets the connection object report the
 * result later. Purchase results enter through handlePurchaseResult. It calls processPurchases,
 * which checks signatures, requests acknowledgement for unacknowledged purchases and passes the
 * verified list to the listener. When showToast is set, it then stores entitlement flags and shows
 * toasts. endConnection tears the client down and nulls billingClient, after which
 * handlePurchaseResult ignores results.
 */
package app.prime;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.billing.BackgroundTask;
import app.billing.BillingParams;
import app.billing.CompositeAdapter;
import app.billing.ResultHandler;
import app.billing.TaskRunnable;

import app.callback2.TaggedCallback;
import app.launcher.util.CallbackDispatcher;
import common.Holder;

import com.a13.launcher.setting.LauncherPrefs;
import com.android.billingclient.api.a0_2;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c0_2;
import com.android.billingclient.api.d0_2;
import com.android.billingclient.api.f0_2;
import com.android.billingclient.api.h0_2;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.i0_2;
import com.android.billingclient.api.o;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;
import com.launcher.android13.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public final class BillingManager {
    /**
     * processPurchases appends verified purchases here and hands this same list to the listener.
     * Nothing in this class clears it, so it accumulates across updates.
     */
    public final ArrayList purchases = new ArrayList();
    public final ArrayList subscriptions = new ArrayList();
    public final ArrayList skuDetails = new ArrayList();
    public final ArrayList purchaseHistory = new ArrayList();
    public final ArrayList consumables = new ArrayList();
    public final Activity activity;
    public final BillingUpdatesListener listener;
    public a_2 billingClient;
    public boolean isSetupDone;
    /**
     * When true, handlePurchaseResult stores entitlement flags and shows toasts. It is not
     * assigned in this class.
     */
    public boolean showToast;

    public BillingManager(final Activity context, final BillingUpdatesListener listener) {
        super();
        activity = context;
        this.listener = listener;

        final BillingParams demoPayload = new BillingParams(2);
        a_2 client;
        // The fields are already assigned when this check runs. A null activity throws before any
        // client is built or connection started.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else {
            client = new a_2(demoPayload, context, new CallbackDispatcher(new Holder(this), 0));
        }

        this.billingClient = client;
        // The connection starts from the constructor, and the BackgroundTask is the runnable that
        // ResultHandler receives.
        this.startConnection(new BackgroundTask(this, 5));
    }

    /**
     * Does nothing once endConnection has nulled the client or when the result code is non-zero.
     * Otherwise it processes the list and, if showToast is set and an activity exists, scans the
     * list for entitlements.
     */
    public static void handlePurchaseResult(
            BillingManager manager, h_2 result, List list) {
        if (manager.billingClient != null && result.a == 0) {
            manager.processPurchases(result, list);
            if (manager.showToast) {

                if (manager.activity != null) {
                    boolean isPurchased = false;
                    // Only purchases with a valid signature, a state other than 4 and an
                    // acknowledged flag count. A missing state defaults to 1 and a missing flag to
                    // true, so both pass. Example: a subscription followed by the prime key shows
                    // the subscriber toast, sets is_purchased, breaks, and then shows the prime
                    // toast. A list with only the subscription shows the subscriber toast and then
                    // prime_user_no_prime, because isPurchased stays false.
                    for (int index = 0; index < list.size(); ++index) {
                        o purchase = (o) list.get(index);

                        if (!hasValidSignature(purchase)) {
                            continue;
                        }

                        if (purchase.c.optInt("purchaseState", 1) != 4 && purchase.c.optBoolean("acknowledged", true)) {
                            // A prime-key match ends the scan, but a subscription match lets the
                            // loop continue looking for the prime key.
                            if (purchase.a().contains("oreo_p_prime_key")) {
                                isPurchased = true;
                                LauncherPrefs.putBoolean(manager.activity, "is_purchased", true);
                                break;
                            } else if (purchase.a().contains("p_launcher_subs_per_year")) {
                                LauncherPrefs.putBoolean(manager.activity, "is_sub_user", true);
                                Toast.makeText(manager.activity, R.string.prime_user, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    if (!isPurchased) {
                        Toast.makeText(manager.activity, R.string.prime_user_no_prime, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(manager.activity, R.string.prime_user, Toast.LENGTH_LONG).show();
                    }
                }
            }
        } else {
            int responseCode = result.a;
        }
    }

    /**
     * An IOException from the check counts as an invalid signature, so that purchase is skipped
     * rather than failing the scan.
     */
    private static boolean hasValidSignature(o purchase) {
        try {
            return com.bumptech.glide.d.A(purchase.a, purchase.b);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Acts only when a client exists and its b() returns true. Otherwise billingClient is left as
     * it is.
     */
    public final void endConnection() {
        a_2 cl = this.billingClient;
        if (cl != null) {
            if (cl.b()) {
                a_2 bp = this.billingClient;
                bp.l(d0_2.c(12));

                // The teardown steps share one try, so an exception skips the remaining steps. It
                // is logged instead of propagated.
                try {
                    if (bp.d != null) {
                        i0_2 receiverHolder = bp.d;
                        h0_2 receiver = receiverHolder.d;
                        Context context = receiverHolder.a;
                        receiver.b(context);
                        receiverHolder.e.b(context);
                    }

                    if (bp.h != null) {
                        c0_2 connection = bp.h;
                        Object lock = connection.a;
                        // The fields are cleared under the connection's own lock object, so code
                        // on another thread that holds the same lock sees them change together.
                        synchronized (lock) {
                            connection.c = null;
                            connection.b = true;
                        }
                    }

                    // Unbinding needs both fields set. h is nulled afterwards, so the same
                    // connection is not unbound twice.
                    if (bp.h != null && bp.g != null) {
                        zzb.zzj("BillingClient", "Unbinding from service.");
                        bp.e.unbindService(bp.h);
                        bp.h = null;
                    }

                    bp.g = null;
                    ExecutorService service = bp.B;
                    if (service != null) {
                        // shutdownNow also interrupts tasks that are still running. Queued tasks
                        // are dropped.
                        service.shutdownNow();
                        bp.B = null;
                    }
                } catch (Exception e) {
                    zzb.zzl("BillingClient", "There was an exception while ending connection!", e);
                } finally {
                    // In finally, so state 3 is set even if teardown throws. startConnection
                    // refuses any client in state 3.
                    bp.a = 3;
                }

                // With the client nulled, handlePurchaseResult ignores later results and
                // processPurchases skips acknowledgement.
                this.billingClient = null;
            }
        }
    }

    // Verifies each purchase, acknowledges unacknowledged ones and hands the verified list to the listener.
    public final void processPurchases(h_2 result, List list) {
        // A non-zero result is ignored entirely, and the listener is not called.
        if (result.a == 0) {
            ArrayList verified = this.purchases;
            // A null list still notifies the listener with the purchases gathered so far.
            if (list != null) {
                Iterator iterator = list.iterator();

                while (iterator.hasNext()) {
                    // The state is reset to 1 for each purchase and becomes 2 when the JSON state
                    // is 4. Only state 1 is considered for acknowledgement.
                    int purchaseState = 1;

                    o purchase = (o) iterator.next();
                    boolean validSignature;
                    try {
                        validSignature = com.bumptech.glide.d.A(purchase.a, purchase.b);
                    } catch (IOException e) {
                        StringBuilder message = new StringBuilder();
                        message.append("Got an exception trying to validate a purchase: ");
                        message.append(e);
                        Log.e("BillingManager", message.toString());
                        validSignature = false;
                    }

                    // A purchase with an invalid signature is dropped and never reaches the list
                    // or the listener.
                    if (!validSignature) {
                        purchase.toString();
                    } else {
                        JSONObject obj = purchase.c;
                        if (obj.optInt("purchaseState", 1) == 4) {
                            purchaseState = 2;
                        }

                        if (purchaseState == 1) {
                            if (!obj.optBoolean("acknowledged", true)) {
                                // The "token" key is read first, with "purchaseToken" as the
                                // fallback. With org.json a missing key gives an empty string,
                                // which the empty-token branch below handles.
                                String token = obj.optString("token", obj.optString("purchaseToken"));
                                if (token == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }

                                // The token travels to the acknowledgement request in the tag's
                                // callbackImpl field.
                                TaggedCallback tag = new TaggedCallback(1, false);
                                tag.callbackImpl = token;
                                a_2 responder = this.billingClient;
                                if (responder != null) {
                                    CompositeAdapter adapter = new CompositeAdapter(12);
                                    zzga logEntry;
                                    // Each refusal builds an entry with d0_2.a and passes it to k
                                    // instead of throwing. The purchase is still added below.
                                    if (!responder.b()) {
                                        logEntry = d0_2.a(2, 3, f0_2.l);
                                        responder.k(logEntry);
                                    } else if (TextUtils.isEmpty((String) tag.callbackImpl)) {
                                        zzb.zzk("BillingClient", "Please provide a valid purchase token.");
                                        logEntry = d0_2.a(26, 3, f0_2.i);
                                        responder.k(logEntry);
                                    } else if (!responder.n) {
                                        logEntry = d0_2.a(27, 3, f0_2.b);
                                        responder.k(logEntry);
                                    } else {
                                        // The request is submitted with a 30000 ms timeout and a
                                        // TaskRunnable. A null return from j is handled as a
                                        // failure to submit.
                                        if (responder.j(new a0_2(responder, tag, adapter, 1), 30000L, new TaskRunnable(responder, 1, adapter, false), responder.g()) == null) {
                                            logEntry = d0_2.a(25, 3, responder.i());
                                            responder.k(logEntry);
                                        }
                                    }
                                }
                            }
                        }

                        purchase.toString();
                        // The purchase is added whatever the acknowledgement outcome, including
                        // purchases in state 2.
                        verified.add(purchase);
                    }
                }
            }

            this.listener.onPurchasesUpdated(verified);
        }
    }

    public final void startConnection(final Runnable runnable) {
        zzga logEntry;
        h_2 result;
        // The client is used without a null check, so this must run before endConnection nulls it.
        final a_2 client = this.billingClient;
        // Every path that does not bind ends by calling this handler once. A successful bind
        // returns early and leaves the result to the c0_2 connection, which holds the handler.
        final ResultHandler handler = new ResultHandler(this, runnable);
        // An already connected client reports f0_2.k without binding again.
        if (client.b()) {
            zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
            client.l(d0_2.c(6));
            result = f0_2.k;
        } else {
            int state = client.a;
            int errorCode = 1;
            // A client in state 1 refuses a second connection attempt.
            if (state == 1) {
                zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
                logEntry = d0_2.a(37, 6, f0_2.d);
                result = f0_2.d;
            } else {
                // State 3 is set by endConnection, so a closed client must be replaced rather than
                // reconnected.
                if (client.a == 3) {
                    zzb.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    logEntry = d0_2.a(38, 6, f0_2.l);
                    result = f0_2.l;
                } else {
                    // State 1 is set before binding, so a call made during the bind takes the
                    // refusal branch above.
                    client.a = 1;
                    zzb.zzj("BillingClient", "Starting in-app billing setup.");
                    client.h = new c0_2(client, handler);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    List services = client.e.getPackageManager().queryIntentServices(intent, 0);
                    if (services != null && !services.isEmpty()) {
                        // Only the first matching service is considered.
                        ServiceInfo serviceInfo = ((ResolveInfo) services.get(0)).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String serviceName = serviceInfo.name;
                            // A service from another package or without a class name is rejected.
                            if ("com.android.vending".equals(packageName) && serviceName != null) {
                                ComponentName component = new ComponentName(packageName, serviceName);
                                Intent bindIntent = new Intent(intent);
                                bindIntent.setComponent(component);
                                bindIntent.putExtra("playBillingLibraryVersion", client.b);
                                // Flag 1 is Context.BIND_AUTO_CREATE. On success the method
                                // returns without calling the handler.
                                if (client.e.bindService(bindIntent, client.h, 1)) {
                                    zzb.zzj("BillingClient", "Service was bonded successfully.");
                                    return;
                                }

                                zzb.zzk("BillingClient", "Connection to Billing service is blocked.");
                                // The codes are 39 when the bind is refused, 40 for a wrong
                                // package or missing name, and 41 when no service matches. A null
                                // serviceInfo leaves the code at 1.
                                errorCode = 39;
                            } else {
                                zzb.zzk("BillingClient", "The device doesn't have valid Play Store.");
                                errorCode = 40;
                            }
                        }
                    } else {
                        errorCode = 41;
                    }

                    // State 0 lets a later call try binding again.
                    client.a = 0;
                    zzb.zzj("BillingClient", "Billing service unavailable on device.");
                    logEntry = d0_2.a(errorCode, 6, f0_2.c);
                    result = f0_2.c;
                }
            }

            // k receives the entry for every failure path. An already connected client is handled
            // in the branch above instead.
            client.k(logEntry);
        }

        handler.onBillingResult(result);
    }
}
