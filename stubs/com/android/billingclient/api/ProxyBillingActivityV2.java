// Stand-in for the Play Billing library's proxy activity (ProxyBillingActivityV2), which no
// registry serves: it hands the billing dialog's result to the receivers c (alternative billing
// only) and d (external offer).
package com.android.billingclient.api;

import android.os.ResultReceiver;

import androidx.activity.ComponentActivity;

public class ProxyBillingActivityV2 extends ComponentActivity {
    public ResultReceiver c;
    public ResultReceiver d;
}
