/*
 * MXOError subtype that pairs an integer systemCode with its message text.
 */
package com.zalbetia.mxo

class MXOErrorSdk(val systemCode: Int, val errorMessage: String) : MXOError(errorMessage)
