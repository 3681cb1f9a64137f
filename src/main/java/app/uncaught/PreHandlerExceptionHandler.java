/*
 * Passes an uncaught exception from an execution context to the platform's uncaught exception
 * pre-handler, but only on API 26 and 27. The getter for the pre-handler is looked up by
 * reflection once, cached in _preHandler and reused. On other versions, or when no usable getter
 * or handler is found, the call does nothing.
 */
package app.uncaught;

import android.os.Build;

import execution.ContextElement;
import execution.ExceptionHandler;
import execution.ExecutionContext;

import handler.HandlerKey;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class PreHandlerExceptionHandler extends ContextElement implements ExceptionHandler {

    // Holds "this" until the pre-handler getter has been looked up, then the Method or null
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        // Registers under HandlerKey.INSTANCE as its context key.
        super(HandlerKey.INSTANCE);
    }

    public void handleUncaught(ExecutionContext context, Throwable ex) throws IllegalAccessException, InvocationTargetException {
        Method method;
        // From Build.VERSION_CODES.O up to but not including P, which is API 26 and 27.
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Object cached;
            Object obj = this._preHandler;
            // The sentinel separates "not looked up yet" from a lookup that found nothing and
            // stored null, so a failed lookup is not retried.
            if (obj != this) {
                cached = (Method) obj;
            } else {
                try {
                    Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // Only a public static method is kept, since it is later invoked with a null
                    // receiver; any lookup failure is cached as null.
                    if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
                        method = declaredMethod;
                    } else {
                        method = null;
                    }
                } catch (Throwable unused) {
                    method = null;
                }
                // Written to a volatile field; two threads racing here both look up the same
                // method and store an equal result.
                this._preHandler = method;
                cached = method;
            }
            Method preHandlerGetter = (Method) cached;
            // An exception thrown inside the invoked getter reaches the caller wrapped in
            // InvocationTargetException.
            Object invoke = preHandlerGetter != null ? preHandlerGetter.invoke(null) : null;
            // A result that is not an UncaughtExceptionHandler, null included, is ignored.
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = invoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) invoke : null;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), ex);
            }
        }
    }

}
