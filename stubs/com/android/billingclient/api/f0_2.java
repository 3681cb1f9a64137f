// Stand-in for the Play Billing library's result constants (shortened to f0_2), which no registry
// serves; the codes are the library's response codes.
package com.android.billingclient.api;

public final class f0_2 {
    public static final h_2 b = new h_2(-2); // FEATURE_NOT_SUPPORTED
    public static final h_2 c = new h_2(3);  // BILLING_UNAVAILABLE
    public static final h_2 d = new h_2(5);  // DEVELOPER_ERROR: already connecting
    public static final h_2 i = new h_2(5);  // DEVELOPER_ERROR: no purchase token
    public static final h_2 k = new h_2(0);  // OK
    public static final h_2 l = new h_2(-1); // SERVICE_DISCONNECTED
    public static final h_2 m = new h_2(-3); // SERVICE_TIMEOUT
}
