/*
 * Handles the rate button by opening rating through AboutPreFragment.rate and recording when it
 * was clicked. It then reports a "go_rating" event, with isFirstTime picking the first-time or
 * other-time event name.
 */
package app.prime;

import android.view.View;

import app.common.ImageSources;

import com.a13.launcher.setting.fragment.AboutPreFragment;
import com.a13.launcher.util.OsUtil;

public final class RateClickListener implements android.view.View.OnClickListener {
    public final android.app.Activity activity;
    public final boolean isFirstTime;

    public RateClickListener(android.app.Activity activity, boolean isFirstTime) {
        this.activity = activity;
        this.isFirstTime = isFirstTime;
    }

    @Override
    public final void onClick(final View view) {
        AboutPreFragment.rate(activity);
        // Wall-clock milliseconds are kept in a static field, so the value is shared across the
        // process and lost when it exits.
        ImageSources.lastRateTime = System.currentTimeMillis();
        OsUtil.onEvent(activity, this.isFirstTime ? "new_rating_free_prime_first_time_p" : "new_rating_free_prime_other_time_p", "go_rating");
    }
}
