// Stand-in for ironSource (com.ironsource.mediationsdk.impressionData.ImpressionDataListener), which
// no registry serves: told of each ad impression.
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
    void onImpressionSuccess(ImpressionData impressionData);
}
