// Stand-in for the Play Billing library's log entry (zzga), which no registry serves: kept for the
// log only.
package com.google.android.gms.internal.play_billing;

public final class zzga {
    private final int reason;
    private final int operation;
    private final int responseCode;

    public zzga(int reason, int operation, int responseCode) {
        this.reason = reason;
        this.operation = operation;
        this.responseCode = responseCode;
    }

    @Override
    public String toString() {
        return "reason " + reason + ", operation " + operation + ", code " + responseCode;
    }
}
