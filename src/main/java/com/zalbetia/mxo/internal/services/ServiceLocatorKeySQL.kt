/*
 * Single key for looking up the writeable SQL database.
 */
package com.zalbetia.mxo.internal.services

internal enum class ServiceLocatorKeySQL : ServiceLocator.Key {
    SQL_WRITEABLE_DATABASE,
}
