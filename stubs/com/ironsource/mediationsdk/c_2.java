// Stand-in for ironSource adapter bookkeeping under its shortened name
// (com.ironsource.mediationsdk.c_2), which no registry serves: without the SDK no adapter is loaded.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface;

import java.util.List;

public final class c_2 {

    public static void c(AbstractAdapter adapter, String packageName, List<String> list) {
    }

    public static void d(AdapterBaseInterface adapter, String packageName, List<String> list) {
    }
}
