// Stand-in for the Play Billing library's client (shortened to a_2), which no registry serves: it
// binds the Play Store's billing service as the library does and answers from a purchase store that
// stays empty unless a test adds a purchase. Nothing is bought or sent.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Base64;

import app.billing.BillingParams;
import app.prime.BillingManager;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONObject;

public class a_2 {

    /** The private half of the app's key, with which Play signs the purchase data. */
    private static final String SIGNING_KEY = "MIIEvwIBADANBgkqhkiG9w0BAQEFAASCBKkwggSlAgEAAoIBAQDV8L3w7nXUI7f+OohboXUuNZAggVYHa3JijtoOvbtXR4oWDde9mpOsk7+1lQZ2T6LmTdfxcvnlvWSKv5X0m5PRnFw4OCRzEEYnQxtn8vOeGidPS5YngvLQltIE5qOcpXpZrkPLEmfesq5t8QBstakrO2O41xmY9a1FbJlmX46qGxFXCNIodS6IuzAmKxmJ168rm7uMbcb3oEHg43CDX8f6SWpSzWqzU8/ZvYFdPrBcL+phxQjFjUtv3WAMOWFW9aT7TmPLAZ9wNpo1xuFEpHGa88cHMd3DU3EN5NbZFm+oSUfaaSOF18rBckv5R35HRzZGv5g3eon+Oygtz9ST9KyZAgMBAAECggEABP1PBhDJqHwHcLimhlyOEGcpLAOREvUAxmAb2j7Tbz7/4P9ZpoELD8EV7xFPkwyT+Vhi+VftkIaJy/fuju5QKgPCMtZYzfDZADlpxVNMxP5J0qHUp/8/KZY3VCULGukJ9ldAxYFxuAsB4foTljySz6tOBsA58e++NP4RLOp8t/ShZuKSXoaqvv+PTv3vmcwvCToHgJQGHBFFURU82JbWXLWIMjM2+BI5pZWBa6Q5O/gwmg6Y27wv9DG4EVs3KNbixnrHqbuJ/ZD4v2Q7cl1bsBcAnhAPTlr2JhVK09peBPu8yV/SBzt3Q2TUjyMeMs27Bv+ZIX90IoB9UI+dN4K0sQKBgQDsmNmxI21UPCW8maj03e8GvbH2zWTbevlzoUZZXi4BlHtNfRBIGbtEEEo7nBY8q2itnyIRPWrysgAUAqLaoLyivrN0iF/He1W0nVBVkzXPHe1zZwPlQaD2NYPsNNxce23F960jxNqk3nAw9oYOZn4xQwxS6fADXu3qUNaNQvMPnwKBgQDnfDwFN+xR8YeEUTHCmpmvoxu+puvPaFvV998+Eb5+al0cD5pmKZYsiQ10wezAxz54KNQOSsTm286WofA2+iRN7+UEF5crqmOGLUD+kOp1D4TnzoRQwq0JJh0F/hl0R5XCFxzyJB3ID0jU5Lxf7Hv3C+VF3RzmUpkggbQMlK94xwKBgQCaM/0eQLLPBeyqgZPnFIbnY9eLvc6QZhQTUveg44skqHu8w1hLRcoR0HQxacfsfuNY1bDEf70mtPDsGdO+nqiTgatAtmmGgFIZx7ZGMA4QEbdjUa7uStn33mU/HCzLcf7X2ldUSsceUYPZxbMVy6NPxB1SJPqzl7mE0G8l3o7AjQKBgQDh6V3OHfi1NAl0eaUdbbHlNkLCercSEJ/nnuOw+LI3P2ilFRky8Q0NY6fNNeDvdsOhkv74/8FQKF5ipaIAlXjO0vtnVfqDc+NzNEEE77rRCZdEf0ikZIlor1iN26FN2Prvk4z9R4AFGd2TX7PzzaBhxqs31oX4xc2Jauujh4wESwKBgQCyKndePvPTuaD9WyjhXkg3YmujaVQuqPoeMy+OtDXELuIdQzTu3x9CZeOyVpF0KiM3UTiXCZ35TU2gNvgQOnqOMmbqfPan/dBx6poWVHJLMqk63TTyPSgE4o9uscHfc6i0LI2KnKSOSewyvGiNBCOK8pjIEo6Y/mX4lEUUB/VYaw==";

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

    public a_2(BillingParams params, Activity activity, BillingManager listener) {
        e = activity.getApplicationContext();
    }

    /** Tests only: Play now holds an unacknowledged purchase of the product. */
    public static void addPurchase(String productId) throws Exception {
        JSONObject json = new JSONObject().put("productId", productId).put("purchaseState", 0)
                .put("purchaseToken", "token." + productId).put("acknowledged", false);
        synchronized (purchases) {
            purchases.add(signed(json));
        }
    }

    /** Tests only: Play holds no purchase again. */
    public static void clearPurchases() {
        synchronized (purchases) {
            purchases.clear();
        }
    }

    private static o signed(JSONObject json) throws Exception {
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(SIGNING_KEY, 0))));
        signature.update(json.toString().getBytes());
        return new o(json.toString(), Base64.encodeToString(signature.sign(), Base64.NO_WRAP));
    }

    /** Marks the purchase with the token acknowledged, as Play does. */
    static void acknowledge(String token) throws Exception {
        synchronized (purchases) {
            for (int i = 0; i < purchases.size(); i++) {
                JSONObject json = purchases.get(i).c;
                if (token.equals(json.optString("purchaseToken"))) {
                    purchases.set(i, signed(new JSONObject(json.toString()).put("acknowledged", true)));
                }
            }
        }
    }

    /** Adds the purchases Play holds to list; the result says whether the client could ask. */
    public h_2 queryPurchases(List<o> list) {
        if (!b()) {
            return f0_2.l;
        }
        synchronized (purchases) {
            list.addAll(purchases);
        }
        return f0_2.k;
    }

    public boolean b() {
        return a == 2 && g != null && h != null;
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
