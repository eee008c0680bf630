/*
 * Fans each Schedulable call out to every child schedule, in list order, so that several schedules
 * can be driven as one. The composite keeps no timing state of its own.
 */
package com.bitmovin.player.core.factory

/**
 * Forwards every call to all of the given [schedules].
 */
internal class CompositeSchedule<T>(
    private val schedules: List<Schedulable<T>>,
) : Schedulable<T> {
    private var listener: ((Long, T) -> Unit)? = null

    override fun disable() {
        schedules.forEach { it.disable() }
    }

    override fun enable() {
        schedules.forEach { it.enable() }
    }

    override fun seekTo(to: Long) {
        schedules.forEach { it.seekTo(to) }
    }

    override fun advanceTime(time: Long) {
        schedules.forEach { it.advanceTime(time) }
    }

    /**
     * Every child receives the same listener, or null, so events from any child arrive at a single
     * callback.
     */
    override fun setListener(value: ((Long, T) -> Unit)?) {
        listener = value
        schedules.forEach { it.setListener(value) }
    }

    override fun release() {
        schedules.forEach { it.release() }
    }
}
