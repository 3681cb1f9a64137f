package cache;

import sink.BufferedSinkWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Files kept in a directory up to maxSize bytes, listed in a journal. The cleanup job
 * (BackgroundTask 12) trims it and rebuilds the journal once enough of it is stale.
 */
public final class DiskCache {
    public final File directory;
    public final long maxSize;
    public boolean initialized;
    public boolean closed;
    public boolean trimFailed;
    public boolean rebuildFailed;
    public int redundantOpCount;
    public BufferedSinkWriter journalWriter;

    public DiskCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    private File[] entries() throws IOException {
        File[] files = directory.listFiles(file -> !file.getName().equals("journal"));
        if (files == null) {
            throw new IOException("Not a directory: " + directory);
        }
        return files;
    }

    /** Deletes the least recently written files until the rest fit in maxSize. */
    public void trimToSize() throws IOException {
        File[] files = entries();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        for (int i = 0; i < files.length && size > maxSize; i++) {
            size -= files[i].length();
            if (!files[i].delete()) {
                throw new IOException("Failed to delete " + files[i]);
            }
        }
    }

    /** The journal is rebuilt once 2000 of its lines are stale. */
    public boolean rebuildRequired() {
        return redundantOpCount >= 2000;
    }

    /** Writes a new journal that lists only the files now in the cache. */
    public void rebuildJournal() throws IOException {
        if (journalWriter != null) {
            journalWriter.close();
        }
        journalWriter = new BufferedSinkWriter(new FileOutputStream(new File(directory, "journal")));
        for (File file : entries()) {
            journalWriter.write("CLEAN " + file.getName() + " " + file.length() + "\n");
        }
        journalWriter.flush();
    }
}
