// Stand-in for an ironSource SDK class under its shortened name (com.ironsource.ct), which no registry
// serves: its internal step has nothing to do without the SDK.
package com.ironsource;

import android.content.Context;

public final class ct {

    public static void j(Context context, vs listener, ts sdk) {
    }
}
