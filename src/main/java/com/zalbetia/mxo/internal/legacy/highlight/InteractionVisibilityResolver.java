/*
 * Works out which interaction regions on screen get a highlight and which interaction ids are
 * available. The caller's view list is first filtered in place by TransparentInteractionsFilter,
 * then sorted and wrapped as regions. Two passes follow: an overlap pass turns off regions fully
 * covered by an opaque region drawn over them, then a parent pass turns off groups whose only
 * content is their own defined children. getSortedRegionForHighlight and getAvailableInteractions
 * both build on getSortedRegion and then apply trackable-element, action bar and WebView checks.
 */
package com.zalbetia.mxo.internal.legacy.highlight;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zalbetia.mxo.internal.legacy.HierarchicalInteractionSorter;
import com.zalbetia.mxo.internal.legacy.OneInteractionElementsPath;
import com.zalbetia.mxo.internal.legacy.utils.OneViewUtils;
import com.zalbetia.mxo.internal.runtime.InteractionIdHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Utility to resolve interaction visibility
 */
public class InteractionVisibilityResolver {
  /**
   * The comparison is a strict greater-than, so an alpha of exactly 90 still counts as see-through
   * and hides nothing.
   */
  static int BACKGROUND_LAYOUT_ALPHA_THRESHOLD = 90;     //overlapping layouts with a lower background alpha don't hide highlights

  private InteractionVisibilityResolver() {
  }

  /**
   * Returns one Intersection per unordered pair, ordered (0,1), (0,2) … (1,2) …, so n regions give
   * n*(n-1)/2 entries; fewer than two regions give an empty list.
   */
  private static ArrayList<Intersection> findRegionsIntersections(final List<InteractionRegion> interactionRegions) {
    final ArrayList<Intersection> result = new ArrayList<>();

    //calculate the intersection for each pair of regions
    for (int i = 0; i < interactionRegions.size()-1; i++) {
      for (int j = i + 1; j < interactionRegions.size(); j++) {
        result.add(Intersection.calculateRegionsIntersection(interactionRegions.get(i), interactionRegions.get(j)));
      }
    }

    return result;
  }

  /**
   * Main calculation logic
   * It goes through all region pairs and if one region is fully covered by another region
   * drawn over it with a visible background, the highlight of the covered region is disabled.
   * The rest of overlap cases left as is
   */
  static void resolveRegionVisibility(final List<InteractionRegion> interactionRegions) {
    List<Intersection> regionsIntersections = findRegionsIntersections(interactionRegions);

    for (int i = 0; i < regionsIntersections.size(); i++) {
      final Intersection intersection1 = regionsIntersections.get(i);

      if (intersection1.isOverlap()) {
        final InteractionRegion currentInteractionRegion = intersection1.getRegion1();
        final InteractionRegion overlappingInteractionRegion = intersection1.getRegion2();

        // Entered only when at least one region lies wholly inside the other. Example: a 100x100
        // region1 inside a 200x200 region2 shares 10000 pixels, so region1 reads 100 and region2
        // reads 25.
        if (!(intersection1.getRegion1IntersectionAreaPercent() < 100f && intersection1
            .getRegion2IntersectionAreaPercent() < 100f)) {
          //full intersection => we need to determine which layout is drawn over the other

          final boolean isIntersectingViewInside = OneViewUtils
              .forView(overlappingInteractionRegion.getRegionView())
              .isOver(currentInteractionRegion.getRegionView());

          //determine overlapping layouts pairs
          if ((intersection1.getRegion1IntersectionAreaPercent() == 100)
              && isIntersectingViewInside
              && isTransparentRegionVisible(overlappingInteractionRegion))  {
            // Region1 lies inside region2, region2 is drawn over it and is opaque enough, so
            // region1's highlight would be hidden. A flag turned off here stays off for later
            // pairs.
            currentInteractionRegion.setDrawHighlight(false);
          } else if ((intersection1.getRegion2IntersectionAreaPercent() == 100) && !isIntersectingViewInside
              && isTransparentRegionVisible(currentInteractionRegion)) {
            // Mirror case: region2 lies inside region1, but region1 is the one drawn on top and is
            // opaque enough.
            overlappingInteractionRegion.setDrawHighlight(false);
          }
        }
      }
    }
  }

  //go through all regions to prepare parent interaction visibility
  private static void resolveParentInteractionVisibility(List<InteractionRegion> interactionRegions) {
    // Only rewrites regions whose view is a group with children and that are still marked for
    // highlight; all other regions keep their flag.
    for (int i = 0; i < interactionRegions.size(); i++) {

      final View view = interactionRegions.get(i).getRegionView();
      if (view instanceof ViewGroup) {
        final ViewGroup viewGroup = (ViewGroup) view;
        int viewsCount = viewGroup.getChildCount();
        if (!interactionRegions.get(i).needDrawHighlight() || viewsCount == 0) {
          continue;
        }

        boolean isVisibleChildView = false;
        for (int j = 0; j < viewsCount; j++) {
          final View mayBeViewGroup = viewGroup.getChildAt(j);
          // Children with their own interaction path are skipped here, since they form separate
          // regions.
          if (InteractionIdHelper.getDefinedInteractionPath(mayBeViewGroup) == null) {
            //a child group with only one defined child layout -> highlight for this child layout but not for the parent
            boolean isSingleDefinedChildView = mayBeViewGroup instanceof ViewGroup &&
                ((ViewGroup) mayBeViewGroup).getChildCount() == 1 &&
                InteractionIdHelper.getDefinedInteractionPath(((ViewGroup) mayBeViewGroup)
                    .getChildAt(0)) != null;
            // Once any undefined child is found that is not just a wrapper around a single defined
            // child, the parent stays highlighted; if none is found, the parent's flag ends false.
            if (isVisibleChildView || !isSingleDefinedChildView) {
              isVisibleChildView = true;
            }
          }
        }

        interactionRegions.get(i).setDrawHighlight(isVisibleChildView);
      }
    }
  }

  /**
   * The overlap pass must run before the parent pass, because the parent pass skips regions that
   * the overlap pass has already turned off. Note that visibleViews is the caller's list and gets
   * shortened in place.
   */
  public static List<InteractionRegion> getSortedRegion(Activity activity, List<View> visibleViews) {
    visibleViews = TransparentInteractionsFilter.filterInteractions(activity, visibleViews);
    List<InteractionRegion> interactionRegions =
        InteractionRegion
            .createRegions(
                new HierarchicalInteractionSorter().sortInteractionViews(visibleViews)
            );

    //Calculate region visibility
    resolveRegionVisibility(interactionRegions);
    resolveParentInteractionVisibility(interactionRegions);

    return interactionRegions;
  }

  /**
   * Revisits regions that are off or lack trackable elements. Activity interactions are turned on
   * when their action bar has trackable elements and otherwise keep their flag. All other such
   * regions end up highlighted only if their view is a WebView.
   */
  public static List<InteractionRegion> getSortedRegionForHighlight(Activity activity, List<View> allViewsOnScreen) {
    List<InteractionRegion> sortedRegion = getSortedRegion(activity, allViewsOnScreen);

    for (int i = 0; i < sortedRegion.size(); i++) {
      String interactionId = InteractionIdHelper.getDefinedInteractionPath(sortedRegion.get(i).getRegionView());

      //Activity interactions are highlighted when their action bar has trackable elements
      if (!sortedRegion.get(i).needDrawHighlight() || !OneInteractionElementsPath
          .interactionContainsTrackableElements(interactionId, sortedRegion.get(i).getRegionView())) {
        if (OneInteractionElementsPath.isActivityInteraction(activity, interactionId)) {
          final View actionBar = ActionBarFinder.findActionBar(activity, sortedRegion.get(i).getRegionView());
          if (OneInteractionElementsPath.interactionContainsTrackableElements("", actionBar)) {
            sortedRegion.get(i).setDrawHighlight(true);
          }
        } else
          sortedRegion.get(i).setDrawHighlight(sortedRegion.get(i).getRegionView() instanceof WebView);
      }
    }

    return sortedRegion;
  }

  /**
   * Returns an empty set when the activity or the view list is null. Otherwise an id is collected
   * when its region is still highlighted and has trackable or collection-view elements, when it is
   * an activity interaction with a trackable action bar, or when its view contains web view
   * elements.
   */
  public static Set<String> getAvailableInteractions(Activity activity, List<View> allViewsOnScreen) {
    Set<String> availableInteractions = new HashSet<>();

    if (activity != null && allViewsOnScreen != null) {
      List<InteractionRegion> sortedRegion = getSortedRegion(activity, allViewsOnScreen);

      for (int i = 0; i < sortedRegion.size(); i++) {
        String interactionId = InteractionIdHelper.getDefinedInteractionPath(sortedRegion.get(i).getRegionView());
        if (sortedRegion.get(i).needDrawHighlight() &&
            (OneInteractionElementsPath.interactionContainsTrackableElements(interactionId, sortedRegion.get(i).getRegionView()) ||
                OneInteractionElementsPath.interactionContainsCollectionViewElements(sortedRegion.get(i).getRegionView()))) {
          availableInteractions.add(interactionId);
        } else if (OneInteractionElementsPath.isActivityInteraction(activity, interactionId)
            && OneInteractionElementsPath.interactionContainsTrackableElements("",
            ActionBarFinder.findActionBar(activity, sortedRegion.get(i).getRegionView()))) {
          //Activity interaction with trackable action bar elements
          availableInteractions.add(interactionId);
        } else if (OneInteractionElementsPath.viewContainsWebViewElements(sortedRegion.get(i).getRegionView())) {
          availableInteractions.add(interactionId);
        }
      }
    }

    return availableInteractions;
  }

  static boolean isTransparentRegionVisible(InteractionRegion region) {
    return region.getBackgroundColorAlpha() > BACKGROUND_LAYOUT_ALPHA_THRESHOLD;
  }
}
