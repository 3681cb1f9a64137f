// Stand-in for the Play Billing library's product of a product-details query (shortened to r_2),
// which no registry serves: a() is its product id and b its product type.
package com.android.billingclient.api;

public final class r_2 {
    private final String productId;
    public final String b;

    public r_2(String productId, String productType) {
        this.productId = productId;
        this.b = productType;
    }

    public String a() {
        return productId;
    }
}
