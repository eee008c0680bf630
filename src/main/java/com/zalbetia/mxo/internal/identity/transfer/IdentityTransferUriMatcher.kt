/*
 * Closed set of two matcher kinds, an exact java.net.URI or a Regex, each a data class compared by
 * value.
 */
package com.zalbetia.mxo.internal.identity.transfer

import java.net.URI
import kotlin.text.Regex

internal sealed class IdentityTransferUriMatcher {
    data class ExactMatch(
        val value: URI
    ) : IdentityTransferUriMatcher()

    data class RegexMatch(
        val value: Regex
    ) : IdentityTransferUriMatcher()
}
