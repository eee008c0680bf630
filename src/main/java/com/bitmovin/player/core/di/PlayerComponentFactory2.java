/*
 * Builds a three-level object graph for the player: one player component, any number of playlist
 * components under it, and any number of per-source components under each playlist. Each level's
 * initialize method creates Dagger providers in dependency order, mostly wrapped in DoubleCheck,
 * so each object is built lazily on first get() and then reused for the life of that component
 * instance. Child components hold a reference to their parent and pass the parent's provider
 * fields straight into their own factories, so player-level objects such as the event emitter and
 * timeline are shared by every playlist and source below. The call order is
 * factory().createPlayerComponent(...), then playlistFactory().createPlaylistComponent(config),
 * then sourceComponentFactory().createSourceComponent(id, emitter). The resulting components
 * expose getPlayer, playlistApi, playlistServices and sourceServices.
 */
package com.bitmovin.player.core.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import com.bitmovin.media3.exoplayer.dash.BaseUrlExclusionList;
import com.bitmovin.media3.extractor.text.webvtt.WebvttParser;
import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.api.vr.VrRenderer;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.ads.AdScheduler;
import com.bitmovin.player.core.ads.AdManager;
import com.bitmovin.player.core.vast.VastResponseParser;
import com.bitmovin.player.core.vast.VastConfig;
import com.bitmovin.player.core.session.SessionStore;
import com.bitmovin.player.core.session.SessionStore_Factory;
import com.bitmovin.player.core.exoplayer.PlayerMediaSourceFactory;
import com.bitmovin.player.core.exoplayer.PlayerRenderersFactory;
import com.bitmovin.player.core.exoplayer.PlayerTrackSelector;
import com.bitmovin.player.core.exoplayer.MediaEvents;
import com.bitmovin.player.core.exoplayer.MediaReporter;
import com.bitmovin.player.core.source.PlayerCoreDependencies;
import com.bitmovin.player.core.source.SourceServices_Factory;
import com.bitmovin.player.core.source.AdPodBuilder;
import com.bitmovin.player.core.source.PlaylistApi;
import com.bitmovin.player.core.source.AdPodBuilder_Factory;
import com.bitmovin.player.core.source.SourceFactory_Factory;
import com.bitmovin.player.core.source.SourceMediaSession;
import com.bitmovin.player.core.source.SourceRemover;
import com.bitmovin.player.core.source.SessionController;
import com.bitmovin.player.core.source.SessionController_Factory;
import com.bitmovin.player.core.source.SourceStateObserver;
import com.bitmovin.player.core.source.SourceStateObserver_Factory;
import com.bitmovin.player.core.source.PlaylistTransitionHandler;
import com.bitmovin.player.core.source.PlaylistItemStore;
import com.bitmovin.player.core.source.PlaylistServices;
import com.bitmovin.player.core.source.SourceMediaControl;
import com.bitmovin.player.core.time.PlaylistStore;
import com.bitmovin.player.core.time.PlaylistStore_Factory;
import com.bitmovin.player.core.modules.PlayerDalvikModule;
import com.bitmovin.player.core.modules.ProvidePlaylistItemStoreFactory;
import com.bitmovin.player.core.modules.PlayerDalvikModule_ProvidePlayerRenderersFactoryFactory;
import com.bitmovin.player.core.modules.ProvidePlaylistSourceFactory;
import com.bitmovin.player.core.modules.PlayerDalvikModule_ProvidePlayerMediaSourceFactoryFactory;
import com.bitmovin.player.core.modules.ProvideDeviceInfoFactory;
import com.bitmovin.player.core.modules.PlaylistBindingModule_ProvidePlaylistLoaderFactory;
import com.bitmovin.player.core.modules.PlaylistBindingModule_ProvideTimeConfigFactory;
import com.bitmovin.player.core.modules.ProvideBaseUrlExclusionListFactory;
import com.bitmovin.player.core.modules.PlaylistBindingModule_ProvideQualityProviderFactory;
import com.bitmovin.player.core.modules.ProvideScopedSourceEventEmitterFactory;
import com.bitmovin.player.core.modules.ProvideWebvttParserFactory;
import com.bitmovin.player.core.modules.ProvideVrRendererFactory;
import com.bitmovin.player.core.modules.ProvideParserThumbnailTrackFactory;
import com.bitmovin.vastclient.internal.VastClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Dagger wiring for the player, playlist and source scopes.
public final class PlayerComponentFactory2 {

    /**
     * Returns a new factory object on every call. Nothing is built until createPlayerComponent
     * runs. Two player components created this way do not share any provider-made instance,
     * because each builds its own DoubleCheck providers.
     */
    public static PlayerComponent2.Factory2 factory() {
        return new PlayerFactory();
    }

    // ================= PlayerComponent =================
    private static final class PlayerComponentImpl implements PlayerComponent2 {

        /**
         * Player-scoped providers. Each field is assigned exactly once in initialize and then read
         * here and, through the playerComponent reference, by playlist and source components. A
         * factory captures the provider reference it is given at create time, so passing a field
         * before it is assigned would hand that factory a null provider.
         */
        private Provider<SessionController> sessionController;
        private Provider<com.bitmovin.player.core.protection.ContentProtectionFactory> contentProtectionFactory;
        private Provider<com.bitmovin.player.core.analytics.AnalyticsCollector> analyticsCollectorFactory;
        /**
         * Its only consumer in this graph is the download manager's factory.
         */
        private Provider<VrRenderer> vrRenderer;
        private Provider<com.bitmovin.player.core.download.PlayerDownloadManager> downloadManager;
        private Provider<com.bitmovin.player.core.download.DownloadTracker> downloadTracker;
        private Provider<com.bitmovin.player.core.adqueue.AdsManager> adsManager;
        private Provider<com.bitmovin.player.core.adtrack.AdTrackProvider> adTrackProvider;
        private Provider<com.bitmovin.player.core.ads.AdPlayerFactory> adPlayerFactory;
        private Provider<PlayerMediaSourceFactory> mediaSourceFactory;
        private Provider<PlayerRenderersFactory> renderersFactory;
        private Provider<PlayerTrackSelector> trackSelector;
        private Provider<com.bitmovin.player.core.player.DefaultPlayer> playerProvider;
        /**
         * Read only by playlist-level factories: TimeCalculator, AdTimeline and CastController.
         */
        private Provider<com.bitmovin.player.core.util.PlayerClock> clock;
        private Provider<com.bitmovin.player.core.util.ContextHolder> contextHolder;
        /**
         * Read by the playlist-level CastController factory, not by any player-level object.
         */
        private Provider<SharedPreferences> preferences;
        private Provider<com.bitmovin.player.core.util.Stopwatch> stopwatch;
        private Provider<AssetManager> assetManager;
        /**
         * Read by the source-level BufferController factory.
         */
        private Provider<com.bitmovin.player.core.network.NetworkMonitor> networkMonitor;
        private Provider<PlayerConfig> playerConfig;
        /**
         * Wraps the Context passed to createPlayerComponent. Player, playlist and source factories
         * all reuse this one provider.
         */
        private Provider<Context> contextProvider;
        private Provider<Looper> mainLooper;
        private Provider<Handler> mainHandler;
        private Provider<com.bitmovin.player.core.event.EventEmitter> eventEmitter;
        private Provider<com.bitmovin.player.core.config.ConfigStore> configStore;
        private Provider<com.bitmovin.player.core.config.DeviceInfo> deviceInfo;
        private Provider<com.bitmovin.player.core.config.NetworkProvider> networkProvider;
        private Provider<com.bitmovin.player.core.source.HttpClientFactory> httpClientFactory;
        private Provider<com.bitmovin.player.core.cache.CacheManager> cacheManager;
        private Provider<ScopeProvider> scopeProvider;
        private Provider<PlayerCoreDependencies> playerCoreDependencies;
        /**
         * Shared by PlaybackController here and by the playlist-level CastController.
         */
        private Provider<com.bitmovin.player.core.source.TimeProvider> timeProvider;
        private Provider<com.bitmovin.player.core.playback.PlaybackController> playbackController;
        private Provider<SessionStore> sessionStoreFactory;
        private Provider<com.bitmovin.player.core.adsloader.store.AdsStore> adsStore;
        private Provider<com.bitmovin.player.core.adsloader.AdsLoader> adsLoader;
        /**
         * Also passed to the playlist-level SessionMediaSource and the source-level
         * SessionObserver, so all of them see one store per player.
         */
        private Provider<com.bitmovin.player.core.state.PlayerStateStore> playerStateStore;
        private Provider<com.bitmovin.player.core.seek.SeekHandler> seekHandler;
        private Provider<com.bitmovin.player.core.seek.SeekManager> seekManager;
        private Provider<com.bitmovin.player.core.lifecycle.StateManager> stateManager;
        private Provider<com.bitmovin.player.core.state.PlayerOptions> playerOptions;
        /**
         * Built once per player and passed to many playlist and source factories, so every source
         * of this player reads the same timeline object.
         */
        private Provider<com.bitmovin.player.core.state.PlayerTimeline> timeline;
        private Provider<com.bitmovin.player.core.registry.SourceRegistry> sourceRegistry;
        private Provider<com.bitmovin.player.core.registry.SourceLoader> sourceLoader;
        /**
         * Self reference handed to child factories so that they can read the provider fields
         * above.
         */
        private final PlayerComponentImpl playerComponent = this;

        /**
         * playerProvider is DoubleCheck-wrapped. The first call constructs DefaultPlayer and,
         * transitively, every provider it depends on. Later calls return that same instance.
         */
        @Override
        public Player getPlayer() {
            return playerProvider.get();
        }

        /**
         * A new factory object is created per call, but every one is bound to this player
         * component. All playlists created through it therefore share the player's providers.
         */
        @Override
        public PlaylistComponent2.Factory2 playlistFactory() {
            return new PlaylistComponentFactoryImpl(playerComponent);
        }

        /**
         * The modules are supplied fresh by PlayerFactory. The remaining arguments have already
         * been null-checked there.
         */
        private PlayerComponentImpl(
                com.bitmovin.player.core.modules.PlayerModule playerModule,
                com.bitmovin.player.core.modules.PlayerAppModule playerAppModule,
                PlayerDalvikModule playerDalvikModule,
                Context context,
                PlayerConfig config,
                PlayerCoreDependencies coreDependencies,
                com.bitmovin.player.core.state.PlayerOptions options
        ) {
            initialize(
                    playerModule,
                    playerAppModule,
                    playerDalvikModule,
                    context,
                    config,
                    coreDependencies,
                    options
            );
        }

        /**
         * Assignment order matters throughout this method. Each provider must be created before
         * any line that passes it to another factory.
         */
        private void initialize(
                com.bitmovin.player.core.modules.PlayerModule playerModule,
                com.bitmovin.player.core.modules.PlayerAppModule playerAppModule,
                PlayerDalvikModule playerDalvikModule,
                Context context,
                PlayerConfig config,
                PlayerCoreDependencies coreDependencies,
                com.bitmovin.player.core.state.PlayerOptions options
        ) {
            // get() returns exactly the config object passed to createPlayerComponent. Every
            // factory needing PlayerConfig, at every level, takes this provider.
            playerConfig = InstanceFactory.create(config);
            // The nested assignments evaluate innermost first. contextProvider is set, then
            // mainLooper from it, then mainHandler from the looper, and finally eventEmitter from
            // the handler. All four fields are set once this statement completes, and later lines
            // rely on that.
            eventEmitter = DoubleCheck.provider(com.bitmovin.player.core.event.EventEmitter_Factory.create(mainHandler = DoubleCheck.provider(com.bitmovin.player.core.modules.PlayerModule_ProvideHandlerFactory.create(playerModule,
                    mainLooper = DoubleCheck.provider(com.bitmovin.player.core.modules.PlayerModule_ProvideLooperFactory.create(playerModule, contextProvider = InstanceFactory.create(context)))))));
            configStore = DoubleCheck.provider(com.bitmovin.player.core.config.ConfigStore_Factory.create());
            // Device info is derived from the player config alone. The raw local alias is what
            // gets passed on to networkProvider.
            Provider deviceInfoBinding = deviceInfo = DoubleCheck.provider(ProvideDeviceInfoFactory.create(playerConfig));
            // Depends on configStore and deviceInfo, so both must be assigned on the lines above.
            networkProvider = DoubleCheck.provider(com.bitmovin.player.core.config.NetworkProvider_Factory.create((Provider) configStore, deviceInfoBinding));
            // The HTTP client factory is one of the most widely passed providers. Player, playlist
            // and source factories all take it.
            httpClientFactory = DoubleCheck.provider(com.bitmovin.player.core.source.HttpClientFactory_Factory.create(contextProvider, playerConfig));
            // Takes eventEmitter, which is why it follows the nested assignment that creates the
            // emitter.
            cacheManager = DoubleCheck.provider(com.bitmovin.player.core.cache.CacheManager_Factory.create(contextProvider, (Provider) eventEmitter));
            // Has no inputs. It is passed to most scoped objects at all three levels.
            scopeProvider = DoubleCheck.provider(com.bitmovin.player.core.modules.ProvideScopeProviderFactory.create());
            // get() returns the dependencies object given to createPlayerComponent.
            // PlaybackController and the playlist-level CastController consume it.
            playerCoreDependencies = InstanceFactory.create(coreDependencies);
            // Needs scopeProvider, so it must come after that assignment.
            Provider timeProviderBinding = timeProvider = DoubleCheck.provider(com.bitmovin.player.core.source.TimeProvider_Factory.create(scopeProvider));
            // All six inputs are created above. Moving this statement before any of them would
            // capture a null provider.
            playbackController = DoubleCheck.provider(com.bitmovin.player.core.playback.PlaybackController_Factory.create(scopeProvider, (Provider) eventEmitter, playerCoreDependencies, (Provider) httpClientFactory,
                    (Provider) cacheManager, timeProviderBinding));
            sessionStoreFactory = DoubleCheck.provider(SessionStore_Factory.create((Provider) networkProvider));
            // The ads store is built from the player config. The alias is passed to adsLoader, and
            // the field is later read by playlist-level loaders.
            Provider adsStoreBinding = adsStore = DoubleCheck.provider(com.bitmovin.player.core.adsloader.AdsStoreFactory.create(playerConfig));
            adsLoader = DoubleCheck.provider(com.bitmovin.player.core.adsloader.AdsLoader_Factory.create(contextProvider, adsStoreBinding));
            playerStateStore = DoubleCheck.provider(com.bitmovin.player.core.state.PlayerStateStore_Factory.create());
            // seekHandler is assigned inline and becomes the only input of seekManager. Both are
            // cached per player.
            seekManager = DoubleCheck.provider(com.bitmovin.player.core.seek.SeekManager_Factory.create(seekHandler = DoubleCheck.provider(com.bitmovin.player.core.seek.SeekHandler_Factory.create())));
            stateManager = DoubleCheck.provider(com.bitmovin.player.core.lifecycle.StateManager_Factory.create());
            // InstanceFactory implements Factory, so the cast succeeds. The field and the local
            // alias refer to the same provider object.
            Factory playerOptionsFactory = (Factory) (playerOptions = InstanceFactory.create(options));
            // Needs adsLoader, playerStateStore, seekManager, stateManager and the options
            // provider. That is why it comes after all of them.
            timeline = DoubleCheck.provider(com.bitmovin.player.core.state.PlayerTimeline_Factory.create(contextProvider, (Provider) networkProvider, scopeProvider, adsLoader, playerStateStore, seekManager, stateManager, playerOptionsFactory));
            // The registry has no inputs. Through its alias it is handed to sourceLoader, so the
            // loader and any other holder of this provider share one registry per player.
            Provider sourceRegistryBinding = sourceRegistry = DoubleCheck.provider(com.bitmovin.player.core.registry.SourceRegistry_Factory.create());
            sourceLoader = DoubleCheck.provider(com.bitmovin.player.core.registry.SourceLoader_Factory.create((Provider) eventEmitter, (Provider) httpClientFactory, sourceRegistryBinding));
            // Needs timeline, so it must follow the timeline assignment.
            sessionController = DoubleCheck.provider(SessionController_Factory.create(scopeProvider, (Provider) networkProvider, (Provider) eventEmitter, (Provider) timeline));
            contentProtectionFactory = DoubleCheck.provider(com.bitmovin.player.core.protection.ContentProtectionFactory_Factory.create());
            analyticsCollectorFactory = DoubleCheck.provider(com.bitmovin.player.core.analytics.AnalyticsCollector_Factory.create(contextProvider, (Provider) eventEmitter));
            // vrRenderer is assigned inline as the sole input to the download manager.
            Provider downloadManagerBinding = downloadManager = DoubleCheck.provider(com.bitmovin.player.core.download.PlayerDownloadManager_Factory.create(vrRenderer = DoubleCheck.provider(ProvideVrRendererFactory.create())));
            // Combines the emitter, analytics collector and download manager. The same cached
            // tracker is also read by the playlist-level SourceDownloadTracker and AdPodBuilder.
            downloadTracker = DoubleCheck.provider(com.bitmovin.player.core.download.DownloadTracker_Factory.create((Provider) eventEmitter, (Provider) analyticsCollectorFactory, downloadManagerBinding));
            adsManager = DoubleCheck.provider(com.bitmovin.player.core.adqueue.AdsManager_Factory.create((Provider) eventEmitter));
            adTrackProvider = DoubleCheck.provider(com.bitmovin.player.core.adtrack.AdTrackProvider_Factory.create((Provider) eventEmitter));
            // Provided by the fresh PlayerAppModule instance. It is DoubleCheck-wrapped, so one ad
            // player factory exists per player.
            adPlayerFactory = DoubleCheck.provider(com.bitmovin.player.core.modules.PlayerAppModule_ProvideAdPlayerFactoryFactory.create(playerAppModule));
            // The media source, renderers and track selector factories all come from the
            // PlayerDalvikModule. The renderers factory is also passed to each playlist's
            // DefaultPlaylistServices.
            mediaSourceFactory = DoubleCheck.provider(PlayerDalvikModule_ProvidePlayerMediaSourceFactoryFactory.create(playerDalvikModule));
            renderersFactory = DoubleCheck.provider(PlayerDalvikModule_ProvidePlayerRenderersFactoryFactory.create(playerDalvikModule));
            Provider trackSelectorBinding;
            trackSelector = trackSelectorBinding = DoubleCheck.provider(com.bitmovin.player.core.modules.PlayerDalvikModule_ProvidePlayerTrackSelectorFactory.create(playerDalvikModule));
            // DefaultPlayer takes nineteen providers, all assigned above. The providers created
            // after this statement are not inputs to the player. They exist so that playlist and
            // source factories can read them.
            playerProvider = DoubleCheck.provider(com.bitmovin.player.core.player.DefaultPlayer_Factory.create(playerConfig, mainHandler, (Provider) eventEmitter, (Provider) networkProvider,
                    (Provider) httpClientFactory, (Provider) cacheManager, (Provider) playbackController, (Provider) sessionStoreFactory, (Provider) timeline, (Provider) sourceLoader, sessionController, contentProtectionFactory,
                    (Provider) downloadTracker, adsManager, adTrackProvider, adPlayerFactory, mediaSourceFactory, renderersFactory, trackSelectorBinding));
            // Has no inputs and is cached per player.
            clock = DoubleCheck.provider(com.bitmovin.player.core.util.PlayerClock_Factory.create());
            // Wraps the context provider. It is read by the playlist-level TimelineLoader and the
            // source-level SubtitleTrackController.
            contextHolder = DoubleCheck.provider(com.bitmovin.player.core.util.ContextHolder_Factory.create(contextProvider));
            // Obtained through PlayerModule from the context provider.
            preferences = DoubleCheck.provider(com.bitmovin.player.core.modules.PlayerModule_ProvideSharedPreferencesFactory.create(playerModule, contextProvider));
            stopwatch = DoubleCheck.provider(com.bitmovin.player.core.util.Stopwatch_Factory.create());
            // Obtained through PlayerModule from the context provider. Each source's
            // SubtitleParser reads it.
            assetManager = DoubleCheck.provider(com.bitmovin.player.core.modules.PlayerModule_ProvideAssetManagerFactory.create(playerModule, contextProvider));
            // Built from sourceLoader, so it has to follow that assignment.
            networkMonitor = DoubleCheck.provider(com.bitmovin.player.core.network.NetworkMonitor_Factory.create((Provider) sourceLoader));
        }
    }

    // ================= PlayerComponent.Factory =================
    private static final class PlayerFactory implements PlayerComponent2.Factory2 {

        /**
         * Validates all four arguments before any module or provider is created. A null therefore
         * fails fast in Preconditions.checkNotNull and leaves no partially built component.
         */
        @Override
        public PlayerComponent2 createPlayerComponent(
                Context context,
                PlayerConfig config,
                PlayerCoreDependencies coreDependencies,
                com.bitmovin.player.core.state.PlayerOptions options
        ) {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(config);
            Preconditions.checkNotNull(coreDependencies);
            Preconditions.checkNotNull(options);
            // Each player component gets its own new module instances. The provider methods of
            // those modules are therefore never shared between two players.
            return new PlayerComponentImpl(
                    new com.bitmovin.player.core.modules.PlayerModule(),
                    new com.bitmovin.player.core.modules.PlayerAppModule(),
                    new PlayerDalvikModule(),
                    context,
                    config,
                    coreDependencies,
                    options
            );
        }
    }

    /**
     * One instance per createPlaylistComponent call. Its DoubleCheck providers cache objects per
     * playlist, while player-level objects are reached through playerComponent and shared with
     * sibling playlists.
     */
    private static final class PlaylistComponentImpl implements PlaylistComponent2 {
        private Provider<VastConfig> vastConfig;
        private Provider<com.bitmovin.player.core.adclient.VastAdapter> vastAdapter;
        private Provider<VastClient> vastClient;
        private Provider<com.bitmovin.player.core.fetch.VastFetcher> vastFetcher;
        private Provider<com.bitmovin.player.core.vast.VastParser> vastParser;
        private Provider<VastResponseParser> vastResponseParser;
        private Provider<com.bitmovin.player.core.vast.VastRequester> vastRequester;
        private Provider<com.bitmovin.player.core.adplugin.AdPluginProvider> adPluginProvider;
        /**
         * Created from the event emitter, the VAST source provider, the VAST requester and the ad
         * plugin provider. It is consumed only by AdManager.
         */
        private Provider<AdScheduler> adScheduler;
        private Provider<com.bitmovin.player.core.adloading.AdLoader> adLoader;
        private Provider<AdManager> adManager;
        private Provider<com.bitmovin.player.core.ads.AdEventRelay> adEventRelay;
        private Provider<com.bitmovin.player.core.timeline.AdTimeline> adTimeline;
        private Provider<com.bitmovin.player.core.source.AdTracker> adTracker;
        private Provider<com.bitmovin.player.core.adtrack.AdTrackController> adTrackController;
        private Provider<com.bitmovin.player.core.download.SourceDownloadTracker> sourceDownloadTracker;
        private Provider<AdPodBuilder> adPodBuilder;
        private Provider<com.bitmovin.player.core.casting.CastController> castController;
        private Provider<com.bitmovin.player.core.adqueue.AdQueueController> adQueueController;
        private Provider<PlaylistTransitionHandler> playlistTransitionHandler;
        /**
         * Comes from PlaylistBindingModule. It is a different provider from queuedItemStore, even
         * though both have the same type.
         */
        private Provider<PlaylistItemStore> playlistItemStore;
        private Provider<com.bitmovin.player.core.time.TimeConfig> timeConfig;
        private Provider<com.bitmovin.player.core.time.TimeHandler> timeHandler;
        private Provider<SourceStateObserver> sourceStateObserver;
        private Provider<com.bitmovin.player.core.time.TimeObserver> timeObserver;
        private Provider<MediaReporter> mediaReporter;
        /**
         * Receives both PlaylistItemStore providers in a fixed argument order.
         */
        private Provider<com.bitmovin.player.core.adqueue.AdQueueHandler> adQueueHandler;
        private Provider<com.bitmovin.player.core.session.SessionRecorder> sessionRecorder;
        /**
         * get() returns the PlaylistConfig given to createPlaylistComponent.
         */
        private Provider<PlaylistConfig> playlistConfig;
        private Provider<com.bitmovin.player.core.session.SessionMediaSource> sessionMediaSource;
        private Provider<com.bitmovin.player.core.config.PlaylistSource> playlistSource;
        private Provider<com.bitmovin.player.core.thumbnail.ThumbnailController> thumbnailController;
        /**
         * The most widely passed playlist provider. Each source's SourceConfigStore is derived
         * from it.
         */
        private Provider<com.bitmovin.player.core.config.PlaylistConfigStore> playlistConfigStore;
        private Provider<com.bitmovin.player.core.loading.LoadingObserver> loadingObserver;
        private Provider<com.bitmovin.player.core.source.DefaultPlaylistApi> playlistApi;
        private Provider<com.bitmovin.player.core.track.TrackStore> trackStore;
        /**
         * Read by many playlist factories and directly by source-level factories through
         * playlistComponent.
         */
        private Provider<com.bitmovin.player.core.source.PlaylistSourceStore> playlistSourceStore;
        private Provider<com.bitmovin.player.core.quality.QualityObserver> qualityObserver;
        private Provider<com.bitmovin.player.core.adsloader.AdsLoaderHandler> adsLoaderHandler;
        private Provider<SourceMediaSession> sourceMediaSession;
        private Provider<com.bitmovin.player.core.source.SourceFactory> sourceFactory;
        private Provider<SourceMediaControl> sourceMediaControl;
        private Provider<com.bitmovin.player.core.session.SessionTracker> sessionTracker;
        private Provider<MediaEvents> mediaEvents;
        private Provider<com.bitmovin.player.core.time.TimeCalculator> timeCalculator;
        private Provider<com.bitmovin.player.core.quality.QualityProvider> qualityProvider;
        private Provider<com.bitmovin.player.core.time.TimeDefaults> timeDefaults;
        private Provider<com.bitmovin.player.core.video.VideoQualityProvider> videoQualityProvider;
        private Provider<com.bitmovin.player.core.time.TimeRangeProvider> timeRangeProvider;
        /**
         * The playlist's top-level aggregate, returned by playlistServices().
         */
        private Provider<com.bitmovin.player.core.source.DefaultPlaylistServices> playlistServices;
        private Provider<com.bitmovin.player.core.livelatency.TimeService> timeService;
        /**
         * Unscoped, and read by each source's SourceServices.
         */
        private Provider<com.bitmovin.player.core.exoplayer.PlaylistLoader> playlistLoader;
        private Provider<com.bitmovin.player.core.time.TimeUpdater> timeUpdater;
        private Provider<com.bitmovin.player.core.util.NetworkUtil> networkUtil;
        private Provider<PlaylistStore> playlistStore;
        private Provider<com.bitmovin.player.core.subtitle.SubtitleParserRegistry> subtitleParserRegistry;
        private Provider<SourceRemover> sourceRemover;
        private Provider<com.bitmovin.player.core.cue.CueProcessor> cueProcessor;
        private Provider<com.bitmovin.player.core.time.TimeListener> timeListener;
        private Provider<com.bitmovin.player.core.protection.ProtectionReporter> protectionReporter;
        private Provider<com.bitmovin.player.core.source.SourceQueueController> sourceQueueController;
        /**
         * Comes from ProvidePlaylistItemStoreFactory, built on the source queue controller and
         * time service. It is distinct from playlistItemStore.
         */
        private Provider<PlaylistItemStore> queuedItemStore;
        private Provider<com.bitmovin.player.core.quality.QualityController> qualityController;
        private Provider<com.bitmovin.player.core.timeline.TimelineLoader> timelineLoader;
        private Provider<com.bitmovin.player.core.audio.AudioTrackController> audioTrackController;
        private Provider<com.bitmovin.player.core.ads.AdViewHandler> adViewHandler;
        private Provider<com.bitmovin.player.core.vastsource.VastSourceProvider> vastSourceProvider;
        private Provider<com.bitmovin.player.core.vast.VastConfigHandler> vastConfigHandler;
        /**
         * Self reference passed to SourceComponentFactoryImpl so that sources can read this
         * playlist's providers.
         */
        private final PlaylistComponentImpl playlistComponent = this;
        private final PlayerComponentImpl playerComponent;

        /**
         * The parent must be stored before initialize runs, because initialize reads
         * playerComponent fields on its first line.
         */
        private PlaylistComponentImpl(PlayerComponentImpl playerComponent, com.bitmovin.player.core.modules.PlaylistModule playlistModule,
                com.bitmovin.player.core.modules.PlaylistBindingModule bindingModule, PlaylistConfig config) {
            this.playerComponent = playerComponent;
            initialize(playlistModule, bindingModule, config);
        }

        private void initialize(com.bitmovin.player.core.modules.PlaylistModule playlistModule,
                com.bitmovin.player.core.modules.PlaylistBindingModule bindingModule, PlaylistConfig config) {
            // get() returns exactly the config argument. Several factories below take this raw
            // provider alongside the derived playlistConfigStore.
            playlistConfig = InstanceFactory.create(config);
            // Combines the player-level config with the playlist config. It is the only input to
            // playlistConfigStore besides networkProvider.
            playlistSource = DoubleCheck.provider(ProvidePlaylistSourceFactory.create(playerComponent.playerConfig, playlistConfig));
            playlistConfigStore = DoubleCheck.provider(com.bitmovin.player.core.config.PlaylistConfigStore_Factory.create(playerComponent.networkProvider, playlistSource));
            // Cached per playlist and exposed through playlistApi(). The alias is passed to
            // playlistSourceStore, so both refer to the same API object.
            Provider playlistApiBinding = playlistApi = DoubleCheck.provider(com.bitmovin.player.core.source.DefaultPlaylistApi_Factory.create(playerComponent.eventEmitter, (Provider) playlistConfigStore, playlistConfig));
            // Built from the config store and the playlist API, so it must follow both of them.
            playlistSourceStore = DoubleCheck.provider(com.bitmovin.player.core.source.PlaylistSourceStore_Factory.create((Provider) playlistConfigStore, playlistApiBinding));
            adsLoaderHandler = DoubleCheck.provider(com.bitmovin.player.core.adsloader.AdsLoaderHandler_Factory.create(playerComponent.networkProvider, (Provider) playlistSourceStore));
            // Mixes player-level providers (emitter, context, config, adsLoader, timeline) with
            // playlist-level ones. The factory also serves as an input to AdQueueHandler and
            // DefaultPlaylistServices.
            sourceFactory = DoubleCheck.provider(SourceFactory_Factory.create(playerComponent.eventEmitter, playerComponent.contextProvider, playerComponent.playerConfig, (Provider) playlistSourceStore,
                    playerComponent.adsLoader, (Provider) adsLoaderHandler, playerComponent.timeline));
            sessionTracker = DoubleCheck.provider(com.bitmovin.player.core.session.SessionTracker_Factory.create((Provider) playlistSourceStore));
            // Takes player-level timeline, clock, scope provider and config. It feeds
            // timeRangeProvider, timeService and sourceMediaSession.
            timeCalculator = DoubleCheck.provider(com.bitmovin.player.core.time.TimeCalculator_Factory.create((Provider) playlistConfigStore, playerComponent.timeline, playerComponent.clock,
                    playerComponent.scopeProvider, playerComponent.playerConfig));
            timeDefaults = DoubleCheck.provider(com.bitmovin.player.core.time.TimeDefaults_Factory.create());
            timeRangeProvider = DoubleCheck.provider(com.bitmovin.player.core.time.TimeRangeProvider_Factory.create(playerComponent.timeline, (Provider) timeCalculator));
            // Aggregates the session tracker, calculator, defaults and range provider. All four
            // must already be assigned, which is why it follows them.
            timeService = DoubleCheck.provider(com.bitmovin.player.core.time.TimeService_Factory.create(playerComponent.scopeProvider, (Provider) playlistConfigStore, playerComponent.eventEmitter,
                    playerComponent.httpClientFactory, sessionTracker, playerComponent.timeline, (Provider) timeCalculator, (Provider) timeDefaults, (Provider) timeRangeProvider));
            timeUpdater = DoubleCheck.provider(com.bitmovin.player.core.time.TimeUpdater_Factory.create((Provider) playlistConfigStore, (Provider) playlistSourceStore, playerComponent.timeline));
            // Scoped per playlist. It is consumed only by AdPodBuilder in this graph.
            playlistStore = DoubleCheck.provider(PlaylistStore_Factory.create(playerComponent.scopeProvider, (Provider) playlistConfigStore, playerComponent.playerConfig, playerComponent.eventEmitter));
            // Needs timeService, so it must come after timeService.
            sourceRemover = DoubleCheck.provider(com.bitmovin.player.core.source.SourceRemover_Factory.create((Provider) playlistConfigStore, (Provider) playlistSourceStore, (Provider) timeService));
            timeListener = DoubleCheck.provider(com.bitmovin.player.core.time.TimeListener_Factory.create((Provider) playlistConfigStore));
            // The inner sourceQueueController is created first, from eight providers including
            // sourceRemover and timeListener. queuedItemStore is then derived from that controller
            // and timeService.
            queuedItemStore = DoubleCheck.provider(ProvidePlaylistItemStoreFactory.create(sourceQueueController = DoubleCheck.provider(com.bitmovin.player.core.source.SourceQueueController_Factory.create(playerComponent.scopeProvider,
                    (Provider) playlistConfigStore, playerComponent.eventEmitter, playerComponent.httpClientFactory, playerComponent.timeline, (Provider) playlistSourceStore, (Provider) sourceRemover, (Provider) timeListener)), (Provider) timeService));
            qualityController = DoubleCheck.provider(com.bitmovin.player.core.quality.QualityController_Factory.create((Provider) playlistConfigStore, playerComponent.eventEmitter, playerComponent.timeline));
            // TimelineLoader and AudioTrackController take the same player-level ads loader, ads
            // store and main handler, so both see one instance of each per player.
            timelineLoader = DoubleCheck.provider(com.bitmovin.player.core.timeline.TimelineLoader_Factory.create(playerComponent.eventEmitter, playerComponent.contextHolder, (Provider) playlistSourceStore, playerComponent.httpClientFactory, playerComponent.timeline, playerComponent.adsLoader,
                    playerComponent.adsStore, playerComponent.mainHandler));
            audioTrackController = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioTrackController_Factory.create(playerComponent.eventEmitter, (Provider) playlistSourceStore, playerComponent.httpClientFactory, playerComponent.timeline, playerComponent.adsLoader, playerComponent.adsStore,
                    playerComponent.mainHandler));
            adViewHandler = DoubleCheck.provider(com.bitmovin.player.core.ads.AdViewHandler_Factory.create(playerComponent.eventEmitter));
            // Reads queuedItemStore, which must already be assigned above.
            vastSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.vastsource.VastSourceProvider_Factory.create(playerComponent.eventEmitter, (Provider) timeService, (Provider) playlistConfigStore, playerComponent.scopeProvider, queuedItemStore,
                    playerComponent.mainHandler, playerComponent.playerConfig));
            vastConfigHandler = DoubleCheck.provider(com.bitmovin.player.core.vast.VastConfigHandler_Factory.create((Provider) playlistConfigStore, playerComponent.eventEmitter, (Provider) timeService, queuedItemStore));
            // The nesting evaluates inside out. vastConfig is derived from the player config,
            // vastAdapter from vastConfig, and vastClient from vastAdapter. All three fields are
            // set once this statement ends.
            vastClient = DoubleCheck.provider(com.bitmovin.player.core.modules.ProvideVastClientFactory.create(vastAdapter = DoubleCheck.provider(com.bitmovin.player.core.adclient.VastAdapter_Factory.create(vastConfig = DoubleCheck.provider(com.bitmovin.player.core.modules.ProvideVastConfigFactory.create(playerComponent.playerConfig))))));
            // vastFetcher is assigned inline, and then vastParser is built from it and the
            // emitter. The same cached fetcher is later passed to the VAST requester, AdLoader and
            // AdManager.
            vastResponseParser = DoubleCheck.provider(com.bitmovin.player.core.vast.VastResponseParser_Factory.create(vastParser = DoubleCheck.provider(com.bitmovin.player.core.vast.VastParser_Factory.create(vastFetcher = DoubleCheck.provider(com.bitmovin.player.core.fetch.VastFetcher_Factory.create()),
                    playerComponent.eventEmitter))));
            // Needs vastConfigHandler, vastClient, vastFetcher and vastResponseParser, all created
            // on the preceding lines.
            vastRequester = DoubleCheck.provider(com.bitmovin.player.core.vast.VastRequester_Factory.create(playerComponent.scopeProvider, (Provider) timeService, playerComponent.eventEmitter, (Provider) vastConfigHandler,
                    (Provider) playlistConfigStore, vastClient, (Provider) vastFetcher, playerComponent.playerConfig, (Provider) vastResponseParser));
            // Not wrapped in DoubleCheck. Each get() delegates to PlaylistModule's provider
            // method, and nothing is cached in this component.
            adPluginProvider = com.bitmovin.player.core.modules.PlaylistModule_ProvideAdPluginProviderFactory.create(playlistModule);
            adScheduler = DoubleCheck.provider(com.bitmovin.player.core.ads.AdScheduler_Factory.create(playerComponent.eventEmitter, (Provider) vastSourceProvider, (Provider) vastRequester, adPluginProvider));
            adLoader = DoubleCheck.provider(com.bitmovin.player.core.adloading.AdLoader_Factory.create(playerComponent.scopeProvider, vastClient, (Provider) vastFetcher));
            // Takes the player-level adPlayerFactory together with this playlist's scheduler, view
            // handler and loader. It must come after all of them.
            adManager = DoubleCheck.provider(com.bitmovin.player.core.ads.AdManager_Factory.create(playerComponent.scopeProvider, playerComponent.contextProvider, (Provider) playlistConfigStore, playerComponent.eventEmitter, playerComponent.playerConfig,
                    (Provider) timeService, (Provider) adViewHandler, playerComponent.adPlayerFactory, (Provider) adScheduler, (Provider) vastFetcher, adLoader));
            // Built from the cached adManager. It is one of AdPodBuilder's many inputs.
            adEventRelay = DoubleCheck.provider(com.bitmovin.player.core.ads.AdEventRelay_Factory.create(playerComponent.scopeProvider, (Provider) playlistConfigStore, (Provider) adManager));
            adTimeline = DoubleCheck.provider(com.bitmovin.player.core.timeline.AdTimeline_Factory.create(playerComponent.timeline, playerComponent.clock));
            adTracker = DoubleCheck.provider(com.bitmovin.player.core.source.AdTracker_Factory.create(playerComponent.cacheManager, playerComponent.timeline, (Provider) playlistSourceStore));
            adTrackController = DoubleCheck.provider(com.bitmovin.player.core.adtrack.AdTrackController_Factory.create((Provider) timeService));
            sourceDownloadTracker = DoubleCheck.provider(com.bitmovin.player.core.download.SourceDownloadTracker_Factory.create(playerComponent.eventEmitter, (Provider) playlistSourceStore, playerComponent.analyticsCollectorFactory, playerComponent.downloadTracker, playerComponent.downloadManager));
            // Draws on most providers built above, plus the player-level download tracker, ads
            // loader and timeline. Any reordering that moves an input below this statement would
            // pass a null provider.
            adPodBuilder = DoubleCheck.provider(AdPodBuilder_Factory.create((Provider) playlistConfigStore, playerComponent.eventEmitter, playerComponent.httpClientFactory, (Provider) timeService, (Provider) timeUpdater, playlistStore, queuedItemStore,
                    (Provider) qualityController, (Provider) timelineLoader, (Provider) audioTrackController, (Provider) adManager, adEventRelay, (Provider) adTimeline, adTracker, (Provider) adTrackController,
                    (Provider) sourceDownloadTracker, playerComponent.downloadTracker, playerComponent.adsLoader, playerComponent.timeline));
            // Takes player-level preferences, timeProvider and clock. This is why those providers
            // exist on the player component even though DefaultPlayer does not use them.
            castController = DoubleCheck.provider(com.bitmovin.player.core.casting.CastController_Factory.create(playerComponent.scopeProvider, (Provider) playlistConfigStore, playerComponent.eventEmitter, playerComponent.playerCoreDependencies, playerComponent.httpClientFactory, playerComponent.preferences,
                    playerComponent.timeProvider, playerComponent.clock));
            adQueueController = DoubleCheck.provider(com.bitmovin.player.core.adqueue.AdQueueController_Factory.create((Provider) playlistConfigStore, playerComponent.timeline, playerComponent.eventEmitter, (Provider) playlistSourceStore));
            playlistTransitionHandler = DoubleCheck.provider(com.bitmovin.player.core.source.PlaylistTransitionHandler_Factory.create((Provider) playlistConfigStore, playerComponent.eventEmitter, playerComponent.timeline));
            // These come from PlaylistBindingModule and are not DoubleCheck-wrapped. Each get()
            // calls the module method, and nothing is cached at this level.
            playlistItemStore = com.bitmovin.player.core.modules.PlaylistBindingModule_ProvidePlaylistItemStoreFactory.create(bindingModule);
            timeConfig = PlaylistBindingModule_ProvideTimeConfigFactory.create(bindingModule);
            // Combines the unscoped timeConfig with the cached timeUpdater and config store.
            timeHandler = DoubleCheck.provider(com.bitmovin.player.core.time.TimeHandler_Factory.create(playerComponent.scopeProvider, (Provider) playlistConfigStore, (Provider) timeUpdater, timeConfig));
            // Takes queuedItemStore and then playlistItemStore. Both are PlaylistItemStore
            // providers, so the compiler will not detect if the two arguments are swapped.
            sourceStateObserver = DoubleCheck.provider(SourceStateObserver_Factory.create(playerComponent.scopeProvider, (Provider) playlistConfigStore, playerComponent.eventEmitter, queuedItemStore, playlistItemStore, (Provider) timeHandler));
            timeObserver = DoubleCheck.provider(com.bitmovin.player.core.time.TimeObserver_Factory.create(playerComponent.scopeProvider, (Provider) playlistConfigStore, playerComponent.eventEmitter, (Provider) playlistSourceStore, playerComponent.timeline,
                    (Provider) timeHandler));
            mediaReporter = com.bitmovin.player.core.modules.PlaylistBindingModule_ProvideMediaReporterFactory.create(bindingModule);
            // Takes queuedItemStore and playlistItemStore in that order. Like SourceStateObserver,
            // it depends on this positional order.
            adQueueHandler = DoubleCheck.provider(com.bitmovin.player.core.adqueue.AdQueueHandler_Factory.create((Provider) playlistConfigStore, (Provider) playlistApi, (Provider) playlistSourceStore,
                    playerComponent.eventEmitter, sourceFactory, mediaReporter, queuedItemStore, playlistItemStore));
            sessionRecorder = DoubleCheck.provider(com.bitmovin.player.core.session.SessionRecorder_Factory.create((Provider) playlistSourceStore, playerComponent.sessionStoreFactory));
            // Reads the player-level PlayerStateStore. All playlists of one player therefore
            // observe the same state store.
            sessionMediaSource = DoubleCheck.provider(com.bitmovin.player.core.session.SessionMediaSource_Factory.create(playerComponent.scopeProvider, (Provider) playlistConfigStore, playerComponent.playerStateStore));
            thumbnailController = DoubleCheck.provider(com.bitmovin.player.core.thumbnail.ThumbnailController_Factory.create(playerComponent.scopeProvider, (Provider) playlistConfigStore, playerComponent.eventEmitter, (Provider) playlistSourceStore,
                    playerComponent.timeline));
            loadingObserver = DoubleCheck.provider(com.bitmovin.player.core.loading.LoadingObserver_Factory.create((Provider) playlistConfigStore, (Provider) playlistSourceStore, playerComponent.timeline));
            trackStore = DoubleCheck.provider(com.bitmovin.player.core.track.TrackStore_Factory.create(playerComponent.scopeProvider, (Provider) playlistConfigStore, (Provider) playlistSourceStore, playerComponent.eventEmitter,
                    playerComponent.timeline));
            qualityObserver = DoubleCheck.provider(com.bitmovin.player.core.quality.QualityObserver_Factory.create((Provider) playlistConfigStore, playerComponent.scopeProvider, (Provider) qualityController));
            sourceMediaSession = DoubleCheck.provider(com.bitmovin.player.core.source.SourceMediaSession_Factory.create((Provider) playlistConfigStore, playerComponent.playerConfig, (Provider) playlistSourceStore, playerComponent.scopeProvider,
                    (Provider) sourceRemover, (Provider) timeListener, (Provider) timeCalculator));
            // These four binding-module providers, like playlistLoader below, are unscoped. They
            // are passed as-is into DefaultPlaylistServices.
            sourceMediaControl = com.bitmovin.player.core.modules.PlaylistBindingModule_ProvideSourceMediaControlFactory.create(bindingModule);
            mediaEvents = com.bitmovin.player.core.modules.PlaylistBindingModule_ProvideMediaEventsFactory.create(bindingModule);
            qualityProvider = PlaylistBindingModule_ProvideQualityProviderFactory.create(bindingModule);
            videoQualityProvider = com.bitmovin.player.core.modules.PlaylistBindingModule_ProvideVideoQualityProviderFactory.create(bindingModule);
            // The aggregate behind playlistServices(). Every one of its twenty-seven inputs must
            // already be assigned, including the player-level renderersFactory and the unscoped
            // binding-module providers.
            playlistServices = DoubleCheck.provider(com.bitmovin.player.core.source.DefaultPlaylistServices_Factory.create(playlistConfig, (Provider) playlistConfigStore, playerComponent.eventEmitter, (Provider) playlistApi,
                    (Provider) playlistSourceStore, sourceFactory, adPodBuilder, (Provider) castController, (Provider) adQueueController, playlistTransitionHandler, sourceStateObserver, timeObserver, (Provider) adQueueHandler, (Provider) sessionRecorder, sessionMediaSource,
                    (Provider) thumbnailController, loadingObserver, trackStore, qualityObserver, (Provider) timeHandler, sourceMediaSession, playerComponent.renderersFactory, mediaReporter, sourceMediaControl, mediaEvents, qualityProvider, videoQualityProvider));
            // Unscoped. It is not used by any playlist object here, but each source's
            // SourceServices reads it through playlistComponent.
            playlistLoader = PlaylistBindingModule_ProvidePlaylistLoaderFactory.create(bindingModule);
            // Read by source-level CaptionRenderer, SubtitleTrackController and
            // LatencyConfigProvider, so one NetworkUtil serves all sources of a playlist.
            networkUtil = DoubleCheck.provider(com.bitmovin.player.core.util.NetworkUtil_Factory.create());
            // subtitleParserRegistry is assigned inline as the cue processor's sole input. Each
            // source's SubtitleTrackController reads the cached processor.
            cueProcessor = DoubleCheck.provider(com.bitmovin.player.core.cue.CueProcessor_Factory.create(subtitleParserRegistry = DoubleCheck.provider(com.bitmovin.player.core.subtitle.SubtitleParserRegistry_Factory.create())));
            // Not used at playlist level. Each source's LoadingController takes it, so all sources
            // of a playlist share one reporter.
            protectionReporter = DoubleCheck.provider(com.bitmovin.player.core.protection.ProtectionReporter_Factory.create(playerComponent.contentProtectionFactory, playerComponent.contextProvider, playerComponent.httpClientFactory, playerComponent.eventEmitter));
        }

        /**
         * The first call builds the DefaultPlaylistApi and its inputs. Later calls return the same
         * per-playlist instance.
         */
        @Override
        public PlaylistApi playlistApi() {
            return playlistApi.get();
        }

        /**
         * The first call builds the whole playlist service graph lazily. Later calls return the
         * same instance.
         */
        @Override
        public PlaylistServices playlistServices() {
            return playlistServices.get();
        }

        /**
         * A new factory object is created per call, bound to this playlist and its player. Sources
         * created through any such factory share the playlist's cached objects.
         */
        @Override
        public SourceComponent2.Factory2 sourceComponentFactory() {
            return new SourceComponentFactoryImpl(playerComponent, playlistComponent);
        }
    }

    /**
     * One instance per createSourceComponent call. Its cached objects belong to one source id,
     * while playlist and player objects are shared through the two parent references.
     */
    private static final class SourceComponentImpl implements SourceComponent2 {
        private Provider<WebvttParser> webvttParser;
        private Provider<com.bitmovin.player.core.webvtt.WebvttDecoder> webvttDecoder;
        private Provider<com.bitmovin.player.core.webvtt.WebvttCueBuilder> webvttCueBuilder;
        private Provider<com.bitmovin.player.core.caption.CaptionRenderer> captionRenderer;
        private Provider<BaseUrlExclusionList> baseUrlExclusionList;
        private Provider<com.bitmovin.player.core.network.BaseUrlHandler> baseUrlHandler;
        private Provider<com.bitmovin.player.core.subtitle.SubtitleTrackController> subtitleTrackController;
        /**
         * The three thumbnail-track providers each produce a separate ObservableValue per source.
         * The aggregate combines all three.
         */
        private Provider<com.bitmovin.player.core.util.ObservableValue<com.bitmovin.player.core.thumbnail.ThumbnailTrack>> parserThumbnailTrack;
        private Provider<com.bitmovin.player.core.util.ObservableValue<com.bitmovin.player.core.thumbnail.ThumbnailTrack>> latencyThumbnailTrack;
        private Provider<com.bitmovin.player.core.util.ObservableValue<com.bitmovin.player.core.thumbnail.ThumbnailTrack>> loaderThumbnailTrack;
        private Provider<com.bitmovin.player.core.util.ObservableAggregate<com.bitmovin.player.core.thumbnail.ThumbnailTrack>> thumbnailTrackAggregate;
        private Provider<com.bitmovin.player.core.buffer.BufferConfigProvider> bufferConfigProvider;
        private Provider<com.bitmovin.player.core.buffer.BufferController> bufferController;
        private Provider<com.bitmovin.player.core.buffer.BufferObserver> bufferObserver;
        private Provider<com.bitmovin.player.core.track.TrackSelectionListener> trackSelectionListener;
        private Provider<com.bitmovin.player.core.buffer.BufferHandler> bufferHandler;
        private Provider<com.bitmovin.player.core.timeline.TimelineEventEmitter> timelineEventEmitter;
        private Provider<com.bitmovin.player.core.thumbnail.ThumbnailLoader> thumbnailLoader;
        private Provider<com.bitmovin.player.core.thumbnail.ThumbnailParser> thumbnailParser;
        private Provider<com.bitmovin.player.core.latency.LatencyConfigProvider> latencyConfigProvider;
        private Provider<com.bitmovin.player.core.latency.LatencyTracker> latencyTracker;
        private Provider<com.bitmovin.player.core.latency.LatencyController> latencyController;
        private Provider<com.bitmovin.player.core.latency.LatencyTrackHandler> latencyTrackHandler;
        private Provider<com.bitmovin.player.core.time.SourceTimeObserver> sourceTimeObserver;
        private Provider<com.bitmovin.player.core.protection.SourceProtection> sourceProtection;
        private Provider<com.bitmovin.player.core.loading.LoadingController> loadingController;
        private Provider<com.bitmovin.player.core.session.SessionObserver> sessionObserver;
        private Provider<com.bitmovin.player.core.session.SessionHandler> sessionHandler;
        private Provider<com.bitmovin.player.core.track.TrackHandler> trackHandler;
        /**
         * get() returns the id string given to createSourceComponent. Many source factories take
         * it directly.
         */
        private Provider<String> sourceId;
        private Provider<com.bitmovin.player.core.track.TrackController> trackController;
        private Provider<com.bitmovin.player.core.config.SourceIdHolder> sourceIdHolder;
        private Provider<com.bitmovin.player.core.timeline.TimelineFilter> timelineFilter;
        private Provider<com.bitmovin.player.core.config.SourceConfigStore> sourceConfigStore;
        private Provider<com.bitmovin.player.core.quality.QualityAdder> qualityAdder;
        /**
         * Wraps the per-source emitter argument. It is read only when building scopedEventEmitter.
         */
        private Provider<com.bitmovin.player.core.event.SourceEventEmitter> sourceEventEmitter;
        private Provider<com.bitmovin.player.core.quality.QualitySwitcher> qualitySwitcher;
        /**
         * Combines the per-source emitter with the player-wide one. Most source-level objects emit
         * through this provider.
         */
        private Provider<com.bitmovin.player.core.event.ScopedSourceEventEmitter> scopedEventEmitter;
        private Provider<com.bitmovin.player.core.quality.QualityTranslator> qualityTranslator;
        private Provider<com.bitmovin.player.core.time.SourceTimeProvider> sourceTimeProvider;
        private Provider<com.bitmovin.player.core.video.VideoTrackAdder> videoTrackAdder;
        private Provider<com.bitmovin.player.core.source.SourceLoadController> sourceLoadController;
        private Provider<com.bitmovin.player.core.video.VideoTrackRemover> videoTrackRemover;
        private Provider<com.bitmovin.player.core.track.TrackMapper> trackMapper;
        private Provider<com.bitmovin.player.core.video.VideoQualityTranslator> videoQualityTranslator;
        private Provider<com.bitmovin.player.core.cache.SourceCache> sourceCache;
        private Provider<com.bitmovin.player.core.audio.AudioTrackRemover> audioTrackRemover;
        private Provider<com.bitmovin.player.core.timeline.TimelineTranslator> timelineTranslator;
        private Provider<com.bitmovin.player.core.track.TrackEventTranslator> trackEventTranslator;
        private Provider<com.bitmovin.player.core.track.TrackNameTranslator> trackNameTranslator;
        private Provider<com.bitmovin.player.core.source.SourceServices> sourceServices;
        private Provider<com.bitmovin.player.core.quality.QualityMapper> qualityMapper;
        private Provider<com.bitmovin.player.core.audio.AudioTrackTranslator> audioTrackTranslator;
        private Provider<com.bitmovin.player.core.video.VideoQualityFilter> videoQualityFilter;
        private Provider<com.bitmovin.player.core.video.VideoTrackController> videoTrackController;
        private Provider<com.bitmovin.player.core.track.TrackProvider> trackProvider;
        private Provider<com.bitmovin.player.core.loading.LoadingErrorHandler> loadingErrorHandler;
        private Provider<com.bitmovin.player.core.session.SessionWindow> sessionWindow;
        private Provider<com.bitmovin.player.core.session.SessionManager> sessionManager;
        private Provider<com.bitmovin.player.core.track.TrackFilter> trackFilter;
        private Provider<com.bitmovin.player.core.loading.LoadingStateProvider> loadingStateProvider;
        private Provider<com.bitmovin.player.core.subtitle.SubtitleTrackFilter> subtitleTrackFilter;
        private Provider<com.bitmovin.player.core.subtitle.SubtitleParser> subtitleParser;
        private final SourceComponentImpl sourceComponent = this;
        private final PlayerComponentImpl playerComponent;
        private final PlaylistComponentImpl playlistComponent;

        /**
         * Parent references are set before this runs, because its first statements read
         * playlistComponent and playerComponent fields.
         */
        private void initialize(String id, com.bitmovin.player.core.event.SourceEventEmitter emitter) {
            // sourceId is assigned inline and wrapped into a cached holder. The holder is the key
            // input to sourceConfigStore.
            sourceIdHolder = DoubleCheck.provider(com.bitmovin.player.core.config.SourceIdHolder_Factory.create(sourceId = InstanceFactory.create(id)));
            // Derives this source's config store from the playlist's config store and the id
            // holder. Most providers below take it, so it must stay near the top.
            sourceConfigStore = DoubleCheck.provider(com.bitmovin.player.core.config.SourceConfigStore_Factory.create(playlistComponent.playlistConfigStore, sourceIdHolder));
            // sourceEventEmitter is assigned inline from the emitter argument. The scoped emitter
            // pairs it with the player-level emitter.
            scopedEventEmitter = DoubleCheck.provider(ProvideScopedSourceEventEmitterFactory.create(sourceEventEmitter = InstanceFactory.create(emitter), playerComponent.eventEmitter));
            sourceTimeProvider = DoubleCheck.provider(com.bitmovin.player.core.time.SourceTimeProvider_Factory.create(playerComponent.scopeProvider, (Provider) sourceConfigStore, scopedEventEmitter));
            sourceLoadController = DoubleCheck.provider(com.bitmovin.player.core.source.SourceLoadController_Factory.create(sourceId, scopedEventEmitter, (Provider) sourceConfigStore, playlistComponent.playlistSourceStore));
            trackMapper = DoubleCheck.provider(com.bitmovin.player.core.track.TrackMapper_Factory.create(playerComponent.httpClientFactory));
            sourceCache = DoubleCheck.provider(com.bitmovin.player.core.cache.SourceCache_Factory.create(playerComponent.contextProvider, scopedEventEmitter));
            // TimelineTranslator and AudioTrackTranslator take the same cached trackMapper and
            // sourceCache. Both must be assigned first.
            timelineTranslator = DoubleCheck.provider(com.bitmovin.player.core.timeline.TimelineTranslator_Factory.create(sourceId, playlistComponent.playlistSourceStore, (Provider) trackMapper, (Provider) sourceCache));
            trackNameTranslator = DoubleCheck.provider(com.bitmovin.player.core.track.TrackNameTranslator_Factory.create());
            qualityMapper = DoubleCheck.provider(com.bitmovin.player.core.quality.QualityMapper_Factory.create(playerComponent.playerConfig, sourceId, playlistComponent.playlistSourceStore, (Provider) trackNameTranslator));
            audioTrackTranslator = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioTrackTranslator_Factory.create(sourceId, playlistComponent.playlistSourceStore, (Provider) trackMapper, (Provider) sourceCache));
            videoQualityFilter = DoubleCheck.provider(com.bitmovin.player.core.video.VideoQualityFilter_Factory.create());
            // Takes the cached audioTrackTranslator and videoQualityFilter. The alias is then
            // passed to trackProvider.
            Provider videoTrackControllerBinding = videoTrackController = DoubleCheck.provider(com.bitmovin.player.core.video.VideoTrackController_Factory.create(sourceId, playlistComponent.playlistSourceStore, (Provider) audioTrackTranslator,
                    (Provider) sourceCache, (Provider) videoQualityFilter));
            // Combines timeline and quality translation with the video track controller. It must
            // follow all of them.
            trackProvider = DoubleCheck.provider(com.bitmovin.player.core.track.TrackProvider_Factory.create(sourceId, (Provider) sourceConfigStore, (Provider) timelineTranslator,
                    (Provider) qualityMapper, videoTrackControllerBinding, scopedEventEmitter));
            // One cached handler per source. It is reused by sessionWindow, bufferController and
            // SourceServices.
            Provider loadingErrorHandlerBinding = loadingErrorHandler = DoubleCheck.provider(com.bitmovin.player.core.loading.LoadingErrorHandler_Factory.create(playerComponent.httpClientFactory));
            sessionWindow = DoubleCheck.provider(com.bitmovin.player.core.session.SessionWindow_Factory.create(sourceId, (Provider) sourceConfigStore, loadingErrorHandlerBinding));
            // Takes the player-level stopwatch and timeline together with the per-source session
            // window.
            sessionManager = DoubleCheck.provider(com.bitmovin.player.core.session.SessionManager_Factory.create(sourceId, (Provider) sourceConfigStore, playerComponent.scopeProvider, (Provider) sessionWindow, playerComponent.timeline,
                    scopedEventEmitter, playerComponent.stopwatch));
            trackFilter = DoubleCheck.provider(com.bitmovin.player.core.track.TrackFilter_Factory.create(sourceId, (Provider) sourceConfigStore, (Provider) videoQualityFilter));
            // Needs sourceLoadController, trackProvider, sessionManager and trackFilter. It is
            // later an input to bufferHandler and SourceServices.
            loadingStateProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.LoadingStateProvider_Factory.create(sourceId, playerComponent.scopeProvider, (Provider) sourceConfigStore, playerComponent.timeline, (Provider) sourceLoadController,
                    (Provider) trackProvider, (Provider) sessionManager, (Provider) trackFilter, playerComponent.adsLoader, scopedEventEmitter));
            subtitleTrackFilter = DoubleCheck.provider(com.bitmovin.player.core.subtitle.SubtitleTrackFilter_Factory.create());
            subtitleParser = DoubleCheck.provider(com.bitmovin.player.core.subtitle.SubtitleParser_Factory.create(playerComponent.assetManager, playerComponent.scopeProvider));
            // webvttParser is assigned inline and becomes the decoder's only input. The alias is
            // passed to webvttCueBuilder.
            Provider webvttDecoderBinding = webvttDecoder = DoubleCheck.provider(com.bitmovin.player.core.webvtt.WebvttDecoder_Factory.create(webvttParser = DoubleCheck.provider(ProvideWebvttParserFactory.create())));
            webvttCueBuilder = DoubleCheck.provider(com.bitmovin.player.core.webvtt.WebvttCueBuilder_Factory.create((Provider) subtitleParser, webvttDecoderBinding, (Provider) sourceCache));
            captionRenderer = DoubleCheck.provider(com.bitmovin.player.core.caption.CaptionRenderer_Factory.create(playerComponent.scopeProvider, (Provider) subtitleParser, (Provider) sourceCache, playlistComponent.networkUtil));
            // baseUrlExclusionList is assigned inline. The same cached list is later passed to
            // bufferController, so both share one exclusion list per source.
            baseUrlHandler = DoubleCheck.provider(com.bitmovin.player.core.network.BaseUrlHandler_Factory.create(baseUrlExclusionList = DoubleCheck.provider(ProvideBaseUrlExclusionListFactory.create())));
            // Takes the playlist-level cueProcessor and networkUtil along with per-source filters,
            // builders and renderers. All of them are assigned above.
            subtitleTrackController = DoubleCheck.provider(com.bitmovin.player.core.subtitle.SubtitleTrackController_Factory.create(sourceId, playerComponent.scopeProvider, (Provider) sourceConfigStore, scopedEventEmitter, playlistComponent.playlistSourceStore, playerComponent.playerConfig,
                    playerComponent.timeline, playerComponent.contextHolder, (Provider) sourceCache, (Provider) subtitleTrackFilter, webvttCueBuilder, captionRenderer, playlistComponent.cueProcessor, playlistComponent.networkUtil, (Provider) baseUrlHandler));
            // The parser, latency and loader track providers are passed both to the aggregate and
            // individually to ThumbnailParser, LatencyTrackHandler and ThumbnailLoader.
            // DoubleCheck ensures that the aggregate and each of those objects hold the same
            // ObservableValue instance.
            parserThumbnailTrack = DoubleCheck.provider(ProvideParserThumbnailTrackFactory.create());
            latencyThumbnailTrack = DoubleCheck.provider(com.bitmovin.player.core.modules.ProvideLatencyThumbnailTrackFactory.create());
            Provider loaderThumbnailTrackBinding = loaderThumbnailTrack = DoubleCheck.provider(com.bitmovin.player.core.modules.ProvideLoaderThumbnailTrackFactory.create());
            thumbnailTrackAggregate = DoubleCheck.provider(com.bitmovin.player.core.modules.ProvideThumbnailTrackAggregateFactory.create(parserThumbnailTrack, latencyThumbnailTrack, loaderThumbnailTrackBinding));
            // Reads the player-level stateManager, which DefaultPlayer does not use.
            bufferConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferConfigProvider_Factory.create(playerComponent.contextProvider, playerComponent.httpClientFactory, playerComponent.stateManager));
            // Reads the player-level networkMonitor and the per-source loadingErrorHandler and
            // exclusion list.
            bufferController = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferController_Factory.create(playerComponent.httpClientFactory, playerComponent.networkMonitor, loadingErrorHandler, baseUrlExclusionList, scopedEventEmitter));
            bufferObserver = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferObserver_Factory.create((Provider) sourceCache, playerComponent.timeline));
            trackSelectionListener = DoubleCheck.provider(com.bitmovin.player.core.track.TrackSelectionListener_Factory.create(sourceId, (Provider) sourceConfigStore, scopedEventEmitter));
            // Must follow loadingStateProvider, bufferConfigProvider, bufferController,
            // bufferObserver and trackSelectionListener, all of which it takes.
            bufferHandler = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferHandler_Factory.create(sourceId, playerComponent.playerConfig, playerComponent.mainHandler, playlistComponent.playlistSourceStore, (Provider) loadingStateProvider,
                    (Provider) bufferConfigProvider, (Provider) bufferController, (Provider) bufferObserver, trackSelectionListener));
            timelineEventEmitter = DoubleCheck.provider(com.bitmovin.player.core.timeline.TimelineEventEmitter_Factory.create(playerComponent.scopeProvider, (Provider) sourceConfigStore, scopedEventEmitter));
            thumbnailLoader = DoubleCheck.provider(com.bitmovin.player.core.thumbnail.ThumbnailLoader_Factory.create(playerComponent.scopeProvider, sourceId, (Provider) sourceConfigStore, scopedEventEmitter, playerComponent.timeline, loaderThumbnailTrack));
            thumbnailParser = DoubleCheck.provider(com.bitmovin.player.core.thumbnail.ThumbnailParser_Factory.create(sourceId, playerComponent.scopeProvider, (Provider) sourceConfigStore, scopedEventEmitter, playerComponent.timeline, parserThumbnailTrack));
            // Based on the playlist-level NetworkUtil. It feeds the latency controller.
            latencyConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.latency.LatencyConfigProvider_Factory.create(playlistComponent.networkUtil));
            Provider latencyTrackerBinding = latencyTracker = DoubleCheck.provider(com.bitmovin.player.core.latency.LatencyTracker_Factory.create());
            latencyController = DoubleCheck.provider(com.bitmovin.player.core.latency.LatencyController_Factory.create((Provider) latencyConfigProvider, latencyTrackerBinding));
            // Takes the same latencyThumbnailTrack provider as the aggregate, along with the
            // latency controller and source cache.
            latencyTrackHandler = DoubleCheck.provider(com.bitmovin.player.core.latency.LatencyTrackHandler_Factory.create(sourceId, playerComponent.scopeProvider, (Provider) sourceConfigStore, scopedEventEmitter, playerComponent.timeline, latencyThumbnailTrack,
                    (Provider) latencyController, (Provider) sourceCache));
            sourceTimeObserver = DoubleCheck.provider(com.bitmovin.player.core.time.SourceTimeObserver_Factory.create(sourceId, (Provider) sourceConfigStore, scopedEventEmitter, playerComponent.timeline));
            sourceProtection = DoubleCheck.provider(com.bitmovin.player.core.protection.SourceProtection_Factory.create(sourceId, playerComponent.scopeProvider, (Provider) sourceConfigStore, scopedEventEmitter, playerComponent.timeline));
            // Uses the playlist-level config store, source store and protection reporter, instead
            // of this source's own config store.
            loadingController = DoubleCheck.provider(com.bitmovin.player.core.loading.LoadingController_Factory.create(sourceId, playerComponent.playerConfig, playlistComponent.playlistConfigStore, playlistComponent.playlistSourceStore, playlistComponent.protectionReporter, scopedEventEmitter));
            // The alias is passed to sessionHandler. The observer reads the player-level
            // PlayerStateStore.
            Provider sessionObserverBinding = sessionObserver = DoubleCheck.provider(com.bitmovin.player.core.session.SessionObserver_Factory.create(sourceId, (Provider) sourceConfigStore, playerComponent.playerStateStore));
            sessionHandler = DoubleCheck.provider(com.bitmovin.player.core.session.SessionHandler_Factory.create((Provider) sourceConfigStore, sessionObserverBinding));
            trackHandler = DoubleCheck.provider(com.bitmovin.player.core.track.TrackHandler_Factory.create(sourceId, (Provider) sourceConfigStore));
            trackController = DoubleCheck.provider(com.bitmovin.player.core.track.TrackController_Factory.create(sourceId, (Provider) sourceConfigStore, (Provider) trackProvider, playerComponent.timeline));
            timelineFilter = DoubleCheck.provider(com.bitmovin.player.core.timeline.TimelineFilter_Factory.create((Provider) sourceConfigStore, scopedEventEmitter, playerComponent.adsLoader, playerComponent.scopeProvider));
            qualityAdder = DoubleCheck.provider(com.bitmovin.player.core.quality.QualityAdder_Factory.create(playerComponent.scopeProvider, (Provider) sourceConfigStore, scopedEventEmitter));
            qualitySwitcher = DoubleCheck.provider(com.bitmovin.player.core.quality.QualitySwitcher_Factory.create((Provider) sourceConfigStore, scopedEventEmitter, playerComponent.adsLoader, playerComponent.scopeProvider));
            qualityTranslator = DoubleCheck.provider(com.bitmovin.player.core.quality.QualityTranslator_Factory.create(sourceId, (Provider) sourceConfigStore, playerComponent.scopeProvider));
            videoTrackAdder = DoubleCheck.provider(com.bitmovin.player.core.video.VideoTrackAdder_Factory.create(playerComponent.scopeProvider, (Provider) sourceConfigStore, scopedEventEmitter));
            videoTrackRemover = DoubleCheck.provider(com.bitmovin.player.core.video.VideoTrackRemover_Factory.create(playerComponent.scopeProvider, (Provider) sourceConfigStore, scopedEventEmitter));
            videoQualityTranslator = DoubleCheck.provider(com.bitmovin.player.core.video.VideoQualityTranslator_Factory.create((Provider) sourceConfigStore, playerComponent.adsLoader, playerComponent.scopeProvider));
            audioTrackRemover = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioTrackRemover_Factory.create(sourceId, (Provider) sourceConfigStore, playerComponent.scopeProvider));
            trackEventTranslator = DoubleCheck.provider(com.bitmovin.player.core.track.TrackEventTranslator_Factory.create(sourceId, playerComponent.scopeProvider, playlistComponent.playlistSourceStore, (Provider) sourceConfigStore, scopedEventEmitter, playerComponent.timeline));
            // The source's top-level aggregate, returned by sourceServices(). It draws on the
            // playlist's unscoped playlistLoader and the player timeline, and every per-source
            // input must be assigned above it.
            sourceServices = DoubleCheck.provider(SourceServices_Factory.create(playerComponent.timeline, (Provider) sourceConfigStore, playlistComponent.playlistLoader, sourceTimeProvider, (Provider) loadingStateProvider, (Provider) subtitleTrackController, thumbnailTrackAggregate,
                    (Provider) bufferHandler, timelineEventEmitter, thumbnailLoader, (Provider) thumbnailParser, (Provider) latencyTrackHandler, sourceTimeObserver, (Provider) sourceProtection, (Provider) loadingController, loadingErrorHandler, (Provider) sessionHandler, trackSelectionListener,
                    (Provider) trackHandler, trackController, timelineFilter, qualityAdder, qualitySwitcher, qualityTranslator, (Provider) videoQualityFilter, videoTrackAdder, videoTrackRemover, videoQualityTranslator, audioTrackRemover, (Provider) sourceCache, trackEventTranslator));
        }

        /**
         * Both parent references are stored before initialize, which dereferences them
         * immediately.
         */
        private SourceComponentImpl(PlayerComponentImpl playerComponent, PlaylistComponentImpl playlistComponent, String id, com.bitmovin.player.core.event.SourceEventEmitter emitter) {
            this.playerComponent = playerComponent;
            this.playlistComponent = playlistComponent;
            initialize(id, emitter);
        }

        /**
         * The first call builds the source service graph lazily. Later calls return the same
         * instance for this source.
         */
        @Override
        public com.bitmovin.player.core.source.SourceServices sourceServices() {
            return sourceServices.get();
        }
    }

    /**
     * Holds the player and playlist a new source component will attach to. It keeps no state of
     * its own between calls.
     */
    private static final class SourceComponentFactoryImpl implements SourceComponent2.Factory2 {
        private final PlayerComponentImpl playerComponent;
        private final PlaylistComponentImpl playlistComponent;

        /**
         * Null ids or emitters are rejected before any provider is built. Each successful call
         * yields an independent source component, even for a repeated id.
         */
        @Override
        public SourceComponent2 createSourceComponent(String id, com.bitmovin.player.core.event.SourceEventEmitter emitter) {
            Preconditions.checkNotNull(id);
            Preconditions.checkNotNull(emitter);
            return new SourceComponentImpl(playerComponent, playlistComponent, id, emitter);
        }

        /**
         * The parent references are set once here and are never changed afterwards.
         */
        private SourceComponentFactoryImpl(PlayerComponentImpl playerComponent, PlaylistComponentImpl playlistComponent) {
            this.playerComponent = playerComponent;
            this.playlistComponent = playlistComponent;
        }
    }

    /**
     * Holds the player component that every playlist it creates will attach to.
     */
    private static final class PlaylistComponentFactoryImpl implements PlaylistComponent2.Factory2 {
        private final PlayerComponentImpl playerComponent;

        /**
         * Rejects a null config before building anything. Each call creates fresh PlaylistModule
         * and PlaylistBindingModule instances, so module-provided bindings are never shared
         * between playlists.
         */
        @Override
        public PlaylistComponent2 createPlaylistComponent(PlaylistConfig config) {
            Preconditions.checkNotNull(config);
            return new PlaylistComponentImpl(playerComponent, new com.bitmovin.player.core.modules.PlaylistModule(), new com.bitmovin.player.core.modules.PlaylistBindingModule(), config);
        }

        /**
         * The player reference is stored once and is never reassigned.
         */
        private PlaylistComponentFactoryImpl(PlayerComponentImpl playerComponent) {
            this.playerComponent = playerComponent;
        }
    }
}
