package progress;

/**
 * Hears the progress of a load and the size of what is loaded.
 */
public interface ProgressListener {
    void setProgress(float progress);

    void setSize(int size);
}
