package app.common;

public class ImageSources {

    /** When the user last went to rate the app, or 0 if never in this process. */
    public static long lastRateTime;
}
