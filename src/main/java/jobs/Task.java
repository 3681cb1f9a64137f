package jobs;

import app.prime.BillingManager;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.h_2;

import java.util.ArrayList;

/**
 * A job of the billing manager; kind 4 asks the connected client for the purchases it holds.
 */
public final class Task implements Runnable {
    public final Object owner;
    public final int kind;

    public Task(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            BillingManager manager = (BillingManager) owner;
            a_2 client = manager.billingClient;
            if (client != null) {
                ArrayList list = new ArrayList();
                h_2 result = client.queryPurchases(list);
                BillingManager.handlePurchaseResult(manager, result, list);
            }
        }
    }
}
