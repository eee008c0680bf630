package com.zalbetia.mxo.internal.data.sql

import com.zalbetia.mxo.internal.constants.DELAYED_CUSTOMER_INTERACTION_SQL_VERSION_1

/**
 * Statements that build the database schema on creation.
 *
 * In the event existing schemas need to be extended, add the
 * new table logic, bump the version, and ensure an associated
 * migration has been provided.
 */
internal fun getThunderheadDatabaseSchema(): List<String> =
    // Add any additional schemas inside
    DELAYED_CUSTOMER_INTERACTION_SQL_VERSION_1
