@file:JvmName("ZalbetiaMXO")
@file:JvmMultifileClass

package com.zalbetia.mxo

import android.os.Looper
import com.zalbetia.mxo.automatic.MXOAutomaticInteractionExclusion
import com.zalbetia.mxo.internal.MXODisabled
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.log
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.InteractionIdHelper
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteraction

/**
 * Marks the view configured in [exclusion] so that automatic interactions ignore it.
 *
 * @param exclusion A configuration object that configures what element is excluded.
 */
public fun excludeAutomaticInteraction(
    throwErrors: Boolean = false,
    exclusion: MXOAutomaticInteractionExclusion?,
) {
    try {
        // The require throws IllegalArgumentException, not MXOException, so a disabled SDK is
        // reported through the generic Throwable branch.
        require(!MXODisabled.getIsDisabled()) {
            "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
        }
        // Views may only be tagged on the main thread, so a call from any other thread is logged
        // as EXCLUDING_OBJECT_ON_WRONG_THREAD and nothing is tagged.
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            /* Exclude requires the main thread. */

            throw MXOException(systemCode = SystemCodeInteraction.EXCLUDING_OBJECT_ON_WRONG_THREAD)
        }
        // A null exclusion and an exclusion without a view are treated alike and both report
        // ATTEMPTED_EXCLUDE_NULL_VIEW.
        exclusion?.view?.also { view ->
            InteractionIdHelper.setIgnoreInteractionTag(view)
        } ?: run {
            throw MXOException(systemCode = SystemCodeInteraction.ATTEMPTED_EXCLUDE_NULL_VIEW)
        }
    } catch (cause: MXOException) {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).log(cause)
        // Errors are always logged first; they are rethrown only when the caller opted in,
        // otherwise the call returns silently.
        if (throwErrors) {
            throw cause
        }
    } catch (cause: Throwable) {
        (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(cause)
        if (throwErrors) {
            throw cause
        }
    }
}

public fun mxoExcludeAutomaticInteraction(
    throwErrors: Boolean = false,
    initializer: MXOAutomaticInteractionExclusion.Builder.() -> Unit = {},
) {
    // The built exclusion goes through the same checks as a direct call, so an empty initializer
    // yields a view-less exclusion and the null-view error.
    MXOAutomaticInteractionExclusion.Builder().apply(initializer).build().apply {
        excludeAutomaticInteraction(throwErrors, this)
    }
}

/**
 * Marks the view configured in [exclusion] so that automatic interactions ignore it.
 *
 * @param exclusion A configuration object that configures what element is excluded.
 */
public fun excludeAutomaticInteraction(exclusion: MXOAutomaticInteractionExclusion?) {
    // Defaults to swallowing errors after logging them.
    excludeAutomaticInteraction(false, exclusion)
}
