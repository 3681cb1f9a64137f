/*
 * Has three outcomes: a fetch failed with its exception, data is ready under its key with the
 * original key, or the work should be rescheduled.
 */
package app.billing;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * Told by a SourceDataGenerator how its fetch ended.
 */
public interface FetchCallback {

    void onFetchFailed(Key key, Exception e, DataFetcher fetcher, DataSource dataSource);

    void onFetchReady(Key key, Object data, DataFetcher fetcher, DataSource dataSource, Key originalKey);

    void reschedule();
}
