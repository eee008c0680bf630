package com.zalbetia.mxo.internal.activitylifecycle

/**
 * Activities are keyed by hashCode() rather than by reference, so state does not retain them.
 */
internal typealias HashCode = Int

/**
 * Hash codes of the activities last paused, stopped, started and resumed. The app came back from
 * the background when one activity went through all four, which an activity-to-activity
 * transition never does.
 */
internal data class AppBackGrounded(
    val pausedHashCode: HashCode? = null,
    val stoppedHashCode: HashCode? = null,
    val startedHashCode: HashCode? = null,
    val resumedHashCode: HashCode? = null,
) {
    fun isTrue(): Boolean =
        resumedHashCode != null &&
            pausedHashCode == resumedHashCode &&
            stoppedHashCode == resumedHashCode &&
            startedHashCode == resumedHashCode
}
