package model;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * One way of loading a model: the key of its source and the fetcher that reads it.
 */
public class LoadRequest {
    public Key sourceKey;
    public DataFetcher fetcher;
}
