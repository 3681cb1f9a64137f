// Stand-in for Google Mobile Ads's internal message-size helper (com.google.android.gms.internal.ads.zzgym), which no
// registry serves: zzD gives the bytes that an int takes as a varint.
package com.google.android.gms.internal.ads;

public final class zzgym {

    public static int zzD(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
