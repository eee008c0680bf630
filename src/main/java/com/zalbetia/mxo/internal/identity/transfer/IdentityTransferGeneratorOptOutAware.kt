/*
 * Wraps an optional identity transfer generator so that opted-out users get their Uri, URI or URL
 * back unchanged. Otherwise the call goes to the wrapped generator, and the result is null when
 * there is none. If the opt-out check or the wrapped generator throws an Exception, the error is
 * logged with an opt-out system code and the input is returned untransformed. All three overloads
 * follow this same pattern.
 */
package com.zalbetia.mxo.internal.identity.transfer

import android.net.Uri

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.optout.optOutIsTrue
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeOptOut

import java.net.URI
import java.net.URL

internal class IdentityTransferGeneratorOptOutAware(
    private val decorated: IdentityTransferUriGenerator?,
    private val store: Store<ThunderheadState>,
    private val logger: Logger,
) : IdentityTransferUriGenerator {

    /**
     * Evaluated on every call, so a change to the opt-out state takes effect on the next
     * generation.
     */
    private val isUserOptedOut: Boolean
        get() = optOutIsTrue(store.state)

    override fun generateIdentityTransferUri(uri: Uri?): Uri? = try {
        when {
            // Opt-out wins before the decorated generator is consulted, so no transformation runs
            // for opted-out users.
            isUserOptedOut -> uri
            else -> decorated?.generateIdentityTransferUri(uri)
        }
    } catch (error: Exception) {
        logger.log(SystemCodeOptOut.ERROR_GET_URL_OR_URI, error)
        uri
    }

    override fun generateIdentityTransferUri(uri: URI?): URI? = try {
        when {
            isUserOptedOut -> uri
            else -> decorated?.generateIdentityTransferUri(uri)
        }
    } catch (error: Exception) {
        logger.log(SystemCodeOptOut.ERROR_GET_URL_OR_URI, error)
        uri
    }

    override fun generateIdentityTransferUrl(url: URL?): URL? = try {
        when {
            isUserOptedOut -> url
            else -> decorated?.generateIdentityTransferUrl(url)
        }
    } catch (error: Exception) {
        logger.log(SystemCodeOptOut.ERROR_GET_URL_OR_URI, error)
        url
    }
}
