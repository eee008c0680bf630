/*
 * Builds a GarlavoVideosFragment whose argument Bundle may carry a boolean under the "live" key.
 * injectArguments copies that value back onto the fragment.
 */
package com.cysanix.football.ui.videos.garlavo.view;

import android.os.Bundle;

public final class GarlavoVideosFragmentBuilder {
  private final Bundle mArguments;

  public GarlavoVideosFragmentBuilder() {
    mArguments = new Bundle();
  }

  public GarlavoVideosFragmentBuilder live(boolean live) {
    mArguments.putBoolean("live", live);
    return this;
  }

  public static final void injectArguments(GarlavoVideosFragment fragment) {
    Bundle args = fragment.getArguments();
    // If live() was never called, the key is absent and setLive is skipped entirely instead of
    // receiving false.
    if (args != null && args.containsKey("live")) {
      boolean live;
      live = args.getBoolean("live");
      fragment.setLive(live);
    }
  }

  public GarlavoVideosFragment build() {
    GarlavoVideosFragment fragment = new GarlavoVideosFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches this builder's Bundle object to a fragment the caller created, and returns that same
   * fragment.
   */
  public <F extends GarlavoVideosFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
