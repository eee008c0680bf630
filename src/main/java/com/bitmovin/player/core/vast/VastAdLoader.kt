/*
 * Loads a VAST ad break for an ad request in a coroutine on the scope from createMainScope. loadAd
 * marks the request LOADING, attaches a placeholder ScheduledAdBreak with no items, emits
 * AdManifestLoad, then fetches and parses the tag on the IO dispatcher. On success,
 * handleVastResponse replaces the placeholder with a VastAdBreak that holds the mapped ads and a
 * lazy supplier for more, emits AdManifestLoaded with the download time, and marks the request
 * LOADED. On failure, the registered error callback gets the VAST error code and message. release
 * cancels the scope, which stops any load still running.
 */
package com.bitmovin.player.core.vast

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.event.EventEmitter2
import com.bitmovin.player.core.ads.AdErrorCallback
import com.bitmovin.player.core.ads.AdItemStatus
import com.bitmovin.player.core.ads.AdLoader
import com.bitmovin.player.core.ads.AdRequest
import com.bitmovin.player.core.advertising.AdItem
import com.bitmovin.player.core.advertising.ScheduledAdBreak
import com.bitmovin.player.core.livelatency.TimeService
import com.bitmovin.vastclient.internal.VastClient
import com.bitmovin.vastclient.internal.VastResponse
import com.bitmovin.vastclient.internal.deficiency.VastError
import com.bitmovin.vastclient.internal.util.Err
import com.bitmovin.vastclient.internal.util.Ok
import java.util.UUID
import kotlin.time.DurationUnit
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlin.time.toDuration
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class VastAdLoader(
    private val vastClient: VastClient,
    private val vastResponseMapper: VastResponseMapper,
    private val scopeProvider: ScopeProvider,
    private val timeService: TimeService,
    private val eventEmitter: EventEmitter2,
    private val macroProvider: MacroProvider,
) : AdLoader {
    private val scope = scopeProvider.createMainScope()
    /**
     * Stays null until setAdErrorCallback is called; while it is null, a failed load reports
     * nothing and leaves the request status at LOADING.
     */
    private var errorCallback: AdErrorCallback? = null

    override fun setAdErrorCallback(adErrorCallback: AdErrorCallback) {
        this.errorCallback = adErrorCallback
    }

    override fun loadAd(adRequest: AdRequest) {
        scope.launch {
            // The monotonic mark is taken before any work, so downloadTime covers the fetch, parse
            // and mapping, and wall-clock changes do not affect it.
            val startLoadingTimeMark = TimeSource.Monotonic.markNow()
            val scheduledAdBreak = ScheduledAdBreak(
                id = UUID.randomUUID().toString(),
                scheduleTime = adRequest.resolveScheduleTime(timeService.duration),
                scheduledAdItems = emptyList(),
                replaceContentDuration = adRequest.breakConfig.replaceContentDuration
            )

            // These assignments must come before emitAdManifestLoad, because it reads adConfig
            // with !! and would throw if adConfig were still unset.
            adRequest.status = AdItemStatus.LOADING
            adRequest.adBreak = scheduledAdBreak
            adRequest.adConfig = scheduledAdBreak
            adRequest.emitAdManifestLoad(eventEmitter)

            // sourceIndex has to be a valid index into sources; otherwise the lookup throws inside
            // the coroutine.
            val vastSource = adRequest.breakConfig.sources[adRequest.sourceIndex]

            // The timeout is converted as seconds, so a vastLoadTimeout of 5 becomes a 5-second
            // Duration.
            val vastResult = withContext(scopeProvider.dispatchers.io) {
                vastClient.fetchAndParse(
                    vastSource.tag,
                    vastSource.vastLoadTimeout.toDuration(DurationUnit.SECONDS)
                )
            }

            when (vastResult) {
                is Ok -> handleVastResponse(adRequest, vastResult.value, startLoadingTimeMark)
                is Err -> {
                    vastResult.error.toString()
                    notifyAdError(adRequest, vastResult.error.vastError)
                }
            }
        }
    }

    override fun reset() {
        // no op
    }

    override fun release() {
        scope.cancel()
    }

    private fun handleVastResponse(
        scheduledAdItem: AdRequest,
        vastResponse: VastResponse,
        startLoadingTimeMark: TimeMark
    ) {
        // Ads already in the response are mapped at once; the supplier below yields further items
        // only when asked, and returns null when fetchVastBundle returns null.
        val ads = vastResponse.ads.map(vastResponseMapper::map)

        // Lazily fetches and maps further ads of the response on the IO dispatcher
        val adItemSupplier = object : AdItemSupplier {
            override suspend fun next(): AdItem? {
                return withContext(scopeProvider.dispatchers.io) {
                    fetchVastBundle(vastResponse)
                }?.let { vastResponseMapper.map(it) }
            }
        }

        // After loadAd this is the placeholder ScheduledAdBreak, so its id and schedule time carry
        // over; any other break gets a new id, and its schedule time is resolved again.
        val adBreak = when (val adBreak = scheduledAdItem.adBreak) {
            is ScheduledAdBreak -> VastAdBreak(
                id = adBreak.id,
                scheduleTime = adBreak.scheduleTime,
                replaceContentDuration = adBreak.replaceContentDuration,
                vastAdItems = ads,
                supplier = adItemSupplier
            )
            else -> VastAdBreak(
                id = UUID.randomUUID().toString(),
                scheduleTime = scheduledAdItem.resolveScheduleTime(timeService.duration),
                replaceContentDuration = scheduledAdItem.breakConfig.replaceContentDuration,
                vastAdItems = ads,
                supplier = adItemSupplier
            )
        }

        scheduledAdItem.adBreak = adBreak
        scheduledAdItem.adConfig = adBreak

        eventEmitter.emit(
            PlayerEvent.AdManifestLoaded(
                adBreak = adBreak,
                adConfig = adBreak,
                downloadTime = startLoadingTimeMark.elapsedNow().inWholeMilliseconds
            )
        )
        // The status changes only after the AdManifestLoaded event has been emitted.
        scheduledAdItem.status = AdItemStatus.LOADED
    }

    private fun notifyAdError(scheduledAdItem: AdRequest, vastError: VastError) {
        errorCallback?.notifyError(scheduledAdItem, vastError.errorCode, vastError.errorMessage, null)
    }

    private fun AdRequest.emitAdManifestLoad(eventEmitter: EventEmitter2) {
        eventEmitter.emit(PlayerEvent.AdManifestLoad(adConfig!!, adBreak))
    }
}
