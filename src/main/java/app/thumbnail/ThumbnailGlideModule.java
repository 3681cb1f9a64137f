package app.thumbnail;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * Teaches Glide the app's image models: a live wallpaper's thumbnail, and an image read from a
 * stream. Glide finds it under its name in the manifest.
 */
public final class ThumbnailGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Glide's own options serve.
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.prepend(WallpaperThumbnailLoader.class, Drawable.class, new LoaderFactory(0));
        registry.prepend(StreamThumbnailLoader.class, InputStream.class, new LoaderFactory(1));
    }
}
