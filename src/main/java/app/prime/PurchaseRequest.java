package app.prime;

/**
 * A purchase the user asked for, made through the manager's billing client.
 */
public final class PurchaseRequest {
    public final BillingManager manager;

    public PurchaseRequest(BillingManager manager) {
        this.manager = manager;
    }
}
