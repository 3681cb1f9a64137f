// Stand-in for the Play Billing library's purchase-update receiver (shortened to h0_2), which no
// registry serves; the stand-in client registers none, so there is nothing to unregister.
package com.android.billingclient.api;

import android.content.Context;

public final class h0_2 {

    public void b(Context context) {
    }
}
