package download;

import java.util.ArrayList;

/**
 * Told how a download ended: with an error, or with the files it brought.
 */
public interface DownloadCallback {
    void showError();

    void applyWallpaperList(ArrayList files);
}
