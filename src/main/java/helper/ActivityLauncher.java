package helper;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * File moves of the rotating wallpaper.
 */
public class ActivityLauncher {

    /** Moves rotating_wallpaper.jpg from one context's files to another's, e.g. into device-protected storage. */
    public static void moveRotatingWallpaperFile(Context from, Context to) throws IOException {
        File source = from.getFileStreamPath("rotating_wallpaper.jpg");
        Files.move(source.toPath(), to.getFileStreamPath("rotating_wallpaper.jpg").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
    }
}
