/*
 * Draws and maintains on-screen highlight overlays for interactions and their elements in the
 * resumed activity, driven by a state store subscription. updateState compares selected state
 * values with cached fields. When one differs, or the SDK mode is DESIGN_TIME_OFF, it queues tasks
 * that clear overlays, manage the dim view and redraw region, preview and selected-element
 * highlights, and runs them on the main looper after 120 ms. showHighlightInternal walks the
 * sorted interaction regions, builds element trees through oneInteractionElementsPath, draws a
 * region overlay per interaction and then recursively highlights child elements, leaving any
 * navigation drawer and floating action button for last. Overlay click listeners dispatch popover
 * actions to the store, and the public methods restyle overlays after group, capture or tracking
 * points are deleted.
 */
package com.zalbetia.mxo.internal.legacy.highlight;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalbetia.mxo.R;
import com.zalbetia.mxo.internal.activitylifecycle.ActivityLifecycleSelectors;
import com.zalbetia.mxo.internal.configuration.SdkMode;
import com.zalbetia.mxo.internal.configuration.SdkModeSelectorsKt;
import com.zalbetia.mxo.internal.designtime.capture.activity.CaptureActivityConfigurationSummary;
import com.zalbetia.mxo.internal.designtime.capture.attribute.CaptureAttributeConfigurationSummary;
import com.zalbetia.mxo.internal.designtime.highlighter.HighlighterSelectors;
import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfiguration;
import com.zalbetia.mxo.internal.designtime.popover.PopoverTabs;
import com.zalbetia.mxo.internal.designtime.popover.state.PopOverAction;
import com.zalbetia.mxo.internal.designtime.popover.state.PopOverSelectorsKt;
import com.zalbetia.mxo.internal.designtime.ui.navigation.NavigationSelectorsKt;
import com.zalbetia.mxo.internal.interactions.InteractionConfigurationSelectors;
import com.zalbetia.mxo.internal.legacy.OneInteractionElementsPath;
import com.zalbetia.mxo.internal.legacy.utils.ElementItem;
import com.zalbetia.mxo.internal.legacy.utils.ElementPathHelper;
import com.zalbetia.mxo.internal.legacy.utils.ViewInformation;
import com.zalbetia.mxo.internal.logging.Logger;
import com.zalbetia.mxo.internal.phoneconfiguration.PhoneConfigurationSelectors;
import com.zalbetia.mxo.internal.runtime.InteractionIdHelper;
import com.zalbetia.mxo.internal.runtime.capture.activity.CaptureActivityPointType;
import com.zalbetia.mxo.internal.services.ServiceFactoryDesignTimeLegacyDeclarationsKt;
import com.zalbetia.mxo.internal.services.ServiceFactoryLegacyDeclarationsKt;
import com.zalbetia.mxo.internal.services.ServiceFactoryRunTimeLegacyDeclarationsKt;
import com.zalbetia.mxo.internal.services.ServiceLocator;
import com.zalbetia.mxo.internal.services.ServiceLocatorStateDeclarationsKt;
import com.zalbetia.mxo.internal.state.ConnectedStateComponent;
import com.zalbetia.mxo.internal.state.StateStoreUtils;
import com.zalbetia.mxo.internal.state.Store;
import com.zalbetia.mxo.internal.state.ThunderheadState;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * This is a helper class that does initial preparation for highlight elements on the screen.
 */
public class HighlightHelper implements ConnectedStateComponent {

  private static final int SCREEN_POINT_ARRAY_DIMENSION = 2;
  /**
   * Holds the drawable top and bottom bounds as {top, bottom}; every highlight view and the dim
   * view are built with it. It starts as {0, 0}, so the first real bounds from state count as a
   * change.
   */
  private int[] minAndMaxY = new int[SCREEN_POINT_ARRAY_DIMENSION];

  /**
   * Paths of the interaction regions drawn in the last pass; preparationForShowPopover makes each
   * of their overlays visible again after dismissing all views.
   */
  private ArrayList<String> interactionsArray = new ArrayList<>();
  /**
   * Interaction root items keyed by their path, filled during showHighlightInternal and used to
   * find an element's interaction by its interaction name when a popover tab changes.
   */
  private ArrayMap<String, ElementItem> interactionsMap = new ArrayMap<>();

  /*
   after previous interaction handling we need to clear all container and begin handle new one.
  InteractionVisibilityResolver can signal to break if there are trasparent view between interactions
   (when dialog are opening for example).  so we should clear container at time:
   1) previous interaction elements was handled (container are clear)
   2) when trasparent view is visible.
    */
  private LinkedList<InteractionElementsContainer> interactionElementsContainers = new LinkedList<>();
  /**
   * Builds element trees for an interaction view and resolves elements and interaction items by
   * path.
   */
  private OneInteractionElementsPath oneInteractionElementsPath;

  private HighlightDrawer highlightDrawer;
  private DimViewHelper dimViewHelper;

  /**
   * Activity the current overlays belong to; updateState compares it with the resumed activity and
   * the queued tasks read it when they run.
   */
  private Activity activity;
  /**
   * Kept so disconnect can end the store subscription.
   */
  private Store.Subscription unsubscribe;

  /**
   * Cached state values from the last redraw; a difference from the incoming state triggers a new
   * one.
   */
  private boolean showDesignTime = false;
  private boolean showPreview = false;
  private boolean showSelectedElementHighlight = false;
  private PopoverTabs highlightTab = PopoverTabs.ELEMENT_TAB;
  /**
   * Overlay views drawn around the focused element; dismissHighlightForElement removes them and
   * handleGroupPointDeletedFor restyles them.
   */
  private List<View> linkedViewsForCurrentElement;
  /**
   * Tracks whether the navigation activity was open at the last update; it is updated even when
   * the other cached values are not.
   */
  private boolean isAdminActivityOpen = false;

  /* Used to help to draw highlight for drawer layout */
  private ElementItem navigationDrawer;
  /**
   * Context paths that belong to navigationDrawer, copied when it is found so clearing a
   * container's list does not change them.
   */
  private ArrayList<String> contextElementsPathForNavigationDrawer;
  /**
   * Floating action button found during recursion; it is highlighted after all containers have
   * been handled.
   */
  private ElementItem floatingActionButton;

  private final Store<ThunderheadState> store;
  private final Logger logger;

  /**
   * Resolves the element path builder and the drawer from ServiceLocator and keeps the passed dim
   * helper and store.
   */
  public HighlightHelper(
      DimViewHelper dimViewHelper,
      Store<ThunderheadState> store,
      Logger logger) {
    this.logger = logger;

    oneInteractionElementsPath = ServiceFactoryRunTimeLegacyDeclarationsKt.getRuntimeInteractionElementsPath(ServiceLocator.getInstance());
    highlightDrawer = ServiceFactoryDesignTimeLegacyDeclarationsKt.getDesigntimeHighlightDrawer(ServiceLocator.getInstance());

    this.dimViewHelper = dimViewHelper;
    this.store = store;

    // All fields are set before subscribing, so a callback made during subscription finds them
    // ready; the returned subscription is what disconnect invokes.
    unsubscribe = StateStoreUtils.subscribeAndInvoke(store, this::updateState);
  }

  /**
   * Store callback. It reads bounds and UI flags from the state, decides whether anything relevant
   * changed and, if so, posts an ordered list of tasks instead of touching views directly.
   * Failures are logged and the callback returns null.
   */
  private Unit updateState(ThunderheadState state) {
    try {
      int minDrawableTop = PhoneConfigurationSelectors.getPhoneConfigurationMinDrawableTop().invoke(state);
      int maxDrawableBottom = PhoneConfigurationSelectors.getPhoneConfigurationMaxDrawableBottom().invoke(state);

      boolean needToHandleSelectedElement = false;
      // A bound equal to -9999999 never counts as a change. Example: cached {0, 0}, state top 80,
      // bottom 1900 gives a refresh and minAndMaxY becomes {80, 1900}; a later state with top
      // -9999999 and bottom 1900 causes no refresh.
      if ((minAndMaxY[0] != minDrawableTop && minDrawableTop != -9999999)
        || (minAndMaxY[1] != maxDrawableBottom && maxDrawableBottom != -9999999)) {
        needToHandleSelectedElement = true;
        minAndMaxY = new int[]{minDrawableTop, maxDrawableBottom};
      }

      Activity resumedActivity = ActivityLifecycleSelectors.getSelectActivityLifecycleResumedActivity().invoke(state);
      boolean isShowDesignTimeHighlight = HighlighterSelectors.getHighlighterShowDesignTimeHighlight().invoke(state);
      boolean isShowPreviewHighlight = HighlighterSelectors.getHighlighterShowPreviewHighlight().invoke(state);
      boolean isPopoverOpen = PopOverSelectorsKt.getPopoverOpen().invoke(state);
      boolean isNavigationActivityOpen = NavigationSelectorsKt.getSelectNavigationActivityOpen().invoke(state);
      ElementItem selectedElementItem = PopOverSelectorsKt.getSelectPopoverSelectedElementItem().invoke(state);
      PopoverTabs selectedTab = PopOverSelectorsKt.getSelectPopoverSelectedTab().invoke(state);
      SdkMode sdkModeState = SdkModeSelectorsKt.getSelectSdkMode().invoke(state);

      // DESIGN_TIME_OFF forces a redraw on every callback, unlike the other terms, which only fire
      // on a change.
      if (isShowDesignTimeHighlight != showDesignTime
        || isShowPreviewHighlight != showPreview
        || resumedActivity != activity
        || isPopoverOpen != showSelectedElementHighlight
        || selectedTab != highlightTab
        || sdkModeState == SdkMode.DESIGN_TIME_OFF
        || isNavigationActivityOpen != isAdminActivityOpen
        || needToHandleSelectedElement) {

        // The first task always removes the existing overlays, so each later task draws on a clean
        // screen.
        List<Function0<Void>> taskList = new ArrayList<>();
        taskList.add(() -> {
          if (activity != null) {
            highlightOff(activity);
          }
          return null;
        });

        isAdminActivityOpen = isNavigationActivityOpen;

        // While the navigation activity is open, the dim view and overlays are removed and the
        // cached values stay as they were, so closing it changes isAdminActivityOpen and forces a
        // full redraw.
        if (isNavigationActivityOpen) {
          taskList.add(() -> {
            if (activity != null) {
              dimViewHelper.removeDimView(activity);
              highlightOff(activity);
            }
            return null;
          });
        } else if (isPopoverOpen && sdkModeState != SdkMode.DESIGN_TIME_OFF) {
          //just do nothing
        } else {
          // With the popover closed (or the SDK in DESIGN_TIME_OFF), the dim view is removed; with
          // the popover open it is left for showSelectedElementHighlight to manage.
          taskList.add(() -> {
            dimViewHelper.removeDimView(activity);
            return null;
          });
        }

        // These assignments happen before the tasks run, and the tasks read the activity field
        // when they run, so every queued task acts on the newly resumed activity.
        if (!isNavigationActivityOpen) {
          showDesignTime = isShowDesignTimeHighlight;
          showPreview = isShowPreviewHighlight;
          activity = resumedActivity;
          showSelectedElementHighlight = isPopoverOpen;
          highlightTab = selectedTab;

          // Region and element overlays are needed both for design-time highlighting and as the
          // base for the popover's focused highlight.
          if (isShowDesignTimeHighlight || isPopoverOpen) {
            taskList.add(() -> {
              try {
                if (activity != null) {
                  showHighlightInternal(activity);
                }
              } catch (Exception e) {
                logger.error(e, null);
              }
              return null;
            });
          }

          if (isShowPreviewHighlight) {
            taskList.add(() -> {
              try {
                if (activity != null) {
                  showPreviewHighlight(activity);
                }
              } catch (Exception e) {
                logger.error(e, null);
              }
              return null;
            });
          }

          if (isPopoverOpen) {
            taskList.add(() -> {
              try {
                // selectedElementItem is the value captured from this state, not one read when the
                // task runs.
                if (activity != null && selectedElementItem != null) {
                  showSelectedElementHighlight(activity, selectedElementItem, highlightTab);
                }
              } catch (Exception e) {
                logger.error(e, null);
              }
              return null;
            });
          }
        }

        /*
        * Run the collected tasks on the main thread after a short delay.
        * */
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
          // Tasks run in the order they were added: clear, dim handling, regions, preview border,
          // then the selected element.
          for (Function0<Void> task : taskList) {
            task.invoke();
          }
        }, 120L);
      }
    } catch (Exception e) {
      // Any failure while reading state or building the task list is logged and no tasks are
      // posted.
      logger.error(e, null);
    }
    return null;
  }

  /**
   * Removes all drawn overlays and empties the bookkeeping lists; navigationDrawer and
   * floatingActionButton are reset elsewhere, at the end of showHighlightInternal.
   */
  private void highlightOff(Activity activity) {
    highlightDrawer.removeViews(activity);

    interactionsArray.clear();
    interactionsMap.clear();
    interactionElementsContainers.clear();
    if (linkedViewsForCurrentElement != null) {
      linkedViewsForCurrentElement.clear();
    }
    if (contextElementsPathForNavigationDrawer != null) {
      contextElementsPathForNavigationDrawer.clear();
    }
  }

  private void showPreviewHighlight(Activity activity) {
    if (activity == null) {
      return;
    }
    highlightDrawer.showPreviewHighlightBorder(activity);
  }

  /**
   * Draws a full highlight pass: a transparent view first, then one region overlay per visible
   * interaction, then element overlays grouped per interaction, flushed whenever a transparent
   * region is visible and once at the end.
   */
  private void showHighlightInternal(Activity activity) {
    if (activity == null) {
      return;
    }
    highlightDrawer.addTransparentView(activity);

    // When an action bar is found it is appended to this same list, so it becomes part of the
    // regions handled below.
    List<View> viewsToHandle = ServiceFactoryLegacyDeclarationsKt.getLegacyContext(ServiceLocator.getInstance()).getInteractionViews();
    String activityInteractionPath = "";
    View actionBarView = null;

    // Stops at the first activity interaction that has an action bar; if none has one,
    // activityInteractionPath keeps the last activity interaction path seen and actionBarView
    // stays null.
    for (int i = 0; i < viewsToHandle.size(); i++) {
      String definedInteractionPath = InteractionIdHelper.getDefinedInteractionPath(viewsToHandle.get(i));
      if (OneInteractionElementsPath.isActivityInteraction(definedInteractionPath)) {
        activityInteractionPath = definedInteractionPath;
        actionBarView = ActionBarFinder.findActionBar(activity, viewsToHandle.get(i));
        if (actionBarView != null) {
          viewsToHandle.add(actionBarView);
          break;
        }
      }
    }

    List<InteractionRegion> regions = InteractionVisibilityResolver.getSortedRegionForHighlight(activity, viewsToHandle);

    // Bookkeeping is reset here so this pass rebuilds interactionsArray, interactionsMap and the
    // containers from scratch.
    dimViewHelper.setValueY(minAndMaxY);
    interactionsArray.clear();
    interactionsMap.clear();
    interactionElementsContainers.clear();

    for (int j = 0; j < regions.size(); j++) {
      // The action bar gets no region of its own; it is parsed into the activity interaction below
      // and its area is added to that interaction's rectangle.
      if (actionBarView != null && regions.get(j).getRegionView().equals(actionBarView)) {
        continue;
      }

      if (regions.get(j).needDrawHighlight()) {
        // Flushing draws the elements of the interactions collected so far, before this region's
        // interaction is added.
        if (InteractionVisibilityResolver.isTransparentRegionVisible(regions.get(j))) {
          highlightElementsFromContainers(activity);
          interactionElementsContainers.clear();
        }
        String definedInteractionPath = InteractionIdHelper.getDefinedInteractionPath(regions.get(j).getRegionView());
        interactionsArray.add(definedInteractionPath);
        // The state is read from the ServiceLocator store here, while other methods read
        // this.store.
        ThunderheadState state = ServiceLocatorStateDeclarationsKt.getStore(ServiceLocator.getInstance()).getState();
        InteractionConfiguration interactionConfiguration = HighlightHelperExtension.getInteractionConfigurationForInteraction(InteractionConfigurationSelectors.getSelectInteractionConfigurations().invoke(state), definedInteractionPath);

        // When an interaction has no configuration, a bare region highlight is drawn and the pass
        // moves on to the next region.
        if (interactionConfiguration == null) {
          ElementItem element = new ElementItem(regions.get(j).getRegionView(), definedInteractionPath,
            InteractionIdHelper.getDefinedInteractionPath(regions.get(j).getRegionView()));
          element.setInInteractionContext(true);
          element.setInteraction(true);
          element.setViewInformation(new ViewInformation(definedInteractionPath, false, false, false, false));
          interactionsMap.put(element.getPath(), element);
          addRegionHighlightView(activity, element, minAndMaxY);
          logger.info(null, () -> "Response for interaction " + definedInteractionPath + " is empty");
          continue;
        }

        List<CaptureAttributeConfigurationSummary> captureAttributeSummaries = interactionConfiguration.getCaptureAttributeSummaries();
        List<CaptureActivityConfigurationSummary> captureActivitySummaries = interactionConfiguration.getCaptureActivitySummaries();

        ArrayMap<String, ElementItem> elementMap = new ArrayMap<>();
        ArrayMap<View, ElementItem> elementByViewMap = new ArrayMap<>();
        ArrayList<String> contextPaths = new ArrayList<>();
        ArrayList<String> groupElementsPath = new ArrayList<>();

        // This local map shadows the field; the parser fills it, and only the interaction item is
        // then copied into the field on the put below.
        ArrayMap<String, ElementItem> interactionsMap = new ArrayMap<>();

        // Parsing fills elementMap and elementByViewMap with this interaction's elements and puts
        // the interaction item under its path in the local map.
        oneInteractionElementsPath.parseInteractionElements(definedInteractionPath, regions.get(j).getRegionView(), elementMap, elementByViewMap, interactionsMap);

        // The item is expected under definedInteractionPath in the local map; it is flagged as an
        // in-context interaction so its region overlay and click handling apply.
        ElementItem interactionElementItem = interactionsMap.get(definedInteractionPath);
        interactionElementItem.setInInteractionContext(true);
        interactionElementItem.setInteraction(true);
        interactionElementItem.setViewInformation(new ViewInformation(definedInteractionPath, false, false, false, false));
        // Only the activity interaction chosen in the first loop gets the action bar elements
        // attached; calculateHighlightRectangle later grows its rectangle to include them.
        if (actionBarView != null && definedInteractionPath.equals(activityInteractionPath)) {
          interactionElementItem.setActionBarElement(oneInteractionElementsPath.parseElements(definedInteractionPath, interactionElementItem, actionBarView, elementMap, elementByViewMap, false));
        }
        this.interactionsMap.put(interactionElementItem.getPath(), interactionElementItem);

        // The region overlay is drawn now; the child element overlays wait in a container until
        // the next flush.
        addRegionHighlightView(activity, interactionElementItem, minAndMaxY);

        // These calls fill contextPaths and groupElementsPath from the attribute and activity
        // summaries, which highlightElementsRecursively then uses to flag elements.
        HighlightHelperExtension.setElementPathForAttribute(elementMap, contextPaths, interactionElementItem, groupElementsPath, captureAttributeSummaries);
        HighlightHelperExtension.setElementPathForActivity(elementMap, contextPaths, interactionElementItem, groupElementsPath, captureActivitySummaries);

        interactionElementsContainers.add(new InteractionElementsContainer(interactionElementItem, contextPaths, groupElementsPath));
      }
    }
    // Final flush for the interactions collected after the last visible transparent region.
    highlightElementsFromContainers(activity);

    // The button and drawer are drawn after all containers and then reset, so the next pass starts
    // without them.
    if (floatingActionButton != null) {
      highlightElementsRecursively(activity, floatingActionButton, new ArrayList<>(), new ArrayList<>());
      floatingActionButton = null;
    }

    if (navigationDrawer != null) {
      highlightElementsRecursively(activity, navigationDrawer, contextElementsPathForNavigationDrawer, new ArrayList<>());
      navigationDrawer = null;
      contextElementsPathForNavigationDrawer = null;
    }
  }

  /**
   * Highlights every child subtree of each queued interaction using that container's context and
   * group paths; the containers are not cleared here.
   */
  private void highlightElementsFromContainers(Activity activity) {
    for (int i = 0; i < interactionElementsContainers.size(); i++) {
      ElementItem interactionElementItem = interactionElementsContainers.get(i).getInteractionElement();
      for (int j = 0; j < interactionElementItem.getChildren().size(); j++) {
        highlightElementsRecursively(activity, interactionElementItem.getChildren().get(j),
          interactionElementsContainers.get(i).getContextElementsPath(),
          interactionElementsContainers.get(i).getGroupElementsPath());
      }
    }
  }

  /**
   * Draws one element and then its children depth first. Along the way it records any navigation
   * view, floating action button or open drawer for later drawing, and flags elements found in the
   * context or group path lists.
   */
  private void highlightElementsRecursively(Activity activity, ElementItem element,
                                            ArrayList<String> contextElementsPath,
                                            ArrayList<String> groupElementsPath) {
    if (element == null) {
      return;
    }

    // The short names are matched exactly. A drawer layout is only used when no navigation view
    // has been found yet; its open drawer child, if any, becomes navigationDrawer.
    if (element.getViewInformation().getShortName().equals("NV")) {
      this.navigationDrawer = element;
      contextElementsPathForNavigationDrawer = new ArrayList<>(contextElementsPath);
    } else if (element.getViewInformation().getShortName().equals("FAB")) {
      this.floatingActionButton = element;
    } else if (element.getViewInformation().getShortName().equals("DL") && this.navigationDrawer == null) {
      DrawerLayout drawerLayout = (DrawerLayout) element.getElementView();
      View childView = DrawerLayoutHelper.findOpenDrawer(drawerLayout);
      if (childView != null) {
        navigationDrawer = ElementPathHelper.findElementByView(element, childView);
        contextElementsPathForNavigationDrawer = new ArrayList<>(contextElementsPath);
      }
    }

    // These flags are set before drawing because addHighlightView picks the overlay type from
    // them.
    if (contextElementsPath.contains(element.getPath())) {
      element.setInInteractionContext(true);
    }

    if (groupElementsPath.contains(element.getPath())) {
      element.setGroupPoint(true);
    }

    addHighlightView(activity, element, minAndMaxY);

    // Children are reordered in place by size before recursing, so drawing order follows that
    // sort.
    element.sortChildrenBySize();
    for (int i = 0; i < element.getChildren().size(); i++) {
      highlightElementsRecursively(activity, element.getChildren().get(i), contextElementsPath, groupElementsPath);
    }
  }

  /**
   * Draws one element overlay if the view is shown and can hold a tracking or capture point. The
   * type is chosen by the first matching case: in context and not a group, in context and a group,
   * group point, otherwise 0.
   */
  private void addHighlightView(Activity activity, ElementItem item, int[] minAndMaxY) {
    if (item == null) {
      return;
    }

    int[] coordinates = HighlightDrawer.getViewPositionOnScreen(item.getElementView());
    if (!item.getElementView().isShown()) {
      return;
    }

    if (!item.getViewInformation().canHaveTrackingOrCapturePoint()) {
      return;
    }

    int highlightType;

    if (item.isInInteractionContext() && !item.isGroup()) {
      highlightType = 2;
    } else if (item.isInInteractionContext() && item.isGroup()) {
      highlightType = 3;
    } else if (item.isGroupPoint()) {
      highlightType = 10;
    } else {
      highlightType = 0;
    }

    View view = HighlightDrawer.getHighlightView(
      highlightType,
      activity,
      item.getElementView().getWidth(),
      item.getElementView().getHeight(),
      coordinates[0],
      coordinates[1],
      minAndMaxY);

    // Clicking an element that can be captured or tracked selects it and opens the popover through
    // the store; otherwise the click is forwarded to its interaction's region overlay, if one is
    // drawn.
    view.setOnClickListener(v -> {
      ViewInformation viewInformation = item.getViewInformation();
      if (viewInformation.canBeCaptured() ||
        viewInformation.canBeTrackedOnLoad() ||
        viewInformation.canBeTrackedOnTap()) {
        store.dispatch(new PopOverAction.UpdateSelectedElement(item));
        store.dispatch(PopOverAction.Open.INSTANCE);
      } else {
        ElementItem interactionBaseElement = oneInteractionElementsPath.getInteractionElementItem(item.getInteractionName());
        if (interactionBaseElement != null) {
          View interactionView = highlightDrawer.getHighlightViewByPath(interactionBaseElement.getPath());
          if (interactionView != null) {
            interactionView.performClick();
          }
        }
      }
    });
    // The overlay is registered under the element path, the key getHighlightViewByPath uses.
    highlightDrawer.showViewOnScreen(activity, item.getPath(), view);
  }

  /**
   * Draws two overlays for an interaction that is neither GONE nor INVISIBLE: a region view under
   * its path and a border under path plus "_border". The border type is 7 if any capture activity
   * is ON_LOAD, otherwise 9.
   */
  private void addRegionHighlightView(Activity activity, ElementItem item, int[] minAndMaxY) {
    if (item == null || !item.isInteraction() || item.getElementView().getVisibility() == View.GONE || item.getElementView().getVisibility() == View.INVISIBLE) {
      return;
    }

    // Must run before the overlays are built, since they are sized from the element's highlight
    // rectangle, which may include the action bar.
    calculateHighlightRectangle(item);

    View regionView = HighlightDrawer.getHighlightViewForElement(
      1,
      activity,
      item,
      minAndMaxY);
    highlightDrawer.showViewOnScreen(activity, item.getPath(), regionView);

    List<InteractionConfiguration> interactionConfigurations = InteractionConfigurationSelectors.getSelectInteractionConfigurations().invoke(store.getState());

    InteractionConfiguration currentConfiguration = null;

    // The loop does not stop at a match, so if several configurations share the path the last one
    // is used.
    for (int k = 0; k < interactionConfigurations.size(); k++) {
      InteractionConfiguration configuration = interactionConfigurations.get(k);
      if (configuration.getPathString().equals(item.getInteractionName())) {
        currentConfiguration = configuration;
      }
    }

    boolean hasOnLoad = false;
    if (currentConfiguration != null && currentConfiguration.getCaptureActivitySummaries().size() > 0) {
      List<CaptureActivityConfigurationSummary> captureActivitySummaries = currentConfiguration.getCaptureActivitySummaries();
      for (int m = 0; m < captureActivitySummaries.size(); m++) {
        if (captureActivitySummaries.get(m).getCaptureActivityPointType() == CaptureActivityPointType.ON_LOAD) {
          hasOnLoad = true;
          break;
        }
      }
    }

    int viewBackground = hasOnLoad
      ? 7
      : 9;

    View regionBorder = HighlightDrawer.getHighlightViewForElement(
      viewBackground,
      activity,
      item,
      minAndMaxY);
    highlightDrawer.showViewOnScreen(activity, item.getPath() + "_border", regionBorder);

    // Only an in-context interaction reacts to a click: it is focused, selected and the popover
    // opened.
    regionView.setOnClickListener(v -> {
      if (item.isInInteractionContext()) {
        turnOnHighlightForElementOnFocus(activity, item);
        store.dispatch(new PopOverAction.UpdateSelectedElement(item));
        store.dispatch(PopOverAction.Open.INSTANCE);
      }
    });
  }

  /**
   * Copies the view's screen position and size into the element's highlight rectangle, then
   * extends it upward when an action bar element is attached.
   */
  private void calculateHighlightRectangle(ElementItem item) {
    if (item == null) {
      return;
    }

    int[] coordinates = HighlightDrawer.getViewPositionOnScreen(item.getElementView());

    ElementItem.HighlightRectangle highlightRectangle = item.getHighlightRectangle();
    highlightRectangle.setAbsolutePositionX(coordinates[0]);
    highlightRectangle.setAbsolutePositionY(coordinates[1]);

    highlightRectangle.setWidth(item.getElementView().getWidth());
    highlightRectangle.setHeight(item.getElementView().getHeight());

    if (item.containsActionBar()) {
      calculateAndSetActionBarHeight(item);
    }
  }

  /**
   * Extends the rectangle upward to start at the action bar. Example: action bar y 63, interaction
   * y 210 and height 1500 give actionBarHeight 147, height 1647 and top 63. An action bar at or
   * below the interaction leaves the rectangle unchanged.
   */
  private void calculateAndSetActionBarHeight(ElementItem item) {
    if (item == null) {
      return;
    }

    int[] interactionCoordinates = HighlightDrawer.getViewPositionOnScreen(item.getElementView());
    ElementItem.HighlightRectangle highlightRectangle = item.getHighlightRectangle();

    int[] actionBarCoordinatesOnScreen = HighlightDrawer.getViewPositionOnScreen(item.getActionBarElement().getElementView());

    int actionBarY = actionBarCoordinatesOnScreen[1];
    int interactionY = interactionCoordinates[1];

    if (actionBarY < interactionY) {
      int actionBarHeight = interactionY - actionBarY;
      highlightRectangle.setHeight(highlightRectangle.getHeight() + actionBarHeight);
      highlightRectangle.setAbsolutePositionY(actionBarCoordinatesOnScreen[1]);
      item.setActionBarHeight(actionBarHeight);
    }
  }

  /**
   * Returns the overlays made for every member of the element's group, the element's own copy
   * included.
   */
  private List<View> addGroupHighlightFor(Activity activity, ElementItem element) {
    LinkedList<View> views = new LinkedList<>();
    addGroupHighlightFor(activity, element, views);
    return views;
  }

  /**
   * Draws overlays for the element's parent, children and siblings, in that order, and returns
   * them so they can be removed on dismiss.
   */
  private LinkedList<View> highlightLinkedElementsFor(Activity activity, ElementItem element) {
    LinkedList<View> views = new LinkedList<>();
    addHighlightForParent(activity, element, views);
    addHighlightForChildren(activity, element, views);
    addHighlightForSibling(activity, element, views);

    return views;
  }

  /**
   * Walks up from the item to the nearest ancestor whose short name is LI, STI or TI. For each
   * child of that ancestor's parent, it finds the element at the same path position as the item.
   * The result is empty when no such ancestor exists or it has no parent.
   */
  private List<ElementItem> findAllGroupElementsFor(ElementItem item) {
    ArrayList<ElementItem> groupElements = new ArrayList<>();
    if (item == null) {
      return groupElements;
    }

    ElementItem groupElement = item;
    while (!groupElement.getViewInformation().getShortName().equals("LI") &&
      !groupElement.getViewInformation().getShortName().equals("STI") &&
      !groupElement.getViewInformation().getShortName().equals("TI") &&
      !groupElement.getViewInformation().getShortName().equals("STI")) {
      groupElement = groupElement.getParentElement();
      if (groupElement == null) {
        break;
      }
    }

    if (groupElement == null || groupElement.getParentElement() == null) {
      return groupElements;
    }

    // The depth index of the group element's path: a path with four "/"-separated segments gives
    // 3. It tells the finder which segment differs between group members.
    int groupElementIndexPosition = groupElement.getPath().split("/").length - 1;

    String[] selectedElementPathItems = item.getPath().split("/");

    List<ElementItem> groupElementChildren = groupElement.getParentElement().getChildren();
    int count = groupElementChildren.size();
    for (int i = 0; i < count; i++) {
      ElementItem groupElementInCollectionChildElement =
        ElementPathHelper.findGroupElementInCollectionChildElement(
          groupElementChildren.get(i),
          selectedElementPathItems,
          groupElementIndexPosition);

      if (groupElementInCollectionChildElement != null) {
        groupElements.add(groupElementInCollectionChildElement);
      }
    }
    return groupElements;
  }

  /**
   * Every group member's overlay is added to the list, but the one whose path equals the element's
   * is not shown, because changeElementBackgroundOnClick draws the element's own overlay.
   */
  private void addGroupHighlightFor(Activity activity, ElementItem element, List<View> views) {
    List<ElementItem> groupElements = findAllGroupElementsFor(element);
    for (int j = 0; j < groupElements.size(); j++) {
      ElementItem groupElement = groupElements.get(j);
      if (groupElement == null) {
        continue;
      }

      int[] coordinates = HighlightDrawer.getViewPositionOnScreen(groupElement.getElementView());
      int highlightType;
      // Type 5 is used when the element, or the trackable element's parent, is a group point;
      // otherwise 6.
      if (element.isGroupPoint() || (element.isCollectionViewTrackableElement() &&
        element.getParentElement() != null && element.getParentElement().isGroupPoint())) {
        highlightType = 5;
      } else {
        highlightType = 6;
      }

      View view = HighlightDrawer.getHighlightView(
        highlightType,
        activity,
        groupElement.getElementView().getWidth(),
        groupElement.getElementView().getHeight(),
        coordinates[0],
        coordinates[1],
        minAndMaxY);
      views.add(view);

      if (groupElement.getPath().equals(element.getPath())) {
        continue;
      }

      highlightDrawer.showViewOnScreen(activity, groupElement.getPath(), view);
    }
  }

  /**
   * Highlights the parent only if it could have a point and can actually be captured or tracked on
   * load or on tap. It uses type 5 when the parent is in context, otherwise 6.
   */
  private void addHighlightForParent(Activity activity, ElementItem element, LinkedList<View> views) {
    if (element == null) {
      return;
    }

    ElementItem parentELement = element.getParentElement();
    if (parentELement == null || parentELement.getViewInformation() == null) {
      return;
    }

    ViewInformation viewInformation = parentELement.getViewInformation();
    if (!viewInformation.couldHaveTrackingOrCapturePoint()) {
      return;
    }

    if (!viewInformation.canBeCaptured() &&
      !viewInformation.canBeTrackedOnLoad() &&
      !viewInformation.canBeTrackedOnTap()) {
      return;
    }

    View nativeViewElement = parentELement.getElementView();
    if (nativeViewElement != null) {
      View view;

      int[] coordinates = HighlightDrawer.getViewPositionOnScreen(nativeViewElement);

      if (parentELement.isInInteractionContext()) {
        view = HighlightDrawer.getHighlightView(
          5,
          activity,
          nativeViewElement.getWidth(),
          nativeViewElement.getHeight(),
          coordinates[0],
          coordinates[1],
          minAndMaxY);
      } else {
        view = HighlightDrawer.getHighlightView(
          6,
          activity,
          nativeViewElement.getWidth(),
          nativeViewElement.getHeight(),
          coordinates[0],
          coordinates[1],
          minAndMaxY);
      }
      views.add(view);

      highlightDrawer.showViewOnScreen(activity, parentELement.getPath(), view);
    }
  }

  /**
   * A child that could have a point gets type 5 when in context or already holding a point, type 6
   * when it can be tapped or captured, and no overlay otherwise.
   */
  private void addHighlightForChildren(Activity activity, ElementItem element, LinkedList<View> views) {
    if (element == null) {
      return;
    }

    for (int i = 0; i < element.getChildren().size(); i++) {
      ElementItem e = element.getChildren().get(i);
      ViewInformation viewInformation = e.getViewInformation();

      if (!viewInformation.couldHaveTrackingOrCapturePoint()) {
        continue;
      }

      int highlightType = -1;

      if (e.isInInteractionContext() || hasTrackingOrCapturePoint(e)) {
        highlightType = 5;
      } else if (viewInformation.canBeTrackedOnTap() || viewInformation.canBeCaptured()) {
        highlightType = 6;
      }

      int[] coordinates = HighlightDrawer.getViewPositionOnScreen(e.getElementView());
      if (highlightType != -1) {
        View view = HighlightDrawer.getHighlightView(
          highlightType,
          activity,
          e.getElementView().getWidth(),
          e.getElementView().getHeight(),
          coordinates[0],
          coordinates[1],
          minAndMaxY);
        views.add(view);

        highlightDrawer.showViewOnScreen(activity, e.getPath(), view);
      }
    }
  }

  /**
   * Highlights the element's siblings, skipping itself by path; TI and STI elements get no sibling
   * highlight. Unlike children, being in context alone does not give a sibling type 5.
   */
  private void addHighlightForSibling(Activity activity, ElementItem element, LinkedList<View> views) {
    if (element == null) {
      return;
    }

    if (element.getViewInformation().getShortName().equals("TI") ||
      element.getViewInformation().getShortName().equals("STI")) {
      return;
    }

    ElementItem parent = element.getParentElement();
    if (parent == null) {
      return;
    }
    for (int i = 0; i < parent.getChildren().size(); i++) {
      ElementItem e = parent.getChildren().get(i);

      if (!element.getPath().equals(e.getPath())) {
        if (!e.getViewInformation().couldHaveTrackingOrCapturePoint()) {
          continue;
        }
        int highlightType = -1;
        int[] coordinates = HighlightDrawer.getViewPositionOnScreen(e.getElementView());
        if (hasTrackingOrCapturePoint(e)) {
          highlightType = 5;
        } else if (e.getViewInformation().canBeTrackedOnTap() || e.getViewInformation().canBeCaptured()) {
          highlightType = 6;
        }

        if (highlightType != -1) {
          View view = HighlightDrawer.getHighlightView(
            highlightType,
            activity,
            e.getElementView().getWidth(),
            e.getElementView().getHeight(),
            coordinates[0],
            coordinates[1],
            minAndMaxY);
          views.add(view);

          highlightDrawer.showViewOnScreen(activity, e.getPath(), view);
        }
      }
    }
  }

  /**
   * Draws the focused element's own overlay under path plus "_copy", where getOnClickBorderView
   * finds it later. The type is 3 when the group or single-element rule applies, otherwise 4.
   */
  private void changeElementBackgroundOnClick(Activity activity, ElementItem element, List<View> views, boolean isGroup) {
    int[] coordinates = HighlightDrawer.getViewPositionOnScreen(element.getElementView());
    int highlightType = 4;
    if (isGroup && couldBeHighlightedAsGroupMember(element)) {
      highlightType = 3;
    } else if (!isGroup && couldBeHighlightedAsSingleElement(element)) {
      highlightType = 3;
    }

    View view = HighlightDrawer.getHighlightView(
      highlightType,
      activity,
      element.getElementView().getWidth(),
      element.getElementView().getHeight(),
      coordinates[0],
      coordinates[1],
      minAndMaxY);
    views.add(view);

    highlightDrawer.showViewOnScreen(activity, element.getPath() + "_copy", view);
  }

  /**
   * && binds tighter than ||: a group point qualifies, or a trackable element whose parent is a
   * group point.
   */
  private boolean couldBeHighlightedAsGroupMember(ElementItem element) {
    return element.isGroupPoint() || element.isCollectionViewTrackableElement() &&
      element.getParentElement().isGroupPoint();
  }

  /**
   * Qualifies if in context, a trackable element with an in-context parent, holding a point
   * itself, or delegating to a parent that holds one.
   */
  private boolean couldBeHighlightedAsSingleElement(ElementItem element) {
    return element.isInInteractionContext() ||
      element.isCollectionViewTrackableElement() && element.getParentElement().isInInteractionContext() ||
      hasTrackingOrCapturePoint(element) ||
      isElementHighlightDelegate(element);
  }

  /**
   * Keeps the in-context flag only when it was already set and the element still has a point, then
   * gives the view either the tracked background or a transparent one.
   */
  private void changeElementBackgroundOnDismiss(ElementItem element, View view) {
    if (view == null || element == null) {
      return;
    }

    if ((element.isInInteractionContext() && hasTrackingOrCapturePoint(element))) {
      element.setInInteractionContext(true);

    } else {
      element.setInInteractionContext(false);
    }

    if (element.isInInteractionContext()) {
      view.setBackgroundResource(R.drawable.th_highlight_tracked_element_background);
    } else {
      view.setBackgroundResource(android.R.color.transparent);
    }
  }

  /**
   * Dismisses the drawer's views and then makes every interaction region overlay from the last
   * pass visible again.
   */
  private void preparationForShowPopover() {
    highlightDrawer.dismissViews();
    for (int k = 0; k < interactionsArray.size(); k++) {
      highlightDrawer.makeHighlightViewVisible(interactionsArray.get(k));
    }
  }

  /**
   * Called after a group point is deleted. If the element, or its trackable parent, is still in a
   * group, nothing is restyled; otherwise the linked overlays get the orange border and the
   * element's own overlay gets the filled one.
   */
  public void handleGroupPointDeletedFor(ElementItem selectedElementItem) {
    try {
      updateGroupElementsStateOnGroupPointDeleted(selectedElementItem);
      if (isElementOrTrackableParentInGroup(selectedElementItem)) {
        return;
      }

      for (int i = 0; i < linkedViewsForCurrentElement.size(); i++) {
        View view = linkedViewsForCurrentElement.get(i);
        view.setBackgroundResource(R.drawable.th_highlight_element_orange_border);
      }
      View linkedToElementClickedView = getOnClickBorderView(selectedElementItem);
      if (linkedToElementClickedView != null) {
        linkedToElementClickedView.setBackgroundResource(R.drawable.th_highlight_element_orange_border_fill);
      }
    } catch (Exception e) {
      logger.error(e, null);
    }
  }

  /**
   * Clears the group point flag on the element and every member of its group, and does the same
   * for the parent when the element is a collection trackable element.
   */
  private void updateGroupElementsStateOnGroupPointDeleted(ElementItem selectedElementItem) {
    if (isElementOrTrackableParentInGroup(selectedElementItem)) {
      return;
    }

    if (selectedElementItem.isCollectionViewTrackableElement()) {
      selectedElementItem.getParentElement().setGroupPoint(false);
      removeGroupPointStateForAllElementsWithinGroup(selectedElementItem.getParentElement());
    }

    selectedElementItem.setGroupPoint(false);
    removeGroupPointStateForAllElementsWithinGroup(selectedElementItem);
  }

  private void removeGroupPointStateForAllElementsWithinGroup(ElementItem selectedElementItem) {
    List<ElementItem> groupElements = findAllGroupElementsFor(selectedElementItem);
    for (int i = 0; i < groupElements.size(); i++) {
      groupElements.get(i).setGroupPoint(false);
    }
  }

  /**
   * True when the element, or for a collection trackable element its parent, is marked as a group
   * item by the current configuration.
   */
  private boolean isElementOrTrackableParentInGroup(ElementItem selectedElementItem) {
    return isElementInGroup(selectedElementItem) ||
      selectedElementItem.isCollectionViewTrackableElement() &&
        isElementInGroup(selectedElementItem.getParentElement());
  }

  /**
   * Called after a capture or tracking point is deleted. An element or parent that still holds a
   * point stays in context; otherwise flags are cleared and the element's overlay is restyled.
   */
  public void updateHighlightForElementOnCPOrTPDeleted(ElementItem selectedElementItem) {
    try {
      if (hasTrackingOrCapturePoint(selectedElementItem)) {
        selectedElementItem.setInInteractionContext(true);
        return;
      }

      if (selectedElementItem.isCollectionViewTrackableElement()) {
        if (hasTrackingOrCapturePoint(selectedElementItem.getParentElement())) {
          selectedElementItem.getParentElement().setInInteractionContext(true);
          return;
        }
        selectedElementItem.getParentElement().setInInteractionContext(false);
      }
      selectedElementItem.setInInteractionContext(false);
      View linkedToElementClickedView = getOnClickBorderView(selectedElementItem);
      if (linkedToElementClickedView != null) {
        if (selectedElementItem.isInteraction()) {
          List<InteractionConfiguration> interactionConfigurations = InteractionConfigurationSelectors.getSelectInteractionConfigurations().invoke(store.getState());

          InteractionConfiguration currentConfiguration = null;

          // As elsewhere, the last configuration whose path matches wins; here it is matched by
          // the element's own path.
          for (int i = 0; i < interactionConfigurations.size(); i++) {
            InteractionConfiguration configuration = interactionConfigurations.get(i);
            if (configuration.getPathString().equals(selectedElementItem.getPath())) {
              currentConfiguration = configuration;
            }
          }

          List<CaptureActivityConfigurationSummary> captureActivityConfigurationsSummary = currentConfiguration.getCaptureActivitySummaries();

          // Any capture activity marked for a region leaves the border background unchanged.
          for (int j = 0; j < captureActivityConfigurationsSummary.size(); j++) {
            if (captureActivityConfigurationsSummary.get(j).isForRegion()) {
              return;
            }
          }

          linkedToElementClickedView.setBackgroundResource(R.drawable.th_blue_border_for_interaction);
        } else {
          linkedToElementClickedView.setBackgroundResource(R.drawable.th_highlight_element_orange_border_fill);
        }
      }
    } catch (Exception e) {
      logger.error(e, null);
    }
  }

  /**
   * Shows the popover focus for the selected element according to the open tab.
   */
  private void showSelectedElementHighlight(Activity activity, ElementItem element, PopoverTabs highlightTab) {
    if (activity == null || element == null) {
      return;
    }

    // The popover's item is swapped for the one currently parsed under the same path, when it
    // exists, so overlays use the live view.
    if (!element.isInteraction()) {
      ElementItem actualElement = oneInteractionElementsPath.getElementByPath(element.getInteractionName(), element.getPath());
      element = (actualElement == null) ? element : actualElement;
    }

    if (element.isInteraction()) {
      turnOnHighlightForElementOnFocus(activity, element);
    } else {
      // The element tab dismisses the interaction and focuses the element. The region tab
      // dismisses the element and focuses its interaction. The group tab draws the whole group.
      switch (highlightTab) {
        case ELEMENT_TAB:
          dismissHighlightForElement(
            activity,
            interactionsMap.get(element.getInteractionName())
          );
          turnOnHighlightForElementOnFocus(activity, element);
          break;
        case REGION_TAB:
          dismissHighlightForElement(activity, element);
          turnOnHighlightForElementOnFocus(
            activity,
            interactionsMap.get(element.getInteractionName())
          );
          break;
        case GROUP_TAB:
          highlightGroupFor(activity, element);
          break;
      }
    }
  }

  /**
   * Shows the group overlays, draws the element's own overlay as a group member and dims the rest.
   */
  private void highlightGroupFor(Activity activity, ElementItem element) {
    preparationForShowPopover();

    linkedViewsForCurrentElement = addGroupHighlightFor(activity, element);
    changeElementBackgroundOnClick(activity, element, linkedViewsForCurrentElement, true);

    dimViewHelper.showDimView(activity, element);
  }

  /**
   * For an interaction, only its border overlay is made visible; for an element, its parent,
   * children and siblings are drawn along with its own copy overlay. The screen is dimmed around
   * the element in both cases.
   */
  private void turnOnHighlightForElementOnFocus(Activity activity, ElementItem element) {
    if (activity == null || element == null) {
      return;
    }

    preparationForShowPopover();
    if (element.isInteraction()) {
      highlightDrawer.makeHighlightViewVisible(element.getPath() + "_border");
    } else {
      linkedViewsForCurrentElement = highlightLinkedElementsFor(activity, element);
      changeElementBackgroundOnClick(
        activity,
        element,
        linkedViewsForCurrentElement,
        false
      );
    }

    dimViewHelper.showDimView(activity, element);
  }

  /**
   * Undoes a focus: removes the dim view, restores the element's copy background, removes the
   * linked overlays and makes all highlight views visible again.
   */
  private void dismissHighlightForElement(Activity activity, ElementItem element) {
    dimViewHelper.removeDimView(activity);

    if (element != null && !element.isInteraction()) {
      View linkedToElementClickedView = getOnClickBorderView(element);
      changeElementBackgroundOnDismiss(element, linkedToElementClickedView);
    }
    if (linkedViewsForCurrentElement != null && linkedViewsForCurrentElement.size() != 0) {
      for (int i = 0; i < linkedViewsForCurrentElement.size(); i++) {
        HighlightDrawer.removeViewFromScreen(activity, linkedViewsForCurrentElement.get(i));
      }

      linkedViewsForCurrentElement.clear();
    }

    highlightDrawer.makeAllHighlightViewsVisible();
  }

  /**
   * Interaction overlays are registered with the "_border" suffix and focused element overlays
   * with "_copy".
   */
  private View getOnClickBorderView(ElementItem element) {
    if (element.isInteraction()) {
      return highlightDrawer.getHighlightViewByPath(element.getPath() + "_border");
    } else {
      return highlightDrawer.getHighlightViewByPath(element.getPath() + "_copy");
    }
  }

  /**
   * A collection trackable element counts as a delegate when its parent holds a tracking or
   * capture point.
   */
  private boolean isElementHighlightDelegate(ElementItem selectedElement) {
    boolean isElementHighlightDelegate = false;

    if (selectedElement.isCollectionViewTrackableElement()) {
      isElementHighlightDelegate = hasTrackingOrCapturePoint(selectedElement.getParentElement());
    }

    return isElementHighlightDelegate;
  }

  /**
   * Finds the configuration by the element's interaction name; with none, the result is false.
   * Capture activity paths are checked for every element, capture attribute paths only for
   * non-interaction elements.
   */
  private boolean hasTrackingOrCapturePoint(ElementItem selectedElementItem) {
    boolean hasTrackingOrCapturePoint = false;

    List<InteractionConfiguration> interactionConfigurations = InteractionConfigurationSelectors.getSelectInteractionConfigurations().invoke(store.getState());

    InteractionConfiguration currentConfiguration = null;

    for (int i = 0; i < interactionConfigurations.size(); i++) {
      InteractionConfiguration configuration = interactionConfigurations.get(i);
      if (configuration.getPathString().equals(selectedElementItem.getInteractionName())) {
        currentConfiguration = configuration;
      }
    }

    if (currentConfiguration == null) {
      return false;
    }

    List<CaptureActivityConfigurationSummary> captureActivityConfigurationsSummary = currentConfiguration.getCaptureActivitySummaries();
    List<CaptureAttributeConfigurationSummary> captureAttributeConfigurationsSummary = currentConfiguration.getCaptureAttributeSummaries();

    for (int j = 0; j < captureActivityConfigurationsSummary.size(); j++) {

      if (captureActivityConfigurationsSummary.get(j).isPathEqualTo(selectedElementItem.getPath())) {
        hasTrackingOrCapturePoint = true;
        break;
      }
    }

    if (!selectedElementItem.isInteraction()) {
      for (int k = 0; k < captureAttributeConfigurationsSummary.size(); k++) {
        if (captureAttributeConfigurationsSummary.get(k).isPathEqualTo(selectedElementItem.getPath())) {
          hasTrackingOrCapturePoint = true;
          break;
        }
      }
    }

    return hasTrackingOrCapturePoint;
  }

  /**
   * The configuration is matched by the element's interaction name. The
   * element counts as in a group only when its path has a group item position and a capture
   * activity or attribute marks it as a group item.
   */
  private boolean isElementInGroup(ElementItem selectedElementItem) {
    boolean isElementInGroup = false;

    List<InteractionConfiguration> interactionConfigurations = InteractionConfigurationSelectors.getSelectInteractionConfigurations().invoke(store.getState());

    InteractionConfiguration currentConfiguration = null;

    for (int i = 0; i < interactionConfigurations.size(); i++) {
      InteractionConfiguration configuration = interactionConfigurations.get(i);
      if (configuration.getPathString().equals(selectedElementItem.getInteractionName())) {
        currentConfiguration = configuration;
      }
    }

    if (currentConfiguration == null) {
      return false;
    }

    // A path with no group item position, which the helper reports as -1, is never in a group.
    if (ElementPathHelper.getGroupItemPosition(selectedElementItem.getPath()) == -1) {
      return false;
    }

    List<CaptureActivityConfigurationSummary> captureActivityConfigurationsSummary = currentConfiguration.getCaptureActivitySummaries();
    List<CaptureAttributeConfigurationSummary> captureAttributeConfigurationsSummary = currentConfiguration.getCaptureAttributeSummaries();

    if (HighlightHelperExtension.isCaptureActivityGroupItem(captureActivityConfigurationsSummary, selectedElementItem.getPath())) {
      isElementInGroup = true;
    } else if (HighlightHelperExtension.isCaptureAttributeGroupItem(captureAttributeConfigurationsSummary, selectedElementItem.getPath())) {
      isElementInGroup = true;
    }

    return isElementInGroup;
  }

  /**
   * Ends the subscription and removes overlays and the dim view. The finally block clears the
   * activity and the subscription even when cleanup fails, so a second call does not invoke the
   * subscription again.
   */
  @Override
  public void disconnect() {
    try {
      if (unsubscribe != null) {
        unsubscribe.invoke();
      }

      highlightOff(activity);
      dimViewHelper.removeDimView(activity);
    } catch (Exception e) {
      logger.error(e, null);
    } finally {
      activity = null;
      unsubscribe = null;
    }
  }

  /**
   * One interaction's root item with the context and group path lists built for it, queued until
   * the elements are drawn by highlightElementsFromContainers.
   */
  private static class InteractionElementsContainer {
    private ArrayList<String> contextElementsPath;
    private ArrayList<String> groupElementsPath;
    private ElementItem interactionElement;

    InteractionElementsContainer(ElementItem interactionElement,
                                 ArrayList<String> contextElementsPath,
                                 ArrayList<String> groupElementsPath) {
      this.interactionElement = interactionElement;
      this.contextElementsPath = contextElementsPath;
      this.groupElementsPath = groupElementsPath;
    }

    ArrayList<String> getContextElementsPath() {
      return contextElementsPath;
    }

    ArrayList<String> getGroupElementsPath() {
      return groupElementsPath;
    }

    ElementItem getInteractionElement() {
      return interactionElement;
    }
  }
}
