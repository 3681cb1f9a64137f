// Stand-in for the Play Billing library's details log entry (zzge), which no registry serves.
package com.google.android.gms.internal.play_billing;

public final class zzge {
}
