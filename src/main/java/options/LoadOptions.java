package options;

import com.bumptech.glide.request.RequestOptions;

/**
 * The image loader's default request options.
 */
public class LoadOptions extends RequestOptions {
}
