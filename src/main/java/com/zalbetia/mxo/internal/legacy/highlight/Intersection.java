/*
 * Measures how two interaction regions overlap. calculateRegionsIntersection takes their
 * rectangles and records three things: whether they overlap, the shared area in pixels, and what
 * percentage of each region's own area that shared area covers. The percentages are what the
 * visibility resolver compares against 100.
 */
package com.zalbetia.mxo.internal.legacy.highlight;

import android.graphics.Rect;

class Intersection {
  //store 2 overlapping layouts with intersection details
  private InteractionRegion region1;
  private InteractionRegion region2;

  private int regionsIntersectionAreaAbs;
  /**
   * Both percentages stay 0 whenever the regions do not overlap.
   */
  private float region1IntersectionAreaPercent;
  private float region2IntersectionAreaPercent;

  private boolean overlapped = false;

  private Intersection(InteractionRegion region1, InteractionRegion region2) {
    this.region1 = region1;
    this.region2 = region2;
  }

  static Intersection calculateRegionsIntersection(
      final InteractionRegion interactionRegion1, final InteractionRegion interactionRegion2) {
    Intersection intersection = new Intersection(interactionRegion1, interactionRegion2);

    final Rect rectRegion1 = interactionRegion1.getRect();
    final Rect rectRegion2 = interactionRegion2.getRect();

    // An empty rectangle counts as non-overlapping, which also keeps the area divisions below from
    // dividing by zero.
    if (rectRegion1.isEmpty() || rectRegion2.isEmpty()) {
      intersection.overlapped = false;
    } else {
      Rect intersectionRect = new Rect();
      if (intersectionRect.setIntersect(rectRegion1, rectRegion2)) {
        intersection.overlapped = true;

        intersection.regionsIntersectionAreaAbs =
            intersectionRect.height() * intersectionRect.width();
        //measure intersection to element area in %
        final float layout1Area = rectRegion1.height() * rectRegion1.width();
        final float layout2Area = rectRegion2.height() * rectRegion2.width();

        // The int shared area is divided by a float area, so no integer truncation happens. A
        // value of 100 means the shared area equals this region's whole area, so the region lies
        // entirely within the other.
        intersection.region1IntersectionAreaPercent =
            (intersection.regionsIntersectionAreaAbs / layout1Area) * 100;
        intersection.region2IntersectionAreaPercent =
            (intersection.regionsIntersectionAreaAbs / layout2Area) * 100;
      } else {
        //no intersection
        intersection.overlapped = false;
      }
    }

    return intersection;
  }

  InteractionRegion getRegion1() {
    return region1;
  }

  float getRegion1IntersectionAreaPercent() {
    return region1IntersectionAreaPercent;
  }

  InteractionRegion getRegion2() {
    return region2;
  }

  float getRegion2IntersectionAreaPercent() {
    return region2IntersectionAreaPercent;
  }

  boolean isOverlap() {
    return overlapped;
  }

  void setOverlapped(boolean overlapped) {
    this.overlapped = overlapped;
  }
}
