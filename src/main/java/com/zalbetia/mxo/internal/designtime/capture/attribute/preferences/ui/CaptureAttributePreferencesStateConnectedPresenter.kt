/*
 * Connects the capture-attribute preferences screen to a shared store. On attach it installs a
 * single submit menu item and restores any selected entry. It then runs three coroutines in the
 * presenter scope: one runs the entry query, one pushes changed entry lists to the view, and one
 * copies the submit-enable flag onto the menu item. Selection and submit go back to the store as
 * actions, and detach clears the preferences state.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.ui

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.PreferenceEntryItem
import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.directions.navigateToCaptureAttributeConfigurationForSelectedPreference
import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.state.CapturePreferencesActions
import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.state.captureAttributePreferencesEnableSubmit
import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.state.captureAttributePreferencesEntryItems
import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.state.captureAttributePreferencesQueryEntries
import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.state.selectCaptureAttributePreferencesSelectedPreferenceEntry
import com.zalbetia.mxo.internal.designtime.ui.menu.MenuAction
import com.zalbetia.mxo.internal.designtime.ui.menu.selectMenuItems
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.ui.components.menu.MenuItem
import com.zalbetia.mxo.internal.ui.mvp.UiPresenterBase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class CaptureAttributePreferencesStateConnectedPresenter(
  private val store: FlowStore<ThunderheadState>,
  epicDispatchers: CoroutineDispatchers,
  logger: Logger
) : UiPresenterBase<CaptureAttributePreferencesView>(epicDispatchers, logger),
  CaptureAttributePreferencesPresenter {

  override fun attach(theView: CaptureAttributePreferencesView) {
    super.attach(theView)
    try {
      setupMenu()
      // Read once from the current state snapshot, so a saved selection shows before any flow
      // emits; null leaves the view unchanged.
      val selectedEntry = selectCaptureAttributePreferencesSelectedPreferenceEntry(store.state)
      selectedEntry?.let { theView.setSelectedEntry(it) }
      presenterScope.launch {
        launch {
          // The dispatch result is cast to a flow and collected to completion to drive the entry
          // query; any failure, including a failed cast, is only logged, so the other two
          // coroutines keep running.
          try {
            (store.dispatch(captureAttributePreferencesQueryEntries()) as Flow<*>)
              .collect()
          } catch (throwable: Throwable) {
            logger.error(throwable)
          }
        }
        launch {
          try {
            // After distinctUntilChanged, setEntries runs only when the computed list differs from
            // the previous one; view is read on each emission, and a null view drops that list.
            store
              .sharedFlow
              .map { state -> captureAttributePreferencesEntryItems(state) }
              .distinctUntilChanged()
              .collect { entries ->
                view
                  ?.setEntries(entries)
              }
          } catch (throwable: Throwable) {
            logger.error(throwable)
          }
        }
        launch {
          try {
            store
              .sharedFlow
              .map { state -> captureAttributePreferencesEnableSubmit(state) }
              .distinctUntilChanged()
              .collect { enable ->
                val menuItem = selectMenuItems(store.state).firstOrNull()
                menuItem?.let {
                  // The copy keeps the icon and onSubmit callback and changes only enabled.
                  val newItem = it.copy(enabled = enable)
                  store.dispatch(MenuAction.UpdateMenuItemEnabled(newItem))
                }
              }
          } catch (e: Exception) {
            logger.error(e)
          }
        }
      }
    } catch (e: Exception) {
      logger.error(e)
    }
  }

  override fun detach() {
    super.detach()
    // Runs after the base detach, so preference state does not carry into a later attach; reattach
    // keeps it and only rebuilds the menu and selection.
    store.dispatch(CapturePreferencesActions.ClearState)
  }

  override fun onEntrySelected(entry: PreferenceEntryItem) {
    store.dispatch(CapturePreferencesActions.PreferenceEntrySelected(entry))
  }

  override fun reattach() {
    super.reattach()
    setupMenu()
    selectCaptureAttributePreferencesSelectedPreferenceEntry(store.state)
      ?.let { view?.setSelectedEntry(it) }
  }

  private fun setupMenu() {
    try {
      // enabled starts from the current state, so the item is correct before the enable flow first
      // emits.
      val submitItem = MenuItem(
        R.string.th_icon_check,
        enabled = captureAttributePreferencesEnableSubmit(store.state),
        onSubmit = ::onSubmit
      )
      store.dispatch(MenuAction.UpdateMenuItems(listOf(submitItem)))
    } catch (t: Throwable) {
      logger.error(t)
    }
  }

  private fun onSubmit() {
    // The navigation target comes from the selected preference held in the store, not from the
    // view.
    store.dispatch(navigateToCaptureAttributeConfigurationForSelectedPreference())
  }
}
