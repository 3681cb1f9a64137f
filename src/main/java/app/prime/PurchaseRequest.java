package app.prime;

import java.util.ArrayList;

/**
 * A purchase the user asked for, made through the manager's billing client; purchases holds the
 * product details found for it.
 */
public final class PurchaseRequest {
    public final BillingManager manager;
    public final ArrayList purchases = new ArrayList();

    public PurchaseRequest(BillingManager manager) {
        this.manager = manager;
    }
}
