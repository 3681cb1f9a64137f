package com.bumptech.glide;

/**
 * A pooled object of the image loader (the app's type under a shortened name), made ahead of use.
 */
public final class i_2 {
}
