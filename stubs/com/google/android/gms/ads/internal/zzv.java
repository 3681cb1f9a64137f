// Stand-in for Google Mobile Ads' internal service holder (com.google.android.gms.ads.internal.zzv),
// which no registry serves: zzD() gives its clock, the system's wall clock.
package com.google.android.gms.ads.internal;

public final class zzv {

    private static final zzv CLOCK = new zzv();

    public static zzv zzD() {
        return CLOCK;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
