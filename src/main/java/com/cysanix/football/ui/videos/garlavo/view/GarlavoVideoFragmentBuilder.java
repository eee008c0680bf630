/*
 * Creates a GarlavoVideoFragment, or prepares one the caller made, by attaching the builder's
 * Bundle.
 */
package com.cysanix.football.ui.videos.garlavo.view;

import android.os.Bundle;

/**
 * GarlavoVideoFragment takes no arguments, so the Bundle stays empty.
 */
public final class GarlavoVideoFragmentBuilder {
  private final Bundle mArguments;

  public GarlavoVideoFragmentBuilder() {
    mArguments = new Bundle();
  }

  public GarlavoVideoFragment build() {
    GarlavoVideoFragment fragment = new GarlavoVideoFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * The body is empty because no arguments are stored, so there is nothing to copy back into the
   * fragment.
   */
  public static final void injectArguments(GarlavoVideoFragment fragment) {
  }

  public <F extends GarlavoVideoFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
