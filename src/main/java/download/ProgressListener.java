package download;

/**
 * Told a download's progress, in percent.
 */
public interface ProgressListener {
    void onWeatherFinish(int progress);
}
