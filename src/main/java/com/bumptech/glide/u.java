package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

/** The app's image-view target (its own class under a shortened name). */
public class u extends DrawableImageViewTarget {

    public u(ImageView view) {
        super(view);
    }
}
