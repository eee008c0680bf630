/*
 * Returns null for every key, so a locate through this factory yields null and caches nothing.
 */
package com.zalbetia.mxo.internal.services

/**
 * Factory of the Compose services. The Compose part of the SDK is not in this tree, so it creates
 * nothing.
 */
internal class ServiceFactoryCompose(private val serviceLocator: ServiceLocator) : ServiceLocator.ServiceFactory {
    override fun create(key: ServiceLocator.Key): Any? = null
}
