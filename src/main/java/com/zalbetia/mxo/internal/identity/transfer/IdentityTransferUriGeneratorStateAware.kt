/*
 * All three overloads go through the Android Uri version: java.net URI and URL inputs are turned
 * into text, parsed, rewritten and rebuilt, and the tid is read from store.state at each call.
 */
package com.zalbetia.mxo.internal.identity.transfer

import android.net.Uri
import com.zalbetia.mxo.internal.constants.RUNTIME_IDENTITY_TRANSFER_QUERY_PARAMETER_TID
import com.zalbetia.mxo.internal.identity.IdentitySelectors
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.ThunderheadState
import java.net.URI
import java.net.URL

/**
 * Generates identity transfer links: the tid held in the state is set as the one-tid query
 * parameter of the link. Without a tid the link is returned unchanged.
 */
internal class IdentityTransferUriGeneratorStateAware(
    private val store: FlowStore<ThunderheadState>,
    private val logger: Logger,
) : IdentityTransferUriGenerator {

    private val tid: String?
        get() = IdentitySelectors.selectIdentityTidRaw(store.state)

    override fun generateIdentityTransferUri(uri: Uri?): Uri? {
        // Returns before the logging, so untouched links are not logged.
        val tid = tid ?: return uri
        return uri?.let { source ->
            // A one-tid already on the link is replaced, the other parameters keep their order.
            val builder = source.buildUpon().clearQuery()
            // Example: ?b=2&a=1&b=3 becomes ?b=2&b=3&a=1 plus the tid parameter, since values are
            // regrouped under each name's first appearance.
            source.queryParameterNames
                .filter { name -> name != RUNTIME_IDENTITY_TRANSFER_QUERY_PARAMETER_TID }
                .forEach { name -> source.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) } }
            builder.appendQueryParameter(RUNTIME_IDENTITY_TRANSFER_QUERY_PARAMETER_TID, tid).build()
        }.also { logger.debug { "Identity transfer link: $it" } }
    }

    /**
     * Null gives null; the rebuilt text goes through the URI constructor, which throws
     * URISyntaxException if it is not a valid URI.
     */
    override fun generateIdentityTransferUri(uri: URI?): URI? =
        uri?.let { URI(generateIdentityTransferUri(Uri.parse(it.toString())).toString()) }

    /**
     * Likewise, the URL constructor throws MalformedURLException if the rebuilt text is not a
     * valid URL.
     */
    override fun generateIdentityTransferUrl(url: URL?): URL? =
        url?.let { URL(generateIdentityTransferUri(Uri.parse(it.toString())).toString()) }
}
