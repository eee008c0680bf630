/*
 * Returns the database migration steps, which here is an empty list.
 */
package com.zalbetia.mxo.internal.data.sql

import com.zalbetia.mxo.internal.services.ServiceLocator

internal fun getThunderheadDatabaseMigrations(
    serviceLocator: ServiceLocator
): List<SQLMigration> = listOf()
