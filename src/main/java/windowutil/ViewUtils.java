/*
 * Sets a window's status bar or navigation bar colour to fully transparent.
 */
package windowutil;

import android.graphics.Color;
import android.view.Window;

public class ViewUtils {

    public static void makeStatusBarTransparent(Window window) {
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void makeNavBarTransparent(Window window) {
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
