package app.thumbnail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Point;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;

/**
 * An image read from the stream that openInputStream opens anew on each call (null when there is
 * none): its size, the whole image or a region of it, decoded on the executor at no less than the
 * size asked for.
 */
public abstract class StreamThumbnailLoader extends ThumbnailLoader {

    public abstract InputStream openInputStream();

    /** The image's size read from its header, or null when it can't be read. */
    public Point getDimensions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = openInputStream()) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
        return options.outWidth > 0 && options.outHeight > 0 ? new Point(options.outWidth, options.outHeight) : null;
    }

    /** The whole image, decoded on the calling thread. */
    @Override
    public Bitmap loadBitmap(Context context) {
        try (InputStream in = openInputStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void loadAsync(int width, int height, BitmapCallback callback) {
        executor.execute(() -> {
            Point size = getDimensions();
            Bitmap bitmap = null;
            if (size != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = sampleSize(size.x, size.y, width, height);
                try (InputStream in = openInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                } catch (IOException e) {
                    bitmap = null;
                }
            }
            postBitmap(callback, bitmap);
        });
    }

    @Override
    public void loadFromRect(Rect rect, int width, int height, boolean blur, BitmapCallback callback) {
        executor.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = openInputStream()) {
                if (in != null) {
                    BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(in, false);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = sampleSize(rect.width(), rect.height(), width, height);
                    bitmap = decoder.decodeRegion(rect, options);
                    decoder.recycle();
                }
            } catch (IOException | IllegalArgumentException e) {
                bitmap = null;
            }
            postBitmap(callback, bitmap);
        });
    }

    @Override
    public void fetchSize(Activity activity, PointCallback callback) {
        executor.execute(() -> {
            Point size = getDimensions();
            activity.runOnUiThread(() -> callback.onSizeKnown(size));
        });
    }

    /** The largest power of two that keeps a width x height image at least as large as asked. */
    static int sampleSize(int width, int height, int wantedWidth, int wantedHeight) {
        int sample = 1;
        while (wantedWidth > 0 && wantedHeight > 0 && width / (sample * 2) >= wantedWidth && height / (sample * 2) >= wantedHeight) {
            sample *= 2;
        }
        return sample;
    }
}
