package app.palette;

import android.view.View;

/**
 * The owner of a view on whose thread palette results are handed over.
 */
public class PaletteHost {
    public View view;
}
