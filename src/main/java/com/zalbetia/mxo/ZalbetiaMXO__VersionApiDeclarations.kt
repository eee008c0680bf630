@file:JvmName("ZalbetiaMXO")
@file:JvmMultifileClass

package com.zalbetia.mxo

/**
 * Must be kept in step with the major.minor.patch format promised by version.
 */
private val mxoVersion: String = "1.3.0"

/**
 * Semantic version of the Zalbetia MXO SDK (major.minor.patch).
 */
val version: String
  get() = mxoVersion
