/*
 * Robolectric tests of the Prime purchase screen, its upgrade popup and its rate dialog. start
 * builds PrimeActivity and drains the main looper so posted billing work has run. buy taps a
 * product row and checks the single failure dialog and the unchanged "no prime" status. Tests run
 * with and without HostApps.installPlayStore, and some confirm events by reading ShadowLog
 * messages under the BillingClient, BillingManager and MobclickAgent tags.
 */
package com.a13.ad.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.common.ImageSources;

import com.a13.launcher.HostApps;
import com.android.billingclient.api.a_2;
import com.launcher.android13.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PrimeActivityTest {

    /**
     * Runs after every test, so purchases added through a_2 in one test are cleared before the
     * next.
     */
    @After
    public void noPurchases() {
        a_2.clearPurchases();
    }

    private static PrimeActivity start() {
        // setup() takes the activity through create, start and resume; the idle afterwards runs
        // main-looper tasks, such as the connection result later read through isSetupDone.
        PrimeActivity prime = Robolectric.buildActivity(PrimeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return prime;
    }

    private static String status(PrimeActivity prime) {
        return ((TextView) prime.findViewById(R.id.prime_status)).getText().toString();
    }

    /** Taps the product, and gives the one dialog that the failed purchase shows. */
    private static AlertDialog buy(PrimeActivity prime, String product) {
        HostApps.find(prime.findViewById(R.id.product_list), product).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The count covers every dialog shown so far in the test, so a tap that also shows a
        // second dialog fails here.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(prime.getString(R.string.prime_fail_msg), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // A failed purchase must leave the status text at "no prime".
        assertEquals(prime.getString(R.string.prime_user_no_prime), status(prime));
        return dialog;
    }

    @Test
    public void tappingAProductLaunchesTheBillingFlowWhichPlayRefuses() {
        HostApps.installPlayStore();
        buy(start(), "Prime, yearly subscription");
        // The BillingClient log line shows that the tap reached the billing client rather than
        // stopping in the activity.
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream().anyMatch(item -> item.msg.contains("No need to re-initialize")));
    }

    @Test
    public void withoutPlayTheFailedConnectionIsExplained() {
        PrimeActivity prime = start();
        // Without installPlayStore the connection never completes, yet buy still expects the same
        // failure dialog.
        assertFalse(prime.billingManager.isSetupDone);
        buy(prime, "Prime for life");
    }

    @Test
    public void aPurchaseThatPlayReportsDoesNotVerifySoTheUserStaysUnpaid() throws Exception {
        HostApps.installPlayStore();
        PrimeActivity prime = start();
        // Nothing is logged under BillingManager before a purchase is reported, so the later check
        // can only pass through this purchase.
        assertTrue(ShadowLog.getLogsForTag("BillingManager").isEmpty());
        a_2.addPurchase(prime.billingManager.billingClient, "oreo_p_prime_key", "c2lnbmF0dXJl");
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(ShadowLog.getLogsForTag("BillingManager").isEmpty());
        // The purchase was rejected: nothing is kept, the status is unchanged and the is_purchased
        // preference stays false.
        assertTrue(prime.billingManager.purchases.isEmpty());
        assertEquals(prime.getString(R.string.prime_user_no_prime), status(prime));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(prime).getBoolean("is_purchased", false));
    }

    @Test
    public void upgradePopupOpensPrimeAndKeepsDontShowAgain() {
        UpgradePrimeDialogActivity popup = Robolectric.buildActivity(UpgradePrimeDialogActivity.class).setup().get();
        // no_show is tapped before upgrade so that the stored flag can be checked after upgrade
        // starts PrimeActivity.
        popup.findViewById(R.id.no_show).performClick();
        popup.findViewById(R.id.upgrade).performClick();
        assertEquals(PrimeActivity.class.getName(), shadowOf(popup).getNextStartedActivity().getComponent().getClassName());
        assertTrue(popup.getSharedPreferences("launcher_extra_pre_name", 0).getBoolean("no_show_popup_prime", false));

        popup.findViewById(R.id.later).performClick();
        assertTrue(popup.isFinishing());
        // logged matches the whole message exactly, including its double space.
        assertTrue(logged("event new_prime_after_ad_other_time_pop_click_p  later"));
    }

    @Test
    public void primeScreenConnectsListsItsProductsAndFindsNoPurchase() {
        HostApps.installPlayStore();
        PrimeActivity prime = Robolectric.buildActivity(PrimeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View root = prime.findViewById(R.id.product_list);
        // Each product row carries its product id as the view tag, found here by its shown title.
        assertEquals("oreo_p_prime_key", HostApps.find(root, "Prime for life").getTag());
        assertEquals("p_launcher_subs_per_year", HostApps.find(root, "Prime, yearly subscription").getTag());
        assertTrue(prime.billingManager.isSetupDone);
        assertEquals(prime.getString(R.string.prime_user_no_prime), ((TextView) prime.findViewById(R.id.prime_status)).getText().toString());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(prime).getBoolean("is_purchased", false));
    }

    @Test
    public void rateDialogLaterLogsAndRateOpensTheStorePageEachClosingIt() {
        PrimeActivity prime = Robolectric.buildActivity(PrimeActivity.class).setup().get();
        prime.findViewById(R.id.rate_free_prime).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.later).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(logged("event new_rating_free_prime_first_time_p later"));
        // Later leaves ImageSources.lastRateTime at 0, while rate sets it above 0.
        assertEquals(0, ImageSources.lastRateTime);

        prime.findViewById(R.id.rate_free_prime).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rate).performClick();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(prime).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Rate opens the store's details page for the app's own package.
        assertEquals(Uri.parse("market://details?id=com.launcher.android13"), store.getData());
        assertTrue(ImageSources.lastRateTime > 0);
        assertTrue(logged("event new_rating_free_prime_first_time_p go_rating"));
    }

    /**
     * Matches whole messages under the MobclickAgent tag and returns false when none is logged.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }
}
