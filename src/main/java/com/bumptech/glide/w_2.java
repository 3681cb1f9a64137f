package com.bumptech.glide;

import com.bumptech.glide.manager.g;

/**
 * A request manager (the image loader's type under a shortened name) and the lifecycle c it joins.
 */
public class w_2 {
    public final g c;

    public w_2(g lifecycle) {
        this.c = lifecycle;
    }
}
