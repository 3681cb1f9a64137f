package com.bumptech.glide.manager;

/**
 * A node of the image loader's request-manager tree (its own type under a shortened name).
 */
public interface n {
}
