package androidx.window.embedding;

import android.content.ComponentName;
import android.util.Pair;

import java.util.Set;

/** A split rule (androidx.window's): the pairs of activities, primary then secondary, shown side by side. */
public class SplitPairRule {
    public final Set<Pair<ComponentName, ComponentName>> filters;

    public SplitPairRule(Set<Pair<ComponentName, ComponentName>> filters) {
        this.filters = filters;
    }
}
