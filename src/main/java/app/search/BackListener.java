package app.search;

import tasks.ResponseCallback;

/**
 * Receives downloaded text, such as the search hot words.
 */
public interface BackListener extends ResponseCallback {
}
