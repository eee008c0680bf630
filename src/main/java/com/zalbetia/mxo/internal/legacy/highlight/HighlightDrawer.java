/*
 * Holds one shared instance that owns every design-time overlay: highlight views keyed by element
 * path, one full-window tap cover and one preview border. The static helpers build views placed by
 * margins in decor-view coordinates and clipped to a vertical band, while the instance methods add
 * those views to the decor view and take them off again. removeViews must receive the activity the
 * views were added to, because removal goes through that activity's decor view. dismissViews and
 * the visibility methods only change visibility; the views stay in the map and in the window until
 * removeViews.
 */
package com.zalbetia.mxo.internal.legacy.highlight;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalbetia.mxo.R;
import com.zalbetia.mxo.internal.legacy.utils.ElementItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the design-time highlight views over an activity: each view is added to the window's
 * decor view at the screen position of the element it covers, and kept by the element's path.
 * Highlight types: 2 and 3 are elements in an interaction context (tracked background), 7 and 9 the
 * border of an interaction region; every other type is a transparent tap area.
 */
public class HighlightDrawer {
  /**
   * Created lazily under the class lock in getInstance, and the same instance serves every
   * activity.
   */
  private static HighlightDrawer instance;

  /**
   * Holds at most one view per path; showViewOnScreen replaces any earlier one.
   */
  private final Map<String, View> viewsByPath = new HashMap<>();
  private View transparentView;
  private View previewBorder;

  public static synchronized HighlightDrawer getInstance() {
    if (instance == null) {
      instance = new HighlightDrawer();
    }
    return instance;
  }

  public static View getDecorView(Activity activity) {
    return activity.getWindow().getDecorView();
  }

  public static int[] getViewPositionOnScreen(View view) {
    int[] position = new int[2];
    // Fills the array with the view's top-left corner in screen pixels, x at index 0 and y at
    // index 1.
    view.getLocationOnScreen(position);
    return position;
  }

  /**
   * A view of the given size at the given screen position, cut to the visible band
   * minAndMaxY = {top, bottom} (screen y).
   */
  public static View getHighlightView(int highlightType, Activity activity, int width, int height, int x, int y, int[] minAndMaxY) {
    // Clips the element's vertical span to the band. Example: y=100 and height=200 with the band
    // {150, 250} give top 150, bottom 250 and a view height of 100.
    int top = Math.max(y, minAndMaxY[0]);
    int bottom = Math.min(y + height, minAndMaxY[1]);
    int[] decor = getViewPositionOnScreen(getDecorView(activity));
    // An element lying wholly outside the band leaves bottom below top, and the height becomes 0
    // rather than negative. Example: y=0 and height=100 with the band {150, 250} give max(-50, 0)
    // = 0.
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, Math.max(bottom - top, 0));
    // Margins place the view inside the decor view, which is why the decor view's own screen
    // offset is subtracted from the screen position.
    params.leftMargin = x - decor[0];
    params.topMargin = top - decor[1];
    View view = new View(activity);
    view.setLayoutParams(params);
    switch (highlightType) {
      case 2:
      case 3:
        view.setBackgroundResource(R.drawable.th_highlight_tracked_element_background);
        break;
      case 7:
      case 9:
        view.setBackgroundResource(R.drawable.th_blue_border_for_interaction);
        break;
      default:
        view.setBackgroundResource(android.R.color.transparent);
    }
    return view;
  }

  /** A highlight view over the element's highlight rectangle. */
  public static View getHighlightViewForElement(int highlightType, Activity activity, ElementItem item, int[] minAndMaxY) {
    ElementItem.HighlightRectangle rectangle = item.getHighlightRectangle();
    return getHighlightView(highlightType, activity, rectangle.getWidth(), rectangle.getHeight(),
        rectangle.getXPosition(), rectangle.getYPosition(), minAndMaxY);
  }

  public static void removeViewFromScreen(Activity activity, View view) {
    ((ViewGroup) getDecorView(activity)).removeView(view);
  }

  /** Shows the view for the path, in place of the one shown for it before. */
  public void showViewOnScreen(Activity activity, String path, View view) {
    // put returns the view stored earlier for the path, so the old view is taken off screen before
    // the new one is added.
    View previous = viewsByPath.put(path, view);
    if (previous != null) {
      removeViewFromScreen(activity, previous);
    }
    ((ViewGroup) getDecorView(activity)).addView(view);
  }

  public View getHighlightViewByPath(String path) {
    return viewsByPath.get(path);
  }

  /** Covers the activity with a view that takes the taps not meant for a highlight view. */
  public void addTransparentView(Activity activity) {
    // Added only once; until removeViews clears it, a repeated call does nothing.
    if (transparentView == null) {
      transparentView = new View(activity);
      // Being clickable lets the cover consume the taps that reach it instead of passing them to
      // the views beneath.
      transparentView.setClickable(true);
      ((ViewGroup) getDecorView(activity)).addView(transparentView,
          new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
  }

  /** Frames the activity with the interaction border while in preview. */
  public void showPreviewHighlightBorder(Activity activity) {
    // Like the tap cover, the border is created once and kept until removeViews.
    if (previewBorder == null) {
      previewBorder = new View(activity);
      previewBorder.setBackgroundResource(R.drawable.th_blue_border_for_interaction);
      ((ViewGroup) getDecorView(activity)).addView(previewBorder,
          new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
  }

  /** Takes every highlight view, the tap cover and the preview border off the activity. */
  public void removeViews(Activity activity) {
    for (View view : viewsByPath.values()) {
      removeViewFromScreen(activity, view);
    }
    // The map is cleared only after the loop, so it is not modified while being iterated.
    viewsByPath.clear();
    if (transparentView != null) {
      removeViewFromScreen(activity, transparentView);
      transparentView = null;
    }
    if (previewBorder != null) {
      removeViewFromScreen(activity, previewBorder);
      previewBorder = null;
    }
  }

  /**
   * Hides every highlight view without removing it, so single ones can be shown again.
   */
  public void dismissViews() {
    for (View view : viewsByPath.values()) {
      // INVISIBLE keeps both the view's layout space and its map entry, so
      // makeHighlightViewVisible can show it again.
      view.setVisibility(View.INVISIBLE);
    }
  }

  public void makeHighlightViewVisible(String path) {
    View view = viewsByPath.get(path);
    // An unknown path is ignored.
    if (view != null) {
      view.setVisibility(View.VISIBLE);
    }
  }

  public void makeAllHighlightViewsVisible() {
    for (View view : viewsByPath.values()) {
      view.setVisibility(View.VISIBLE);
    }
  }
}
