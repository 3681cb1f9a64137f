package com.android.wallpaperpicker;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.TaskRunnable;
import app.thumbnail.ThumbnailLoader;

import com.android.wallpaper.module.ScreenSizeCalculator;

import crop.CropTask;

import java.io.InputStream;

import loader.LoadState;

/**
 * Crops a picked image to set it as wallpaper: cropTask is the crop task running, and doneView the
 * view shown once it is done. The image shows in cropView once loaded.
 */
public class WallpaperCropActivity extends AppCompatActivity {
    public CropTask cropTask;
    public View doneView;
    public ImageView cropView;
    public Bitmap image;

    /** Loads the image off the main thread, shows it, then tells onImageLoaded (status 2 done, 1 failed). */
    public void loadImage(Uri uri) {
        ThumbnailLoader.executor.execute(() -> {
            Bitmap loaded = null;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                loaded = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // Unreadable: the load fails.
            }
            Bitmap bitmap = loaded;
            runOnUiThread(() -> {
                image = bitmap;
                cropView.setImageBitmap(bitmap);
                onImageLoaded(new LoadState(bitmap == null ? 1 : 2));
            });
        });
    }

    public void onImageLoaded(LoadState state) {
    }

    /** Sets the middle of the image, in the screen's shape, as the wallpaper. */
    public void cropAndSet() {
        CropTask task = cropTask = new CropTask();
        Point screen = ScreenSizeCalculator.getInstance().getScreenSize(getWindowManager().getDefaultDisplay());
        Bitmap source = image;
        ThumbnailLoader.executor.execute(() -> {
            float scale = Math.min((float) source.getWidth() / screen.x, (float) source.getHeight() / screen.y);
            int width = Math.round(screen.x * scale);
            int height = Math.round(screen.y * scale);
            try {
                WallpaperManager.getInstance(this).setBitmap(Bitmap.createBitmap(source,
                        (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height));
                runOnUiThread(new TaskRunnable(5, this, task));
            } catch (Exception e) {
                // Not set: the done view stays hidden.
            }
        });
    }
}
