package z1;

import com.bumptech.glide.load.Key;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Glide's cache key under the app's name: b writes the key into the digest, in charset a. */
public interface f_2 extends Key {
    Charset a = CHARSET;

    void b(MessageDigest messageDigest);

    @Override
    default void updateDiskCacheKey(MessageDigest messageDigest) {
        b(messageDigest);
    }
}
