package provider;

import android.net.Uri;

/**
 * Makes the content uris of one provider's paths.
 */
public final class UriFactory {

    public final String authority;

    public UriFactory(String authority) {
        this.authority = authority;
    }

    public Uri forPath(String path) {
        return new Uri.Builder().scheme("content").authority(authority).appendPath(path).build();
    }
}
