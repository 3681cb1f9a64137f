// Stand-in for umeng's analytics SDK (com.umeng.commonsdk.UMConfigure), which no registry serves:
// it only notes that analytics were started.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init deviceType=" + deviceType);
    }
}
