package app.prime;

import com.android.billingclient.api.n;

/**
 * Keeps the purchases last reported in the billing manager's list, and passes each report on.
 */
public final class PurchaseStore {
    public final BillingManager purchaseState;
    public final n listener;

    public PurchaseStore(BillingManager purchaseState, n listener) {
        this.purchaseState = purchaseState;
        this.listener = listener;
    }
}
