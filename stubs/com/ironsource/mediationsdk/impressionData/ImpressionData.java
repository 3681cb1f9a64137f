// Stand-in for ironSource (com.ironsource.mediationsdk.impressionData.ImpressionData), which no
// registry serves: the revenue data of one shown ad.
package com.ironsource.mediationsdk.impressionData;

public class ImpressionData {
}
