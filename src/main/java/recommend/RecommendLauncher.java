package recommend;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.umeng.analytics.MobclickAgent;

/**
 * Opens a recommended app's link.
 */
public final class RecommendLauncher {

    /** Opens uri and logs the app's name under the event; nothing happens when nothing opens it. */
    public static void open(Context context, Uri uri, String name, String event) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            MobclickAgent.onEvent(context, event, name);
        } catch (Exception ignored) {
        }
    }
}
