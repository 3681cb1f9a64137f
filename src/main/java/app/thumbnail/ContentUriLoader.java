package app.thumbnail;

import android.net.Uri;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An image given by a content URI; its crops are made on the executor.
 */
public final class ContentUriLoader {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public final Uri uri;

    public ContentUriLoader(Uri uri) {
        this.uri = uri;
    }
}
