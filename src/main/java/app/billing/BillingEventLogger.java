package app.billing;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzhe;

/**
 * Writes the billing client's events to the log.
 */
public class BillingEventLogger {

    public void log(zzhe entry) {
        zzb.zzj("BillingLogger", String.valueOf(entry));
    }
}
