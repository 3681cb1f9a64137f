/*
 * Finds this app's own home activity and reads a provider authority from its meta-data. It then
 * resolves that authority to a provider, and getUri builds content uris on that provider.
 */
package provider;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.launcher.android13.R;

/**
 * Reaches the grid provider that the home activity names in its meta-data
 * (R.string.grid_control_metadata_name).
 */
public final class GridProviderClient {

    public final ProviderInfo providerInfo;

    public GridProviderClient(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(context.getPackageName());
        ResolveInfo info = pm.resolveActivity(home, PackageManager.GET_META_DATA);
        // With no matching home activity or no meta-data, authority stays null, and so does
        // providerInfo.
        String authority = info == null || info.activityInfo.metaData == null ? null
                : info.activityInfo.metaData.getString(context.getString(R.string.grid_control_metadata_name));
        providerInfo = authority == null ? null : pm.resolveContentProvider(authority, 0);
    }

    public boolean isAvailable() {
        return providerInfo != null;
    }

    /**
     * Call only when isAvailable is true; with no provider, providerInfo is null and this call
     * throws.
     */
    public Uri getUri(String path) {
        return new UriFactory(providerInfo.authority).forPath(path);
    }
}
