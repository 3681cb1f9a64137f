package app.billing;

/**
 * The parameters the billing client is built with.
 */
public final class BillingParams {
    public final int value;

    public BillingParams(int value) {
        this.value = value;
    }
}
