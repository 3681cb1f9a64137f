/*
 * Handles the "later" button by reporting a "later" event through OsUtil.onEvent. isFirstTime
 * picks between the first-time and other-time event names.
 */
package app.prime;

import android.view.View;

import com.a13.launcher.util.OsUtil;

public final class LaterClickListener implements android.view.View.OnClickListener {
    public final boolean isFirstTime;
    public final android.app.Activity activity;

    public LaterClickListener(android.app.Activity activity, boolean isFirstTime) {
        this.isFirstTime = isFirstTime;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        OsUtil.onEvent(activity, this.isFirstTime ? "new_rating_free_prime_first_time_p" : "new_rating_free_prime_other_time_p", "later");
    }
}
