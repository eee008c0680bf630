/*
 * Tracks live latency and time shift for the active source and drives latency corrections from
 * playback state. The init block collects the active source id through SourceIdCollector, which
 * resets the low-latency config and restarts startSourceCollector for each source. That collector
 * feeds filtered playback states to PlaybackStateCollector, which starts or cancels the DVR watch
 * and latency sync jobs. The getters derive latency and time shift from LiveEdgeProvider offsets,
 * and all coroutines descend from the main scope, so dispose cancels them together.
 */
package com.bitmovin.player.core.livelatency

import com.bitmovin.media3.common.C
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.live.LowLatencySynchronizationConfig
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.event.EventEmitter2
import com.bitmovin.player.core.exoplayer.ExoPlayerWrapper
import com.bitmovin.player.core.exoplayer.TimelineUtils
import com.bitmovin.player.core.factory.TimeUtils
import com.bitmovin.player.core.buffer.BufferGuard
import com.bitmovin.player.core.service.ConfigService
import com.bitmovin.player.core.service.PlaybackService
import com.bitmovin.player.core.store.PlayerStore
import com.bitmovin.player.core.store.SourceStore
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class LiveLatencyController @Inject constructor(
    scopeProvider: ScopeProvider,
    private val store: PlayerStore,
    private val eventEmitter: EventEmitter2,
    private val configService: ConfigService,
    private val bufferGuard: BufferGuard,
    private val exoPlayer: ExoPlayerWrapper,
    private val liveEdgeProvider: LiveEdgeProvider,
    private val lowLatencySeekService: LowLatencySeekService,
    private val targetLiveOffsetService: TargetLiveOffsetService
) : TimeService {
    private val scope = scopeProvider.createMainScope("DefaultTimeService")
    internal var dvrWatchJob: Job? = null
    internal var syncJob: Job? = null
    private var latencyOffset = 0.0

    private var disposed = false
    /**
     * -1 means no seek is recorded; startDvrWatch resets it to -1 each time a watch job starts.
     */
    internal var lastSeekTime: Long = -1

    override lateinit var playbackService: PlaybackService
    override var catchupConfig: LowLatencySynchronizationConfig? = null
    override var fallbackConfig: LowLatencySynchronizationConfig? = null

    /**
     * Live sources report positive infinity; otherwise this is ExoPlayer's duration in seconds, or
     * -1.0 when that duration is C.TIME_UNSET.
     */
    override val duration: Double
        get() = if (playbackService.isLive) Double.POSITIVE_INFINITY else exoPlayer.duration
            .takeIf { it != C.TIME_UNSET }
            ?.let {
                TimeUtils.toSeconds(it)
            } ?: -1.0

    /**
     * Latency is the negated live-edge offset, so an offset of -5 s gives a latency of 5 s.
     */
    override val latency: Double
        get() = -liveEdgeProvider.currentOffset()

    override val maxTimeShift: Double
        get() = liveEdgeProvider.maxTimeShift

    override val targetLatency: Double?
        get() = targetLiveOffsetService.value

    override val timeShift: Double
        get() {
            // Offsets within 3 s of the live edge count as 0, so -2 gives 0 while -10 stays -10.
            val honestTimeShift = liveEdgeProvider.currentOffset().toHonestTimeShift()
            // max keeps the larger value, so with maxTimeShift at -60 an offset of -90 is reported
            // as -60.
            return max(honestTimeShift, maxTimeShift)
        }

    init {
        resetLowLatencyConfig()
        scope.launch {
            store.playbackState.activeSourceId.flow.collect(SourceIdCollector(this@LiveLatencyController, this))
        }
    }

    /**
     * Cancelling the scope also cancels the source, DVR watch and sync jobs, because each one is
     * launched from a coroutine inside it.
     */
    override fun dispose() {
        disposed = true
        scope.cancel()
        liveEdgeProvider.dispose()
    }

    override fun getLiveEdgeOffset(): Double {
        return liveEdgeProvider.liveEdgeOffset()
    }

    override fun setTargetLatency(targetLatency: Double?) {
        targetLiveOffsetService.value = targetLatency
    }

    /**
     * Returns true when there is no window at index 0. For example, a default position of 120 s,
     * maxTimeShift -60, tolerance 0.5 and position 59.6 s give 60.1 >= 60, so the result is false.
     */
    private fun isWithinDvrWindow(): Boolean {
        val window = TimelineUtils.getWindow(exoPlayer.currentTimeline, 0)
        if (window != null) {
            val start = TimeUtils.toSeconds(window.defaultPositionMs)
            val tolerance = configService.seekTolerance()
            if (TimeUtils.toSeconds(exoPlayer.currentPosition) + tolerance >= start + maxTimeShift) {
                return false
            }
        }
        return true
    }

    private fun applyLiveTargetLatency() {
        val config = configService.getPlayerConfig().liveConfig.lowLatencyConfig
        val newTargetLatency = config?.targetLatency

        setTargetLatency(newTargetLatency)
    }

    /**
     * Emits DvrWindowExceeded when the position is outside the window and returns true in that
     * case.
     */
    private fun checkDvrWindowExceeded(): Boolean {
        if (!isWithinDvrWindow()) {
            eventEmitter.emit(PlayerEvent.DvrWindowExceeded())
        }
        return !isWithinDvrWindow()
    }

    /**
     * Re-reads the catchup and fallback settings from the player config; this runs in init and on
     * every source change.
     */
    internal fun resetLowLatencyConfig() {
        latencyOffset = 0.0
        configService.getPlayerConfig().liveConfig.apply {
            catchupConfig = lowLatencyConfig?.catchupConfig
            fallbackConfig = lowLatencyConfig?.fallbackConfig
        }
    }

    /**
     * Seeks toward the target only when a config matches. With target 3 and latency 5,
     * catchupConfig is chosen if the buffer guard reports safe; with target 7, fallbackConfig is
     * chosen. Equal values or a null config do nothing.
     */
    internal fun syncLatency() {
        val targetLatency = targetLatency ?: return

        val function: Double = latency
        val correctedConfig = when {
            targetLatency < function && bufferGuard.isSafe() -> catchupConfig
            targetLatency > function -> fallbackConfig
            else -> null
        }
        if (correctedConfig != null) {
            lowLatencySeekService.seekToTarget(function, targetLatency, correctedConfig, playbackService)
        }
    }

    internal fun startDvrWatch(scope: CoroutineScope) {
        // Returns early while a watch job is still running, so only one collector exists at a
        // time.
        if (dvrWatchJob?.isActive == true) return

        dvrWatchJob = scope.launch {
            lastSeekTime = -1L
            store.playbackState.playbackStates.flow.collect(PlaybackStateResetCollector(this@LiveLatencyController))
        }
    }

    internal fun startLatencySync(scope: CoroutineScope) {
        if (syncJob?.isActive == true) return

        syncJob = scope.launch {
            // While paused or stalled, the target latency follows the current latency every 100
            // ms, so the growing latency does not trigger a correction. Once the DVR window is
            // exceeded, the configured target is restored and the loop stops.
            while (isActive) {
                setTargetLatency(latency)
                if (checkDvrWindowExceeded()) {
                    applyLiveTargetLatency()
                    cancel()
                }
                delay(100L)
            }
        }
    }

    /**
     * Combines the source's state with the player's current playback state. ActiveStateFilter
     * turns inactive or ended sources into null, which makes PlaybackStateCollector cancel both
     * jobs. Passing the launched coroutine as the scope makes those jobs its children, so
     * cancelling the returned job stops them too.
     */
    internal fun startSourceCollector(scope: CoroutineScope, sourceId: String): Job {
        return scope.launch {
            val sourceStore = store.get(SourceStore::class, sourceId)
            combine(
                sourceStore.state.flow,
                store.playbackState.currentState.flow
            ) { state, current ->
                ActiveStateFilter.filter(state, current)
            }.collect(PlaybackStateCollector(this@LiveLatencyController, this))
        }
    }
}
