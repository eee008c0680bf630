/*
 * MXOError subtype that also exposes its message as the errorMessage property.
 */
package com.zalbetia.mxo

class MXOErrorApi(val errorMessage: String) : MXOError(errorMessage)
