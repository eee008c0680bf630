/*
 * Keys for the context and the two binders read by the phone configuration accessors.
 */
package com.zalbetia.mxo.internal.services

internal enum class ServiceLocatorKeyPhoneConfiguration : ServiceLocator.Key {
    PHONE_CONFIGURATION_CONTEXT,
    PHONE_CONFIGURATION_STATE_BINDER,
    PHONE_CONFIGURATION_ACTIVITY_LIFECYCLE_STATE_BINDER,
}
