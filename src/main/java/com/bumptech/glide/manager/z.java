package com.bumptech.glide.manager;

/**
 * The image loader's support fragment that holds a request manager, under a shortened name.
 */
public class z extends SupportRequestManagerFragment {
}
