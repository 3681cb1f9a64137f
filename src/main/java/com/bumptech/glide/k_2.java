package com.bumptech.glide;

/** The priority of a Glide load, as the app's fetchers receive it. */
public final class k_2 {
    public final Priority priority;

    public k_2(Priority priority) {
        this.priority = priority;
    }
}
