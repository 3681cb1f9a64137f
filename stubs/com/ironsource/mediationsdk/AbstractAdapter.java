// Stand-in for ironSource (com.ironsource.mediationsdk.AbstractAdapter), which no registry serves: the
// base of ad-network adapters.
package com.ironsource.mediationsdk;

public abstract class AbstractAdapter {
}
