// Stand-in for an ironSource native ad helper under its shortened name (com.ironsource.w6_2$a), which
// no registry serves: without the SDK there are no ad views to bind.
package com.ironsource;

import android.view.View;

public final class w6_2$a {

    public static void b(w6_2 ad, View adView, View mediaView) {
    }
}
