/*
 * Lets a region, which is an interaction, be renamed from a dialog. Both fragment classes pack the
 * region's id, path and name into their arguments and build the same AlertDialog from them, so the
 * dialog can be rebuilt from its arguments when the fragment is recreated. On OK, renameRegion
 * finds the interaction configuration by id in the store's state. It writes a renamed copy through
 * the design-time data source on the IO dispatcher. Back on the main thread, it dispatches
 * InteractionNameChanged on success or logs the failure.
 */
package com.zalbetia.mxo.internal.legacy.popover

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.zalbetia.mxo.R
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.configuration.Touchpoint
import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfiguration
import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfigurationDataSourceKey
import com.zalbetia.mxo.internal.designtime.touchpoints.TouchpointsSelectors
import com.zalbetia.mxo.internal.designtime.workspace.Workspace
import com.zalbetia.mxo.internal.designtime.workspace.configuredWorkspaceId
import com.zalbetia.mxo.internal.interactions.InteractionConfigurationAction
import com.zalbetia.mxo.internal.interactions.selectInteractionConfigurations
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.getDesigntimeInteractionConfigurationDataSource
import com.zalbetia.mxo.internal.services.logger
import com.zalbetia.mxo.internal.services.store
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

/**
 * One scope serves the whole module, so a save still finishes after the dialog is gone;
 * SupervisorJob keeps one failed save from cancelling the scope for later ones.
 */
private val renameScope = CoroutineScope(Dispatchers.Main) + SupervisorJob()

private const val ARG_ID = "interactionId"
private const val ARG_PATH = "interactionPath"
private const val ARG_NAME = "interactionName"

/**
 * The path is stored, but only the id and the name are read back.
 */
private fun RegionMetaInformation.toArguments() = Bundle().apply {
    putString(ARG_ID, interactionId)
    putString(ARG_PATH, interactionPath)
    putString(ARG_NAME, interactionName)
}

/**
 * Dialog with the region (interaction) name in an editable field; OK saves the new name to the
 * interaction configuration and tells the store, which reloads the configurations.
 */
private fun createEditRegionNameDialog(activity: Activity, arguments: Bundle?): Dialog {
    // Starts with the current name, or empty when there are no arguments.
    val nameField = EditText(activity).apply { setText(arguments?.getString(ARG_NAME)) }
    return AlertDialog.Builder(activity)
        .setTitle(R.string.th_edit_region_name)
        .setView(nameField)
        .setPositiveButton(R.string.th_ok) { _, _ ->
            renameRegion(arguments?.getString(ARG_ID), nameField.text.toString())
        }
        .setNegativeButton(android.R.string.cancel, null)
        .create()
}

private fun renameRegion(interactionId: String?, name: String) {
    val serviceLocator = ServiceLocator.instance
    val store = serviceLocator.store
    val state = store.state
    // Nothing happens when no configuration has this id, as with a null id.
    val configuration = selectInteractionConfigurations(state).find { it.idString == interactionId } ?: return
    // The key combines the configured workspace, the configuration's id and the configuration
    // touchpoint, all read from the same state snapshot.
    val key = InteractionConfigurationDataSourceKey(
        workspaceId = Workspace.id(configuredWorkspaceId(state)),
        interactionConfigurationId = configuration.id,
        touchPointId = Touchpoint.id(TouchpointsSelectors.configurationTouchpoint(state))
    )
    // A copy built from the existing configuration, so only the name changes.
    val renamed = InteractionConfiguration.builder(configuration).withName(name).build()
    renameScope.launch {
        val result = withContext(Dispatchers.IO) {
            serviceLocator.getDesigntimeInteractionConfigurationDataSource()?.upsert(key, renamed)
        }
        // Runs on the main dispatcher again once withContext returns.
        when (result) {
            is MXOResult.Success -> store.dispatch(InteractionConfigurationAction.InteractionNameChanged)
            is MXOResult.Failure -> serviceLocator.logger.error(result.value) { "Failed to rename region" }
            // null means the service locator had no design-time data source.
            null -> serviceLocator.logger.error(null) { "Failed to rename region: no data source" }
        }
    }
}

internal class EditRegionNameDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        createEditRegionNameDialog(requireActivity(), arguments)

    companion object {
        @JvmStatic
        fun getInstance(regionMetaInformation: RegionMetaInformation): EditRegionNameDialog =
            EditRegionNameDialog().apply { arguments = regionMetaInformation.toArguments() }
    }
}

/**
 * The same dialog for activities without the AndroidX fragment manager.
 */
@Suppress("DEPRECATION")
internal class EditRegionNameDialogLegacy : android.app.DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        createEditRegionNameDialog(activity, arguments)

    companion object {
        @JvmStatic
        fun getInstance(regionMetaInformation: RegionMetaInformation): EditRegionNameDialogLegacy =
            EditRegionNameDialogLegacy().apply { arguments = regionMetaInformation.toArguments() }
    }
}
