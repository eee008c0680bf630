/*
 * Decorates another intent handler by letting the wrapped handler run first. When the returned
 * intent carries an http or https URI, and the SDK is neither in design-time mode nor has identity
 * transfer disabled, it returns a copy whose data is rewritten by toIdentityTransferUri. A
 * failure, a null result or a disabled SDK falls back to the intent that was passed in.
 */
package com.zalbetia.mxo.internal.identity.transfer

import android.content.Intent
import com.zalbetia.mxo.internal.MXODisabled
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.configuration.sdkModeIsInDesignTime
import com.zalbetia.mxo.internal.identity.transfer.state.selectIsIdentityTransferDisabled
import com.zalbetia.mxo.internal.log
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState

internal class IdentityTransferIntentCallHandlerHttpUrl(
    private val decorated: IdentityTransferIntentCallHandler,
    private val store: Store<ThunderheadState>,
    private val logger: Logger
) : IdentityTransferIntentCallHandler {

    override fun handleIntentCall(intent: Intent?): Intent? {
        var result: Intent? = null
        try {
            require(!MXODisabled.isDisabled) {
                "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
            }
            result = try {
                val handled = decorated.handleIntentCall(intent)

                val sdkState = store.state
                val scheme = handled?.data?.scheme.orEmpty()
                when {
                    // A null from the wrapped handler means the incoming intent is returned
                    // instead.
                    handled == null -> intent

                    scheme.isEmpty() ||
                        sdkModeIsInDesignTime(sdkState) ||
                        selectIsIdentityTransferDisabled(sdkState) -> handled

                    // matches needs the whole scheme to fit, so "http" and "https" are rewritten,
                    // while "HTTPS" or "ftp" fall through to the unchanged branch.
                    httpSchemes.matches(scheme) -> {
                        // The copy constructor leaves the handled intent untouched; only the copy
                        // gets the new URI.
                        Intent(handled).apply { data = handled.data?.toIdentityTransferUri() }
                    }

                    else -> handled
                }
            } catch (e: Throwable) {
                // On any failure the original intent is handed back unchanged.
                logger.error(e)
                intent
            }
        } catch (e: MXOException) {
            val serviceLogger = ServiceLocator.instance
                ?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
            serviceLogger.log(e)
        } catch (e: Throwable) {
            val serviceLogger = ServiceLocator.instance
                ?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
            serviceLogger.error(e)
        }
        // result stays null when the disabled check throws, so in that case the original intent is
        // returned.
        return result ?: intent
    }

    private companion object {

        private val httpSchemes: Regex = Regex(
            "https?"
        )
    }
}
