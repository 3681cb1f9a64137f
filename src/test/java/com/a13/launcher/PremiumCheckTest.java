/*
 * Checks the premium state the launcher records in default shared preferences and in mIsPrimeUser.
 * When the launcher is started with the Play Store installed, either with no purchase or with one
 * purchase that must be rejected, it ends up unpaid. A purchase handed straight to the billing
 * listener for the yearly subscription product makes the user premium. a_2.clearPurchases runs
 * after every test, so purchases set up in one test do not reach the next.
 */
package com.a13.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.billingclient.api.a_2;

import com.android.billingclient.api.o;

import java.lang.ref.WeakReference;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PremiumCheckTest {

    @After
    public void noPurchases() {
        a_2.clearPurchases();
    }

    @Test
    public void launcherStartChecksPremiumAndLeavesTheUserUnpaid() throws Exception {
        HostApps.installPlayStore();
        Launcher launcher = HostApps.startLauncher();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(launcher);
        // Because the default in the next line is true, that assertion can only pass if the key
        // was written as false. contains makes the missing-key case fail with a clear message
        // first.
        assertTrue(prefs.contains("is_sub_user"));
        assertFalse(prefs.getBoolean("is_sub_user", true));
        assertFalse(prefs.getBoolean("is_purchased", false));
        assertFalse(launcher.mIsPrimeUser);
    }

    @Test
    public void aPurchaseWhoseSignatureDoesNotVerifyLeavesTheUserUnpaid() throws Exception {
        HostApps.installPlayStore();
        // The purchase is added before the launcher starts, so that the check at start-up has it
        // to look at.
        a_2.addPurchase("oreo_p_prime_key", "c2lnbmF0dXJl");
        Launcher launcher = HostApps.startLauncher();

        assertFalse(PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("is_purchased", false));
        assertFalse(launcher.mIsPrimeUser);
    }

    @Test
    public void verifiedPurchasesMakeTheUserPremium() throws Exception {
        // No Play Store is installed in this test, so the purchase reaches the launcher only
        // through the listener call below.
        Launcher launcher = HostApps.startLauncher();
        // The listener is built directly and linked to the launcher through its weakReference
        // field, so onPurchasesUpdated runs without any billing connection.
        Launcher$LauncherBillingListener listener = new Launcher$LauncherBillingListener();
        listener.weakReference = new WeakReference<>(launcher);
        listener.onPurchasesUpdated(Collections.singletonList(new o("{\"productId\":\"p_launcher_subs_per_year\"}", "")));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(launcher);
        assertTrue(prefs.getBoolean("is_purchased", false));
        assertTrue(prefs.getBoolean("is_sub_user", false));
        assertTrue(launcher.mIsPrimeUser);
    }
}
