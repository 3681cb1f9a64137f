package app.prime;

import com.android.billingclient.api.o;

import java.util.List;

/**
 * Told by BillingManager when its client is set up and which verified purchases it holds.
 */
public interface BillingUpdatesListener {

    void onBillingClientSetupFinished();

    void onPurchasesUpdated(List<o> list);
}
