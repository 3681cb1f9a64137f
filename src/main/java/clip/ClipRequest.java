package clip;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.callback2.TaggedCallback;
import app.launcher.util.CallbackDispatcher;

import geometry.VideoSize;

import java.util.concurrent.ExecutorService;

/**
 * One video clip to make: the part from startTimeMs to endTimeMs of the source (sourceUri when set,
 * else sourcePath) written to outputPath. listener hears of progress, the end and errors.
 */
public class ClipRequest {
    public final String sourcePath;
    public final String outputPath;
    public int frameRate;
    public ContentResolver contentResolver;
    public Context context;
    public Uri sourceUri;
    public TaggedCallback callback;
    public int fillMode;
    public VideoSize outputSize;
    public long startTimeMs;
    public long endTimeMs;
    public CallbackDispatcher listener;
    public ExecutorService executor;

    public ClipRequest(String sourcePath, String outputPath) {
        this.sourcePath = sourcePath;
        this.outputPath = outputPath;
    }
}
