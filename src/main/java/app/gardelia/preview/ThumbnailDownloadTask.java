/*
 * Copies a URL's content into a file on a background thread, creating the folder first, and gives
 * true or false as the task's result.
 */
package app.gardelia.preview;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** Downloads a file (a video wallpaper's thumbnail) from url to folder/name, off the main thread. */
public final class ThumbnailDownloadTask extends AsyncTask<Void, Void, Boolean> {
    public final String url;
    public final String folder;
    public final String name;

    public ThumbnailDownloadTask(String url, String folder, String name) {
        this.url = url;
        this.folder = folder;
        this.name = name;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // The result is not checked; an existing folder is fine, and one that cannot be made shows
        // up as the file stream's failure below.
        new File(folder).mkdirs();
        try (InputStream in = new URL(url).openStream();
             OutputStream out = new FileOutputStream(new File(folder, name))) {
            in.transferTo(out);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
