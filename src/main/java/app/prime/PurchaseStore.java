package app.prime;

import com.android.billingclient.api.n;

/**
 * Keeps the product details last found in the request's list, and passes each answer on.
 */
public final class PurchaseStore {
    public final PurchaseRequest purchaseState;
    public final n listener;

    public PurchaseStore(PurchaseRequest purchaseState, n listener) {
        this.purchaseState = purchaseState;
        this.listener = listener;
    }
}
