package jobs;

import app.callback.ActionCallback;
import app.prime.BillingManager;

import com.android.billingclient.api.a_2;

/**
 * A job of the billing manager; kind 4 asks the connected client for the purchases it holds, whose
 * answer the action callback hands to the manager.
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
                client.queryPurchases(new ActionCallback(this, 4));
            }
        }
    }
}
