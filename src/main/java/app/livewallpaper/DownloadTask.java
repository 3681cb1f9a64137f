/*
 * An AsyncTask that copies the stream at key into the archive file, then reads that archive back
 * and writes each entry under extractDir, appending each written file's path to entries. All
 * fields must be set before execute, and entries must be a list. Cancellation is checked between
 * entries, and any exception ends the work with false; onPostExecute then hands the Boolean to
 * resultHandler on the main thread.
 */
package app.livewallpaper;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.billing.ResultHandler;

/**
 * Downloads a live wallpaper's archive from key to saveDir/zipName and extracts it into extractDir,
 * listing the extracted files in entries. The result goes to resultHandler.
 */
public final class DownloadTask extends AsyncTask<Void, Void, Boolean> {
    public ResultHandler resultHandler;
    public String key;
    public String saveDir;
    public String extractDir;
    public String zipName;
    public ArrayList entries;

    @Override
    protected Boolean doInBackground(Void... voids) {
        File zip = new File(saveDir, zipName);
        // FileOutputStream fails when the directory is missing, so the save directory is created
        // first.
        zip.getParentFile().mkdirs();
        try {
            try (InputStream in = new URL(key).openStream(); OutputStream out = new FileOutputStream(zip)) {
                in.transferTo(out);
            }
            try (ZipFile zipFile = new ZipFile(zip)) {
                for (Enumeration<? extends ZipEntry> e = zipFile.entries(); e.hasMoreElements() && !isCancelled(); ) {
                    ZipEntry entry = e.nextElement();
                    File file = new File(extractDir, entry.getName());
                    if (entry.isDirectory()) {
                        file.mkdirs();
                        continue;
                    }
                    file.getParentFile().mkdirs();
                    try (InputStream in = zipFile.getInputStream(entry); OutputStream out = new FileOutputStream(file)) {
                        in.transferTo(out);
                    }
                    entries.add(file.getPath());
                }
            }
            // A task cancelled mid-extraction reports false, even though the files already written
            // stay on disk.
            return !isCancelled();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        resultHandler.onDownloadFinished(done);
    }
}
