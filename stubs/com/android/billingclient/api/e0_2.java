// Stand-in for the Play Billing library's logger interface (shortened to e0_2), which no registry
// serves: marks a class that logs the client's events.
package com.android.billingclient.api;

public interface e0_2 {
}
