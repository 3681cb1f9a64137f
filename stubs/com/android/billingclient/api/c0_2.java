// Stand-in for the Play Billing library's service connection (shortened to c0_2), which no
// registry serves: a bound Play Store service makes the client ready and reports OK.
package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.billing.ResultHandler;

public final class c0_2 implements ServiceConnection {
    public final Object a = new Object();
    public boolean b;
    public ResultHandler c;
    public final a_2 d;

    public c0_2(a_2 client, ResultHandler handler) {
        d = client;
        c = handler;
    }

    /** Reports the setup result, unless the connection was ended. */
    public void a(h_2 result) {
        synchronized (a) {
            if (c != null) {
                c.onBillingResult(result);
            }
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        d.g = service;
        d.a = 2;
        d.n = true;
        a(f0_2.k);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        d.g = null;
        d.a = 0;
    }
}
