// Stand-in for the Facebook Audience Network SDK's banner view, which no registry serves: a plain
// layout whose access$ method runs the platform's own configuration step for its implementation.
package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {

    public AdView(Context context) {
        super(context);
    }

    public static void access$001(AdView view, Configuration configuration) {
        view.onConfigurationChanged(configuration);
    }
}
