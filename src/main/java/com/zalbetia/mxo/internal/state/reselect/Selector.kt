package com.zalbetia.mxo.internal.state.reselect

/**
 * An invokable interface that has a single operation that transforms the provided argument for
 * return as selected.
 */
public fun interface Selector<in T, out R> {
    /**
     * The interface is declared internal, so only this module can implement or call it.
     */
    operator fun invoke(item: T): R
}
