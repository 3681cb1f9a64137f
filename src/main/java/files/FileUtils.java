/*
 * True only when path is non-null and something exists there.
 */
package files;

import java.io.File;

public class FileUtils {

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }
}
