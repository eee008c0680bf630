/*
 * Forwards each ConnectivityManager.NetworkCallback event to a matching protected hook after the
 * platform's own handling runs. The six callback overrides are final, so a subclass can neither
 * replace them nor skip the super call. Instead it overrides the do* hooks, which receive the same
 * arguments unchanged.
 */
package com.zalbetia.mxo.internal.network;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * This class serves as a guard for {@link ConnectivityManager.NetworkCallback} by using "final" on
 * its callback methods. Subclasses receive the callbacks through the doOnAvailable, doOnLosing,
 * doOnLost, doOnCapabilitiesChanged, doOnLinkPropertiesChanged and doOnBlockedStatusChanged hooks.
 */
public abstract class ConnectivityManagerNetworkCallbackGuard extends ConnectivityManager.NetworkCallback {

  @Override
  public final void onAvailable(Network network) {
    // The super call runs first, so a hook always sees the event after the base class has handled
    // it; the other five overrides keep the same order.
    super.onAvailable(network);
    doOnAvailable(network);
  }

  @Override
  public final void onLosing(Network network, int maxMsToLive) {
    super.onLosing(network, maxMsToLive);
    doOnLosing(network, maxMsToLive);
  }

  @Override
  public final void onLost(Network network) {
    super.onLost(network);
    doOnLost(network);
  }

  @Override
  public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
    super.onCapabilitiesChanged(network, networkCapabilities);
    doOnCapabilitiesChanged(network, networkCapabilities);
  }

  @Override
  public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
    super.onLinkPropertiesChanged(network, linkProperties);
    doOnLinkPropertiesChanged(network, linkProperties);
  }

  @Override
  public final void onBlockedStatusChanged(Network network, boolean blocked) {
    super.onBlockedStatusChanged(network, blocked);
    doOnBlockedStatusChanged(network, blocked);
  }

  /**
   * Each hook is empty by default, so a subclass overrides only the events it cares about and
   * ignores the rest.
   */
  protected void doOnAvailable(Network network) {
  }

  protected void doOnLosing(Network network, int maxMsToLive) {
  }

  protected void doOnLost(Network network) {
  }

  protected void doOnCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
  }

  protected void doOnLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
  }

  protected void doOnBlockedStatusChanged(Network network, boolean blocked) {
  }
}
