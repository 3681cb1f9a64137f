// Stand-in for the ads-adservices-java library's CoroutineAdapterKt lambda (its synthetic a()),
// which no registry serves: completes the future's completer when the deferred value completes.
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlinx.coroutines.Deferred;

public final class CoroutineAdapterKt {

    public static Object a(Deferred deferred, Object tag, CallbackToFutureAdapter.Completer completer) {
        deferred.invokeOnCompletion(cause -> {
            if (cause instanceof CancellationException) {
                completer.setCancelled();
            } else if (cause != null) {
                completer.setException((Throwable) cause);
            } else {
                completer.set(deferred.getCompleted());
            }
            return Unit.INSTANCE;
        });
        return tag;
    }
}
