// Stand-in for ironSource (com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface),
// which no registry serves: the interface of ad-network adapters.
package com.ironsource.mediationsdk.adunit.adapter.internal;

public interface AdapterBaseInterface {
}
