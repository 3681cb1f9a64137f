package androidx.window.embedding;

import android.content.ComponentName;

import java.util.Set;

/** An activity-embedding rule (androidx.window's, which is not on the class path): the activities it applies to. */
public class ActivityRule {
    public final Set<ComponentName> filters;

    public ActivityRule(Set<ComponentName> filters) {
        this.filters = filters;
    }
}
