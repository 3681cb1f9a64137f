package app.common;

import com.android.billingclient.api.m;

/**
 * Builds the billing flow's parameters for one product: its details and, for a subscription, the
 * offer's token.
 */
public final class ParamsBuilder {
    public m details;
    public String offerToken;

    public ParamsBuilder(int kind, boolean flag) {
    }

    public void setDetails(m details) {
        this.details = details;
    }

    public ParamsBuilder build() {
        return this;
    }
}
