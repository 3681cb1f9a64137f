// Stand-in for a Play Billing library response listener (shortened to u), which no registry serves:
// it hears a call's result and its data (null when the call failed).
package com.android.billingclient.api;

public interface u {
    void a(h_2 result, Object data);
}
