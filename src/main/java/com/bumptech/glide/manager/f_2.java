package com.bumptech.glide.manager;

/**
 * Marks a helper that the image request manager is given (the app's own type under a shortened name).
 */
public interface f_2 {
}
