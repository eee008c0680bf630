@file:JvmName("ZalbetiaMXO")
@file:JvmMultifileClass

package com.zalbetia.mxo

import android.os.Looper

import com.zalbetia.mxo.automatic.MXOAutomaticInteractionAssignment
import com.zalbetia.mxo.internal.MXODisabled
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.constants.INTERACTION_MAX_LENGTH_RESTRICTION
import com.zalbetia.mxo.internal.log
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.InteractionIdHelper
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteraction

/**
 * Assigns the Audience Orchestration path to the view based on the [MXOAutomaticInteractionAssignment].
 *
 * @param throwErrors true to indicate the SDK should throw an exception in the event an error occurs
 * @param assignment The [MXOAutomaticInteractionAssignment] the path is being assigned to.
 */
@JvmOverloads
public fun assignAutomaticInteraction(
    throwErrors: Boolean = false,
    assignment: MXOAutomaticInteractionAssignment?
) {
    try {
        if (MXODisabled.isDisabled) {
            require(false) { "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing." }
        }

        // Paths may only be assigned on the main thread, since the target view is touched
        // directly.
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            throw MXOException(
                systemCode = SystemCodeInteraction.ASSIGNING_PATH_ON_WRONG_THREAD
            )
        }

        // Gets the Audience Orchestration Interaction Id from the Interaction used to assign to the
        // indicated view.
        val interactionValue = assignment?.interaction?.value?.toString()
        // Rejects a missing assignment, missing view or empty interaction before the length check,
        // so those cases report the assignment code rather than the path code.
        if (null == assignment || interactionValue.isNullOrEmpty() || null == assignment.view) {
            throw MXOException(
                systemCode = SystemCodeInteraction.INVALID_INTERACTION_PATH_ASSIGNMENT
            )
        }
        // The empty check repeats the one above; only the length limit of 2000 characters is new
        // here, so a 2001-character path is rejected.
        if (interactionValue.isNullOrEmpty() || interactionValue.length > INTERACTION_MAX_LENGTH_RESTRICTION) {
            throw MXOException(
                systemCode = SystemCodeInteraction.INVALID_INTERACTION_PATH
            )
        }
        // assignment and view are non-null here because of the check above, which lets smart casts
        // apply.
        InteractionIdHelper.setDefinedInteractionPath(
            assignment.view,
            interactionValue
        )
    } catch (e: MXOException) {
        val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        logger.log(e)
        // Without throwErrors a failed assignment is only logged and the view keeps whatever path
        // it had.
        if (throwErrors) {
            throw e
        }
    } catch (e: Throwable) {
        val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        logger.error(e)
        if (throwErrors) {
            throw e
        }
    }
}

/**
 * A special block scoped initializer that is used with the [MXOAutomaticInteractionAssignment].
 * Assigns the Audience Orchestration path to the view based on the [MXOAutomaticInteractionAssignment].
 *
 * @param throwErrors true to indicate the SDK should throw an exception in the event an error occurs
 * @param initializer A special block scoped initializer used to build [MXOAutomaticInteractionAssignment]
 */
public inline fun mxoAssignAutomaticInteraction(
    throwErrors: Boolean = false,
    initializer: MXOAutomaticInteractionAssignment.Builder.() -> Unit = {}
) {
    // Inline so the builder block runs at the call site; the arguments are passed by name because
    // throwErrors is declared first.
    val builder = MXOAutomaticInteractionAssignment.Builder().apply(initializer)
    assignAutomaticInteraction(
        assignment = builder.build(),
        throwErrors = throwErrors
    )
}
