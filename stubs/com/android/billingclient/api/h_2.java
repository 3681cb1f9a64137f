// Stand-in for the Play Billing library's BillingResult (shortened to h_2), which no registry serves.
package com.android.billingclient.api;

public final class h_2 {
    public final int a;

    public h_2(int responseCode) {
        a = responseCode;
    }
}
