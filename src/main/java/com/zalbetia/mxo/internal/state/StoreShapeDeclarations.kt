package com.zalbetia.mxo.internal.state

/**
 * Getter forms of [Store.state] used by callers.
 */
@Suppress("UNCHECKED_CAST")
public fun <S> Store<*>.getState(): S = state as S

/**
 * The slice stored under [key], or null when absent or of another type.
 */
internal inline fun <reified T> ThunderheadState.getState(key: String): T? = items[key] as? T
