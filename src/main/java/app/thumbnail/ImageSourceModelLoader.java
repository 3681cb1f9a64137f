/*
 * Adapts StreamThumbnailLoader models to Glide's fetching path. Method a accepts only such models.
 * Method b wraps one in LoadData whose fetcher opens the model's stream in loadData, then passes
 * it on or reports a FileNotFoundException, and closes it in cleanup. The fetcher keeps the stream
 * in a field, so cleanup closes the same stream that loadData handed out.
 */
package app.thumbnail;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Glide's loader of the app's stream images: each image is its own key, and its data the stream it opens. */
public final class ImageSourceModelLoader implements f2.b0_2 {

    @Override
    public ModelLoader.LoadData b(Object model, int width, int height, z1.j_2 options) {
        // Any other model throws ClassCastException here, so only models that a accepts can be
        // passed in.
        StreamThumbnailLoader source = (StreamThumbnailLoader) model;
        // The model object itself is the cache key, so two loads share an entry only when their
        // loaders compare equal.
        return new ModelLoader.LoadData<>(new ObjectKey(source), new DataFetcher<InputStream>() {
            private InputStream stream;

            @Override
            public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
                stream = source.openInputStream();
                // A null stream, as UriThumbnailLoader returns when its Uri can't be opened,
                // becomes a load failure rather than null data.
                if (stream != null) {
                    callback.onDataReady(stream);
                } else {
                    callback.onLoadFailed(new FileNotFoundException("No stream for " + source));
                }
            }

            @Override
            public void cleanup() {
                try {
                    // Stays null when loadData was never called, and a failed close is ignored.
                    if (stream != null) {
                        stream.close();
                    }
                } catch (IOException ignored) {
                }
            }

            @Override
            public void cancel() {
            }

            @Override
            public Class<InputStream> getDataClass() {
                return InputStream.class;
            }

            @Override
            public DataSource getDataSource() {
                return DataSource.LOCAL;
            }
        });
    }

    @Override
    public boolean a(Object model) {
        return model instanceof StreamThumbnailLoader;
    }
}
