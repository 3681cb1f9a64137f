// Stand-in for the Play Billing library's subscription offer details (shortened to l_2), which no
// registry serves: a holds the offer's token.
package com.android.billingclient.api;

public final class l_2 {
    public String a;
}
