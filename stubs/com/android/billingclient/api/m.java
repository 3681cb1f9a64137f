// Stand-in for the Play Billing library's ProductDetails (shortened to m), which no registry serves:
// d is the product type ("inapp" or "subs"), h the subscription offers (l_2).
package com.android.billingclient.api;

import java.util.List;

public final class m {
    public String d;
    public List h;
}
