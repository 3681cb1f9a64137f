// Stand-in for the Facebook Audience Network SDK's banner view API, which no registry serves: the
// calls that the banner view hands to its implementation.
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

public interface AdViewParentApi {
    void onConfigurationChanged(Configuration configuration);
}
