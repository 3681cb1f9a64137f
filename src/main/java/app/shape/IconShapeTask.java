package app.shape;

import android.content.Context;

/**
 * The icon shapes that the picker offers; one per process.
 */
public final class IconShapeTask {
    private static IconShapeTask instance;

    public final Context context;

    private IconShapeTask(Context context) {
        this.context = context;
    }

    public static synchronized IconShapeTask getInstance(Context context) {
        if (instance == null) {
            instance = new IconShapeTask(context.getApplicationContext());
        }
        return instance;
    }
}
