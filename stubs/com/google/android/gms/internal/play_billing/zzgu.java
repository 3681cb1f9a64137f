// Stand-in for the Play Billing library's log context (zzgu), which no registry serves: sent with
// each log entry.
package com.google.android.gms.internal.play_billing;

public final class zzgu {
}
