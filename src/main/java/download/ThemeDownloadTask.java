/*
 * Fetches one theme file off the UI thread and reports the result. doInBackground streams the URL
 * into a file and returns that file, or null on any failure. onPostExecute then calls either
 * showError or applyWallpaperList with a one-file list.
 */
package download;

import android.content.Context;
import android.os.AsyncTask;

import com.launcher.theme.store.KKStoreTabHostActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Downloads a store theme from its remote address (remoteId) to rootPath/.ThemePlay/theme/fileName
 * and tells callback how it ended.
 */
public class ThemeDownloadTask extends AsyncTask<Void, Void, File> {
    public final String remoteId;
    public final String fileName;
    public final DownloadCallback callback;

    public ThemeDownloadTask(Context context, String remoteId, String fileName, DownloadCallback callback) {
        this.remoteId = remoteId;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    protected File doInBackground(Void... voids) {
        File file = new File(KKStoreTabHostActivity.rootPath + File.separator + ".ThemePlay/theme", fileName);
        // The folder is made first, because FileOutputStream fails when its parent is missing.
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(remoteId).openStream(); OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            // Deletes any partly written file, so a broken download is not left under the theme's
            // name.
            file.delete();
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        // Null here means doInBackground caught a failure.
        if (file == null) {
            callback.showError();
            return;
        }
        ArrayList<File> files = new ArrayList<>();
        files.add(file);
        callback.applyWallpaperList(files);
    }
}
