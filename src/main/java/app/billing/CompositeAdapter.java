/*
 * Implements eight unrelated callback interfaces in one class: bitmap allocation and recycling,
 * EventBus-style logging, buffer-to-file encoding, media descriptor setup, pooled object creation
 * and success/error results. A mode value fixed at construction changes behaviour only in onError,
 * where mode 15 is silent, and newRequest, where mode 6 builds AppRequestManager. Many interface
 * methods are empty.
 */
package app.billing;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Base64;
import android.util.Log;

import callbacks.ResultListener;
import app.util.LogHandler;
import gif.BitmapProvider;
import imageloading.AppRequestManager;
import app.encode.EncodeOptions;
import loading.Encoder;
import pool.BitmapSource;
import progress.ProgressListener;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.pool.FactoryPools;
import video.MediaInitializer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.logging.Level;

public class CompositeAdapter implements BitmapSource, ProgressListener, LogHandler, BitmapProvider, Encoder, MediaInitializer, FactoryPools.Factory, ResultListener {

    /**
     * Read in onError, newRequest and onSuccess.
     */
    public final int mode;

    public CompositeAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Uses java.util.logging's integer levels. Below 500 (FINER, FINEST) maps to VERBOSE, 500–799
     * (FINE, CONFIG) to DEBUG, 800–899 (INFO) to INFO, 900–999 (WARNING) to WARN, and 1000 and
     * above (SEVERE) to ERROR. For example, CONFIG at 700 gives DEBUG.
     */
    public static int toAndroidLogLevel(Level level) {
        int i;

        i = level.intValue();
        if (i < 800) {
            if (i < 500) {
                return Log.VERBOSE;
            }
            return Log.DEBUG;
        }
        if (i < 900) {
            return Log.INFO;
        }
        return i < 1000 ? Log.WARN : Log.ERROR;
    }

    @Override
    public Bitmap allocateBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void back(String s) {
    }

    @Override
    public void onError(Throwable throwable) {
        // Mode 15 drops the error. Every other mode logs it with its stack trace under the
        // IconPackConfig tag.
        switch (this.mode) {
            case 15:
                break;
            default:
                Log.e("IconPackConfig", "migrateOldDataToBean: \u8fc1\u79fb\u5931\u8d25", throwable);
        }

    }

    /**
     * Accepts only "data:image…;base64,payload". For "data:image/png;base64,AAAA", the header
     * before the first comma ends with ";base64", and only the text after it is decoded. Any other
     * shape throws IllegalArgumentException, as does Base64.decode on malformed input.
     */
    public static ByteArrayInputStream dataUrlToStream(String dataUrl)
    {
        if (!dataUrl.startsWith("data:image"))
        {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }

        int commaIndex = dataUrl.indexOf(44);
        if (commaIndex == -1)
        {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }

        String header = dataUrl.substring(0, commaIndex);
        if (!header.endsWith(";base64"))
        {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }

        String payload = dataUrl.substring(commaIndex + 1);
        byte[] bytes = Base64.decode(payload, Base64.DEFAULT);
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public boolean encodeToFile(Object data, File file, EncodeOptions options) {
        ByteBuffer buffer;
        // Data must be a ByteBuffer, otherwise the cast throws. Only an IOException from writing
        // turns the result false.
        buffer = (ByteBuffer)data;
        boolean success = true;

        try {
            ByteBufferUtil.toFile(buffer, file);
        }
        catch (IOException e) {
            success = false;
            Log.isLoggable("ByteBufferEncoder", Log.DEBUG);
        }

        return success;
    }

    @Override
    public Object create() {
        // Each pool miss yields a new PooledItem.
        return new PooledItem();
    }

    @Override
    public void logMessage(Level level, String message) {
        // Level.OFF messages are dropped. Others are printed under the EventBus tag at the level
        // toAndroidLogLevel maps to.
        if (level != Level.OFF) {
            Log.println(toAndroidLogLevel(level), "EventBus", message);
        }
    }

    private void logException(Throwable throwable) {
    }

    @Override
    public void logError(Level level, String message, Throwable throwable) {
        if (level != Level.OFF) {
            int androidLevel = toAndroidLogLevel(level);
            // The message and stack trace are joined by a newline so they land in one log entry.
            StringBuilder sb = new StringBuilder().append(message).append("\n")
                    .append(Log.getStackTraceString(throwable));

            Log.println(androidLevel, "EventBus", sb.toString());
        }
    }

    public com.bumptech.glide.RequestManager newRequest(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle,
            com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        // Mode 6 builds the app's AppRequestManager. Every other mode builds the library's
        // RequestManager.
        switch (this.mode) {
            case 6:
                return new AppRequestManager(glide, lifecycle, treeNode, context);
            default:
                return new com.bumptech.glide.RequestManager(glide, lifecycle, treeNode, context);
        }
    }

    public void onDestroy() {
        return;
    }

    @Override
    public void setDataSourceFromDescriptor(MediaMetadataRetriever retriever, Object descriptor) {
        AssetFileDescriptor fd;
        fd = (AssetFileDescriptor)descriptor;
        // The descriptor must be an AssetFileDescriptor. Its offset and length confine the
        // retriever to that asset's slice of the underlying file.
        retriever.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
    }


    private void cleanUp() {
    }

    private void flush() {
    }

    @Override
    public void onSuccess() {
        switch (this.mode) {

            case 14:
            default:
                break;
        }
    }

    @Override
    public void recycleBitmap(Bitmap bitmap) {
        // The bitmap must not be drawn or read after this call.
        bitmap.recycle();
    }

    @Override
    public void release() {
        return;
    }

    @Override
    public void setProgress(float f) {
    }

    @Override
    public void setSize(int i) {
    }
}
