package f2;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

/** What Glide loads for a model (its key and fetcher), under the app's name. */
public final class a0_2 extends ModelLoader.LoadData {

    public a0_2(Key key, DataFetcher fetcher) {
        super(key, fetcher);
    }
}
