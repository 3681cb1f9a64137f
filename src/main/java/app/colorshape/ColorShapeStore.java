package app.colorshape;

import android.content.Context;

/**
 * Keeps the colour-shape choices of the picker; one per process.
 */
public final class ColorShapeStore {
    private static ColorShapeStore instance;

    public final Context context;

    private ColorShapeStore(Context context) {
        this.context = context;
    }

    public static synchronized ColorShapeStore getInstance(Context context) {
        if (instance == null) {
            instance = new ColorShapeStore(context.getApplicationContext());
        }
        return instance;
    }
}
