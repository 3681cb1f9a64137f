// Stand-in for an ironSource SDK class under its shortened name (com.ironsource.bt), which no registry
// serves: its internal step has nothing to do without the SDK.
package com.ironsource;

import android.content.Context;

public final class bt {

    public static void h(ts sdk, Context context, vs listener, Context appContext) {
    }
}
