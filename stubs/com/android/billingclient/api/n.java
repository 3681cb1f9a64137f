// Stand-in for the Play Billing library's ProductDetailsResponseListener (shortened to n), which no
// registry serves: hears the result of a product details query and the details found (m).
package com.android.billingclient.api;

import java.util.ArrayList;

public interface n {
    void d(h_2 result, ArrayList details);
}
