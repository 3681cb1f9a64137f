package com.bumptech.glide.load.data;

import com.bumptech.glide.Priority;
import com.bumptech.glide.k_2;
import com.bumptech.glide.load.DataSource;

/**
 * Glide's data fetcher under the app's name: g = loadData, b = cleanup, a = the data class, f = the
 * data source as its ordinal plus one.
 */
public interface e extends DataFetcher {

    void g(k_2 priority, d callback);

    void b();

    Class a();

    int f();

    @Override
    default void loadData(Priority priority, DataCallback callback) {
        g(new k_2(priority), callback::onDataReady);
    }

    @Override
    default void cleanup() {
        b();
    }

    @Override
    default Class getDataClass() {
        return a();
    }

    @Override
    default DataSource getDataSource() {
        return DataSource.values()[f() - 1];
    }
}
