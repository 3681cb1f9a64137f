// Stand-in for the Play Billing library's acknowledge call (shortened to a0_2), which no registry
// serves: it marks the purchase acknowledged in the stand-in client's store.
package com.android.billingclient.api;

import app.billing.CompositeAdapter;
import app.callback2.TaggedCallback;

import java.util.concurrent.Callable;

public final class a0_2 implements Callable<Object> {
    private final String token;

    /** The purchase token is the one the tagged callback holds. */
    public a0_2(a_2 client, TaggedCallback tag, CompositeAdapter listener, int kind) {
        this.token = (String) tag.callbackImpl;
    }

    @Override
    public Object call() throws Exception {
        a_2.acknowledge(token);
        return null;
    }
}
