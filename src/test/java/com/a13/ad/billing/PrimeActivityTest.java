package com.a13.ad.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import com.launcher.android13.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PrimeActivityTest {

    @Test
    public void primeScreenConnectsListsItsProductsAndFindsNoPurchase() {
        HostApps.installPlayStore();
        PrimeActivity prime = Robolectric.buildActivity(PrimeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View root = prime.findViewById(R.id.product_list);
        assertEquals("oreo_p_prime_key", HostApps.find(root, "Prime for life").getTag());
        assertEquals("p_launcher_subs_per_year", HostApps.find(root, "Prime, yearly subscription").getTag());
        assertTrue(prime.billingManager.isSetupDone);
        assertEquals(prime.getString(R.string.prime_user_no_prime), ((TextView) prime.findViewById(R.id.prime_status)).getText().toString());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(prime).getBoolean("is_purchased", false));
    }

    @Test
    public void rateDialogLaterLogsAndRateOpensTheStorePage() {
        PrimeActivity prime = Robolectric.buildActivity(PrimeActivity.class).setup().get();
        prime.findViewById(R.id.rate_free_prime).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);

        dialog.findViewById(R.id.later).performClick();
        assertTrue(logged("event new_rating_free_prime_first_time_p later"));
        assertEquals(0, ImageSources.lastRateTime);

        dialog.findViewById(R.id.rate).performClick();
        Intent store = shadowOf(prime).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.launcher.android13"), store.getData());
        assertTrue(ImageSources.lastRateTime > 0);
        assertTrue(logged("event new_rating_free_prime_first_time_p go_rating"));
    }

    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }
}
