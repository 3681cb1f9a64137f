package app.prime;

import app.callback.AppActionHandler;
import app.util.MultiAdapter;

import com.android.billingclient.api.b;

/**
 * A purchase action queued on the manager's connection; ResultHandler tells it apart from the
 * other actions. It asks for the product's details, which launch the billing flow.
 */
public class PurchaseRunnable implements Runnable {
    private final BillingManager manager;
    private final String productId;
    private final String type;

    public PurchaseRunnable(BillingManager manager, String productId, String type) {
        this.manager = manager;
        this.productId = productId;
        this.type = type;
    }

    @Override
    public void run() {
        PurchaseRequest request = new PurchaseRequest(manager);
        AppActionHandler flow = new AppActionHandler(1, request, new b(null, 0, null, null));
        manager.billingClient.queryProductDetails(productId, type,
                new MultiAdapter(new PurchaseStore(request, flow), 0));
    }
}
