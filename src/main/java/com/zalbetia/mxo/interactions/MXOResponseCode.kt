/*
 * Wraps one non-null string; two codes are equal when their strings are equal.
 */
package com.zalbetia.mxo.interactions

data class MXOResponseCode(val value: String)
