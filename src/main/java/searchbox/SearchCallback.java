package searchbox;

import tasks.ResponseCallback;

/**
 * Receives the search box's downloaded data.
 */
public interface SearchCallback extends ResponseCallback {
}
