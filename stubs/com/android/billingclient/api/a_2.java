// Stand-in for the Play Billing library's client (shortened to a_2), which no registry serves: it
// binds the Play Store's billing service as the library does and answers from a purchase store that
// stays empty unless a test adds a purchase, which it also reports to the client's purchases-updated
// listener. Nothing is bought or sent.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.billing.BillingParams;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONObject;

public class a_2 {


    /** The purchases Play holds for this app: none, unless a test adds one. */
    private static final List<o> purchases = new ArrayList<>();

    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    public String b = "6.0.1";
    public i0_2 d;
    public Context e;
    public IBinder g;
    public c0_2 h;
    public boolean n;
    public ExecutorService B;
    private final p listener;

    public a_2(BillingParams params, Activity activity, p listener) {
        e = activity.getApplicationContext();
        this.listener = listener;
    }

    /** Tests only: Play now holds an unacknowledged purchase of the product, with the given signature. */
    public static void addPurchase(String productId, String signature) throws Exception {
        JSONObject json = new JSONObject().put("productId", productId).put("purchaseState", 0)
                .put("purchaseToken", "token." + productId).put("acknowledged", false);
        synchronized (purchases) {
            purchases.add(new o(json.toString(), signature));
        }
    }

    /** Tests only: the purchase is made on this client, so Play reports it to the client's listener. */
    public static void addPurchase(a_2 client, String productId, String signature) throws Exception {
        addPurchase(productId, signature);
        List<o> bought = new ArrayList<>();
        synchronized (purchases) {
            bought.add(purchases.get(purchases.size() - 1));
        }
        client.listener.d(f0_2.k, bought);
    }

    /** Tests only: Play holds no purchase again. */
    public static void clearPurchases() {
        synchronized (purchases) {
            purchases.clear();
        }
    }

    /** Marks the purchase with the token acknowledged, as Play does. */
    static void acknowledge(String token) throws Exception {
        synchronized (purchases) {
            for (int i = 0; i < purchases.size(); i++) {
                JSONObject json = purchases.get(i).c;
                if (token.equals(json.optString("purchaseToken"))) {
                    purchases.set(i, new o(new JSONObject(json.toString()).put("acknowledged", true).toString(), purchases.get(i).b));
                }
            }
        }
    }

    /** Answers with the purchases Play holds; the result says whether the client could ask. */
    public void queryPurchases(p responder) {
        List<o> list = new ArrayList<>();
        if (b()) {
            synchronized (purchases) {
                list.addAll(purchases);
            }
        }
        responder.d(b() ? f0_2.k : f0_2.l, list);
    }

    /** Answers with the product's details (a subscription with one offer); with none when not connected. */
    public void queryProductDetails(String productId, String type, n responder) {
        ArrayList<m> details = new ArrayList<>();
        if (b()) {
            m product = new m();
            product.d = type;
            if ("subs".equals(type)) {
                l_2 offer = new l_2();
                offer.a = "offer." + productId;
                product.h = List.of(offer);
            }
            details.add(product);
        }
        responder.d(b() ? f0_2.k : f0_2.l, details);
    }

    public boolean b() {
        return a == 2 && g != null && h != null;
    }

    /** Launches the purchase flow; the stand-in has no Play purchase sheet, so billing is unavailable. */
    public h_2 c(Activity activity, b params) {
        return b() ? f0_2.c : f0_2.l;
    }

    public void k(zzga entry) {
        zzb.zzj("BillingClient", "result " + entry);
    }

    public void l(zzga entry) {
        zzb.zzj("BillingClient", "call " + entry);
    }

    public Handler g() {
        return new Handler(Looper.getMainLooper());
    }

    public h_2 i() {
        return f0_2.l;
    }

    /** Runs the call off the main thread; onTimeout runs on handler if it has not ended in time. */
    public Future j(Callable call, long timeout, Runnable onTimeout, Handler handler) {
        if (B == null) {
            B = Executors.newSingleThreadExecutor();
        }
        Future future = B.submit(call);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeout);
        return future;
    }
}
