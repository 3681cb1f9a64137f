package com.a13.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.billingclient.api.a_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HostApps.idle();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(launcher);
        assertTrue(prefs.contains("is_sub_user"));
        assertFalse(prefs.getBoolean("is_sub_user", true));
        assertFalse(prefs.getBoolean("is_purchased", false));
        assertFalse(launcher.mIsPrimeUser);
    }

    @Test
    public void aPurchaseThePlayStoreHoldsMakesTheUserPremium() throws Exception {
        HostApps.installPlayStore();
        a_2.addPurchase("oreo_p_prime_key");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        HostApps.idle();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(launcher);
        assertTrue(prefs.getBoolean("is_purchased", false));
        assertFalse(prefs.getBoolean("is_sub_user", true));
        assertTrue(launcher.mIsPrimeUser);
    }
}
