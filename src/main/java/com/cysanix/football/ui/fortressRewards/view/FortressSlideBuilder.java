/*
 * Stores the slide position in a Bundle under the key position, which must match the property name
 * injectArguments reads back. injectArguments throws IllegalStateException when the fragment has
 * no arguments or no such key. A FortressSlide created without build() therefore fails in
 * onCreate.
 */
package com.cysanix.football.ui.fortressRewards.view;

import android.os.Bundle;

public final class FortressSlideBuilder {
  private final Bundle mArguments;

  public FortressSlideBuilder(int position) {
    mArguments = new Bundle();
    mArguments.putInt("position", position);
  }

  public static final void injectArguments(FortressSlide fragment) {
    Bundle args = fragment.getArguments();
    if (args == null || !args.containsKey("position")) {
      throw new IllegalStateException("required argument position is not set");
    }
    fragment.setPosition(args.getInt("position"));
  }

  public FortressSlide build() {
    FortressSlide fragment = new FortressSlide();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
