package com.zalbetia.mxo.internal.state

/** Indicates a reducer tried to dispatch a new action. */
internal class IllegalReducerDispatchException : Exception("Reducers may not dispatch actions.")
