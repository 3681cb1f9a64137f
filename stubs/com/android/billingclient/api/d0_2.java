// Stand-in for the Play Billing library's log-entry builder (shortened to d0_2), which no registry
// serves.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzga;

public final class d0_2 {

    public static zzga a(int reason, int operation, h_2 result) {
        return new zzga(reason, operation, result.a);
    }

    public static zzga c(int operation) {
        return new zzga(0, operation, 0);
    }
}
