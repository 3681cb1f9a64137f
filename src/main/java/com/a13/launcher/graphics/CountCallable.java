package com.a13.launcher.graphics;

import java.util.List;
import java.util.concurrent.Callable;

import app.torvivex.OptionsRepository;

/**
 * Counts the grid options the repository can load (kind 1, the only one; 0 when none load).
 */
public final class CountCallable implements Callable<Integer> {

    private final OptionsRepository repository;

    public CountCallable(OptionsRepository repository, int kind) {
        this.repository = repository;
    }

    @Override
    public Integer call() {
        List options = repository.dataSource.loadGridOptions(false);
        return options == null ? 0 : options.size();
    }
}
