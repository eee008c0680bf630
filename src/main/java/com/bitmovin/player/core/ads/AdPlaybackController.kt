/*
 * Coordinates ad playback for the player by building the ad components lazily: the first
 * configured schedule or the first scheduleAd call creates the video ad player, view container,
 * loader, player, scheduler and event reporter together. Public controls forward to those
 * components only while isAdActive holds, meaning the controller is not disposed and a video ad
 * player exists. While an ad break runs, content playback events are filtered out of the emitter,
 * and a pass-all filter replaces that filter when the break ends or on dispose. Views in
 * adViewList follow the holder to each new ad view group.
 */
package com.bitmovin.player.core.ads

import android.content.Context
import android.view.ViewGroup
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.TweaksConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.adplayer.VideoAdPlayer
import com.bitmovin.player.core.adtracker.BitmovinAdTracker
import com.bitmovin.player.core.event.EventEmitter
import com.bitmovin.player.core.factory.PlayerComponentFactory
import com.bitmovin.player.core.factory.PlayerComponentFactoryProvider
import com.bitmovin.player.core.livelatency.TimeService
import com.bitmovin.player.core.store.PlayerStore
import com.bitmovin.player.core.tracking.AdEvent
import com.bitmovin.player.core.tracking.AdEventConsumer
import com.bitmovin.player.core.tracking.AdEventReporter
import com.bitmovin.player.core.tracking.publishAdEvent
import javax.inject.Inject
import kotlin.reflect.KClass

internal class AdPlaybackController @Inject constructor(
    private val scopeProvider: ScopeProvider,
    private val context: Context,
    private val store: PlayerStore,
    private val eventEmitter: EventEmitter,
    private val playerConfig: PlayerConfig,
    private val timeService: TimeService,
    private val adPlaybackEventSender: AdPlaybackEventSender,
    private val adViewGroupHolder: AdViewGroupHolder,
    private val advertisingFactory: AdvertisingFactory,
    private val adEventConsumer: AdEventConsumer,
    private val bitmovinAdTracker: BitmovinAdTracker
) : AdPlayback, AdViewRegistry {

    private val adComponentsFactory: PlayerComponentFactory = PlayerComponentFactoryProvider.get()
    /**
     * Turns loader errors into AdError events; when the request is null the event carries a null
     * ad item.
     */
    private val adPlaybackEventSenderLambda = AdErrorListener { adRequest, errorCode, errorMessage, adConfig ->
        eventEmitter.emit(PlayerEvent.AdError(adRequest?.adItem, errorCode, errorMessage, adConfig))
    }
    /**
     * Filled while components are created, emptied on release; onAdViewGroupChanged moves each
     * entry to the new group.
     */
    override var adViewList: List<ViewGroupAttachable> = emptyList()
    /**
     * Set only at the end of dispose; once true, isAdActive is false and the ad break handlers do
     * nothing.
     */
    private var disposed = false
    /**
     * Assigned last in initializeAdComponents, so a non-null value means every lateinit field
     * below has been set.
     */
    private var videoAdPlayer: VideoAdPlayer? = null
    /**
     * These lateinit fields are assigned only in initializeAdComponents, so any read first checks
     * isAdActive to avoid an uninitialized-property exception.
     */
    private lateinit var adViewHandler: AdViewContainer
    private lateinit var adScheduler: AdScheduler
    private lateinit var adLoader: AdLoader
    private lateinit var adPlayer: AdPlayer
    private lateinit var adPlayerTrackingEventTranslator: AdEventReporter

    init {
        adViewGroupHolder.setOnViewGroupChangeListener(::onAdViewGroupChanged)
        eventEmitter.on<PlayerEvent.AdBreakStarted>(::handleAdBreakStarted)
        eventEmitter.on<PlayerEvent.AdBreakFinished>(::handleAdBreakFinished)

        // Runs after the break handlers are registered, so a break from the configured schedule is
        // already observed.
        scheduleConfiguredAds()
    }

    private fun releaseAdComponents() {
        // Returns early when nothing was ever created, so dispose is harmless before any ad was
        // scheduled.
        if (!isAdActive()) return

        adLoader.release()
        adScheduler.release()
        adPlayer.release()
        videoAdPlayer?.destroy()
        videoAdPlayer = null
        adViewHandler.dispose()
        adPlayerTrackingEventTranslator.dispose()
        adViewList = emptyList()
    }

    private fun scheduleConfiguredAds() {
        val configAdItems = playerConfig.advertisingConfig.schedule

        // With an empty schedule no components exist until scheduleAd is called.
        if (configAdItems.isNotEmpty()) {
            // This triggers the creation of the ad related components
            initializeAdComponents()

            configAdItems
                .mapNotNull { advertisingFactory.createAdRequest(it) }
                .forEach { adScheduler.schedule(it) }
        }
    }

    private fun initializeAdComponents() {
        // Makes repeated calls reuse the existing components instead of building a second set.
        if (isAdActive()) return

        val newVideoAdPlayer: VideoAdPlayer = adComponentsFactory.createVideoAdPlayer(
            context,
            // Only the software decoding preference is taken over for the ad player
            TweaksConfig(
                preferSoftwareDecodingForAds = playerConfig.tweaksConfig.preferSoftwareDecodingForAds,
            ),
        )

        // The ad player starts with the content's current volume and mute state from the store.
        newVideoAdPlayer.volume = store.state.volumeState.value.volume
        if (store.state.volumeState.value.muted) {
            newVideoAdPlayer.mute()
        }
        adViewHandler = adComponentsFactory.createAdViewContainer(
            context,
            newVideoAdPlayer,
            adViewGroupHolder.getAdViewGroup(),
        ).also { attachAdView(it) }
        adLoader = DefaultAdLoader(createAdLoaders(newVideoAdPlayer), eventEmitter).apply {
            setErrorListener(adPlaybackEventSenderLambda)
        }
        adPlayer = DefaultAdPlayer(createAdPlayers(newVideoAdPlayer), eventEmitter)
        // The scheduler receives the loader and player, so both must be built before it.
        adScheduler = adComponentsFactory.createAdManager(
            store,
            eventEmitter,
            scopeProvider,
            playerConfig,
            timeService,
            adLoader,
            adPlayer,
            adViewGroupHolder.getAdViewGroup(),
        ).also { adScheduler -> attachAdView(adScheduler) }
        // Lambdas let the reporter read the active ad instance and view group attachment when each
        // event fires, not once at creation.
        adPlayerTrackingEventTranslator = adComponentsFactory.createAdEventReporter(
            adPlayer = newVideoAdPlayer,
            activeAdInstanceProviderFunc = {
                adEventConsumer.getActiveAdInstance()
            },
            adViewGroupAttachedFunc = {
                adViewGroupHolder.getAdViewGroup() != null
            },
            publishAdEventFunc = adEventConsumer::publish,
        )

        newVideoAdPlayer.setEventSender(adPlaybackEventSender)
        eventEmitter.emit(PlayerEvent.Info("Initialize ad playback components"))

        // Assigned only after every other component exists, so isAdActive stays false if creation
        // throws midway.
        videoAdPlayer = newVideoAdPlayer
    }

    override fun dispose() {
        adViewGroupHolder.setOnViewGroupChangeListener(null)
        eventEmitter.off(::handleAdBreakStarted)
        eventEmitter.off(::handleAdBreakFinished)
        // Replaces whatever filter an active ad break added with one that lets every event pass;
        // setEventFilter is used here, not addEventFilter, so filters from earlier breaks do not stack.
        eventEmitter.setEventFilter { true }

        releaseAdComponents()
        advertisingFactory.dispose()
        bitmovinAdTracker.dispose()

        // Set after releaseAdComponents, which checks isAdActive; setting it earlier would skip
        // the release.
        disposed = true
    }

    override fun getCurrentTime(): Double {
        // Returns 0.0 when no ad player exists.
        return videoAdPlayer?.currentTime ?: 0.0
    }

    override fun getDuration(): Double {
        // Returns -1.0 when no ad player exists.
        return videoAdPlayer?.duration ?: -1.0
    }

    /**
     * The isAdActive check must come first, because it short-circuits before the lateinit
     * adScheduler is read.
     */
    override fun isAdScheduled() = isAdActive() && adScheduler.isRunning

    override fun isAd() = isAdActive() && adPlayer.isAd

    override fun isPaused() = videoAdPlayer?.isPaused ?: false

    override fun isPlaying() = videoAdPlayer?.isPlaying ?: false

    override fun pause() {
        if (!isAdActive()) return

        adPlayer.pause()
    }

    override fun play() {
        if (!isAdActive()) return

        adPlayer.play()
        // Playing also resumes the scheduler.
        adScheduler.resume()
    }

    override fun scheduleAd(adItem: AdItem) {
        // This triggers the creation of the ad related components
        initializeAdComponents()

        // Components are created even if the factory returns no request and nothing gets
        // scheduled.
        advertisingFactory.createAdRequest(adItem)?.let { adScheduler.schedule(it) }
    }

    override fun skipAd() {
        if (!isAdActive()) return

        adPlayer.skip()
    }

    private fun createAdLoaders(videoAdPlayer: VideoAdPlayer): Map<AdKey, AdLoader> {
        // onEach returns the same map, so the loaders pass on unchanged after the view-attachable
        // ones are registered.
        return advertisingFactory.createAdLoaders(videoAdPlayer).onEach {
            if (it.value is ViewGroupAttachable) {
                attachAdView(it.value as ViewGroupAttachable)
            }
        }
    }

    private fun createAdPlayers(videoAdPlayer: VideoAdPlayer): Map<AdKey, AdPlayer> {
        return advertisingFactory.createAdPlayers(videoAdPlayer).onEach {
            if (it.value is ViewGroupAttachable) {
                attachAdView(it.value as ViewGroupAttachable)
            }
        }
    }

    override fun setVolume(volume: Int) {
        // Ignored until the ad player exists; the 0 to 100 value is scaled for the event, so 50 is
        // reported as 0.5.
        val videoAdPlayer = videoAdPlayer ?: return

        videoAdPlayer.volume = volume
        adEventConsumer.publishAdEvent {
            AdEvent.Volume(
                ad = it,
                muted = videoAdPlayer.isMuted,
                targetMuted = videoAdPlayer.isMuted,
                volume = volume / 100f,
            )
        }
    }

    override fun mute() {
        val videoAdPlayer = videoAdPlayer ?: return

        // Read before mute() so the event reports the previous state as muted and true as the
        // target.
        val wasMuted = videoAdPlayer.isMuted
        videoAdPlayer.mute()
        adEventConsumer.publishAdEvent {
            AdEvent.Volume(
                ad = it,
                muted = wasMuted,
                targetMuted = true,
                volume = videoAdPlayer.volume / 100f,
            )
        }
    }

    override fun unmute() {
        val videoAdPlayer = videoAdPlayer ?: return

        // Captured before unmute() so the event shows the transition from the old state to false.
        val wasMuted = videoAdPlayer.isMuted
        videoAdPlayer.unmute()
        adEventConsumer.publishAdEvent {
            AdEvent.Volume(
                ad = it,
                muted = wasMuted,
                targetMuted = false,
                volume = videoAdPlayer.volume / 100f,
            )
        }
    }

    /**
     * Only the new group is used; a null new group is passed on to every registered view as well.
     */
    fun onAdViewGroupChanged(oldAdViewGroup: ViewGroup?, newAdViewGroup: ViewGroup?) {
        adViewList.forEach { it.attachToViewGroup(newAdViewGroup) }
    }

    private fun handleAdBreakStarted(adBreakStarted: PlayerEvent.AdBreakStarted) {
        if (disposed) return

        // Content play, pause and time events are suppressed for the whole break, until the finish
        // handler resets the filter.
        eventEmitter.addEventFilter(::filterOutPlaybackEvents)
    }

    private fun handleAdBreakFinished(adBreakFinished: PlayerEvent.AdBreakFinished) {
        if (disposed) return

        // Unloads the ad before content events are let through again.
        videoAdPlayer?.unload()
        // At the end of a break a pass-all filter is set rather than added, the same call dispose
        // makes, so repeated breaks leave no playback filter instead of piling them up.
        eventEmitter.setEventFilter { true }
    }

    private fun isAdActive() = !disposed && videoAdPlayer != null
}

/**
 * Compared by exact KClass, so a subclass of these events would not be matched.
 */
private val playbackEventTypes = listOf(
    PlayerEvent.Play::class,
    PlayerEvent.Playing::class,
    PlayerEvent.Paused::class,
    PlayerEvent.TimeChanged::class,
)

// Lets every event pass except the content playback events listed above
private fun filterOutPlaybackEvents(eventClass: KClass<out Event>): Boolean = !playbackEventTypes.contains(eventClass)

val AdItem.type: AdSourceType
    get() = if (sources.isEmpty()) AdSourceType.Unknown else sources[0].type
