// Stand-in for Firebase measurement's internal message-size helper (com.google.android.gms.internal.measurement.zzjj), which no
// registry serves: zzA gives the bytes that an int takes as a varint.
package com.google.android.gms.internal.measurement;

public final class zzjj {

    public static int zzA(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
