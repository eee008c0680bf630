/*
 * Stores the URL under the key imageUrl, matching the property name injectArguments reads back.
 * Only the key's presence is checked, not its value. A fragment lacking arguments or the key fails
 * with IllegalStateException in onCreate.
 */
package com.cysanix.football.ui.gallery.preview.fragment;

import android.os.Bundle;

public final class GalleryPreviewFragmentBuilder {
  private final Bundle mArguments;

  public GalleryPreviewFragmentBuilder(String imageUrl) {
    mArguments = new Bundle();
    mArguments.putString("imageUrl", imageUrl);
  }

  public static final void injectArguments(GalleryPreviewFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null || !args.containsKey("imageUrl")) {
      throw new IllegalStateException("required argument imageUrl is not set");
    }
    fragment.setImageUrl(args.getString("imageUrl"));
  }

  public GalleryPreviewFragment build() {
    GalleryPreviewFragment fragment = new GalleryPreviewFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
