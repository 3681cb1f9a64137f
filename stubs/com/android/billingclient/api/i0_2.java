// Stand-in for the Play Billing library's holder of its purchase-update receivers (shortened to
// i0_2), which no registry serves.
package com.android.billingclient.api;

import android.content.Context;

public final class i0_2 {
    public Context a;
    public h0_2 d;
    public h0_2 e;
}
