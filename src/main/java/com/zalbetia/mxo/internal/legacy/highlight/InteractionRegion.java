/*
 * Captures each view's globally visible rectangle once, when the region is built. The rectangle
 * therefore does not follow later layout or scroll changes until regions are created again from
 * the views. The draw flag starts true and changes only through setDrawHighlight.
 */
package com.zalbetia.mxo.internal.legacy.highlight;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The on-screen region of one interaction view: its visible rectangle, its background alpha and
 * whether its highlight is drawn (true until the visibility resolver turns it off).
 */
public class InteractionRegion {
  private final View regionView;
  private final Rect rect = new Rect();
  private boolean drawHighlight = true;

  private InteractionRegion(View regionView) {
    this.regionView = regionView;
    // Fills rect in screen coordinates with the part of the view not clipped by its ancestors.
    regionView.getGlobalVisibleRect(rect);
  }

  /** One region per view, in the order of the views. */
  static List<InteractionRegion> createRegions(List<View> views) {
    // Regions are built in the same order as the views, so index i of the result belongs to view
    // i.
    List<InteractionRegion> regions = new ArrayList<>();
    for (View view : views) {
      regions.add(new InteractionRegion(view));
    }
    return regions;
  }

  View getRegionView() {
    return regionView;
  }

  Rect getRect() {
    return rect;
  }

  boolean needDrawHighlight() {
    return drawHighlight;
  }

  void setDrawHighlight(boolean drawHighlight) {
    this.drawHighlight = drawHighlight;
  }

  /** The alpha of the view's background, 0 when it has none. */
  int getBackgroundColorAlpha() {
    Drawable background = regionView.getBackground();
    // Drawable alpha runs from 0 to 255, so a missing background counts as fully transparent.
    return background == null ? 0 : background.getAlpha();
  }
}
