/*
 * Opens, re-renders and tears down the admin popover in response to store state. The constructor
 * subscribes updateState to the store. Each update reads whether the popover is open, whether
 * interaction configuration is loading, and the drawable top and bottom. It then shows a new
 * popover, reruns the open one once loading ends, or clears it when closed. showPopover and
 * rerunPopover rely on selectedElementItem and minAndMaxY having been set by updateState, and
 * disconnect ends both the popover and the subscription.
 */
package com.zalbetia.mxo.internal.legacy.highlight;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zalbetia.mxo.R;
import com.zalbetia.mxo.internal.activitylifecycle.ActivityLifecycleSelectors;
import com.zalbetia.mxo.internal.designtime.popover.state.PopOverSelectorsKt;
import com.zalbetia.mxo.internal.interactions.InteractionConfigurationSelectors;
import com.zalbetia.mxo.internal.legacy.popover.EditRegionNameDialog;
import com.zalbetia.mxo.internal.legacy.popover.EditRegionNameDialogLegacy;
import com.zalbetia.mxo.internal.legacy.popover.PopoverWithSegmentedRadioButton;
import com.zalbetia.mxo.internal.legacy.popover.RegionMetaInformation;
import com.zalbetia.mxo.internal.legacy.utils.ElementItem;
import com.zalbetia.mxo.internal.logging.Logger;
import com.zalbetia.mxo.internal.phoneconfiguration.PhoneConfigurationSelectors;
import com.zalbetia.mxo.internal.services.ServiceLocator;
import com.zalbetia.mxo.internal.services.ServiceLocatorCommonDeclarationsKt;
import com.zalbetia.mxo.internal.services.ServiceLocatorStateDeclarationsKt;
import com.zalbetia.mxo.internal.state.ConnectedStateComponent;
import com.zalbetia.mxo.internal.state.StateStoreUtils;
import com.zalbetia.mxo.internal.state.Store;
import com.zalbetia.mxo.internal.state.ThunderheadState;

import kotlin.Unit;

public class PopoverHelper implements ConnectedStateComponent {
  private final Logger logger;
  PopoverWithSegmentedRadioButton adminPopover;
  private ElementItem selectedElementItem;
  /**
   * Index 0 is the minimum drawable top, used as the action bar height; index 1 is the maximum
   * drawable bottom, passed on reruns.
   */
  private int[] minAndMaxY;
  /**
   * Kept between updates so updateState can detect the moment loading turns from true to false.
   */
  private boolean isLoadingInteractionContext = false;
  private boolean popOverRenderInProgress = false;
  private boolean popOverClearInProgress = false;
  private Store.Subscription unsubscribe;

  public PopoverHelper() {
    this(ServiceLocatorStateDeclarationsKt.getStore(ServiceLocator.getInstance()));
  }

  public PopoverHelper(Store<ThunderheadState> store) {
    this(store, ServiceLocatorCommonDeclarationsKt.getLogger(ServiceLocator.getInstance()));
  }

  public PopoverHelper(Store<ThunderheadState> store, Logger logger) {
    // Store updates are delivered through updateState, and the returned handle is kept so
    // disconnect can end the subscription.
    unsubscribe = StateStoreUtils.subscribeAndInvoke(store, this::updateState);
    this.logger = logger;
  }

  private Unit updateState(ThunderheadState state) {
    try {
      final boolean isOpen = (Boolean) PopOverSelectorsKt.getPopoverOpen().invoke(state);
      final boolean wasLoadingInteractionContext = isLoadingInteractionContext;
      isLoadingInteractionContext = (Boolean) InteractionConfigurationSelectors.getSelectDesignTimeIsInteractionConfigLoading().invoke(state);
      minAndMaxY = new int[]{(Integer) PhoneConfigurationSelectors.getPhoneConfigurationMinDrawableTop().invoke(state),
          (Integer) PhoneConfigurationSelectors.getPhoneConfigurationMaxDrawableBottom().invoke(state)};

      // A popover is created only when none exists, no render is underway and configuration is not
      // loading. The selected element is read first because showPopover uses it.
      if (isOpen && adminPopover == null && !popOverRenderInProgress && !isLoadingInteractionContext) {
        popOverRenderInProgress = true;
        selectedElementItem = (ElementItem) PopOverSelectorsKt.getSelectPopoverSelectedElementItem().invoke(state);
        showPopover((Activity) ActivityLifecycleSelectors.getSelectActivityLifecycleResumedActivity().invoke(state));
      } else if (isOpen && wasLoadingInteractionContext && !isLoadingInteractionContext) {
        rerunPopover((Activity) ActivityLifecycleSelectors.getSelectActivityLifecycleResumedActivity().invoke(state), minAndMaxY[1]);
      } else if (!isOpen && adminPopover != null && !popOverClearInProgress) {
        // Closing clears the selection and releases the popover before dropping the reference, so
        // the next open builds a fresh one.
        popOverClearInProgress = true;
        selectedElementItem = null;
        adminPopover.clear();
        adminPopover.onActivityDestroyed();
        adminPopover.disconnect();
        adminPopover = null;
      }

      // Both guard flags are reset after every update, and also in the catch below, so a failed
      // update cannot block later ones.
      popOverRenderInProgress = false;
      popOverClearInProgress = false;
    } catch (Exception e) {
      popOverRenderInProgress = false;
      popOverClearInProgress = false;
      logger.error(e, null);
    }
    return null;
  }

  public void showPopover(Activity activity) {
    adminPopover = new PopoverWithSegmentedRadioButton(activity);
    adminPopover.setActionBarHeight(minAndMaxY[0]);
    adminPopover.show(selectedElementItem.getElementView(), false, selectedElementItem.getActionBarHeight());
    setTextElementNameOnClickListener(activity);
  }

  private void setTextElementNameOnClickListener(Activity activity) {
    if (adminPopover.getContainerView() != null) {
      View containerView = adminPopover.getContainerView();
      View layoutTextRegion = containerView.findViewById(R.id.text_element_name_container);
      // The lambda reads the adminPopover field when clicked, not when registered, so it acts on
      // whichever popover is current at that time.
      layoutTextRegion.setOnClickListener(view -> {
        if (activity != null) {
          showEditRegionNameDialog(activity, adminPopover);
        }
      });
    }
  }

  private void rerunPopover(Activity activity, int maxDrawableHeight) {
    // The popover is given the current element before being re-rendered at that element's view.
    adminPopover.setElementItem(selectedElementItem);
    adminPopover.rerunPopover(activity, selectedElementItem.getElementView(), selectedElementItem.getActionBarHeight(), maxDrawableHeight);
    setTextElementNameOnClickListener(activity);
  }

  void showEditRegionNameDialog(Activity activity, PopoverWithSegmentedRadioButton popover) {
    RegionMetaInformation regionMetaInformation = popover.getRegionMetaInformation();

    // Without region metadata the dialog cannot be built, so the failure is logged and nothing is
    // shown.
    if (regionMetaInformation == null) {
      logger.error(null, () -> "Failed to open Edit region name dialog: insufficient data");
    } else {
      // FragmentActivity hosts use the support fragment manager and dialog. Other activities use
      // the platform fragment manager and the legacy dialog. Both use the same tag.
      if (activity instanceof FragmentActivity) {

        EditRegionNameDialog.getInstance(regionMetaInformation)
            .show(
                ((FragmentActivity) activity).getSupportFragmentManager(),
                "EditRegionNameDialog"
            );
      } else {
        EditRegionNameDialogLegacy.getInstance(regionMetaInformation)
            .show(
                activity.getFragmentManager(),
                "EditRegionNameDialog"
            );
      }
    }
  }

  @Override
  public void disconnect() {
    // Teardown errors are only logged, and the finally block clears both references either way, so
    // a second disconnect does nothing.
    try {
      if (adminPopover != null) {
        adminPopover.disconnect();
        adminPopover.onActivityDestroyed();
      }

      if (unsubscribe != null) {
        unsubscribe.invoke();
      }
    } catch (Exception e) {
      logger.error(e, null);
    } finally {
      adminPopover = null;
      unsubscribe = null;
    }
  }

  public PopoverWithSegmentedRadioButton getAdminPopover() {
    return adminPopover;
  }
}
