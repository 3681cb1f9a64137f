// Stand-in for the Play Billing library's PurchasesUpdatedListener (shortened to p), which no
// registry serves: hears the result of a purchase and the purchases (o).
package com.android.billingclient.api;

import java.util.List;

public interface p {
    void d(h_2 result, List purchases);
}
