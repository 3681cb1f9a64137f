/*
 * A broadcast receiver whose action is picked by the mode given at construction, with the target
 * cast to a different type in each branch. Mode 0 treats the target as a PrimeActivity and shows a
 * purchase-failure dialog. Mode 1 treats it as a ConfigChangeObserver and reacts only to
 * configuration-changed broadcasts. Any other mode treats it as a weather clock and may start an
 * automatic weather refresh when the user unlocks the device while a network is available. Callers
 * must pair each mode with the matching target type, or onReceive throws ClassCastException.
 */
package app.prime;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.billing.ConfigChangeObserver;
import app.util.DeviceUtils;

import com.a13.ad.billing.PrimeActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.launcher.android13.R;
import com.weather.widget.LiuDigtalClock;

public final class ActionReceiver extends android.content.BroadcastReceiver {
    /**
     * 0 selects the purchase-failure branch, 1 the configuration branch, and every other value the
     * weather branch.
     */
    public final int mode;
    public final Object target;

    public ActionReceiver(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        PrimeActivity prime;
        switch (this.mode) {
            case 0: {
                prime = (PrimeActivity) this.target;
                // When billingManager is null, the broadcast is ignored and no dialog appears.
                if (prime.billingManager != null) {
                    prime.onPurchaseFailed();
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(prime, DeviceUtils.getDialogTheme(prime));
                    builder.setTitle(R.string.prime_fail).setMessage(R.string.prime_fail_msg)
                            .setNegativeButton(R.string.cancel, null);
                    builder.show();
                }
                break;
            }
            case 1: {
                if ("android.intent.action.CONFIGURATION_CHANGED".equals(intent.getAction())) {
                    ((ConfigChangeObserver) this.target).adapter.getClass();
                }
                break;
            }
            default: {
                LiuDigtalClock weatherClock = (LiuDigtalClock) this.target;
                // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
                // getActiveNetworkInfo returns null with no active network, which the check below
                // treats as offline.
                NetworkInfo info = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();

                String action = intent.getAction();

                if (info != null && info.isAvailable()) {
                    if ("android.intent.action.USER_PRESENT".equals(action)) {
                        long now = DeviceUtils.getCurrentTime();
                        // A timestamp of 0, either never stored or unreadable, means no refresh on
                        // this unlock.
                        long timeStamp = 0L;
                        try {
                            timeStamp = LiuDigtalClock.getPrefs(weatherClock).getLong("time_stamp", 0L);
                        } catch (Exception e) {
                            // A stored value that cannot be read as a long is removed, so the next
                            // unlock reads the default 0 instead of failing again.
                            LiuDigtalClock.getPrefs(weatherClock)
                                    .edit().remove("time_stamp").commit();
                        }

                        // Refresh the weather when the last update is more than four hours old
                        if (timeStamp != 0L && (now - timeStamp) / 3600000L > 4L) {
                            // Elapsed hours use integer division, so five full hours are needed: a
                            // gap of 4h59m gives 4, which is not above 4.
                            LiuDigtalClock.automaticUpdateWeather(context, weatherClock);
                        }
                    }
                }
                break;
            }
        }
    }
}
