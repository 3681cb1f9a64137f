/*
 * Static helpers that each wrap one Android platform call. They read a color resource, wrap a
 * Cipher in a fingerprint CryptoObject, build a WebMessage, fetch the LauncherApps, DisplayManager
 * and InputMethodManager services by class, and set a print duplex mode.
 */
package androidx.print;

import android.app.Activity;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.hardware.display.DisplayManager;
import android.hardware.fingerprint.FingerprintManager;
import android.print.PrintAttributes;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import com.a13.launcher.Launcher;

import javax.crypto.Cipher;

public abstract class a_2 {

    public static void D() {
    }

    /**
     * Context.getColor resolves the color through the context's theme, so two contexts can return
     * different values.
     */
    public static int a(Context ctx) {
        return ctx.getColor(com.launcher.android13.R.color.notification_icon_default_color);
    }

    public static FingerprintManager.CryptoObject e(Cipher cipher) {
        return new FingerprintManager.CryptoObject(cipher);
    }

    public static WebMessage g(String data, WebMessagePort[] ports) {
        return new WebMessage(data, ports);
    }

    /**
     * The result is typed Object, so callers must cast it. getSystemService(Class) gives null when
     * the class names no supported service.
     */
    public static Object k(Activity activity) {
        return activity.getSystemService(LauncherApps.class);
    }

    public static Object l(Context context) {
        return context.getSystemService(DisplayManager.class);
    }

    public static Object m(Launcher launcher) {
        return launcher.getSystemService(InputMethodManager.class);
    }

    public static void o() {
    }

    static public void r(PrintAttributes.Builder builder, int duplexMode) {
        builder.setDuplexMode(duplexMode);
    }
}
