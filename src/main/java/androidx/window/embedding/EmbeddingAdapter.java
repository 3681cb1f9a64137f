package androidx.window.embedding;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;

/** androidx.window's rule tests that the platform runs for the embedding rules. */
public final class EmbeddingAdapter {

    /** Whether the rule applies to the activity that the intent starts. */
    public static boolean c(ActivityRule rule, Intent intent) {
        return rule.filters.contains(intent.getComponent());
    }

    /** Whether the rule splits the activity (first) with the one that the intent (second) starts. */
    public static boolean a(SplitPairRule rule, Pair pair) {
        return rule.filters.contains(new Pair<>(((Activity) pair.first).getComponentName(), ((Intent) pair.second).getComponent()));
    }
}
