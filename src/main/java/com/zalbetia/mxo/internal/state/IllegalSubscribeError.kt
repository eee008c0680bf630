/*
 * Extends Exception, not Error, so handlers that catch Exception also catch it.
 */
package com.zalbetia.mxo.internal.state

internal class IllegalSubscribeError : Exception(
    "You may not subscribe to a store listener while the reducer is executing."
)
