/*
 * Exception whose fixed message requires epic collection on the main thread.
 */
package com.zalbetia.mxo.internal.state.middleware.epic

internal class IllegalCollectionThreadException : Exception("Epics need to be collected on the main thread.")
