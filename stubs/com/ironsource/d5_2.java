// Stand-in for the ironSource SDK impression dispatcher under its shortened name (com.ironsource.d5_2),
// which no registry serves: b() hands the impression to the listener.
package com.ironsource;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

public class d5_2 {

    public static void b(d5_2 dispatcher, ImpressionDataListener listener, ImpressionData data) {
        listener.onImpressionSuccess(data);
    }
}
