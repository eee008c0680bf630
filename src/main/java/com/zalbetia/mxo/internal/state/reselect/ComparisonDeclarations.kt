package com.zalbetia.mxo.internal.state.reselect

/**
 * A simple top-level function that determines if two lists of entities are shallow equal.
 *
 * @param lastArgs a collection of objects
 * @param args the another collection of objects
 *
 * @return true only if all elements of the given two collections are identical and not both
 * null; else false
 */
internal fun areArgumentsShallowEqual(lastArgs: List<Any?>?, args: List<Any?>?): Boolean {
    if (lastArgs == null || args == null || lastArgs.size != args.size) {
        return false
    }
    lastArgs.indices.forEach { index ->
        val lastArg = lastArgs[index]
        val arg = args[index]
        // Two nulls in the same position count as unequal, so any null pair makes the whole
        // comparison fail.
        if (lastArg == null && arg == null) {
            return false

        } else if (lastArgs[index] !== args[index]) {
            return false
        }

    }
    return true
}
