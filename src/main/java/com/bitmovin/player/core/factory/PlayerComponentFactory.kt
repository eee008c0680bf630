/*
 * Creates the Android, media3, Cast and ad objects the player is assembled from, all through one
 * injectable instance. The factory holds no state, and most methods build a fresh object on each
 * call. createCastContext is different: it returns the process-wide shared CastContext. The bridge
 * and the remote source list receive the factory itself, so they can create further components
 * through it.
 */
package com.bitmovin.player.core.factory

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.ViewGroup

import com.bitmovin.media3.common.Metadata
import com.bitmovin.media3.exoplayer.DefaultLivePlaybackSpeedControl
import com.bitmovin.media3.exoplayer.ExoPlayer
import com.bitmovin.media3.exoplayer.RenderersFactory
import com.bitmovin.media3.exoplayer.text.SubtitleDecoderFactory
import com.bitmovin.media3.extractor.text.DefaultSubtitleParserFactory
import com.bitmovin.player.api.DeviceDescription
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.TweaksConfig
import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.adplayer.VideoAdPlayer
import com.bitmovin.player.core.adplayer.VideoAdPlayerFactory
import com.bitmovin.player.core.event.EventEmitter2
import com.bitmovin.player.core.ads.AdLoader
import com.bitmovin.player.core.ads.AdManager
import com.bitmovin.player.core.ads.AdPlayer
import com.bitmovin.player.core.ads.AdViewContainer
import com.bitmovin.player.core.admodel.AdInstance
import com.bitmovin.player.core.adevents.AdEvent2
import com.bitmovin.player.core.adevents.AdEventReporter
import com.bitmovin.player.core.renderer.RendererFactory
import com.bitmovin.player.core.subtitle.SubtitleDecoders
import com.bitmovin.player.core.subtitle.TtmlSubtitleParserFactory
import com.bitmovin.player.core.cast.CastMediaQueueAdapter
import com.bitmovin.player.core.cast.MediaQueueAdapter
import com.bitmovin.player.core.cast.RemoteControlSource
import com.bitmovin.player.core.cast.RemoteSourceList
import com.bitmovin.player.core.source.SourceItem
import com.bitmovin.player.core.bridge.PlayerBridge
import com.bitmovin.player.core.livelatency.TimeService
import com.bitmovin.player.core.store.PlayerStore
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.MediaQueue

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * The constructor is empty and there are no fields, so all instances behave the same.
 */
internal class PlayerComponentFactory @Inject constructor() {

    fun createIntent(packageContext: Context, clazz: Class<*>) =
        Intent(packageContext, clazz)

    /**
     * Wraps a new Handler on the given looper, so coroutines dispatched here run on that looper's
     * thread. The name only labels the dispatcher.
     */
    fun createMainDispatcher(looper: Looper, name: String?): MainCoroutineDispatcher =
        Handler(looper).asCoroutineDispatcher(name)

    /**
     * The thread is returned unstarted, and it must be started before its looper can be used.
     */
    fun createHandlerThread(name: String) =
        HandlerThread(name)

    /**
     * Delegates to createMainDispatcher, so the result is still bound to the looper. It is only
     * typed as a plain CoroutineDispatcher, and the name defaults to null.
     */
    fun createDispatcher(looper: Looper, name: String? = null): CoroutineDispatcher =
        createMainDispatcher(looper, name)

    /**
     * Gives the bridge this factory and a new Callbacks instance.
     */
    fun createPlayerBridge() =
        PlayerBridge(this, Callbacks())

    /**
     * getSharedInstance returns one process-wide CastContext, so repeated calls do not create new
     * ones.
     */
    fun createCastContext(context: Context): CastContext =
        CastContext.getSharedInstance(context)

    /**
     * Wraps only the tweaks in an otherwise default PlayerConfig, so the ad player sees none of
     * the caller's other player settings.
     */
    fun createVideoAdPlayer(
        context: Context,
        tweaksConfig: TweaksConfig,
    ) = VideoAdPlayerFactory.create(
        context = context,
        playerConfig = PlayerConfig(tweaksConfig = tweaksConfig),
    )

    fun createAdViewContainer(
        context: Context,
        videoAdPlayer: VideoAdPlayer,
        adViewGroup: ViewGroup?,
    ) = AdViewContainer(
        context = context,
        videoAdPlayer = videoAdPlayer,
        adViewGroup = adViewGroup,
    )

    /**
     * Returns the builder without building it, so callers can add settings before calling build().
     */
    fun createExoPlayerBuilder(
        context: Context,
        renderersFactory: RenderersFactory,
    ) = ExoPlayer.Builder(context, renderersFactory)

    /**
     * The subtitle decoders are built here from the workaround predicate. The predicate is passed
     * on as a function, not evaluated at this point.
     */
    fun createRendererFactory(
        context: Context,
        onMetadataDecodedListener: (metadata: Metadata, streamDuration: Double, segmentDuration: Int?) -> Unit,
        onFrameRenderedBlock: () -> Unit,
        shouldApplyTtmlRegionWorkaround: () -> Boolean,
        devicesThatRequireSurfaceWorkaround: List<DeviceDescription>,
    ) = RendererFactory(
        context = context,
        subtitleDecoders = createSubtitleDecoders(shouldApplyTtmlRegionWorkaround),
        onMetadataDecodedListener = onMetadataDecodedListener,
        onFrameRenderedBlock = onFrameRenderedBlock,
        devicesThatRequireSurfaceWorkaround = devicesThatRequireSurfaceWorkaround,
    )

    fun createSubtitleDecoders(
        shouldApplyTtmlRegionWorkaround: () -> Boolean,
    ): SubtitleDecoders {
        // Uses media3's shared default decoder factory rather than creating a new one.
        val exoSubtitleDecoderFactory = SubtitleDecoderFactory.DEFAULT
        val exoSubtitleParserFactory = DefaultSubtitleParserFactory()
        // Wraps media3's default parser factory in the TTML one, together with the predicate that
        // decides whether the region workaround applies.
        val ttmlSubtitleParserFactory = TtmlSubtitleParserFactory(
            exoParserFactory = exoSubtitleParserFactory,
            shouldApplyRegionWorkaround = shouldApplyTtmlRegionWorkaround,
        )

        // Only the TTML-wrapping parser factory is handed to SubtitleDecoders, so the default
        // parser factory is reached only through it.
        return SubtitleDecoders(
            subtitleDecoderFactory = exoSubtitleDecoderFactory,
            subtitleParserFactory = ttmlSubtitleParserFactory,
        )
    }

    /**
     * Returns the Cast-backed implementation behind the MediaQueueAdapter interface. It is given
     * the caller's scope provider.
     */
    fun createMediaQueueAdapter(
        mediaQueue: MediaQueue,
        scopeProvider: ScopeProvider,
    ): MediaQueueAdapter = CastMediaQueueAdapter(mediaQueue, scopeProvider)

    /**
     * Passes this factory into the list, so the list can create further components through it.
     */
    fun createRemoteSourceList(
        sources: List<SourceItem>,
        remoteControlConfig: RemoteControlConfig,
    ): RemoteSourceList = RemoteSourceList(
        sources = sources,
        remoteControlConfig = remoteControlConfig,
        playerComponentFactory = this,
    )

    fun createRemoteControlSource(
        sourceConfig: SourceConfig,
        remoteControlConfig: RemoteControlConfig,
    ) = RemoteControlSource(
        sourceConfig = sourceConfig,
        remoteControlConfig = remoteControlConfig,
    )

    /**
     * The arguments are passed by position, so their order here must match the order of
     * AdManager's constructor parameters.
     */
    fun createAdManager(
        store: PlayerStore,
        eventEmitter: EventEmitter2,
        scopeProvider: ScopeProvider,
        playerConfig: PlayerConfig,
        timeService: TimeService,
        adLoader: AdLoader,
        adPlayer: AdPlayer,
        viewGroup: ViewGroup?,
    ) = AdManager(
        store,
        eventEmitter,
        scopeProvider,
        playerConfig,
        timeService,
        adLoader,
        adPlayer,
        viewGroup,
    )

    /**
     * Passes the current ad and its viewability as functions rather than values. The reporter can
     * then ask for them each time, and it hands events back through reportAdEvent.
     */
    fun createAdEventReporter(
        videoAdPlayer: VideoAdPlayer,
        getAd: () -> AdInstance?,
        isAdViewable: () -> Boolean,
        reportAdEvent: (AdEvent2) -> Unit,
    ) = AdEventReporter(
        videoAdPlayer = videoAdPlayer,
        getAd = getAd,
        isAdViewable = isAdViewable,
        reportAdEvent = reportAdEvent,
    )

    /**
     * Builds media3's default live speed control with no overrides. The target offset and speed
     * bounds set on each MediaItem's live configuration still apply per item.
     */
    fun createLivePlaybackSpeedControl(): DefaultLivePlaybackSpeedControl =
        DefaultLivePlaybackSpeedControl.Builder().build()
}
