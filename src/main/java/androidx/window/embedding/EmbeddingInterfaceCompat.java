package androidx.window.embedding;

import java.util.List;

/** androidx.window's link to the platform's activity embedding. */
public interface EmbeddingInterfaceCompat {

    /** Hears the activities now shown split. */
    interface EmbeddingCallbackInterface {
        void onSplitInfoChanged(List splitInfo);
    }
}
