/*
 * A progress dialog whose content is the layout resource passed in, not the platform's.
 */
package dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

/** A progress dialog that shows its own layout. */
public class DownloadProgressDialog extends ProgressDialog {
    private final int layout;

    public DownloadProgressDialog(Context context, int theme, int layout) {
        super(context, theme);
        this.layout = layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set after the super call, so it replaces the view ProgressDialog builds
        // there.
        super.onCreate(savedInstanceState);
        setContentView(layout);
    }
}
