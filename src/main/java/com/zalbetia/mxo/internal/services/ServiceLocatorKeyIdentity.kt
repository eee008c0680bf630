/*
 * Keys for identity services, the TID data source and the transfer helpers, each implementing
 * ServiceLocator.Key for lookups.
 */
package com.zalbetia.mxo.internal.services

internal enum class ServiceLocatorKeyIdentity : ServiceLocator.Key {
    IDENTITY_TID_DATA_SOURCE,
    IDENTITY_TRANSFER_URI_GENERATOR,
    IDENTITY_TRANSFER_URL_CALL_HANDLER,
    IDENTITY_TRANSFER_INTENT_CALL_HANDLER,
    IDENTITY_TRANSFER_ACTIVITY_RESULT_CONTRACT_HANDLER,
    IDENTITY_TRANSFER_INCLUDE_EXCLUDE,
    IDENTITY_TRANSFER_DEEP_LINK_HANDLER,
}
