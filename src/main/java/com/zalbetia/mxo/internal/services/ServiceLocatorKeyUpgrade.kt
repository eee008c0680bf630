/*
 * Upgrade key as a single object instead of an enum entry.
 */
package com.zalbetia.mxo.internal.services

internal object ServiceLocatorKeyUpgrade : ServiceLocator.Key
