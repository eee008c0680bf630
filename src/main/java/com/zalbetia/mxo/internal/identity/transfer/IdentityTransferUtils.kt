@file:JvmName("IdentityTransferUtils")

package com.zalbetia.mxo.internal.identity.transfer

import android.net.Uri
import android.net.UrlQuerySanitizer
import com.zalbetia.mxo.internal.MXODisabled
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.log
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.Properties
import com.zalbetia.mxo.internal.runtime.toProperties
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyIdentity
import java.net.URI
import java.net.URISyntaxException

internal fun Uri?.toIdentityTransferUri(serviceLocator: ServiceLocator? = ServiceLocator.getInstance()): Uri? =
    if (this != null) {
        try {
            // Without a located include/exclude config both lists are empty, which allows every
            // URI.
            val includeList = (serviceLocator?.locate(ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_INCLUDE_EXCLUDE) as? IdentityTransferIncludeExclude)?.includeList ?: setOf()
            val excludeList = (serviceLocator?.locate(ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_INCLUDE_EXCLUDE) as? IdentityTransferIncludeExclude)?.excludeList ?: setOf()
            // A URI that fails the include/exclude check, or a missing generator, yields the
            // receiver unchanged rather than null.
            if (isIdentityTransferAllowed(includeList, excludeList)) {
                (serviceLocator?.locate(ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_URI_GENERATOR) as? IdentityTransferUriGenerator)?.generateIdentityTransferUri(this) ?: this
            } else {
                this
            }
        } catch (e: Exception) {
            (serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(e)
            // Any failure, including an unparsable URI, falls back to returning the original
            // receiver so navigation is never blocked.
            this
        }
    } else {
        // A null receiver stays null; no services are looked up.
        null
    }

/**
 * Pulls out important pieces of a URI and generates a `Properties` payload with that information.
 *
 * The receiver is the URI that the shopper is viewing.
 */
internal fun URI?.generateOutboundInteractionRequestProperties(): Properties? = try {
    // When MXO is disabled this throws MXOException, which is logged and turns the result into
    // null.
    MXODisabled.assertNotDisabled()
    // An empty URI produces no properties at all, returning null instead of an empty payload.
    this?.takeIf {
        it.toString().isNotEmpty()
    }?.let { uri ->
        mutableMapOf<String, String>().apply {
            set("mxo-url", uri.toString())
            uri.path?.takeIf { it.isNotEmpty() }?.let { set("mxo-path", it) }
            uri.host?.let { set("mxo-host", it) }
            // The scheme is recorded only when it is something other than http or https, so a
            // plain web link carries no "mxo-scheme" entry.
            if (!uri.scheme.isNullOrEmpty() && uri.scheme != "http" && uri.scheme != "https") {
                set("mxo-scheme", uri.scheme)
            }
            // Opaque URIs such as "mailto:a@b" have no hierarchical query, so query parameters are
            // only copied from hierarchical URIs.
            if (!uri.isOpaque) {
                // Query parameters share one map with the "mxo-" keys, so a parameter named
                // "mxo-host" overwrites the value set above; a repeated parameter keeps its last
                // non-empty value.
                UrlQuerySanitizer(uri.toString()).parameterList?.forEach { parameterValuePair ->
                    if (parameterValuePair.mValue.isNotEmpty()) {
                        set(parameterValuePair.mParameter, parameterValuePair.mValue)
                    }
                }
            }
        }.toProperties()
    }
} catch (e: MXOException) {
    (ServiceLocator.getInstance()?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).log(e)
    // MXOException is logged at its own level, while other throwables are reported as errors.
    null
} catch (e: Throwable) {
    (ServiceLocator.getInstance()?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(e)
    null
}

// region ======== Internal Methods =============================================================

/**
 * Determine whether to attempt to transfer identity based whether the URI matches any of the
 * include or exclude rules, if any.  If no rules are defined, then all URIs are candidates.
 *
 * If an include list is given, a URI is allowed only if it matches an include rule; otherwise
 * it is allowed unless it matches an exclude rule.
 *
 * @param [includeList] An optional set of URI patterns to trigger an identity transfer
 * @param [excludeList] An optional set of exclusion patterns that triggers identity *not* to be transferred
 * @return True if identity transfer is allowed for this URI, and false otherwise
 */
@Throws(URISyntaxException::class)
private fun Uri.isIdentityTransferAllowed(includeList: Set<IdentityTransferUriMatcher>, excludeList: Set<IdentityTransferUriMatcher>): Boolean =
    URI(toString()).isIdentityTransferAllowed(includeList, excludeList)

/**
 * Determine whether to attempt to transfer identity based whether the URI matches any of the
 * include or exclude rules, if any.  If no rules are defined, then all URIs are candidates.
 *
 * If an include list is given, a URI is allowed only if it matches an include rule; otherwise
 * it is allowed unless it matches an exclude rule.
 *
 * @param [includeList] An optional set of URI patterns to trigger an identity transfer
 * @param [excludeList] An optional set of exclusion patterns that triggers identity *not* to be transferred
 * @return True if identity transfer is allowed for this URI, and false otherwise (also on failure)
 */
private fun URI.isIdentityTransferAllowed(includeList: Set<IdentityTransferUriMatcher>, excludeList: Set<IdentityTransferUriMatcher>): Boolean =
    (try {
        // A disabled SDK or any error yields null here, which the trailing elvis turns into false,
        // so transfer is denied on failure.
        MXODisabled.assertNotDisabled()
        toString().let { link ->
            when {
                excludeList.isNotEmpty() || includeList.isNotEmpty() -> when {
                    // Include rules take precedence: when any include rule exists, the exclude
                    // list is never consulted, so a URI that matches both is allowed.
                    includeList.isNotEmpty() -> link.isIn(includeList)
                    excludeList.isNotEmpty() -> !link.isIn(excludeList)
                    else -> false
                }
                else -> true
            }
        }
    } catch (e: MXOException) {
        (ServiceLocator.getInstance()?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).log(e)
        // Both catch branches return null so the outer elvis supplies the false result.
        null
    } catch (e: Throwable) {
        (ServiceLocator.getInstance()?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(e)
        null
    }) ?: false

/**
 * Checks whether this string matches any of the given IdentityTransferUriMatcher entries.
 * @return True if any matcher matches, and false otherwise
 */
private fun String.isIn(matchers: Set<IdentityTransferUriMatcher>): Boolean =
    matchers.any { when (it) {
            is IdentityTransferUriMatcher.ExactMatch -> it.value.toString() == this
            is IdentityTransferUriMatcher.RegexMatch -> it.value.matches(this)
        }
    }

// endregion ===================================================================================
