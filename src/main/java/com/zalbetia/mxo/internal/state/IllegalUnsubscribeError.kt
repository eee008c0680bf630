package com.zalbetia.mxo.internal.state

/** Illegal unsubscribe was called. */
internal class IllegalUnsubscribeError : Exception(
    "You may not unsubscribe from a store listener while the reducer is executing."
)
