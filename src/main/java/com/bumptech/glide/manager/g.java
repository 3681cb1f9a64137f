package com.bumptech.glide.manager;

import com.bumptech.glide.w_2;

/**
 * The lifecycle that a request manager joins (the image loader's type under a shortened name).
 */
public interface g {
    void e(w_2 requestManager);
}
