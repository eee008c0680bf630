package com.zalbetia.mxo.internal.state

/**
 * Actions used by the Store itself.
 */
public sealed class StoreAction {

    /** Action dispatched when initializing a Store. */
    public object Initialize : StoreAction() {
        /**
         * A fixed name keeps logged actions readable, because object declarations get no generated
         * toString.
         */
        override fun toString(): String {
            return "Init Store"
        }
    }

    /** Action dispatched when replacing a reducer in a Store. */
    public object ReplaceReducer : StoreAction() {
        /**
         * Same purpose as Initialize: a stable, readable label for logs.
         */
        override fun toString(): String {
            return "Replace Store Reducer"
        }
    }
}
