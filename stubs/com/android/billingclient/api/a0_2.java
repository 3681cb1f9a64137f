// Stand-in for the Play Billing library's acknowledge call (shortened to a0_2), which no registry
// serves: it marks the purchase acknowledged in the stand-in client's store.
package com.android.billingclient.api;

import java.util.concurrent.Callable;

public final class a0_2 implements Callable<Object> {
    private final String token;

    public a0_2(a_2 client, String token, int kind) {
        this.token = token;
    }

    @Override
    public Object call() throws Exception {
        a_2.acknowledge(token);
        return null;
    }
}
