package com.zalbetia.mxo.internal.constants

/**
 * Renaming the database file makes the app open a new empty database and abandon existing rows.
 */
internal const val MXO_DATABASE_NAME: String = "MXODatabase"

// !!!!!!!! IMPORTANT !!!!!!!!
// Whenever you change the database in any way you *must* migrate the database properly.
// !!!!!!!! IMPORTANT !!!!!!!!
internal const val MXO_DATABASE_VERSION: Int = 1
