package app.billing;

import android.content.Context;

import com.a13.launcher.LauncherProvider;

import provider.UriFactory;

/**
 * Reaches the launcher's provider: the context to resolve it with and the uris of its paths. The
 * kind names the provider; the launcher's settings provider (kind 5) is the only one.
 */
public class ProviderAccess {

    public final Context context;
    public final UriFactory info;

    public ProviderAccess(Context context, int kind) {
        this.context = context;
        this.info = new UriFactory(LauncherProvider.AUTHORITY);
    }
}
