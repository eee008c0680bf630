/*
 * Runs IMA ad playback for the player by keeping scheduled ad requests in a FIFO queue and
 * activating at most one at a time through processNextAdItem. Depending on an item's load status
 * and whether its ads manager holds a single ad break, the controller pauses content and starts
 * the manager, defers to cue points, or drops the item and moves to the next one. IMA events,
 * collected per item in a scope from createMainScope, update the shared flags and are forwarded
 * through the event sender. A content-resume request or a fetch error ends the break in
 * finishAdBreak, which clears the active item, advances the queue and resumes content once isAd is
 * false. Play, playback-finished and cast-connection changes re-enter the queue or discard the
 * current break, and release destroys the active item and every queued one.
 */
package com.bitmovin.player.core.ima

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.advertising.ima.ImaUiType
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.adbreak.AdBreak2
import com.bitmovin.player.core.adplayer.VideoAdPlayer
import com.bitmovin.player.core.ads.AdItemStatus
import com.bitmovin.player.core.ads.AdItemStatusUtil
import com.bitmovin.player.core.ads.AdPlayback
import com.bitmovin.player.core.ads.AdPlayer
import com.bitmovin.player.core.ads.AdRequest
import com.bitmovin.player.core.ads.AdsConfigSource
import com.bitmovin.player.core.ads.ScheduledAdItemListener
import com.bitmovin.player.core.casting.PlayerConnectionState
import com.bitmovin.player.core.casting.isConnectedState
import com.bitmovin.player.core.event.EventEmitter2
import com.bitmovin.player.core.internal.ThreadingUtil
import com.bitmovin.player.core.livelatency.TimeService
import com.bitmovin.player.core.playback.PlaybackService
import com.bitmovin.player.core.replacement.AdBreakContentReplacer
import com.bitmovin.player.core.store.PlaybackControl
import com.bitmovin.player.core.store.PlayerStore
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdError
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType.*
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class ImaAdsController(
    private val adPlayer: VideoAdPlayer,
    private val store: PlayerStore,
    scopeProvider: ScopeProvider,
    private val eventEmitter: EventEmitter2,
    private val playerConfig: PlayerConfig,
    private val adConfig: AdsConfigSource,
    private val timeService: TimeService,
    private val playbackService: PlaybackService,
    private val eventSender: AdEventSender,
    private val adEventRelayProvider: AdEventRelayProvider,
    private val adsManagerProvider: AdsManagerProvider,
) : AdPlayer, AdPlayback {

    /**
     * Bound reference to the configured policy. handleAdBreak consults it only for non-null
     * breaks, and a false result drops the item and advances the queue.
     */
    private val shouldPlayAdBreak = playerConfig.advertisingConfig.shouldPlayAdBreak::shouldPlayAdBreak

    /**
     * Set once by release. The event collectors check it so that events arriving afterwards are
     * ignored.
     */
    private var released = false
    /**
     * Set on CONTENT_PAUSE_REQUESTED or through setContentPauseRequested. finishAdBreak sends the
     * break-finished event only while this is true and then clears it, so each finished event
     * matches one started event.
     */
    private var contentPauseRequested = false
    /**
     * Counts toward isAd. It is raised when a cue point is reached for the first time and lowered
     * on AD_BREAK_READY or AD_BREAK_FETCH_ERROR.
     */
    private var adBreakPlaying = false
    private var activeAdItem: AdRequest? = null
    private var callback: AdBreakCallback? = null
    /**
     * Tracks whether the current ad is running, so that a TAPPED event knows whether to pause or
     * resume.
     */
    private var adPlaying = false
    /**
     * While true, resumeContent does nothing, so finishing an ad after the content ended does not
     * restart it. onPlay clears it.
     */
    private var playbackFinished = false
    /**
     * One-shot suppression. A cast discard clears it so that the next finishAdBreak neither
     * advances the queue nor resumes content, and finishAdBreak then sets it back to true.
     */
    private var resumeAllowed = true

    private val scope = scopeProvider.createMainScope("ImaPlayer")
    private val handler = Handler(Looper.getMainLooper())

    /**
     * FIFO of items waiting to become active. While it is non-empty, isAd stays true.
     */
    private val pendingAdItems = LinkedBlockingQueue<AdRequest>()

    /**
     * Attached to items that are queued before they have loaded. Once an item loads, event
     * collection starts and the break is handled. On a terminal status the item is dropped and the
     * queue advances. Either way, content that was paused at queue time resumes if no ad work
     * remains.
     */
    private val adItemStatusListener = object : ScheduledAdItemListener {
        override fun onStatusChanged(scheduledAdItem: AdRequest, adItemStatus: AdItemStatus) {
            when (adItemStatus) {
                AdItemStatus.LOADED -> {
                    // Detaching first stops later status changes from re-entering this listener
                    // for the same item.
                    scheduledAdItem.removeListener(this)
                    collectAdItemEvents(scheduledAdItem)
                    handleAdBreak(scheduledAdItem.adBreak)

                    if (!isAd) {
                        resumeContent()
                    }
                }
                else ->
                    if (AdItemStatusUtil.isTerminal(adItemStatus)) {
                        scheduledAdItem.removeListener(this)
                        activeAdItem = null
                        processNextAdItem()

                        if (!isAd) {
                            resumeContent()
                        }
                    }
            }
        }
    }

    init {
        registerPlayerEvents()

        // Collects the connection state for the whole controller lifetime, and Connecting or
        // Connected discards the current ad. Cancelling the scope in release stops this collector.
        scope.launch {
            store.castState.connectionState.stateFlow.collect {
                when (it) {
                    PlayerConnectionState.Connecting,
                    PlayerConnectionState.Connected,
                    -> discardAdForCast()
                    else -> {
                        // NO-OP
                    }
                }
            }
        }
    }

    /**
     * Example: with no active item, an empty queue and adBreakPlaying false, this is false, and
     * only then do the finish paths resume content.
     */
    override val isAd: Boolean
        get() = adBreakPlaying || activeAdItem != null || !pendingAdItems.isEmpty()

    /**
     * Both pause and play delegate to the active item's ads manager and do nothing when there is
     * no active item or manager.
     */
    override fun pause() = getAdsManager(activeAdItem)?.pause() ?: Unit

    override fun play() = getAdsManager(activeAdItem)?.resume() ?: Unit

    override fun release() {
        // The flag is set before the scope is cancelled, so collectors that are already running
        // drop their next event. After that the active item and all queued items are marked
        // DESTROYED.
        released = true
        removeEventListeners()
        scope.cancel()

        activeAdItem?.updateStatus(AdItemStatus.DESTROYED)

        destroyPendingAdItems()
    }

    /**
     * Does nothing without an active item and manager. After skipping, the stored ad is cleared
     * only when it is linear.
     */
    override fun skip() {
        activeAdItem?.let {
            val adsManager = getAdsManager(it) ?: return
            adsManager.skip()
            it.ad?.let { ad ->
                if (ad.isLinear) {
                    it.ad = null
                }
            }
        }
    }

    private fun registerPlayerEvents() {
        eventEmitter.on(PlayerEvent.Play::class, this::onPlay)
        eventEmitter.on(PlayerEvent.PlaybackFinished::class, this::onPlaybackFinished)
    }

    /**
     * Acts only when the active item has an ads manager. resumeAllowed is cleared before
     * discarding, so the break's end does not restart content while casting.
     */
    private fun discardAdForCast() {
        getAdsManager(activeAdItem)?.let {
            resumeAllowed = false
            discardAdBreak()
            eventEmitter.emit(PlayerEvent.Warning(
                PlayerWarningCode.AdDiscarded,
                "Discarding current ad because a cast session is started. Ad playback is not supported during casting.",
            ))
        }
    }

    private val isCasting: Boolean
        get() = store.castState.connectionState.value.isConnectedState

    private fun removeEventListeners() {
        eventEmitter.off(this::onPlay)
        eventEmitter.off(this::onPlaybackFinished)
    }

    private fun playAdItemImmediately(adItem: AdRequest) {
        startAdItem(adItem)
    }

    /**
     * Items not flagged to start immediately are matched against cue points. A negative cue point
     * counts as the content end. Example: at position 30 with cue points [0, 60, -1] and a
     * duration of 120, the cue point 0 matches. With an unknown duration, -1 becomes infinity and
     * never matches.
     */
    private fun processAdCuePoints(adItem: AdRequest) {
        if (!adItem.shouldStartImmediately()) {
            val timeShift = store.playbackState.position.value.toDouble()
            // An unknown or non-positive duration is treated as unbounded, so a post-roll is not due yet.
            val duration = timeService.duration.takeIf { it > 0.0 } ?: Double.POSITIVE_INFINITY

            getAdsManager(adItem)?.adCuePoints
                ?.find { val cuePoint = if (it < 0) duration.toFloat() else it
                    cuePoint <= timeShift
                }
                ?.run {
                    // True only the first time the cue point is reached, which keeps isAd true
                    // until IMA reports AD_BREAK_READY. Later arrivals leave it false.
                    adBreakPlaying = !adItem.isCuePointHandled()
                    adItem.markCuePointReached()
                    activeAdItem = null
                    // This returns from processAdCuePoints itself, which skips the
                    // drop-and-advance steps below.
                    return
                }

            // When no cue point has been reached, the item leaves the controller and is not
            // re-queued.
            activeAdItem = null
            processNextAdItem()
        } else {
            // Clearing the flag makes any later pass over this item use the cue-point path.
            adItem.clearStartImmediately()
            startAdItem(adItem)
        }
    }

    /**
     * A manager holding a single break is destroyed outright, while other managers discard only
     * the current break. The active item is left in place, so callers clear it themselves.
     */
    private fun discardAdBreak() {
        activeAdItem?.let { adItem ->
            getAdsManager(adItem)?.let {
                if (AdsManagerUtils.isSingleAdBreak(it)) {
                    it.destroy()
                } else {
                    it.discardAdBreak()
                }
                adItem.ad?.let { ad ->
                    if (ad.isLinear) {
                        adItem.ad = null
                    }
                }

                val message = "The IMA ad break ${adItem.adItem} was discarded."
                AdLogger.logger.info(message)
                eventEmitter.emit(PlayerEvent.Info(message))
            }
        }
    }

    /**
     * The callback is notified before start, and start is run on the main thread through the
     * handler. Without a manager nothing happens and the item stays active.
     */
    private fun startAdItem(adItem: AdRequest) {
        getAdsManager(adItem)?.run {
            callback?.onAdItemStarting(adItem)
            ThreadingUtil.runOnMainThread(handler) {
                start()
            }
        }
    }

    private fun pausePlayerForAd() {
        PlaybackControl.pause(store, eventEmitter, propagateEvent = false)
    }

    private fun resumeContent() {
        // Content that has already finished is never restarted from here.
        if (playbackFinished) {
            return
        }

        PlaybackControl.play(store, eventEmitter)
    }

    /**
     * A manager holding a single ad break starts right away. Any other case, including a missing
     * manager, takes the cue-point path, where a missing manager drops the item.
     */
    private fun processActiveAd() {
        activeAdItem?.let { adItem ->
            val adsManager = getAdsManager(adItem)
            if (adsManager != null && AdsManagerUtils.isSingleAdBreak(adsManager)) {
                playAdItemImmediately(adItem)
            } else {
                processAdCuePoints(adItem)
            }
        }
    }

    private fun notifyContentPauseRequested() {
        eventSender.sendAdBreakStarted(adBreak = activeAdItem?.adBreak)
    }

    private fun enqueueAdItem(adItem: AdRequest) = pendingAdItems.add(adItem)

    /**
     * Opens two collectors for the item's relay, one for ad events and one for errors, both living
     * until the scope is cancelled.
     */
    private fun collectAdItemEvents(adItem: AdRequest) {
        val adItemEventRelay = adEventRelayProvider.relayFor(adItem.adItem)

        scope.launch {
            adItemEventRelay.adEvents.collect {
                if (!released) {
                    dispatchAdEvent(adItem, adEvent = it)
                }
            }
        }

        scope.launch {
            adItemEventRelay.adErrorEvents.collect {
                if (!released) {
                    handleAdError(adItem, adErrorEvent = it)
                }
            }
        }
    }

    /**
     * Flips the state based on adPlaying, so tapping a running ad pauses it and tapping a paused
     * ad resumes it.
     */
    private fun togglePauseAdItem(adItem: AdRequest) {
        val adsManager = getAdsManager(adItem)
        if (adPlaying) adsManager?.pause() else adsManager?.resume()
        adPlaying = !adPlaying
    }

    fun notifyAdBreakFinished() {
        finishAdBreak()
    }

    /**
     * A null break always plays. A rejected break drops the item and moves to the next one.
     */
    private fun handleAdBreak(activeAdBreak: AdBreak2?) {
        if (activeAdBreak == null || shouldPlayAdBreak(activeAdBreak)) {
            processActiveAd()
        } else {
            activeAdItem = null
            processNextAdItem()
        }
    }

    private fun handleAdError(adItem: AdRequest, adErrorEvent: AdErrorEvent) {
        val adError = createAdError(adItem.adItem, adErrorEvent.error, adConfig = adItem.adBreak)
        eventSender.sendAdError(adError)
    }

    private fun dispatchAdEvent(
        adItem: AdRequest,
        adEvent: AdEvent,
    ) {
        when (adEvent.type) {
            // The break-started event is sent before the flag is set. finishAdBreak reads the flag
            // to decide whether a matching finished event is due.
            CONTENT_PAUSE_REQUESTED -> {
                notifyContentPauseRequested()
                contentPauseRequested = true
            }
            CONTENT_RESUME_REQUESTED ->
                finishAdBreak()
            // The item gets its metadata and is queued again, so it passes through
            // processNextAdItem a second time, this time as a LOADED item.
            AD_BREAK_READY -> {
                adBreakPlaying = false
                mapAdMetadata(adItem, adEvent)
                enqueueAdItem(adItem)
                processNextAdItem()
            }
            AD_BREAK_FETCH_ERROR -> {
                adBreakPlaying = false
                finishAdBreak()
            }
            // Metadata is mapped onto the active item before the UI check and the started event,
            // so the event carries this ad's duration and skip offset.
            STARTED -> {
                adPlaying = true
                adEvent.ad.let { ad ->
                    handleActiveAdEvent(adEvent)
                    checkUiElements(ad)
                    eventSender.sendAdStarted(ad.duration, ad.skipTimeOffset, adBreak = activeAdItem)
                }
            }
            COMPLETED -> {
                eventSender.sendAdFinished(adBreak = activeAdItem)
                // Clearing the ad reference keeps a finished or skipped ad's data off later events
                // such as CLICKED.
                activeAdItem?.ad = null
            }
            SKIPPED -> {
                eventSender.sendAdSkipped(adBreak = activeAdItem)
                activeAdItem?.ad = null
            }
            CLICKED -> eventSender.sendAdClicked(clickThroughUrl = activeAdItem?.ad?.clickThroughUrl)
            TAPPED -> togglePauseAdItem(adItem)
            RESUMED -> adPlaying = true
            PAUSED -> adPlaying = false
            // DESTROYED is terminal, so an item still carrying the status listener is dropped and
            // the queue advances.
            ALL_ADS_COMPLETED ->
                adItem.updateStatus(AdItemStatus.DESTROYED)
            MIDPOINT -> eventSender.sendQuartile(AdQuartile.MidPoint)
            FIRST_QUARTILE -> eventSender.sendQuartile(AdQuartile.FirstQuartile)
            THIRD_QUARTILE -> eventSender.sendQuartile(AdQuartile.ThirdQuartile)
            else -> {
                // NO-OP
            }
        }
    }

    private fun processNextAdItem() {
        // Only one item may be active. Without a queued item there is nothing to do, and the null
        // fallback on poll also covers a queue that empties in between.
        if (activeAdItem != null || pendingAdItems.peek() == null) {
            return
        }

        val adItem = pendingAdItems.poll() ?: return
        activeAdItem = adItem

        // With the discard tweak enabled, every item dequeued during casting is discarded and
        // skipped.
        if (isCasting && playerConfig.tweaksConfig.discardAdsWhileCasting) {
            discardAdBreak()
            activeAdItem = null
            processNextAdItem()
            return
        }

        val adsManager = getAdsManager(activeAdItem)
        when (adItem.status) {
            AdItemStatus.LOADED -> {
                // Content is paused only when the ad will start at once. Cue-point items leave
                // content running until IMA requests the pause.
                if (AdsManagerUtils.isSingleAdBreak(adsManager) || adItem.shouldStartImmediately()) {
                    pausePlayerForAd()
                }
                handleAdBreak(adItem.adBreak)
            }
            AdItemStatus.NOT_LOADED,
            AdItemStatus.LOADING,
            -> {
                // Content pauses now, and the listener continues this item once it reaches LOADED
                // or a terminal status.
                adItem.addListener(adItemStatusListener)
                pausePlayerForAd()
            }
            AdItemStatus.ERROR,
            AdItemStatus.DESTROYED,
            -> {
                // Failed or destroyed items are skipped, and the call recurses to the next queued
                // item.
                activeAdItem = null
                processNextAdItem()
            }
        }
    }

    /**
     * Drains the queue and marks each removed item DESTROYED.
     */
    private fun destroyPendingAdItems() {
        while (pendingAdItems.peek() != null) {
            val adItem = pendingAdItems.poll() ?: continue
            adItem.updateStatus(AdItemStatus.DESTROYED)
        }
    }

    /**
     * Ignored while casting. A play clears playbackFinished and gives queued items a chance to
     * start.
     */
    private fun onPlay(event: PlayerEvent.Play) {
        if (isCasting) {
            return
        }

        playbackFinished = false
        processNextAdItem()
    }

    /**
     * Ignored while casting. Marking playback finished before advancing means a post-playback
     * break will not resume content when it ends.
     */
    private fun onPlaybackFinished(event: PlayerEvent.PlaybackFinished) {
        if (isCasting) {
            return
        }

        playbackFinished = true
        processNextAdItem()
    }

    /**
     * Items that are already terminal are ignored. LOADED items start event collection here, and
     * the status listener does the same for the rest once they load.
     */
    override fun schedule(scheduledAdItem: AdRequest) {
        if (AdItemStatusUtil.isTerminal(scheduledAdItem.status)) {
            return
        }

        if (scheduledAdItem.status == AdItemStatus.LOADED) {
            collectAdItemEvents(scheduledAdItem)
        }

        enqueueAdItem(scheduledAdItem)
        processNextAdItem()
    }

    /**
     * If the active item cannot take the new view group, its break is discarded with a warning.
     * Without an active item this is a no-op.
     */
    override fun setAdViewGroup(adViewGroup: ViewGroup?) = activeAdItem?.let { adItem ->
        val canApplySet = adItem.updateAdViewGroup(adViewGroup)

        if (!canApplySet) {
            discardAdBreak()

            eventEmitter.emit(PlayerEvent.Warning(
                PlayerWarningCode.AdDiscarded,
                "Discarding current ad because the ad view group changed since the ad was loaded.",
            ))
        }
    } ?: Unit

    private fun handleActiveAdEvent(adEvent: AdEvent) {
        activeAdItem?.let { adItem ->
            mapAdMetadata(adItem, adEvent)
        }
    }

    /**
     * Converts the IMA ad using the item's source config, reports conversion problems as warnings,
     * updates the ad break's log entry and stores the result on the item.
     */
    private fun mapAdMetadata(adItem: AdRequest, adEvent: AdEvent) {
        val adConfig = adItem.sourceConfig
        val ad = AdMapper.toAd(adEvent.ad, adConfig) { message ->
            eventEmitter.emit(PlayerEvent.Warning(PlayerWarningCode.AdvertisingGeneral, message))
        }
        adItem.adBreak?.let { adBreak -> AdLogger.updateAdBreak(adBreak, ad) }
        adItem.ad = ad
    }

    /**
     * The content-duration replacement runs first because it needs the active item, and the ad
     * break is captured before the item is cleared.
     */
    private fun finishAdBreak() {
        activeAdItem?.let {
            AdBreakContentReplacer.replaceContentDuration(it, store, timeService, playbackService) {
                eventEmitter.emit(PlayerEvent.Info("Applied ad content duration replacement."))
            }
        }

        val adBreak = activeAdItem?.adBreak
        activeAdItem?.adBreak = null
        activeAdItem = null

        if (contentPauseRequested) {
            contentPauseRequested = false
            eventSender.sendAdBreakFinished(adBreak = adBreak)
        }

        // The ad player is notified whether or not a break-started event was ever sent.
        adPlayer.onAdBreakFinished()

        // When resuming is allowed, the queue advances and content resumes only if no ad work
        // remains. Otherwise the suppression is consumed and reset for the next break.
        if (resumeAllowed) {
            processNextAdItem()

            if (!isAd) {
                resumeContent()
            }
        } else {
            AdLogger.logger.info("Resume after ad was prevented.")
            resumeAllowed = true
        }
    }

    private fun checkUiElements(ad: Ad) {
        // With the Ima UI type the check always passes. With Disabled, a warning is raised if this
        // ad could not disable its UI.
        val isUiDisabled = when (adConfig.imaConfig.uiType) {
            ImaUiType.Disabled -> ad.isUiDisabled
            ImaUiType.Ima -> true
        }
        val appliedUiElements = adConfig.imaConfig.uiElements
            ?.map { uiElement -> UiElementMapper.toUiElement(uiElement) }
            ?.toSet()
        // Comparing as sets ignores order and duplicates. When no preferred elements are
        // configured, they count as applied.
        val areUiElementsApplied = appliedUiElements?.equals(ad.uiElements.toSet()) ?: true

        if (!isUiDisabled) {
            eventEmitter.emit(
                PlayerEvent.Warning(
                    PlayerWarningCode.DisablingImaUiFailed,
                    "It is not possible to disable the IMA UI for the current Ad, but the player was configured " +
                        "to disabling it if possible.",
                ),
            )
        }

        if (!areUiElementsApplied) {
            eventEmitter.emit(
                PlayerEvent.Warning(
                    PlayerWarningCode.ApplyingImaUiElementPreferenceFailed,
                    "It is not possible to apply the preferred IMA UI elements.",
                ),
            )
        }
    }

    private fun createAdError(adItem: AdItem, error: AdError, adConfig: AdConfig?) =
        PlayerEvent.AdError(adItem, error.errorCodeNumber, error.message, adConfig)

    /**
     * Returns null for a null item, which lets callers chain on an absent active item.
     */
    private fun getAdsManager(scheduledAdItem: AdRequest?) = scheduledAdItem?.let {
        adsManagerProvider.adsManagerFor(it)
    }

    fun setCallback(callback: AdBreakCallback) {
        this.callback = callback
    }

    /**
     * Lets code outside this class mark content as paused, so the next finishAdBreak sends the
     * break-finished event.
     */
    fun setContentPauseRequested() {
        contentPauseRequested = true
    }
}
