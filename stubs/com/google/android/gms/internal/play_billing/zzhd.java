// Stand-in for the Play Billing library's log message builder (zzhd), which no registry serves:
// zzn sets the context, zzl the event, zzm the details, and zzf builds the zzhe.
package com.google.android.gms.internal.play_billing;

public final class zzhd {
    private zzgu context;
    private zzga event;
    private zzge details;

    public zzhd zzn(zzgu context) {
        this.context = context;
        return this;
    }

    public zzhd zzl(zzga event) {
        this.event = event;
        return this;
    }

    public zzhd zzm(zzge details) {
        this.details = details;
        return this;
    }

    public Object zzf() {
        return new zzhe(context, event, details);
    }
}
