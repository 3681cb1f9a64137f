package app.billing;

/**
 * The settings a SourceDataGenerator loads with.
 */
public class DecodeHelper {
    public CachePolicy cacheStrategy;
}
