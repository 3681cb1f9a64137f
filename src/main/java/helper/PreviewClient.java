/*
 * Builds content-scheme URIs under the authority it was given. getUri appends path as a single
 * encoded segment, so a slash inside it stays part of the name.
 */
package helper;

import android.content.Context;
import android.net.Uri;

/** Talks to the launcher's preview provider under its authority. */
public class PreviewClient {
    public final Context context;
    private final String authority;

    public PreviewClient(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }

    public Uri getUri(String path) {
        return new Uri.Builder().scheme("content").authority(authority).appendPath(path).build();
    }
}
