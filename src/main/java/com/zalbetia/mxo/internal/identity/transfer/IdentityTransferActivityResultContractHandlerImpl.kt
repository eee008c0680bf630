/*
 * Wraps a given ActivityResultContract in ActivityResultContractMXO. The untouched original is
 * handed back when the SDK is disabled or when building the wrapper throws, so callers always
 * receive a contract.
 */
package com.zalbetia.mxo.internal.identity.transfer

import androidx.activity.result.contract.ActivityResultContract
import com.zalbetia.mxo.internal.MXODisabled
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.log
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon

internal class IdentityTransferActivityResultContractHandlerImpl(
    private val logger: Logger,
    private val identityTransferIntentCallHandler: IdentityTransferIntentCallHandler
) : IdentityTransferActivityResultContractHandler {

    override fun handleActivityResultContract(original: ActivityResultContract<Any?, Any?>): ActivityResultContract<Any?, Any?> {
        val contract: ActivityResultContractMXO? = try {
            // When disabled, require throws IllegalArgumentException with this message. The catch
            // blocks below then log it and yield null.
            require(!MXODisabled.isDisabled) {
                "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
            }
            ActivityResultContractMXO(
                original,
                identityTransferIntentCallHandler,
                logger
            )
        } catch (exception: MXOException) {
            // The common logger comes from the service locator. It falls back to the Logger
            // companion when there is no locator instance or when the located value is not a
            // Logger.
            val locatedLogger = ServiceLocator.instance
                ?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
            // MXOException goes through the log extension, while other throwables go to error.
            locatedLogger.log(exception)
            null
        } catch (error: Throwable) {
            val locatedLogger = ServiceLocator.instance
                ?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
            locatedLogger.error(error)
            null
        }
        // A null contract means a catch path ran, so the caller's original contract is returned
        // unwrapped.
        return contract ?: original
    }
}
