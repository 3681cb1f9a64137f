// Stand-in for the Play Billing library's log message (zzhe), which no registry serves: a context
// with an event or details entry, built by zzhd.
package com.google.android.gms.internal.play_billing;

public final class zzhe {
    final zzgu context;
    final zzga event;
    final zzge details;

    zzhe(zzgu context, zzga event, zzge details) {
        this.context = context;
        this.event = event;
        this.details = details;
    }

    public static zzhd zzy() {
        return new zzhd();
    }

    @Override
    public String toString() {
        return event != null ? "event " + event : "details " + details;
    }
}
