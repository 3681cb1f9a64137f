package app.billing;

import com.bumptech.glide.load.DataSource;

/**
 * Decides which fetched data the image loader keeps in its disk cache.
 */
public interface CachePolicy {

    boolean canCacheData(DataSource dataSource);
}
