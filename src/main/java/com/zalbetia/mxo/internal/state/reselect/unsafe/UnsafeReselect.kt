/*
 * Builds Selector instances that derive a value from a state of type T by running one to seven
 * input selectors and passing their results to a compute function. The cached variants capture a
 * lastArgs list and a lastResult in the closure of the returned lambda. On each call, every input
 * selector runs, the inputs are compared with lastArgs through areArgumentsShallowEqual, and
 * compute runs only when that check fails. The NonCached variants keep no state and call compute
 * on every invocation, and neither kind locks its captured variables.
 */
package com.zalbetia.mxo.internal.state.reselect.unsafe

import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.areArgumentsShallowEqual

/**
 * Memoizes the last computed result and recomputes only when the selected inputs are not
 * shallowly equal to the previous ones. The cached state is not synchronized.
 */
public fun <T, I, R> createUnsafeSelector(
    selector: Selector<T, I>,
    compute: (I) -> R
): Selector<T, R> {
    // Captured by the returned lambda, so every Selector made by one call shares this cache;
    // concurrent calls can interleave the read of lastArgs and the write of lastResult.
    var lastArgs: List<Any?>? = null
    // Typed R? so it can start empty before compute has run; the value returned below is always
    // read from here.
    var lastResult: R? = null

    // Each call runs the input selector first, so its cost is paid even when the comparison lets
    // compute be skipped.
    return Selector { state ->
        val arg = selector(state)

        // lastArgs is null before the first call, so the first comparison reports a difference
        // and compute runs once, even when the input itself is null.
        if (!areArgumentsShallowEqual(lastArgs, listOf(arg))) {
            // If compute throws, this assignment and the lastArgs update below are both skipped,
            // so the cache keeps its previous pair and the next call compares against the older
            // inputs.
            lastResult = compute(arg)
        }

        // Stored even when nothing was recomputed, so the next comparison uses the newest inputs.
        // These may be distinct objects that merely passed the shallow check against the inputs
        // that produced lastResult.
        lastArgs = listOf(arg)
        // The cast is unchecked for a generic R. Reaching this line means compute has completed on
        // this or an earlier call, so lastResult holds its return value, which may be null when R
        // is nullable.
        @Suppress("UNCHECKED_CAST")
        lastResult as R
    }
}

/**
 * Captures no state, so compute runs on every call; three calls with the same state invoke
 * selector and compute three times each.
 */
public fun <T, I, R> createUnsafeSelectorNonCached(
    selector: Selector<T, I>,
    compute: (I) -> R
): Selector<T, R> =
    Selector { state ->
        val arg = selector(state)
        compute(arg)
    }

/**
 * selector runs before selector1, then compute; nothing is cached between calls.
 */
public fun <T, I, I1, R> createUnsafeSelectorNonCached(
    selector: Selector<T, I>,
    selector1: Selector<T, I1>,
    compute: (I, I1) -> R
): Selector<T, R> =
    Selector { state ->
        val arg = selector(state)
        val arg1 = selector1(state)
        compute(arg, arg1)
    }

/**
 * Same caching scheme as the single-input version, with both inputs packed into one list. If the
 * selectors yield 1 and "a" on two calls in a row and areArgumentsShallowEqual accepts the pair,
 * the second call returns the stored result without calling compute.
 */
public fun <T, I1, I2, R> createUnsafeSelector(
    selector1: Selector<T, I1>,
    selector2: Selector<T, I2>,
    compute: (I1, I2) -> R
): Selector<T, R> {
    var lastArgs: List<Any?>? = null
    var lastResult: R? = null

    return Selector { state ->
        val arg1 = selector1(state)
        val arg2 = selector2(state)
        // One list serves both the comparison and the stored lastArgs, so its slot order must
        // follow the selector order.
        val inputArgs = listOf(arg1, arg2)

        if (!areArgumentsShallowEqual(lastArgs, inputArgs)) {
            lastResult = compute(arg1, arg2)
        }

        lastArgs = inputArgs
        @Suppress("UNCHECKED_CAST")
        lastResult as R
    }
}

/**
 * Three-input cache; like the overloads above, its state belongs to the Selector this call
 * returns.
 */
public fun <T, I1, I2, I3, R> createUnsafeSelector(
    selector1: Selector<T, I1>,
    selector2: Selector<T, I2>,
    selector3: Selector<T, I3>,
    compute: (I1, I2, I3) -> R
): Selector<T, R> {
    var lastArgs: List<Any?>? = null
    var lastResult: R? = null

    return Selector { state ->
        val arg1 = selector1(state)
        val arg2 = selector2(state)
        val arg3 = selector3(state)
        val inputArgs = listOf(arg1, arg2, arg3)

        if (!areArgumentsShallowEqual(lastArgs, inputArgs)) {
            lastResult = compute(arg1, arg2, arg3)
        }

        // Updated after the compute branch, so a throw from compute leaves lastArgs holding the
        // inputs of the last completed call.
        lastArgs = inputArgs
        @Suppress("UNCHECKED_CAST")
        lastResult as R
    }
}

/**
 * Stateless counterpart of the three-input overload: all three selectors and compute run on every
 * call.
 */
public fun <T, I1, I2, I3, R> createUnsafeSelectorNonCached(
    selector1: Selector<T, I1>,
    selector2: Selector<T, I2>,
    selector3: Selector<T, I3>,
    compute: (I1, I2, I3) -> R
): Selector<T, R> =
    Selector { state ->
        val arg1 = selector1(state)
        val arg2 = selector2(state)
        val arg3 = selector3(state)
        compute(arg1, arg2, arg3)
    }

/**
 * Four-input cache: all four selectors run on each call before the comparison, even when the
 * cached result is returned.
 */
public fun <T, I1, I2, I3, I4, R> createUnsafeSelector(
    selector1: Selector<T, I1>,
    selector2: Selector<T, I2>,
    selector3: Selector<T, I3>,
    selector4: Selector<T, I4>,
    compute: (I1, I2, I3, I4) -> R
): Selector<T, R> {
    var lastArgs: List<Any?>? = null
    var lastResult: R? = null

    return Selector { state ->
        val arg1 = selector1(state)
        val arg2 = selector2(state)
        val arg3 = selector3(state)
        val arg4 = selector4(state)
        val inputArgs = listOf(arg1, arg2, arg3, arg4)

        if (!areArgumentsShallowEqual(lastArgs, inputArgs)) {
            lastResult = compute(arg1, arg2, arg3, arg4)
        }

        lastArgs = inputArgs
        @Suppress("UNCHECKED_CAST")
        lastResult as R
    }
}

/**
 * Five-input cache following the same order: compare, compute only on a mismatch, then store.
 */
public fun <T, I1, I2, I3, I4, I5, R> createUnsafeSelector(
    selector1: Selector<T, I1>,
    selector2: Selector<T, I2>,
    selector3: Selector<T, I3>,
    selector4: Selector<T, I4>,
    selector5: Selector<T, I5>,
    compute: (I1, I2, I3, I4, I5) -> R
): Selector<T, R> {
    var lastArgs: List<Any?>? = null
    var lastResult: R? = null

    return Selector { state ->
        val arg1 = selector1(state)
        val arg2 = selector2(state)
        val arg3 = selector3(state)
        val arg4 = selector4(state)
        val arg5 = selector5(state)
        val inputArgs = listOf(arg1, arg2, arg3, arg4, arg5)

        if (!areArgumentsShallowEqual(lastArgs, inputArgs)) {
            lastResult = compute(arg1, arg2, arg3, arg4, arg5)
        }

        lastArgs = inputArgs
        @Suppress("UNCHECKED_CAST")
        lastResult as R
    }
}

/**
 * Six-input cache; lastArgs and lastResult are private to each Selector this call returns.
 */
public fun <T, I1, I2, I3, I4, I5, I6, R> createUnsafeSelector(
    selector1: Selector<T, I1>,
    selector2: Selector<T, I2>,
    selector3: Selector<T, I3>,
    selector4: Selector<T, I4>,
    selector5: Selector<T, I5>,
    selector6: Selector<T, I6>,
    compute: (I1, I2, I3, I4, I5, I6) -> R
): Selector<T, R> {
    var lastArgs: List<Any?>? = null
    var lastResult: R? = null

    return Selector { state ->
        val arg1 = selector1(state)
        val arg2 = selector2(state)
        val arg3 = selector3(state)
        val arg4 = selector4(state)
        val arg5 = selector5(state)
        val arg6 = selector6(state)
        val inputArgs = listOf(arg1, arg2, arg3, arg4, arg5, arg6)

        if (!areArgumentsShallowEqual(lastArgs, inputArgs)) {
            lastResult = compute(arg1, arg2, arg3, arg4, arg5, arg6)
        }

        lastArgs = inputArgs
        @Suppress("UNCHECKED_CAST")
        lastResult as R
    }
}

/**
 * Seven-input cache; its list of seven inputs is compared as a whole against the previous one.
 */
public fun <T, I1, I2, I3, I4, I5, I6, I7, R> createUnsafeSelector(
    selector1: Selector<T, I1>,
    selector2: Selector<T, I2>,
    selector3: Selector<T, I3>,
    selector4: Selector<T, I4>,
    selector5: Selector<T, I5>,
    selector6: Selector<T, I6>,
    selector7: Selector<T, I7>,
    compute: (I1, I2, I3, I4, I5, I6, I7) -> R
): Selector<T, R> {
    var lastArgs: List<Any?>? = null
    var lastResult: R? = null

    return Selector { state ->
        val arg1 = selector1(state)
        val arg2 = selector2(state)
        val arg3 = selector3(state)
        val arg4 = selector4(state)
        val arg5 = selector5(state)
        val arg6 = selector6(state)
        val arg7 = selector7(state)
        val inputArgs = listOf(arg1, arg2, arg3, arg4, arg5, arg6, arg7)

        if (!areArgumentsShallowEqual(lastArgs, inputArgs)) {
            lastResult = compute(arg1, arg2, arg3, arg4, arg5, arg6, arg7)
        }

        lastArgs = inputArgs
        @Suppress("UNCHECKED_CAST")
        lastResult as R
    }
}
