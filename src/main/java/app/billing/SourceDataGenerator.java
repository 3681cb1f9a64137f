package app.billing;

import com.bumptech.glide.load.Key;
import model.LoadRequest;

/**
 * The image loader's generator that fetches a model's source data.
 */
public class SourceDataGenerator {
    public LoadRequest currentLoad;
    public FetchCallback callback;
    public Key originalKey;
    public DecodeHelper helper;
    public Object pendingData;
}
