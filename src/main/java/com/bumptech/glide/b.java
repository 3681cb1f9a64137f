package com.bumptech.glide;

import options.LoadOptions;

/**
 * Builds the image loader's default request options (its own interface under a shortened name).
 */
public interface b extends Glide.RequestOptionsFactory {
    @Override
    LoadOptions build();
}
