package iconshape;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

/**
 * Copies the chosen icon shape to the shape the preview shows, through the launcher's settings
 * provider.
 */
public final class ShapePreviewSync {
    public final Context context;
    public final ContentResolver resolver;
    public final Settings settings;

    public ShapePreviewSync(Context context, String authority) {
        this.context = context;
        this.resolver = context.getContentResolver();
        this.settings = new Settings(new Uris(authority));
    }

    /** The settings provider's paths. */
    public static final class Settings {
        public final Uris uris;

        Settings(Uris uris) {
            this.uris = uris;
        }
    }

    /** The uri of each setting of the provider. */
    public static final class Uris {
        private final String authority;

        Uris(String authority) {
            this.authority = authority;
        }

        public Uri uriFor(String key) {
            return new Uri.Builder().scheme("content").authority(authority).appendPath(key).build();
        }
    }
}
