package support;

import java.io.File;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Readies a zip entry's target: it must lie inside the root folder, and an older file there
     * is removed.
     */
    public static void prepareEntry(File target, String root) throws IOException {
        if (!target.getCanonicalPath().startsWith(new File(root).getCanonicalPath() + File.separator)) {
            throw new IOException("entry outside " + root + ": " + target);
        }
        if (target.exists()) {
            target.delete();
        }
    }
}
