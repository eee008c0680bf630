/*
 * Sealed unchecked exception base; its subclasses must share this package and module.
 */
package com.zalbetia.mxo

sealed class MXOError(message: String) : RuntimeException(message)
