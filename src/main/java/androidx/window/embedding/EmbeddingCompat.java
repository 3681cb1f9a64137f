package androidx.window.embedding;

import java.util.List;

/** androidx.window's embedding through the platform's extensions. */
public final class EmbeddingCompat implements EmbeddingInterfaceCompat {

    /** Passes the platform's list of splits on to the callback. */
    public static void a(EmbeddingCallbackInterface callback, EmbeddingCompat embeddingCompat, List splitInfo) {
        callback.onSplitInfoChanged(splitInfo);
    }
}
