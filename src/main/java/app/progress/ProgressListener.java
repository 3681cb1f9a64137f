package app.progress;

import app.billing.ResourceFuture;
import app.encode.EncodeOptions;

/**
 * Turns a loaded resource into the one that is shown.
 */
public interface ProgressListener {
    ResourceFuture transform(ResourceFuture resource, EncodeOptions options);
}
