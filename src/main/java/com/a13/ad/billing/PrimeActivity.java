/*
 * Builds the premium screen: onCreate inflates one tappable row per offered product from three
 * parallel arrays, creates the BillingManager that the rows use, and registers a receiver for the
 * purchase-failure broadcast. A tap hands a PurchaseRunnable to startConnection, so the purchase
 * starts only after the manager has connected. Purchase results come back through
 * onPurchasesUpdated, which sets the status text, and onPurchaseFailed resets that text. onDestroy
 * unregisters the receiver and ends the billing connection, both of which onCreate must have set
 * up first.
 */
package com.a13.ad.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.common.ImageSources;
import app.prime.ActionReceiver;
import app.prime.BillingManager;
import app.prime.BillingUpdatesListener;
import app.prime.LaterClickListener;
import app.prime.PurchaseRunnable;
import app.prime.RateClickListener;

import com.android.billingclient.api.o;
import com.launcher.android13.R;

import java.util.List;

/**
 * The Prime screen: the premium products on offer, whether the user holds one, and the offer to
 * rate the app for free premium.
 */
public class PrimeActivity extends AppCompatActivity implements BillingUpdatesListener {

    /** The product ids on offer, each with its type and label. */
    private static final String[] PRODUCTS = {"oreo_p_prime_key", "p_launcher_subs_per_year"};
    /**
     * Matched to PRODUCTS by index: "inapp" goes with the lifetime key and "subs" with the yearly
     * subscription. onCreate reads entry i of all three arrays, so a new product needs an entry in
     * each, in the same place.
     */
    private static final String[] PRODUCT_TYPES = {"inapp", "subs"};
    private static final int[] PRODUCT_LABELS = {R.string.prime_lifetime, R.string.prime_subs_per_year};

    public BillingManager billingManager;
    private TextView status;
    private ActionReceiver failReceiver;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PrimeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prime_activity);
        LinearLayout list = findViewById(R.id.product_list);
        for (int i = 0; i < PRODUCTS.length; i++) {
            TextView product = (TextView) getLayoutInflater().inflate(R.layout.prime_product_item, list, false);
            product.setText(PRODUCT_LABELS[i]);
            // The product id travels on the row's tag and the click listener reads it back from
            // the tapped view, while the billing type is captured from the loop variable.
            product.setTag(PRODUCTS[i]);
            String type = PRODUCT_TYPES[i];
            // A tap buys the product: the manager runs the purchase once it is connected.
            product.setOnClickListener(v -> billingManager.startConnection(
                    new PurchaseRunnable(billingManager, (String) v.getTag(), type)));
            list.addView(product);
        }
        status = findViewById(R.id.prime_status);
        findViewById(R.id.rate_free_prime).setOnClickListener(v -> showRateDialog(this));
        // The row listeners read billingManager only when tapped, so creating it here, after they
        // are set, still gives them a manager.
        billingManager = new BillingManager(this, this);
        failReceiver = new ActionReceiver(this, 0);
        // Registered as not exported, so only broadcasts sent from inside this app reach the
        // failure receiver.
        registerReceiver(failReceiver, new IntentFilter("com.launcher.android13.SEND_PURCHASE_FAIL_INTENT"),
                RECEIVER_NOT_EXPORTED);
    }

    /** Rate / Later dialog; it counts as the first time until the user has gone to rate. */
    public static void showRateDialog(Activity activity) {
        // firstTime is taken once, when the dialog opens, and both button listeners get that same
        // value.
        boolean firstTime = ImageSources.lastRateTime == 0;
        View view = activity.getLayoutInflater().inflate(R.layout.rate_free_prime_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(R.string.rate_free_prime_msg).setView(view).show();
        // Each button runs its own listener first and then dismisses the dialog itself.
        view.findViewById(R.id.rate).setOnClickListener(v -> { new RateClickListener(activity, firstTime).onClick(v); dialog.dismiss(); });
        view.findViewById(R.id.later).setOnClickListener(v -> { new LaterClickListener(activity, firstTime).onClick(v); dialog.dismiss(); });
    }

    @Override
    public void onBillingClientSetupFinished() {
    }

    @Override
    public void onPurchasesUpdated(List<o> list) {
        // prime turns true as soon as the a() value of any purchase contains any offered id. For
        // example, one purchase whose a() contains "p_launcher_subs_per_year" shows the prime
        // text. An empty list leaves prime false and shows the no-prime text.
        boolean prime = false;
        for (o purchase : list) {
            for (String product : PRODUCTS) {
                prime |= purchase.a().contains(product);
            }
        }
        status.setText(prime ? R.string.prime_user : R.string.prime_user_no_prime);
    }

    /** A purchase failed: the screen shows again that the user holds no premium. */
    public void onPurchaseFailed() {
        status.setText(R.string.prime_user_no_prime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver and the billing connection that onCreate set up.
        unregisterReceiver(failReceiver);
        billingManager.endConnection();
    }
}
