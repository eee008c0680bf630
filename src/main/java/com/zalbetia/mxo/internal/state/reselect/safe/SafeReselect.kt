/*
 * Builds derived-value selectors from one to eight input selectors. Each memoized variant stores
 * its last inputs and last result in variables captured by the returned Selector lambda, so each
 * instance has its own cache that all of its calls share. On each call the inputs are read from
 * the state in parameter order and compared with the previous inputs through
 * areArgumentsShallowEqual. Compute runs only when that comparison reports a difference. The
 * NonCached variants keep no state and run compute every time, which also lets their result type
 * be nullable.
 */
package com.zalbetia.mxo.internal.state.reselect.safe

import com.zalbetia.mxo.internal.logging.Components
import com.zalbetia.mxo.internal.state.reselect.ARGS
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.areArgumentsShallowEqual

/**
 * Memoized selector with 1 input selector
 *
 * [compute] is only called again when the selected input is not shallow equal
 * to the previous one; otherwise the last result is returned.
 */
internal fun <T, Input1, R : Any> createSafeSelector(
    selector: Selector<T, Input1>,
    compute: (Input1) -> R
): Selector<T, R> {
    // Because this starts at Components.ANY rather than null, a first selected null is compared
    // against that value, not against an earlier null.
    var lastArg: Any? = Components.ANY
    // lateinit is why R is bounded by Any: Kotlin does not allow lateinit on nullable types.
    // Reading it before compute has run once throws UninitializedPropertyAccessException, so the
    // first call depends on the comparison reporting a difference.
    lateinit var lastR: R

    // Every call on this returned instance shares lastArg and lastR. Two selectors built by
    // separate calls to this function keep separate caches.
    return Selector { state ->
        val arg = selector(state)

        // Both values are wrapped in one-element lists so the list comparison used by the
        // multi-input versions applies here too. Example: the first call selects x and compute
        // runs. If the second call selects a value the comparison treats as equal to x, the result
        // from the first call is returned unchanged.
        if (!areArgumentsShallowEqual(listOf(lastArg), listOf(arg))) {
            lastR = compute(arg)
        }

        // This is updated even when compute was skipped, so the next comparison is always against
        // the most recent input rather than the input that produced lastR.
        lastArg = arg
        lastR
    }
}

/**
 * Version of [createSafeSelector] without memoization
 *
 * Every call selects the input from the state and runs [compute] on it.
 */
internal fun <T, Input1, R> createSafeSelectorNonCached(
    selector: Selector<T, Input1>,
    compute: (Input1) -> R
): Selector<T, R> {
    // Nothing is captured, so the selector and compute run on every call, and a null result is
    // allowed because nothing is stored.
    return Selector { state ->
        val data = selector(state)
        compute(data)
    }
}

/**
 * Version of [createSafeSelector] without memoization
 *
 * Every call selects the inputs from the state and runs [compute] on them.
 */
internal fun <T, Input1, Input2, R> createSafeSelectorNonCached(
    selector: Selector<T, Input1>,
    selector1: Selector<T, Input2>,
    compute: (
        Input1,
        Input2
    ) -> R
): Selector<T, R> {
    // Inputs are read in parameter order, selector before selector1, and both are read again on
    // every call.
    return Selector { state ->
        compute(
            selector(state),
            selector1(state)
        )
    }
}

/**
 * Version of [createSafeSelector] without memoization
 *
 * Every call selects the inputs from the state and runs [compute] on them.
 */
internal fun <T, Input1, Input2, Input3, R> createSafeSelectorNonCached(
    selector: Selector<T, Input1>,
    selector1: Selector<T, Input2>,
    selector2: Selector<T, Input3>,
    compute: (
        Input1,
        Input2,
        Input3
    ) -> R
): Selector<T, R> {
    // All three selectors run on every call, in parameter order, before compute receives their
    // values.
    return Selector { state ->
        compute(
            selector(state),
            selector1(state),
            selector2(state)
        )
    }
}

/**
 * Memoized selector with 2 input selectors
 */
internal fun <T, Input1, Input2, R : Any> createSafeSelector(
    selector1: Selector<T, Input1>,
    selector2: Selector<T, Input2>,
    compute: (Input1, Input2) -> R
): Selector<T, R> {
    // Starts from the shared ARGS list. The first call must see ARGS as different from the two
    // selected inputs, because lastR has no value until compute runs.
    var lastArgs: List<Any?> = ARGS
    lateinit var lastR: R

    // The inputs are boxed into a List<Any?> so one comparison helper handles any number of
    // inputs. The list order matches the parameter order of compute.
    return Selector { state ->
        val args = listOf(
            selector1(state),
            selector2(state)
        )

        if (!areArgumentsShallowEqual(lastArgs, args)) {
            // These casts are unchecked because of type erasure. They hold only because args was
            // just built from selector1 and selector2 in this order, so reordering the listOf
            // entries would pass values to the wrong parameters without any error.
            lastR = compute(
                args[0] as Input1,
                args[1] as Input2
            )
        }

        // As in the single-input form, the newest inputs replace the stored ones even when the
        // cached result is returned.
        lastArgs = args
        lastR
    }
}

/**
 * Memoized selector with 3 input selectors
 */
internal fun <T, Input1, Input2, Input3, R : Any> createSafeSelector(
    selector1: Selector<T, Input1>,
    selector2: Selector<T, Input2>,
    selector3: Selector<T, Input3>,
    compute: (Input1, Input2, Input3) -> R
): Selector<T, R> {
    // Same cache layout as the two-input form: lastArgs starts as ARGS and lastR stays unassigned
    // until compute first runs.
    var lastArgs: List<Any?> = ARGS
    lateinit var lastR: R

    return Selector { state ->
        val args = listOf(
            selector1(state),
            selector2(state),
            selector3(state)
        )

        // Example: if only selector3 yields a value the comparison treats as changed, compute
        // still receives all three current inputs, not just the changed one.
        if (!areArgumentsShallowEqual(lastArgs, args)) {
            lastR = compute(
                args[0] as Input1,
                args[1] as Input2,
                args[2] as Input3
            )
        }

        lastArgs = args
        lastR
    }
}

/**
 * Memoized selector with 4 input selectors
 */
internal fun <T, Input1, Input2, Input3, Input4, R : Any> createSafeSelector(
    selector1: Selector<T, Input1>,
    selector2: Selector<T, Input2>,
    selector3: Selector<T, Input3>,
    selector4: Selector<T, Input4>,
    compute: (Input1, Input2, Input3, Input4) -> R
): Selector<T, R> {
    var lastArgs: List<Any?> = ARGS
    lateinit var lastR: R

    // All four selectors run on every call, whether or not the result is cached. Only compute is
    // skipped.
    return Selector { state ->
        val args = listOf(
            selector1(state),
            selector2(state),
            selector3(state),
            selector4(state)
        )

        if (!areArgumentsShallowEqual(lastArgs, args)) {
            lastR = compute(
                args[0] as Input1,
                args[1] as Input2,
                args[2] as Input3,
                args[3] as Input4
            )
        }

        lastArgs = args
        lastR
    }
}

/**
 * Memoized selector with 5 input selectors
 */
internal fun <T, Input1, Input2, Input3, Input4, Input5, R : Any> createSafeSelector(
    selector1: Selector<T, Input1>,
    selector2: Selector<T, Input2>,
    selector3: Selector<T, Input3>,
    selector4: Selector<T, Input4>,
    selector5: Selector<T, Input5>,
    compute: (Input1, Input2, Input3, Input4, Input5) -> R
): Selector<T, R> {
    var lastArgs: List<Any?> = ARGS
    lateinit var lastR: R

    return Selector { state ->
        val args = listOf(
            selector1(state),
            selector2(state),
            selector3(state),
            selector4(state),
            selector5(state)
        )

        // Index i in args always corresponds to selector i+1 and to parameter i+1 of compute, here
        // for i from 0 to 4.
        if (!areArgumentsShallowEqual(lastArgs, args)) {
            lastR = compute(
                args[0] as Input1,
                args[1] as Input2,
                args[2] as Input3,
                args[3] as Input4,
                args[4] as Input5
            )
        }

        lastArgs = args
        lastR
    }
}

/**
 * Memoized selector with 6 input selectors
 */
internal fun <T, Input1, Input2, Input3, Input4, Input5, Input6, R : Any> createSafeSelector(
    selector1: Selector<T, Input1>,
    selector2: Selector<T, Input2>,
    selector3: Selector<T, Input3>,
    selector4: Selector<T, Input4>,
    selector5: Selector<T, Input5>,
    selector6: Selector<T, Input6>,
    compute: (
        Input1,
        Input2,
        Input3,
        Input4,
        Input5,
        Input6
    ) -> R
): Selector<T, R> {
    var lastArgs: List<Any?> = ARGS
    lateinit var lastR: R

    // Six inputs are read in order on every call. A single changed input is enough to rerun
    // compute.
    return Selector { state ->
        val args = listOf(
            selector1(state),
            selector2(state),
            selector3(state),
            selector4(state),
            selector5(state),
            selector6(state)
        )

        if (!areArgumentsShallowEqual(lastArgs, args)) {
            lastR = compute(
                args[0] as Input1,
                args[1] as Input2,
                args[2] as Input3,
                args[3] as Input4,
                args[4] as Input5,
                args[5] as Input6
            )
        }

        lastArgs = args
        lastR
    }
}

/**
 * Memoized selector with 7 input selectors
 */
internal fun <T, Input1, Input2, Input3, Input4, Input5, Input6, Input7, R : Any> createSafeSelector(
    selector1: Selector<T, Input1>,
    selector2: Selector<T, Input2>,
    selector3: Selector<T, Input3>,
    selector4: Selector<T, Input4>,
    selector5: Selector<T, Input5>,
    selector6: Selector<T, Input6>,
    selector7: Selector<T, Input7>,
    compute: (
        Input1,
        Input2,
        Input3,
        Input4,
        Input5,
        Input6,
        Input7
    ) -> R
): Selector<T, R> {
    var lastArgs: List<Any?> = ARGS
    lateinit var lastR: R

    return Selector { state ->
        val args = listOf(
            selector1(state),
            selector2(state),
            selector3(state),
            selector4(state),
            selector5(state),
            selector6(state),
            selector7(state)
        )

        // The cached result is kept only while all seven inputs compare as unchanged.
        if (!areArgumentsShallowEqual(lastArgs, args)) {
            lastR = compute(
                args[0] as Input1,
                args[1] as Input2,
                args[2] as Input3,
                args[3] as Input4,
                args[4] as Input5,
                args[5] as Input6,
                args[6] as Input7
            )
        }

        lastArgs = args
        lastR
    }
}

/**
 * Memoized selector with 8 input selectors
 */
@Suppress("LongParameterList")
internal fun <T, Input1, Input2, Input3, Input4, Input5, Input6, Input7, Input8, R : Any> createSafeSelector(
    selector1: Selector<T, Input1>,
    selector2: Selector<T, Input2>,
    selector3: Selector<T, Input3>,
    selector4: Selector<T, Input4>,
    selector5: Selector<T, Input5>,
    selector6: Selector<T, Input6>,
    selector7: Selector<T, Input7>,
    selector8: Selector<T, Input8>,
    compute: (
        Input1,
        Input2,
        Input3,
        Input4,
        Input5,
        Input6,
        Input7,
        Input8
    ) -> R
): Selector<T, R> {
    var lastArgs: List<Any?> = ARGS
    lateinit var lastR: R

    // The eight-input form follows the same steps: read all inputs, compare them with lastArgs,
    // call compute on a difference, then store the new inputs.
    return Selector { state ->
        val args = listOf(
            selector1(state),
            selector2(state),
            selector3(state),
            selector4(state),
            selector5(state),
            selector6(state),
            selector7(state),
            selector8(state)
        )

        if (!areArgumentsShallowEqual(lastArgs, args)) {
            lastR = compute(
                args[0] as Input1,
                args[1] as Input2,
                args[2] as Input3,
                args[3] as Input4,
                args[4] as Input5,
                args[5] as Input6,
                args[6] as Input7,
                args[7] as Input8
            )
        }

        lastArgs = args
        // Returns the result of the most recent compute. When compute was skipped, this is the
        // same object that the previous call returned.
        lastR
    }
}
