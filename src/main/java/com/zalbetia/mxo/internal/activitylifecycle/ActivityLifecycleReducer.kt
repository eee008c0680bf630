/*
 * Keeps activity lifecycle data in the shared ThunderheadState map and supplies the reducer that
 * updates it. The property and the reducer registration use the same key, so reads find what the
 * reducer writes. Lifecycle actions start from a default state when none exists, then copy in
 * activity info, a weak reference to the resumed activity, or a per-event hash code inside
 * AppBackGrounded. An orientation update clears the resumed activity and resets AppBackGrounded.
 * Every other action returns the slice unchanged.
 */
package com.zalbetia.mxo.internal.activitylifecycle

import com.zalbetia.mxo.internal.phoneconfiguration.PhoneConfigurationAction
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState
import java.lang.ref.WeakReference

/**
 * The key is the state class's simple name, shared by the property below and by
 * addActivityLifecycleReducer.
 */
internal val activityLifecycleStateName = ActivityLifecycleState::class.simpleName!!

/**
 * The latest [ActivityLifecycleState]
 */
internal var ThunderheadState.activityLifecycleState: ActivityLifecycleState?
    get() = this.items[activityLifecycleStateName] as? ActivityLifecycleState
    /**
     * The getter reads with as?, so a missing entry or one of another type yields null instead of
     * throwing.
     */
    internal set(value) {
        set(activityLifecycleStateName, value)
    }

/**
 * Add the [activityLifecycleReducer] to this [CombinedReducerBuilder]
 */
fun CombinedReducerBuilder.addActivityLifecycleReducer() =
    add(activityLifecycleStateName, activityLifecycleReducer())

/**
 * [Reducer] function for the [ActivityLifecycleState]
 */
@Suppress("ComplexMethod")
internal fun activityLifecycleReducer(): Reducer<ActivityLifecycleState?> = Reducer { state: ActivityLifecycleState?, action: Any ->
    val currentLifecycleState = when (action) {
        is ActivityLifecycleAction -> {
            // fall back to a default state so that lifecycle actions
            // always have a state to operate against
            val currentState = state ?: ActivityLifecycleState()
            // Because this when is used as a value, it must cover every ActivityLifecycleAction
            // subtype, so a new subtype needs a branch here.
            when (action) {
                is ActivityLifecycleAction.ActivityLifecycleUpdateInfo ->
                    currentState.copy(activityLifecycleInfo = action.activityInfo)

                is ActivityLifecycleAction.ActivityLifecycleResumed ->
                    currentState.copy(
                        onResumedActivityInfo = action.activityInfo,
                        onResumedActivity = WeakReference(action.activity),
                        appBackGrounded = currentState.appBackGrounded.copy(resumedHashCode = action.activityInfo?.hash)
                    )

                // Only the weak reference is dropped, while onResumedActivityInfo and the
                // AppBackGrounded hash codes are kept.
                ActivityLifecycleAction.ActivityLifecycleDestroyResumedActivity ->
                    currentState.copy(
                        onResumedActivity = null
                    )

                is ActivityLifecycleAction.ActivityLifecycleStopped ->
                    currentState.copy(
                        appBackGrounded = currentState.appBackGrounded.copy(stoppedHashCode = action.hashCode)
                    )

                is ActivityLifecycleAction.ActivityLifecycleStarted ->
                    currentState.copy(
                        appBackGrounded = currentState.appBackGrounded.copy(startedHashCode = action.hashCode)
                    )

                is ActivityLifecycleAction.ActivityLifecyclePaused ->
                    currentState.copy(
                        appBackGrounded = currentState.appBackGrounded.copy(pausedHashCode = action.hashCode)
                    )
            }
        }

        else -> null
    }
    // Non-lifecycle actions reach here as null. An orientation update on a null slice leaves it
    // null rather than creating a default.
    currentLifecycleState ?: when (action) {
        is PhoneConfigurationAction.PhoneConfigurationUpdateOrientation ->
            state?.copy(
                onResumedActivity = null,
                appBackGrounded = AppBackGrounded()
            )
        else -> state
    }
}
