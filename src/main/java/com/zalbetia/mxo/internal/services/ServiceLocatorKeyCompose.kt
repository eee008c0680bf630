package com.zalbetia.mxo.internal.services

/**
 * Keys of the Compose services. The Compose part of the SDK is not in this tree, so there are none.
 */
internal enum class ServiceLocatorKeyCompose : ServiceLocator.Key
