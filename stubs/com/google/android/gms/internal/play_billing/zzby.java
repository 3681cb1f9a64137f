// Stand-in for Play Billing's internal message-size helper (com.google.android.gms.internal.play_billing.zzby), which no
// registry serves: zzw gives the bytes that an int takes as a varint.
package com.google.android.gms.internal.play_billing;

public final class zzby {

    public static int zzw(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
