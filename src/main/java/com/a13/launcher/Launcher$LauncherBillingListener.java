/*
 * Billing listener that scans each purchase update for known product keys and records the result
 * both in LauncherPrefs and on the Launcher. It ignores setup completion.
 */
package com.a13.launcher;

import com.a13.launcher.setting.LauncherPrefs;
import com.android.billingclient.api.o;

import app.prime.BillingUpdatesListener;

import java.lang.ref.WeakReference;
import java.util.List;

final class Launcher$LauncherBillingListener implements BillingUpdatesListener {

    /**
     * A weak reference does not keep the Launcher reachable; once it is cleared, updates are
     * dropped.
     */
    WeakReference<Launcher> weakReference;

    public Launcher$LauncherBillingListener() {
    }

    @Override
    public final void onBillingClientSetupFinished() {
    }

    @Override
    public final void onPurchasesUpdated(List<o> list) {
        Launcher launcher = this.weakReference.get();
        if (launcher != null) {
            // A null list writes nothing, while an empty list stores is_sub_user as false.
            if (list != null) {
                boolean isSubUser=false;
                int size = list.size()-1;
                for (int i = 0; i <= size; i++) {
                    o purchase = list.get(i);
                    // Only the prime key and the subscription products mark the user as purchased
                    boolean isPrimeKey = purchase.a().contains("oreo_p_prime_key");
                    boolean isSubKey = purchase.a().contains("p_launcher_subs_per_month") || purchase.a().contains("p_launcher_subs_per_half_year") || purchase.a().contains("p_launcher_subs_per_year") || purchase.a().contains("note_8_launcher_prime_key");
                    if (isPrimeKey || isSubKey) {
                        // is_purchased is only ever set to true here and is never cleared.
                        LauncherPrefs.putBoolean(launcher, "is_purchased", true);
                        launcher.mIsPrimeUser = true;
                    }
                    if (isSubKey) {
                        launcher.mIsPrimeUser = true;
                        isSubUser = true;
                    }
                }
                // Written on every non-null update; for example, a lone "oreo_p_prime_key"
                // purchase stores is_purchased true and is_sub_user false.
                LauncherPrefs.putBoolean(launcher, "is_sub_user", isSubUser);
            }
        }
    }
}
