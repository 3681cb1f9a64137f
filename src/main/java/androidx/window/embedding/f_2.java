package androidx.window.embedding;

import android.os.Bundle;

/** Gets the launcher preview that the preview provider returned (the app's own type under a shortened name). */
public interface f_2 {
    void onPreviewResult(Bundle result);
}
