/*
 * Typed accessors that look up identity services by key on a nullable locator. A null locator, a
 * missing entry or an object of another type all give null.
 */
package com.zalbetia.mxo.internal.services

import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.identity.IdentityTIDDataSourceKey
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferDeepLinkHandler
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferIncludeExclude
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferIntentCallHandler
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferUriGenerator
import com.zalbetia.mxo.internal.runtime.TID

/**
 * Type arguments are erased at runtime, so this cast checks only WritableDataSource, not TID or
 * the key type.
 */
internal val ServiceLocator?.identityTidDataSource: WritableDataSource<TID, IdentityTIDDataSourceKey>?
    get() = this?.locate(ServiceLocatorKeyIdentity.IDENTITY_TID_DATA_SOURCE) as? WritableDataSource<TID, IdentityTIDDataSourceKey>

/**
 * Yields null rather than throwing when the stored object is not an
 * IdentityTransferIncludeExclude.
 */
internal val ServiceLocator?.identityTransferIncludeExclude: IdentityTransferIncludeExclude?
    get() = this?.locate(ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_INCLUDE_EXCLUDE) as? IdentityTransferIncludeExclude

/**
 * Each accessor calls locate again on every read; nothing is cached here.
 */
internal val ServiceLocator?.identityTransferUriGenerator: IdentityTransferUriGenerator?
    get() = this?.locate(ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_URI_GENERATOR) as? IdentityTransferUriGenerator

internal val ServiceLocator?.identityTransferDeepLinkHandler: IdentityTransferDeepLinkHandler?
    get() = this?.locate(ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_DEEP_LINK_HANDLER) as? IdentityTransferDeepLinkHandler

internal val ServiceLocator?.identityTransferIntentCallHandler: IdentityTransferIntentCallHandler?
    get() = this?.locate(ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_INTENT_CALL_HANDLER) as? IdentityTransferIntentCallHandler
