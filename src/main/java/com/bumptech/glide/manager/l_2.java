package com.bumptech.glide.manager;

/**
 * The image loader's fragment that holds a request manager, under a shortened name.
 */
public class l_2 extends RequestManagerFragment {
}
