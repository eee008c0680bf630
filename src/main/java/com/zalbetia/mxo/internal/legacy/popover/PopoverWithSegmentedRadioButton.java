/*
 * Shows a popup anchored to a tapped on-screen element, with a segmented control of element, group
 * and region tabs that list the capture, tracking and optimization points configured for that
 * element and let the user open, create or delete them. State comes in from the shared store
 * through updateState, which refreshes the selected tab, element item, group flag and drawable
 * screen bottom, and shows or hides the loading dialog. User actions go out as store dispatches of
 * navigation and popover actions. The constructor or rerunPopover builds the view tree, show
 * measures and places it, and each tab switch or deletion rebuilds the row containers and then
 * posts a delayed position update. The hasBeenClicked and isDeleteDialogShow flags gate row taps
 * until rerunPopover resets them, and disconnect ends the store subscription and tears down the
 * loading dialog.
 */
package com.zalbetia.mxo.internal.legacy.popover;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalbetia.mxo.R;
import com.zalbetia.mxo.internal.designtime.capture.activity.CaptureActivityConfigurationSummary;
import com.zalbetia.mxo.internal.designtime.capture.activity.directions.NavigateToCaptureActivityConfigurationKt;
import com.zalbetia.mxo.internal.designtime.capture.attribute.CaptureAttributeConfigurationSummary;
import com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.directions.NavigateToCaptureAttributeConfigurationKt;
import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.directions.NavigateToCaptureAttributePreferencesKt;
import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfiguration;
import com.zalbetia.mxo.internal.designtime.popover.PopoverTabs;
import com.zalbetia.mxo.internal.designtime.popover.state.PopOverAction;
import com.zalbetia.mxo.internal.designtime.popover.state.PopOverSelectorsKt;
import com.zalbetia.mxo.internal.designtime.ui.loading.LoadingSelectorsKt;
import com.zalbetia.mxo.internal.designtime.ui.navigation.NavigationSelectorsKt;
import com.zalbetia.mxo.internal.interactions.InteractionConfigurationSelectors;
import com.zalbetia.mxo.internal.legacy.BaseInteractionsTracker;
import com.zalbetia.mxo.internal.legacy.highlight.HighlightDrawer;
import com.zalbetia.mxo.internal.legacy.utils.DIPScaledUtils;
import com.zalbetia.mxo.internal.legacy.utils.ElementItem;
import com.zalbetia.mxo.internal.legacy.utils.ElementPathHelper;
import com.zalbetia.mxo.internal.logging.Logger;
import com.zalbetia.mxo.internal.phoneconfiguration.PhoneConfigurationSelectors;
import com.zalbetia.mxo.internal.runtime.capture.activity.CaptureActivityPointType;
import com.zalbetia.mxo.internal.runtime.interaction.OneActivityInteractions;
import com.zalbetia.mxo.internal.runtime.optimization.OptimizationPoint;
import com.zalbetia.mxo.internal.services.ServiceFactoryLegacyDeclarationsKt;
import com.zalbetia.mxo.internal.services.ServiceLocator;
import com.zalbetia.mxo.internal.services.ServiceLocatorCommonDeclarationsKt;
import com.zalbetia.mxo.internal.services.ServiceLocatorStateDeclarationsKt;
import com.zalbetia.mxo.internal.state.ConnectedStateComponent;
import com.zalbetia.mxo.internal.state.StateStoreUtils;
import com.zalbetia.mxo.internal.state.Store;
import com.zalbetia.mxo.internal.state.ThunderheadState;
import com.zalbetia.mxo.internal.ui.UiThemeDeclarationsKt;
import com.zalbetia.mxo.internal.ui.components.loading.UiComponentLoadingDialog;
import com.zalbetia.mxo.internal.ui.components.loading.UiComponentLoadingDialogKt;
import com.zalbetia.mxo.internal.ui.views.TTFAppCompatTextView;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public class PopoverWithSegmentedRadioButton extends PopupWindows implements ConnectedStateComponent {
    static final private Logger LOGGER = ServiceLocatorCommonDeclarationsKt.getLogger(ServiceLocator.getInstance());

    /**
     * Animation modes read by setAnimationStyle; the constructor picks ANIM_GROW_FROM_LEFT, and
     * ANIM_AUTO instead chooses left, center or right from where the arrow falls on the screen.
     */
    private static final int ANIM_AUTO = 4;
    private static final int ANIM_GROW_FROM_CENTER = 3;
    private static final int ANIM_GROW_FROM_LEFT = 1;
    private static final int ANIM_GROW_FROM_RIGHT = 2;
    /**
     * Base height of the region tab in unscaled units; updatePopoverPositionAfterChangeTab
     * multiplies regionPopoverHeight by display density before comparing it with the measured
     * pixel height, and getMaxCountItems subtracts it from the free screen space.
     */
    private static final int BASE_REGION_POPOVER_HEIGHT = 155;
    /**
     * Row heights in the same units: region tracking rows use the three-line height and
     * optimization rows the two-line height, both in the regionPopoverHeight sums and as divisors
     * in getMaxCountItems.
     */
    private static final int THREE_LINES_ITEM_HEIGHT = 80;
    private static final int TWO_LINES_ITEM_HEIGHT = 60;

    /**
     * Holds the element name text view; it is looked up again on every setRootViewId and nulled by
     * clearViewElements.
     */
    private ViewGroup containerView;
    private LayoutInflater inflater;
    private int animStyle;
    private TTFAppCompatTextView arrowDown;
    private TTFAppCompatTextView arrowUp;
    /**
     * Read and written only through the synchronized getLoading and setLoading, so the store
     * callback and disconnect work on the same dialog reference.
     */
    private UiComponentLoadingDialog loading;
    private Store<ThunderheadState> store;
    /**
     * Handle from subscribeAndInvoke; disconnect invokes it and then nulls it, so a second
     * disconnect skips the unsubscribe.
     */
    private Store.Subscription unsubscribe;
    /**
     * Pixel offset used as the top limit: showPopoverForView raises the anchor top to it, and the
     * arrow-down position update moves a negative y to it.
     */
    int actionBarHeight = 0;
    /**
     * Bottom edge in pixels of the drawable area, copied from phone configuration state and
     * overwritten by rerunPopover; used to clamp y positions and to size the scrolling lists in
     * getMaxCountItems.
     */
    private int bottomScreen;
    /**
     * Pixel height used for placement; measured on a first show, and in the delayed position
     * updates re-measured and raised to at least the density-scaled regionPopoverHeight on the
     * region tab.
     */
    int popoverHeight = 0;
    /**
     * Expected region tab height in unscaled units, rebuilt by setupRegionTrackingPointOption and
     * by its tracking and optimization toggle.
     */
    int regionPopoverHeight = 0;
    private int popoverWidth;
    /**
     * Mirrors elementItem.isInteraction() on each state update and keeps its last value when no
     * element is selected; when true the popover shows region data with tabs locked, and placement
     * below the anchor is not moved above the anchor top.
     */
    private boolean isRegion = false;
    /**
     * Written by calculatePopoverPosition: true when the popover sits above the anchor with the
     * down arrow; the delayed repositioning keeps the popover on that side.
     */
    private boolean isArrowDown = false;
    ElementItem elementItem;
    PopoverTabs selectedTab = PopoverTabs.ELEMENT_TAB;
    /**
     * Set while a delete confirmation is open; row tap handlers return before dispatching while it
     * is set, so a tap cannot navigate away behind the dialog.
     */
    AtomicBoolean isDeleteDialogShow = new AtomicBoolean(false); //ThreadSafe
    private boolean isGroupTabShown = false;
    /**
     * The first row tap flips this to true and dispatches navigation; later taps do nothing until
     * rerunPopover sets it back to false, which stops repeated taps from dispatching twice.
     */
    private AtomicBoolean hasBeenClicked = new AtomicBoolean(false);

    public PopoverWithSegmentedRadioButton(Activity activity) {
        super(activity);
        try {
            // The inflater is themed with the dark popover style, and every layout in this class
            // is inflated through it.
            inflater = UiThemeDeclarationsKt.toSdkThemedLayoutInflater(activity, R.style.ThunderheadThemeDark);
            popoverWidth = (int) this.activity.getResources().getDimension(R.dimen.th_popover_width);

            // The width must be final before setRootViewId, which copies it into the root layout
            // params; e.g. a 360 px wide display with a 400 px dimension gives popoverWidth 360.
            if (getScreenWidth() < popoverWidth) popoverWidth = getScreenWidth();
            setRootViewId(R.layout.th_view_popover);
            animStyle = ANIM_GROW_FROM_LEFT;

            store = ServiceLocatorStateDeclarationsKt.getStore(ServiceLocator.getInstance());
            // The store subscription feeds updateState; setupViewDataDisplayed below reads
            // elementItem and selectedTab, which updateState sets.
            unsubscribe = StateStoreUtils.subscribeAndInvoke(store, this::updateState);

            // The group tab button stays as the layout defines it unless the selected element
            // counts as a group, in which case it is made visible.
            if (PopOverSelectorsKt.getPopoverSelectedElementIsGroup().invoke(store.getState())) {
                rootView.findViewById(R.id.button_group).setVisibility(View.VISIBLE);
            }
            // The tab listener is attached before setupViewDataDisplayed checks a button, so that
            // initial check runs the chosen tab's content setup through the listener.
            initSegmentedButtons();
            setupViewDataDisplayed(false);
        } catch (Exception e) {
            LOGGER.error(e, null);
        }
    }

    /**
     * Both accessors lock on this, the same monitor as the synchronized showLoading, so a dialog
     * swap is seen whole by the store callback and by disconnect.
     */
    private UiComponentLoadingDialog getLoading() {
        synchronized (this) {
            return loading;
        }
    }

    private void setLoading(UiComponentLoadingDialog loading) {
        synchronized (this) {
            this.loading = loading;
        }
    }

    /**
     * Store callback: copies the popover slice of state into fields, then drives the loading
     * dialog; it returns null to fit the Unit-returning callback type.
     */
    private Unit updateState(ThunderheadState state) {
        selectedTab = PopOverSelectorsKt.getSelectPopoverSelectedTab().invoke(state);
        elementItem = PopOverSelectorsKt.getSelectPopoverSelectedElementItem().invoke(state);
        if (elementItem != null) {
            isRegion = elementItem.isInteraction();
        }
        isGroupTabShown = PopOverSelectorsKt.getPopoverSelectedElementIsGroup().invoke(state);
        bottomScreen = PhoneConfigurationSelectors.getPhoneConfigurationMaxDrawableBottom().invoke(state);
        // Loading is shown only when requested and no navigation activity is open; see
        // showLoading.
        showLoading(LoadingSelectorsKt.getLoadingShow().invoke(state), NavigationSelectorsKt.getSelectNavigationActivityOpen().invoke(state));
        return null;
    }

    /**
     * Shows the dialog when show is true and navigationOpen is false, creating one if none exists;
     * every other combination destroys and forgets the current dialog so the next show builds a
     * fresh one. Example: show true with navigationOpen true hides it.
     */
    private synchronized void showLoading(boolean show, boolean navigationOpen) {
        UiComponentLoadingDialog dialog = getLoading();
        if (show && !navigationOpen) {
            if (dialog == null) {
                dialog = UiComponentLoadingDialogKt.uiComponentLoadingDialog(activity);
                setLoading(dialog);
            }
            if (dialog != null) dialog.show();
        } else {
            if (dialog != null) {
                dialog.destroy();
                setLoading(null);
            }
        }
    }

    /**
     * Fills the tab buttons, element name and tab lock. On a first show it also checks the
     * starting tab; on a rerun it skips that, and initViewElements checks the button for the saved
     * selectedTab afterwards.
     */
    private void setupViewDataDisplayed(boolean rerun) {
        AppCompatRadioButton regionRadioButton = (AppCompatRadioButton) rootView
                .findViewById(R.id.button_region);
        regionRadioButton.setAllCaps(true);

        AppCompatRadioButton groupRadioButton = (AppCompatRadioButton) rootView
                .findViewById(R.id.button_group);
        groupRadioButton.setAllCaps(true);

        AppCompatRadioButton elementRadioButton = (AppCompatRadioButton) rootView
                .findViewById(R.id.button_element);
        elementRadioButton.setAllCaps(true);
        if (!rerun) {
            // Interaction items and a remembered region tab open on the region tab.
            if (elementItem.isInteraction() || selectedTab == PopoverTabs.REGION_TAB) {
                regionRadioButton.setChecked(true);
            } else if (elementItem.isCollectionViewTrackableElement()) {
                // && binds tighter than ||, so the element tab opens when neither the item nor its
                // parent is a group point and the group tab was not remembered, or whenever the
                // item or its parent is in an interaction context; e.g. a group point with the
                // group tab remembered but inside an interaction context still opens on element.
                if (!elementItem.isGroupPoint() &&
                        !elementItem.getParentElement().isGroupPoint() &&
                        selectedTab != PopoverTabs.GROUP_TAB || elementItem.isInInteractionContext() || elementItem.getParentElement().isInInteractionContext()) {
                    elementRadioButton.setChecked(true);
                } else {
                    groupRadioButton.setChecked(true);
                }
            } else {
                // Reads as (group point and not in an interaction context) or group tab
                // remembered; e.g. a group point inside an interaction context opens on element
                // unless the group tab was remembered.
                if (elementItem.isGroupPoint() && !elementItem.isInInteractionContext() ||
                        selectedTab == PopoverTabs.GROUP_TAB) {
                    groupRadioButton.setChecked(true);
                } else {
                    elementRadioButton.setChecked(true);
                }
            }
        }

        // Region items show their own path as the lookup key for the name and lock all tabs; other
        // items use their interaction name and unlock the tabs.
        if (isRegion) {
            setupElementName(elementItem.getPath());
            setupRegionTrackingPointOption(elementItem);
            setBlockChangeTabs(true);
        } else {
            setupElementName(elementItem.getInteractionName());
            setBlockChangeTabs(false);
        }
    }

    /**
     * Adds the preferences row to the given container; tapping it dispatches navigation to capture
     * attribute preferences for configurationId, which the region tab passes as null when it finds
     * no interaction element. Failures are logged and leave the container unchanged or partly
     * filled.
     */
    private void setupViewPreferences(ViewGroup trackContainer, final String configurationId) {
        try {
            // Inflating against trackContainer without attaching gives the row layout params from
            // that container type; addView then attaches it.
            View preferencesLayout = inflater
                    .inflate(R.layout.th_layout_popover_region_view_preferences,
                            trackContainer, false);
            trackContainer.addView(preferencesLayout);
            preferencesLayout.setOnClickListener(v -> store.dispatch(
                    NavigateToCaptureAttributePreferencesKt.navigateToCaptureAttributePreferences(configurationId)));
        } catch (Exception e) {
            ServiceLocatorCommonDeclarationsKt
                    .getLogger(ServiceLocator.getInstance())
                    .error(e, null);
        }
    }

    /**
     * Rebuilds the element or group tab: clears the track container, finds the interaction
     * configuration whose path equals the item's interaction name, then adds a tracking row if the
     * element can be tracked on tap or is a collection view trackable element, and a capture row
     * if it can be captured. With no matching configuration the popover dismisses itself.
     */
    void setActionViews(final ElementItem elementItem, boolean isGroupTab) {
        clearTrackContainer();

        List<InteractionConfiguration> interactionConfigurations = InteractionConfigurationSelectors.getSelectInteractionConfigurations()
                .invoke(store.getState());

        InteractionConfiguration configuration = null;
        // The loop does not break, so when several configurations share a path the last one wins.
        for (int i = 0; i < interactionConfigurations.size(); i++) {
            if (interactionConfigurations.get(i).getPathString()
                    .equals(elementItem.getInteractionName())) {
                configuration = interactionConfigurations.get(i);
            }
        }

        if (configuration != null) {
            if (elementItem.getViewInformation().canBeTrackedOnTap() ||
                    elementItem.isCollectionViewTrackableElement()) {
                setupElementTrackingPointOption(elementItem, configuration, isGroupTab);
            }

            if (elementItem.getViewInformation().canBeCaptured()) {
                setupCapturePoint(elementItem, configuration, isGroupTab);
            }
        } else {
            super.dismissAllowingStateLoss();
        }
    }

    /**
     * Clears only the track container; the optimization container is emptied separately inside
     * setupRegionTrackingPointOption.
     */
    void clearTrackContainer() {
        ((ViewGroup) rootView.findViewById(R.id.trackContainer)).removeAllViews();
    }

    /**
     * Shows the configured name of the interaction at interactionPath, or the raw path when no
     * configuration matches; as in the other lookups, the last match wins.
     */
    private void setupElementName(String interactionPath) {
        List<InteractionConfiguration> interactionConfigurations = InteractionConfigurationSelectors.getSelectInteractionConfigurations()
                .invoke(store.getState());

        InteractionConfiguration configuration = null;
        for (int i = 0; i < interactionConfigurations.size(); i++) {
            if (interactionConfigurations.get(i).getPathString()
                    .equals(interactionPath)) {
                configuration = interactionConfigurations.get(i);
            }
        }
        if (configuration != null) {
            setTextPopover(configuration.getNameString());
        } else {
            setTextPopover(interactionPath);
        }
    }

    /**
     * Builds the wildcard path used for group points: walks up from element to the nearest
     * ancestor whose short name is one of the four matched names, then in the original path strips
     * digits from the segment at that ancestor's depth and appends an asterisk. With no such
     * ancestor the unchanged path is returned.
     */
    private String getGroupElementPath(ElementItem element) {
        String path = element.getPath();
        String viewName = element.getViewInformation().getShortName();
        // Walk up to the nearest list, table or tab item ancestor
        while (!(viewName.equals("LI") ||
                viewName.equals("STI") ||
                viewName.equals("STS") ||
                viewName.equals("TI"))) {
            element = element.getParentElement();
            if (element == null) {
                return path;
            }
            viewName = element.getViewInformation().getShortName();
        }

        // Example: element path a/b/item3/c with ancestor path a/b/item3 gives index 2, so the
        // segments a, b, item*, c go to ElementPathHelper.buildPath; all digits in the segment go,
        // so cell12x3 becomes cellx*.
        int index = element.getPath().split("/").length - 1;
        String[] viewInfo = path.split("/");
        viewInfo[index] = viewInfo[index].replaceAll("\\d", "");
        viewInfo[index] += "*";
        return ElementPathHelper.buildPath(viewInfo);
    }

    /**
     * Adds one capture row to trackContainer: an update row for the capture attribute whose path
     * equals the element or group path, or a create row when none matches. Taps navigate to
     * capture attribute configuration with that path, the element's capture type, the
     * configuration id and, for update rows, the point id; update rows also open the delete dialog
     * on long press.
     */
    private void setupCapturePoint(final ElementItem elementItem, final InteractionConfiguration configuration, boolean isGroupTab) {
        if (configuration != null) {
            final String path = isGroupTab ? getGroupElementPath(elementItem) :
                    elementItem.getPath();

            CaptureAttributeConfigurationSummary attributeConfiguration = null;

            // Unlike the interaction configuration lookups, the first matching capture attribute
            // is used.
            for (CaptureAttributeConfigurationSummary attributeConfigurationSummary : configuration.getCaptureAttributeSummaries()) {
                if (attributeConfigurationSummary.getPathString().equals(path)) {
                    attributeConfiguration = attributeConfigurationSummary;
                    break;
                }
            }

            ViewGroup trackContainer = (ViewGroup) rootView.findViewById(R.id.trackContainer);
            View trackType;

            if (attributeConfiguration != null) {
                // Inflated with no parent, so the layout's root layout attributes are dropped and
                // the container supplies default params on addView.
                trackType = inflater
                        .inflate(R.layout.th_layout_popover_point_list_capture_update, null);

                final String pointId = attributeConfiguration.getCaptureAttributeId().toString();

                ((TextView) trackType.findViewById(R.id.captureName))
                        .setText(attributeConfiguration.getCaptureAttributeNameString());
                ((TextView) trackType.findViewById(R.id.attributeName)).setText(activity
                        .getString(R.string.th_captured_into)
                        + " "
                        + attributeConfiguration.getCustomerAttributeNameString());

                // getAndSet lets the first tap dispatch; any later tap is ignored until
                // rerunPopover clears the flag.
                trackType.setOnClickListener(v -> {
                    if (!hasBeenClicked.getAndSet(true)) {
                        if (isDeleteDialogShow.get()) return;
                        store.dispatch(NavigateToCaptureAttributeConfigurationKt.navigateToCaptureAttributeConfiguration(
                                path,
                                elementItem.getViewInformation().getCaptureType(),
                                configuration.getIdString(),
                                pointId));
                    }
                });

                // false marks a capture point for DeletePointHelper and for the rebuild in
                // showDeleteDialog, which then rebuilds only the element or group rows.
                trackType.setOnLongClickListener(view -> {
                    showDeleteDialog(configuration.getIdString(), elementItem, false, pointId, view, isGroupTab);
                    // Consumed, so releasing the long press does not also fire a tap.
                    return true;
                });

            } else {
                trackType = inflater
                        .inflate(R.layout.th_layout_popover_point_list_capture_create, null);

                trackType.setOnClickListener(v -> {
                    if (!hasBeenClicked.getAndSet(true)) {
                        if (isDeleteDialogShow.get()) return;
                        store.dispatch(NavigateToCaptureAttributeConfigurationKt.navigateToCaptureAttributeConfiguration(
                                path,
                                elementItem.getViewInformation().getCaptureType(),
                                configuration.getIdString(),
                                null));
                    }
                });
            }

            trackContainer.addView(trackType);
        }
    }

    /**
     * Resolves the interaction configuration for the selected element, using its own path when it
     * is an interaction and its interaction name otherwise, and returns that configuration's id,
     * path and name; null when no element is selected or no configuration matches.
     */
    public RegionMetaInformation getRegionMetaInformation() {
        if (elementItem != null) {
            String interactionPath = elementItem.isInteraction() ? elementItem.getPath() : elementItem.getInteractionName();
            List<InteractionConfiguration> interactionConfigurations = InteractionConfigurationSelectors.getSelectInteractionConfigurations()
                    .invoke(store.getState());

            InteractionConfiguration configuration = null;
            for (int i = 0; i < interactionConfigurations.size(); i++) {
                if (interactionConfigurations.get(i).getPathString()
                        .equals(interactionPath)) {
                    configuration = interactionConfigurations.get(i);
                }
            }
            if (configuration != null) {
                return new RegionMetaInformation(
                        configuration.getIdString(),
                        configuration.getPathString(),
                        configuration.getNameString());
            }
        }
        return null;
    }

    /**
     * Adds the tap tracking row: an update row for the capture activity whose path matches, or a
     * create row. Navigation dispatches pass elementItem.getPath() with ON_CLICK, while the lookup
     * path depends on the tab and on tappability.
     */
    private void setupElementTrackingPointOption(final ElementItem elementItem, final InteractionConfiguration configuration, boolean isGroupTab) {
        if (configuration != null) {
            //If element can be tracked use the element item otherwise track on the item parent
            boolean notTappableCollectionViewElement = !elementItem.getViewInformation().canBeTrackedOnTap()
                    && elementItem.isCollectionViewTrackableElement();

            // Group tab uses the wildcard path and element tab the plain path, each taken from the
            // parent when the element cannot be tracked on tap but is collection view trackable;
            // e.g. such an element on the group tab looks up getGroupElementPath(parent).
            final String path = isGroupTab ? notTappableCollectionViewElement ? getGroupElementPath(elementItem.getParentElement()) :
                    getGroupElementPath(elementItem) :
                    notTappableCollectionViewElement ? elementItem.getParentElement().getPath() : elementItem.getPath();

            CaptureActivityConfigurationSummary pointConfiguration = null;

            for (CaptureActivityConfigurationSummary captureActivityConfigurationSummary : configuration.getCaptureActivitySummaries()) {
                if (captureActivityConfigurationSummary.isPathEqualTo(path)) {
                    pointConfiguration = captureActivityConfigurationSummary;
                    break;
                }
            }

            ViewGroup trackContainer = (ViewGroup) rootView.findViewById(R.id.trackContainer);
            View trackType;

            if (pointConfiguration != null) {
                trackType = inflater
                        .inflate(R.layout.th_layout_popover_point_list_track_update, null);

                final String pointId = pointConfiguration.getCaptureActivityId().toString();
                String propositionName = pointConfiguration.getPropositionNameString();

                // An empty proposition name is shown as the dynamic-selection label instead.
                if (propositionName.equals("")) {
                    propositionName = activity
                            .getString(R.string.th_proposition_selected_dynamically);
                }

                ((TextView) trackType.findViewById(R.id.trackingPointName))
                        .setText(pointConfiguration.getCaptureActivityNameString());
                ((TextView) trackType.findViewById(R.id.propositionName))
                        .setText(propositionName);
                ((TextView) trackType.findViewById(R.id.eventTypeName))
                        .setText(pointConfiguration.getEventTypeNameString());

                trackType.setOnClickListener(v -> {
                    if (!hasBeenClicked.getAndSet(true)) {
                        if (isDeleteDialogShow.get()) return;
                        store.dispatch(NavigateToCaptureActivityConfigurationKt.navigateToCaptureActivityConfiguration(
                                elementItem.getPath(),
                                configuration.getIdString(),
                                CaptureActivityPointType.ON_CLICK,
                                pointId));
                    }
                });

                trackType.setOnLongClickListener(view -> {
                    // true marks a tracking point, so deleting it from an interaction item also
                    // rebuilds the region list in showDeleteDialog.
                    showDeleteDialog(configuration.getIdString(), elementItem, true, pointId, view, isGroupTab);
                    return true;
                });

            } else {
                trackType = inflater
                        .inflate(R.layout.th_layout_popover_point_list_track_create, null);

                trackType.setOnClickListener(v -> {
                    if (!hasBeenClicked.getAndSet(true)) {
                        if (isDeleteDialogShow.get()) return;
                        store.dispatch(NavigateToCaptureActivityConfigurationKt.navigateToCaptureActivityConfiguration(
                                elementItem.getPath(),
                                configuration.getIdString(),
                                CaptureActivityPointType.ON_CLICK,
                                null));
                    }
                });
            }

            trackContainer.addView(trackType);
        }
    }

    /**
     * Builds the region tab for an interaction item. It counts region capture activities and
     * optimization points into the two toggle buttons, fills trackContainer with a preferences
     * row, a create row and one update row per region point, and fills optimizationContainer with
     * a create row and one row per optimization point. It then sets regionPopoverHeight and
     * installs the toggle listener that swaps the containers and recomputes the height.
     */
    void setupRegionTrackingPointOption(ElementItem elementItem) {
        List<InteractionConfiguration> interactionConfigurations = InteractionConfigurationSelectors.getSelectInteractionConfigurations()
                .invoke(store.getState());

        InteractionConfiguration configuration = null;
        for (int i = 0; i < interactionConfigurations.size(); i++) {
            if (interactionConfigurations.get(i).getPathString()
                    .equals(elementItem.getPath())) {
                configuration = interactionConfigurations.get(i);
            }
        }

        if (configuration != null) {
            List<CaptureActivityConfigurationSummary> captureActivitiesSummaries = configuration.getCaptureActivitySummaries();
            List<OptimizationPoint> optimizationPoints = configuration.getOptimizationPointsSummaries();

            final List<CaptureActivityConfigurationSummary> onLoadPoints = new LinkedList<>();
            for (CaptureActivityConfigurationSummary captureActivityConfigurationSummary : captureActivitiesSummaries) {
                // Only activities whose isForRegion() is true are listed and counted here.
                if (captureActivityConfigurationSummary.isForRegion()) {
                    onLoadPoints.add(captureActivityConfigurationSummary);
                }
            }


            // Both branches write the decimal count, so an empty list shows 0.
            if (onLoadPoints.size() == 0) {
                ((TextView) rootView.findViewById(R.id.button_tracking_points)).setText("0");
            } else {
                ((TextView) rootView.findViewById(R.id.button_tracking_points))
                        .setText(onLoadPoints.size() + "");
            }

            // A null optimization list counts as zero.
            if (optimizationPoints == null || optimizationPoints.size() == 0) {
                ((TextView) rootView.findViewById(R.id.button_optimization_points)).setText("0");
            } else {
                ((TextView) rootView.findViewById(R.id.button_optimization_points))
                        .setText(optimizationPoints.size() + "");
            }


            ViewGroup trackContainer = (ViewGroup) rootView.findViewById(R.id.trackContainer);

            // Rerun in tracking, deselect optimization tab.
            if (trackContainer.getVisibility() == View.VISIBLE) {
                ((RadioButton) rootView.findViewById(R.id.button_tracking_points)).setChecked(true);
            }

            // Emptied after the toggle check and before rows are added, so repeated calls do not
            // stack rows.
            trackContainer.removeAllViews();

            // Row order in the container is preferences, then the create row, then the point rows.
            setupViewPreferences(trackContainer, configuration.getIdString());

            final View trackType = inflater
                    .inflate(R.layout.th_layout_popover_region_track_create, null, false);


            // configuration is reassigned in the lookup loop, so lambdas need effectively final
            // copies like this one.
            final InteractionConfiguration finalConfiguration = configuration;
            trackType.setOnClickListener(v -> {
                if (!hasBeenClicked.getAndSet(true)) {
                    if (isDeleteDialogShow.get()) return;
                    store.dispatch(NavigateToCaptureActivityConfigurationKt.navigateToCaptureActivityConfiguration(
                            elementItem.getPath(),
                            finalConfiguration.getIdString(),
                            CaptureActivityPointType.ON_LOAD, null));
                }
            });

            trackContainer.addView(trackType);

            // Row budget from the free screen space, capped at 4; see getMaxCountItems.
            int maxItemsToDrawInPopover = getMaxCountItems(THREE_LINES_ITEM_HEIGHT);

            regionPopoverHeight = BASE_REGION_POPOVER_HEIGHT;
            boolean isTrackingScroll = false;

            // Example: 6 region points with a budget of 4 put the rows into a scroll view 320
            // units tall and set regionPopoverHeight to 155 + 320 = 475; with 2 points no scroll
            // view is added and the loop adds 80 per row, giving 315.
            if (onLoadPoints.size() > maxItemsToDrawInPopover) {
                // trackContainer now refers to the scroll view's inner layout, so point rows go
                // into the scrolling list while the preferences and create rows stay above it.
                trackContainer = addScrollView(trackContainer, THREE_LINES_ITEM_HEIGHT * maxItemsToDrawInPopover);
                regionPopoverHeight += (THREE_LINES_ITEM_HEIGHT * maxItemsToDrawInPopover);
                isTrackingScroll = true;
            }

            for (int i = 0; i < onLoadPoints.size(); i++) {
                View trackTypeItem = inflater
                        .inflate(R.layout.th_layout_popover_point_list_track_update, null, false);

                String propositionNameString = onLoadPoints.get(i).getPropositionNameString();
                if (propositionNameString.isEmpty()) {
                    propositionNameString = activity
                            .getString(R.string.th_proposition_selected_dynamically);
                }

                ((TextView) trackTypeItem.findViewById(R.id.trackingPointName))
                        .setText(onLoadPoints.get(i).getCaptureActivityNameString());
                ((TextView) trackTypeItem.findViewById(R.id.propositionName))
                        .setText(propositionNameString);
                ((TextView) trackTypeItem.findViewById(R.id.eventTypeName))
                        .setText(onLoadPoints.get(i).getEventTypeNameString());
                final String pointId = onLoadPoints.get(i).getCaptureActivityId().toString();
                InteractionConfiguration finalConfiguration1 = configuration;
                trackTypeItem.setOnClickListener(v -> {
                    if (!hasBeenClicked.getAndSet(true)) {
                        if (isDeleteDialogShow.get()) return;
                        store.dispatch(NavigateToCaptureActivityConfigurationKt.navigateToCaptureActivityConfiguration(
                                elementItem.getPath(),
                                finalConfiguration1.getIdString(),
                                CaptureActivityPointType.ON_LOAD,
                                pointId));
                    }
                });

                InteractionConfiguration finalConfiguration2 = configuration;
                trackTypeItem.setOnLongClickListener(view -> {
                    // Region points pass isGroupTab false, so their deletion dispatches
                    // SelectedElementPointDeleted.
                    showDeleteDialog(finalConfiguration2.getIdString(), elementItem, true, pointId, view, false);
                    return true;
                });

                trackContainer.addView(trackTypeItem);
                if (!isTrackingScroll) {
                    regionPopoverHeight += THREE_LINES_ITEM_HEIGHT;
                }
            }

            ViewGroup optimizationContainer = (ViewGroup) rootView
                    .findViewById(R.id.optimizationContainer);

            optimizationContainer.removeAllViews();

            View optimizationCreate = inflater
                    .inflate(R.layout.th_layout_popover_region_optimization_create, null, false);
            optimizationContainer.addView(optimizationCreate);

            // Optimization rows get their own budget from the two-line row height.
            int maxItemsToDrawInOptimization = getMaxCountItems(TWO_LINES_ITEM_HEIGHT);

            boolean isOptimizationScroll = false;
            // Optimization rows only display name and viewpoint; no tap or long-press handlers are
            // attached to them.
            if (optimizationPoints != null) {
                if (optimizationPoints.size() > maxItemsToDrawInOptimization) {
                    optimizationContainer = addScrollView(optimizationContainer, TWO_LINES_ITEM_HEIGHT * maxItemsToDrawInPopover);
                    isOptimizationScroll = true;
                }
                for (int i = 0; i < optimizationPoints.size(); i++) {
                    View optimizationUpdate = inflater.inflate(R.layout.th_layout_popover_region_optimization_update, null, false);
                    ((TextView) optimizationUpdate.findViewById(R.id.optimizationName)).setText(optimizationPoints.get(i).getNameString());
                    // An empty viewpoint name shows the no-viewpoint label.
                    if (optimizationPoints.get(i).getViewpointNameString().isEmpty()) {
                        ((TextView) optimizationUpdate.findViewById(R.id.viewPointName))
                                .setText(activity.getResources().getString(R.string.th_no_viewpoint));
                    } else {
                        ((TextView) optimizationUpdate.findViewById(R.id.viewPointName))
                                .setText(optimizationPoints.get(i).getViewpointNameString());
                    }
                    optimizationContainer.addView(optimizationUpdate);
                }
            }
            // Copies for the toggle listener, which needs effectively final values.
            boolean finalIsTrackingScroll = isTrackingScroll;
            boolean finalIsOptimizationScroll = isOptimizationScroll;
            ((RadioButton) rootView.findViewById(R.id.button_tracking_points))
                    .setOnCheckedChangeListener((buttonView, isChecked) -> {
                        // Checking tracking shows trackContainer and recomputes the height from
                        // tracking rows; unchecking shows optimizationContainer and uses
                        // optimization rows instead. Example: 3 optimization points without
                        // scrolling give 155 + 3 * 60 = 335, and a null list gives the base 155.
                        if (isChecked) {
                            rootView.findViewById(R.id.trackContainer)
                                    .setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.optimizationContainer)
                                    .setVisibility(View.GONE);
                            if (finalIsTrackingScroll) {
                                regionPopoverHeight = BASE_REGION_POPOVER_HEIGHT + (THREE_LINES_ITEM_HEIGHT * maxItemsToDrawInPopover);
                            } else {
                                regionPopoverHeight = BASE_REGION_POPOVER_HEIGHT
                                        + (onLoadPoints.size() * THREE_LINES_ITEM_HEIGHT);
                            }
                        } else {
                            rootView.findViewById(R.id.trackContainer)
                                    .setVisibility(View.GONE);
                            rootView.findViewById(R.id.optimizationContainer)
                                    .setVisibility(View.VISIBLE);
                            if (finalIsOptimizationScroll) {
                                regionPopoverHeight = BASE_REGION_POPOVER_HEIGHT +
                                        (TWO_LINES_ITEM_HEIGHT * maxItemsToDrawInPopover);
                            } else if (optimizationPoints != null) {
                                regionPopoverHeight = BASE_REGION_POPOVER_HEIGHT +
                                        (TWO_LINES_ITEM_HEIGHT * optimizationPoints.size());
                            } else {
                                regionPopoverHeight = BASE_REGION_POPOVER_HEIGHT;
                            }
                        }
                        // The new height only reaches the window through this delayed
                        // repositioning.
                        updatePopoverPositionAfterChangeTab();
                    });
        }
    }

    /**
     * Counts how many rows of itemHeight fit below the fixed space of 155 + 30 + 15 = 200 units,
     * capped at 4, after dividing bottomScreen by DIPScaledUtils' scaled value of 1. Example:
     * bottomScreen 1800 at a scale of 3 gives (600 - 200) / 80 = 5, capped to 4. Integer division
     * truncates, so 500 at 3 gives (166 - 200) / 80 = 0. A scale of 0 returns 1.
     */
    private int getMaxCountItems(int itemHeight) {
        int dipValue = DIPScaledUtils.getDIPScaledPixels(activity, 1);
        if (dipValue > 0) {
            int freeSpace = BASE_REGION_POPOVER_HEIGHT + 30 + 15;
            //Lineal Equation to calculate the Item's Rows which can be fit at the show screen based on the screen height
            //x = Item's Rows which can be fit at the show screen
            //x = (bottomScreen / dipValue - freeSpace) / itemHeight
            int rowsFreeSpace = (bottomScreen / dipValue - freeSpace) / itemHeight;
            return rowsFreeSpace > 4 ? 4 : rowsFreeSpace;
        }
        return 1;
    }

    /**
     * Appends a ScrollView of fixed height, scaled from units to pixels, to viewContainer and
     * returns the vertical LinearLayout inside it; callers add rows to that layout, since a
     * ScrollView takes a single direct child.
     */
    private ViewGroup addScrollView(ViewGroup viewContainer, int heightToDip) {
        ScrollView scrollView = new ScrollView(UiThemeDeclarationsKt
                .toSdkThemedContext(activity, R.style.ThunderheadThemeDark));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = DIPScaledUtils.getDIPScaledPixels(activity, heightToDip);
        scrollView.setLayoutParams(layoutParams);

        LinearLayout scrollContainer = new LinearLayout(UiThemeDeclarationsKt
                .toSdkThemedContext(activity, R.style.ThunderheadThemeDark));
        LinearLayout.LayoutParams scrollLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        scrollContainer.setLayoutParams(scrollLayoutParams);
        scrollContainer.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(scrollContainer);
        viewContainer.addView(scrollView);

        return scrollContainer;
    }

    /**
     * Tab switch handler. Region shows the name and points toggle and builds region content from
     * the element's nearest interaction ancestor, or just a preferences row when that lookup gives
     * null. Element and group hide the region views, show trackContainer and rebuild through
     * setActionViews. The tab is dispatched to the store only when it changed, and repositioning
     * runs after every callback.
     */
    private void initSegmentedButtons() {
        ((RadioGroup) rootView.findViewById(R.id.segmented_control))
                .setOnCheckedChangeListener((group, checkedId) -> {
                    PopoverTabs backUpSelectedTab = selectedTab;
                    RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                    // Only a checked button changes the tab; the dispatch check and repositioning
                    // below run either way.
                    if (radioButton.isChecked()) {
                        if (checkedId == R.id.button_region) {
                            selectedTab = PopoverTabs.REGION_TAB;
                            clearTrackContainer();
                            rootView.findViewById(R.id.text_element_name_container).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.region_points_toggle).setVisibility(View.VISIBLE);
                            // This local shadows the field and holds the interaction ancestor, not
                            // the selected element.
                            ElementItem elementItem = getInteractionElement(this.elementItem);
                            if (elementItem != null) {
                                setupRegionTrackingPointOption(elementItem);
                            } else {
                                setupViewPreferences((ViewGroup) rootView.findViewById(R.id.trackContainer), null);
                            }
                        } else {
                            rootView.findViewById(R.id.text_element_name_container).setVisibility(View.GONE);
                            rootView.findViewById(R.id.region_points_toggle).setVisibility(View.GONE);
                            rootView.findViewById(R.id.optimizationContainer).setVisibility(View.GONE);
                            rootView.findViewById(R.id.trackContainer).setVisibility(View.VISIBLE);
                            if (checkedId == R.id.button_element) {
                                selectedTab = PopoverTabs.ELEMENT_TAB;
                                setActionViews(this.elementItem, false);
                            } else {
                                selectedTab = PopoverTabs.GROUP_TAB;
                                setActionViews(this.elementItem, true);
                            }
                        }
                    }
                    if (selectedTab != backUpSelectedTab) {
                        store.dispatch(new PopOverAction.UpdateSelectedTab(selectedTab));
                    }
                    updatePopoverPositionAfterChangeTab();
                });
    }

    /**
     * Walks parent links until an item reports isInteraction(); an item that already is one is
     * returned as is.
     */
    ElementItem getInteractionElement(ElementItem element) {
        // max is root interaction
        while (!element.isInteraction()) {
            element = element.getParentElement();
        }
        return element;
    }

    /**
     * Repositions after a content change. Work is posted to the decor view with a 20 ms delay and
     * reads the measured height when it runs. Both branches keep the side chosen earlier: above
     * the anchor lifts a negative y to actionBarHeight, below the anchor pulls y up to stay 10 px
     * above bottomScreen.
     */
    void updatePopoverPositionAfterChangeTab() {
        if (isArrowDown) {
            activity.getWindow().getDecorView().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // rootView is null after onActivityDestroyed, so a late post exits here.
                    if (rootView == null) return;
                    popoverHeight = rootView.getMeasuredHeight();
                    if (selectedTab == PopoverTabs.REGION_TAB) {
                        // Example: 315 units at density 2.0 gives 630 + 1 = 631 px, used when the
                        // measured height is smaller.
                        int regionPopoverHeightDip = (int) ((regionPopoverHeight *
                                Resources.getSystem().getDisplayMetrics().density)) + 1;
                        if (popoverHeight < regionPopoverHeightDip) {
                            popoverHeight = regionPopoverHeightDip;
                        }
                    }
                    int[] popoverPosition = calculatePopoverPositionFixArrow(getAnchorRect(elementItem.getElementView(), elementItem.getActionBarHeight()),
                            getScreenWidth());
                    int y = popoverPosition[1];

                    if (y < 0) {
                        y = actionBarHeight;
                    }
                    updatePopoverWindow(popoverPosition[0], y, -1, -1, false);
                }
            }, 20);

        } else {
            activity.getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (rootView == null) return;
                    popoverHeight = rootView.getMeasuredHeight();
                    if (selectedTab == PopoverTabs.REGION_TAB) {
                        int regionPopoverHeightDip = (int) ((regionPopoverHeight *
                                Resources.getSystem().getDisplayMetrics().density)) + 1;
                        if (popoverHeight < regionPopoverHeightDip) {
                            popoverHeight = regionPopoverHeightDip;
                        }
                    }
                    int[] popoverPosition = calculatePopoverPositionFixArrow(getAnchorRect(elementItem.getElementView(), elementItem.getActionBarHeight()),
                            getScreenWidth());
                    int y = popoverPosition[1];

                    // Example: bottomScreen 1800, popoverHeight 600 and y 1400 overflow, so y
                    // becomes 1800 - 600 - 10 = 1190.
                    if ((y + popoverHeight) > bottomScreen) {
                        y = bottomScreen - popoverHeight - 10;
                    }
                    updatePopoverWindow(popoverPosition[0], y, -1, -1, false);
                }
            }, 20);
        }
    }

    private int getScreenWidth() {
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return size.x;
    }

    private int getScreenHeight() {
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return size.y;
    }

    /**
     * Enables or disables all three tab buttons together; region items lock them so the user stays
     * on the region tab.
     */
    void setBlockChangeTabs(boolean isBlocked) {
        AppCompatRadioButton regionRadioButton = (AppCompatRadioButton) rootView
                .findViewById(R.id.button_region);
        regionRadioButton.setAllCaps(true);
        AppCompatRadioButton groupRadioButton = (AppCompatRadioButton) rootView
                .findViewById(R.id.button_group);
        groupRadioButton.setAllCaps(true);
        AppCompatRadioButton elementRadioButton = (AppCompatRadioButton) rootView
                .findViewById(R.id.button_element);
        elementRadioButton.setAllCaps(true);

        if (isBlocked) {
            regionRadioButton.setEnabled(false);
            groupRadioButton.setEnabled(false);
            elementRadioButton.setEnabled(false);
        } else {
            regionRadioButton.setEnabled(true);
            groupRadioButton.setEnabled(true);
            elementRadioButton.setEnabled(true);
        }
    }

    /**
     * Replaces the view tree: inflates a fresh root, caches the container and arrows, fixes the
     * root width to popoverWidth, and hands it to the window. popoverWidth must be set first, and
     * listeners and content must be set up again after each call, as initViewElements does.
     */
    public void setRootViewId(int id) {
        rootView = inflater.inflate(id, null);
        containerView = (ViewGroup) rootView.findViewById(R.id.layout_container);
        arrowDown = rootView.findViewById(R.id.arrow_down);
        arrowUp = rootView.findViewById(R.id.arrow_up);

        arrowDown = rootView.findViewById(R.id.arrow_down);
        arrowUp = rootView.findViewById(R.id.arrow_up);

        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.width = popoverWidth;

        rootView.setLayoutParams(p);
        setContentView(rootView);
    }

    /**
     * preShow gets the width before showPopoverForView measures and places the window.
     */
    public void show(View anchor, boolean rerun, int actionBarHeight) {
        preShow(popoverWidth);
        showPopoverForView(anchor, rerun, actionBarHeight);
    }

    private void setTextPopover(String s) {
        ((AppCompatTextView) containerView.findViewById(R.id.text_element_name)).setText(s);
    }

    /**
     * onTop receives isArrowDown, so a popover above its anchor gets the PopUp styles. ANIM_AUTO
     * splits the screen into quarters by arrow position: on a 1080 px screen, arrowPos 200 (at
     * most 270) picks left, 500 (between 270 and 810) picks center, and 900 picks right.
     */
    private void setAnimationStyle(int screenWidth, int requestedX,
                                   boolean onTop) {
        int arrowPos = requestedX - arrowUp.getMeasuredWidth() / 2;
        switch (animStyle) {
            case ANIM_GROW_FROM_LEFT:
                window.setAnimationStyle((onTop) ? R.style.thLegacyAnimations_PopUpMenu_Left
                        : R.style.thLegacyAnimations_PopDownMenu_Left);
                break;
            case ANIM_GROW_FROM_RIGHT:
                window.setAnimationStyle((onTop) ? R.style.thLegacyAnimations_PopUpMenu_Right
                        : R.style.thLegacyAnimations_PopDownMenu_Right);
                break;
            case ANIM_GROW_FROM_CENTER:
                window.setAnimationStyle((onTop) ? R.style.thLegacyAnimations_PopUpMenu_Center
                        : R.style.thLegacyAnimations_PopDownMenu_Center);
                break;
            case ANIM_AUTO:
                if (arrowPos <= screenWidth / 4) {
                    window.setAnimationStyle((onTop) ? R.style.thLegacyAnimations_PopUpMenu_Left
                            : R.style.thLegacyAnimations_PopDownMenu_Left);
                } else if (arrowPos > screenWidth / 4 && arrowPos < 3 * (screenWidth / 4)) {
                    window.setAnimationStyle((onTop) ? R.style.thLegacyAnimations_PopUpMenu_Center
                            : R.style.thLegacyAnimations_PopDownMenu_Center);
                } else {
                    window.setAnimationStyle((onTop) ? R.style.thLegacyAnimations_PopDownMenu_Right
                            : R.style.thLegacyAnimations_PopDownMenu_Right);
                }
                break;
        }
    }

    /**
     * Shows the requested arrow and hides the other with INVISIBLE, which keeps its layout space;
     * the left margin puts the arrow's center at requestedX relative to the popover's left edge
     * alignLeft. Example: anchor center 540, arrow width 40 and popover x 340 give a margin of 540
     * - 20 - 340 = 180.
     */
    private void showArrow(int whichArrow, int requestedX, int alignLeft) {
        final View showArrow = (whichArrow == R.id.arrow_up) ? arrowUp : arrowDown;
        final View hideArrow = (whichArrow == R.id.arrow_up) ? arrowDown : arrowUp;
        final int arrowWidth = arrowUp.getMeasuredWidth();
        showArrow.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) showArrow.getLayoutParams();
        param.leftMargin = requestedX - arrowWidth / 2 - alignLeft;
        hideArrow.setVisibility(View.INVISIBLE);
    }


    /**
     * Dismisses and drops view references; rerunPopover later rebuilds them through
     * initViewElements.
     */
    public void onActivityDestroyed() {
        this.dismiss();
        clearViewElements();
    }

    public void setActionBarHeight(int actionBarHeight) {
        try {
            this.actionBarHeight = actionBarHeight;
        } catch (Exception e) {
            LOGGER.error(e, null);
        }
    }

    /**
     * Re-shows the popover for an activity: resets the tap and dialog flags, hides loading, calls
     * init with the activity, rebuilds views with the saved tab, shows at the anchor without
     * re-measuring popoverHeight, then rebuilds region content if the region tab is checked.
     * bottomScreen is replaced after show, so the first placement uses the earlier value and the
     * delayed update uses the new one.
     */
    public void rerunPopover(Activity activity, View anchor, int actionBarHeight, int bottomScreen) {
        try {
            hasBeenClicked.set(false);
            isDeleteDialogShow.set(false);
            showLoading(false, false);

            init(activity);
            initViewElements();
            show(anchor, true, actionBarHeight);

            AppCompatRadioButton regionRadioButton = rootView.findViewById(R.id.button_region);

            if (regionRadioButton.isChecked()) {
                selectedTab = PopoverTabs.REGION_TAB;

                clearTrackContainer();
                if (elementItem.isInteraction()) {
                    setupRegionTrackingPointOption(elementItem);
                } else {
                    ElementItem elementItem = getInteractionElement(this.elementItem);
                    if (elementItem != null) {
                        setupRegionTrackingPointOption(elementItem);
                    }
                }
            }
            this.bottomScreen = bottomScreen;
            updatePopoverPositionAfterChangeTab();
        } catch (Exception e) {
            LOGGER.error(e, null);
        }
    }

    /**
     * Measures the root, but keeps the earlier popoverHeight on reruns. The anchor rect is clamped
     * to the screen height and to actionBarHeight before calculatePopoverPosition, which also sets
     * isArrowDown for the arrow and animation choice.
     */
    private void showPopoverForView(View anchor, boolean rerun, int actionBarHeight) {
        Rect anchorRect = getAnchorRect(anchor, actionBarHeight);
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        rootView.measure(p.width, p.height);
        if (!rerun) {
            popoverHeight = rootView.getMeasuredHeight();
        }
        int screenWidth = getScreenWidth();

        if (anchorRect.bottom > getScreenHeight()) {
            anchorRect.bottom = getScreenHeight();
        }

        if (anchorRect.top < this.actionBarHeight) {
            anchorRect.top = this.actionBarHeight;
        }

        int[] popoverPosition = calculatePopoverPosition(anchorRect, screenWidth);

        showArrow(((isArrowDown) ? R.id.arrow_down : R.id.arrow_up), anchorRect.centerX(),
                popoverPosition[0]);

        setAnimationStyle(screenWidth, anchorRect.centerX(), isArrowDown);

        showAtLocation(anchor, Gravity.NO_GRAVITY, popoverPosition[0], popoverPosition[1]);
    }

    /**
     * Anchor bounds relative to the decor view: screen location minus the decor position, with the
     * top moved up by actionBarHeight and the bottom left at the anchor's real bottom. Example:
     * anchor at y 500, height 100, action bar 80 and decor at 0 give top 420 and bottom 600.
     */
    private Rect getAnchorRect(View anchor, int actionBarHeight) {
        final int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        location[1] = location[1] - actionBarHeight;

        int[] screenPosition = HighlightDrawer.getViewPositionOnScreen(HighlightDrawer.getDecorView(activity));
        int rectSpanStartX = location[0] - screenPosition[0];
        int rectSpanStartY = location[1] - screenPosition[1];
        int rectSpanEndX = location[0] + anchor.getWidth() - screenPosition[0];
        int rectSpanEndY = location[1] + anchor.getHeight() + actionBarHeight - screenPosition[1];
        return new Rect(rectSpanStartX, rectSpanStartY, rectSpanEndX, rectSpanEndY);
    }

    /**
     * Centers the popover on the anchor horizontally and clamps it to the screen; e.g. center 900,
     * width 400 and screen 1080 give 700, pulled back to 680. Vertically it starts above the
     * anchor with the down arrow, and switches to the up arrow when height plus actionBarHeight
     * exceeds the anchor top.
     */
    private int[] calculatePopoverPosition(Rect anchorRect, int screenWidth) {
        int xPos;

        if (anchorRect.centerX() > popoverWidth) {
            xPos = (anchorRect.centerX() - popoverWidth) + popoverWidth / 2;
            if (xPos + popoverWidth > screenWidth) xPos = screenWidth - popoverWidth;
        } else {
            xPos = (anchorRect.centerX() - popoverWidth) + popoverWidth / 2;
            if (xPos < 0) {
                xPos = 0;
            } else if (xPos + popoverWidth > screenWidth) {
                xPos = screenWidth - popoverWidth;
            }
        }

        int yPos = anchorRect.top - popoverHeight;

        isArrowDown = true;
        if (popoverHeight + actionBarHeight > anchorRect.top) {

            // Reads as (not a region and the screen minus the anchor height exceeds the popover
            // height) or the popover is taller than the anchor; e.g. top 300, height 500 and
            // action bar 80 give 580 > 300, so a popover taller than the anchor goes to the anchor
            // bottom.
            if (!isRegion && (getScreenHeight() - anchorRect.height()) > popoverHeight ||
                    (popoverHeight > anchorRect.height())) {
                yPos = anchorRect.bottom;
            }
            isArrowDown = false;
        }

        // Overflow past the screen height is pulled up to end at bottomScreen.
        if (popoverHeight + yPos > getScreenHeight()) {
            yPos = bottomScreen - popoverHeight;
        }

        // For regions or very tall anchors placed below, y is not allowed above the anchor top.
        if ((isRegion || anchorRect.height() + popoverHeight > getScreenHeight()) &&
                !isArrowDown && yPos < anchorRect.top) {
            yPos = anchorRect.top;
        }
        return new int[]{
                xPos, yPos
        };
    }

    /**
     * Same horizontal rule as calculatePopoverPosition, but keeps the side already in isArrowDown
     * and does no vertical clamping; the callers clamp y.
     */
    private int[] calculatePopoverPositionFixArrow(Rect anchorRect, int screenWidth) {
        int xPos;

        if (anchorRect.centerX() > popoverWidth) {
            xPos = (anchorRect.centerX() - popoverWidth) + popoverWidth / 2;
            if ((xPos + popoverWidth) > screenWidth) xPos = screenWidth - popoverWidth;
        } else {
            xPos = (anchorRect.centerX() - popoverWidth) + popoverWidth / 2;
            if (xPos < 0) {
                xPos = 0;
            } else if ((xPos + popoverWidth) > screenWidth) {
                xPos = screenWidth - popoverWidth;
            }
        }

        int yPos = isArrowDown ? anchorRect.top - popoverHeight : anchorRect.bottom;
        return new int[]{
                xPos, yPos
        };
    }

    /**
     * Marks the dialog open and hands DeletePointHelper two callbacks. The first only clears
     * isDeleteDialogShow. The second runs tracking for this activity, removes the long-pressed
     * row, rebuilds the affected tab, dispatches the group or element point-deleted action, and
     * repositions, logging any failure.
     */
    private void showDeleteDialog(String interactionConfigurationId,
                                  ElementItem elementItem,
                                  boolean isTrackingPoint, String pointId, View removeView, boolean isGroupTab) {
        isDeleteDialogShow.set(true);
        DeletePointHelper.showDeleteDialog(pointId, isTrackingPoint, () -> {
            isDeleteDialogShow.set(false);
            return null;
        }, () -> {
            try {
                Map<Activity, OneActivityInteractions> interactionsManager = ServiceFactoryLegacyDeclarationsKt.getLegacyOnScreenInteractionsManager(ServiceLocator.getInstance());
                // A new BaseInteractionsTracker for this activity's entry in the on-screen
                // interactions map runs tracking before the popover content is rebuilt.
                BaseInteractionsTracker baseTracker = new BaseInteractionsTracker(
                        activity,
                        interactionsManager.get(activity),
                        ServiceLocatorCommonDeclarationsKt.getLogger(ServiceLocator.getInstance()));
                baseTracker.runTracking();

                ViewGroup trackContainer = (ViewGroup) rootView.findViewById(R.id.trackContainer);
                // For a capture point on an interaction item no rebuild follows, so this removal
                // is the only visible change.
                trackContainer.removeView(removeView);

                if (!elementItem.isInteraction()) {
                    setActionViews(elementItem, isGroupTab);
                } else {
                    if (isTrackingPoint) {
                        clearTrackContainer();
                        setupRegionTrackingPointOption(elementItem);
                    }
                }

                if (isGroupTab) {
                    store.dispatch(PopOverAction.SelectedElementGroupPointDeleted.INSTANCE);
                } else {
                    store.dispatch(PopOverAction.SelectedElementPointDeleted.INSTANCE);
                }

                updatePopoverPositionAfterChangeTab();
            } catch (Exception e) {
                LOGGER.error(e, null);
            }
            return null;
        });
    }

    /**
     * Rebuilds the view tree for a rerun: re-themes the inflater, inflates a fresh root, shows the
     * group button per isGroupTabShown, wires the tab listener, and fills the name and lock state
     * without choosing a tab. It then checks the button for the saved selectedTab, which fires the
     * listener and builds that tab's content.
     */
    private void initViewElements() {
        inflater = UiThemeDeclarationsKt.toSdkThemedLayoutInflater(activity, R.style.ThunderheadThemeDark);
        setRootViewId(R.layout.th_view_popover);
        if (isGroupTabShown) {
            rootView.findViewById(R.id.button_group).setVisibility(View.VISIBLE);
        }

        initSegmentedButtons();
        setupViewDataDisplayed(true);

        AppCompatRadioButton elementRadioButton = (AppCompatRadioButton) rootView
                .findViewById(R.id.button_element);
        elementRadioButton.setAllCaps(true);

        AppCompatRadioButton groupRadioButton = (AppCompatRadioButton) rootView
                .findViewById(R.id.button_group);
        groupRadioButton.setAllCaps(true);

        AppCompatRadioButton regionRadioButton = (AppCompatRadioButton) rootView
                .findViewById(R.id.button_region);
        regionRadioButton.setAllCaps(true);

        switch (selectedTab) {
            case ELEMENT_TAB:
                elementRadioButton.setChecked(true);
                break;
            case GROUP_TAB:
                groupRadioButton.setChecked(true);
                break;
            case REGION_TAB:
                regionRadioButton.setChecked(true);
                break;
        }
    }

    /**
     * Drops view references; later delayed posts see a null rootView and exit.
     */
    private void clearViewElements() {
        arrowDown = null;
        arrowUp = null;
        containerView = null;
        inflater = null;
        rootView = null;
    }

    /**
     * width and height of -1 keep the current size in PopupWindow.update; noForcing is passed as
     * its force argument, and callers pass false.
     */
    private void updatePopoverWindow(int x, int y, int width, int height, boolean noForcing) {
        if (window != null) {
            window.update(x, y, width, height, noForcing);
        }
    }

    public View getRootView() {
        return rootView;
    }

    public PopupWindow getWindow() {
        return window;
    }

    /**
     * Stops store updates and destroys any loading dialog; finally clears the reference even if
     * destroy throws, and a second call finds both already null.
     */
    @Override
    public void disconnect() {
        try {
            if (unsubscribe != null) {
                unsubscribe.invoke();
                unsubscribe = null;
            }
            UiComponentLoadingDialog dialog = getLoading();
            if (dialog != null) {
                dialog.destroy();
            }
        } catch (Exception e) {
            LOGGER.error(e, null);
        } finally {
            setLoading(null);
        }
    }

    /**
     * Drops only the element item; views, subscription and dialog stay in place.
     */
    public void clear() {
        elementItem = null;
    }

    public ViewGroup getContainerView() {
        return containerView;
    }

    public void setElementItem(ElementItem elementItem) {
        this.elementItem = elementItem;
    }
}
