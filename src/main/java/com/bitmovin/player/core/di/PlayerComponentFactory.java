/*
 * Wires the player's object graph in three nested scopes: one per player, one per playlist created
 * from it, and one per source created within a playlist. Each scope's initialize method only
 * registers providers, and nothing is built until a getter such as getPlayer, getPlaylist,
 * getPlaybackSession or getSourceLoader calls get. That call builds the requested object and
 * everything it transitively needs. Most providers are memoized with DoubleCheck, so within one
 * scope instance each service is built once and shared by every consumer. Inner scopes keep
 * references to their parents and read the parents' provider fields directly, so a player-level
 * service such as the event emitter is one object for every playlist and source below it.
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
import com.bitmovin.player.core.ads.AdPlaybackController;
import com.bitmovin.player.core.ads.AdsConfigSource;
import com.bitmovin.player.core.ads.CompositeAdLoader;
import com.bitmovin.player.core.vast.VastAdLoader;
import com.bitmovin.player.core.vast.VastConfig;
import com.bitmovin.player.core.ima.ImaPlaybackController;
import com.bitmovin.player.core.ima.ImaSdkHolder;
import com.bitmovin.player.core.ima.ImaSdkHolderFactory;
import com.bitmovin.player.core.timeline.TimelineStore;
import com.bitmovin.player.core.timeline.TimelineStoreFactory;
import com.bitmovin.player.core.extension.PlayerExtension;
import com.bitmovin.player.core.extension.PlayerLifecycleExtension;
import com.bitmovin.player.core.extension.PlayerStateExtension;
import com.bitmovin.player.core.extension.PlaylistExtension;
import com.bitmovin.player.core.extension.PlaylistStateExtension;
import com.bitmovin.player.core.playback.PlaybackErrorHandler;
import com.bitmovin.player.core.playback.PlaybackExtension;
import com.bitmovin.player.core.playback.PlaybackPreloader;
import com.bitmovin.player.core.playback.PlaybackQueue;
import com.bitmovin.player.core.playback.PlaybackQueueFactory;
import com.bitmovin.player.core.playback.PlaybackService;
import com.bitmovin.player.core.playback.PlaybackSession;
import com.bitmovin.player.core.playback.PlaybackTransitionHandler;
import com.bitmovin.player.core.playback.PlayerOptions;
import com.bitmovin.player.core.playback.PlayerTimeService;
import com.bitmovin.player.core.playback.PlayerTimeServiceFactory;
import com.bitmovin.player.core.playback.Playlist;
import com.bitmovin.player.core.playback.SourceLoaderFactory;
import com.bitmovin.player.core.playback.SourceMediaServiceFactory;
import com.bitmovin.player.core.livelatency.LiveLatencyObserver;
import com.bitmovin.player.core.livelatency.LiveLatencyObserverFactory;
import com.bitmovin.player.core.modules.BaseUrlExclusionListFactory;
import com.bitmovin.player.core.modules.ExtensionModule;
import com.bitmovin.player.core.modules.ExtensionModuleLifecycleExtensionFactory;
import com.bitmovin.player.core.modules.MetadataOutputQueueFactory;
import com.bitmovin.player.core.modules.PlaybackServiceFactory;
import com.bitmovin.player.core.modules.PlayerConfigStateFactory;
import com.bitmovin.player.core.modules.PlaylistModuleAudioTrackSelectionFactory;
import com.bitmovin.player.core.modules.PlaylistModuleLiveLatencyExtensionFactory;
import com.bitmovin.player.core.modules.PlaylistStateFactory;
import com.bitmovin.player.core.modules.SourceEventEmitterFactory;
import com.bitmovin.player.core.modules.VrRendererFactory;
import com.bitmovin.player.core.modules.WebvttParserFactory;
import com.bitmovin.vastclient.internal.VastClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dependency graph for the player, with nested scopes per playlist and per source.
 */
public final class PlayerComponentFactory {
  /**
   * Returns a new entry factory on each call. The factory keeps no state, so any number of
   * independent player graphs can be created from it.
   */
  public static PlayerComponent.ComponentFactory factory() {
    return new ComponentFactoryImpl();
  }

  /**
   * Entry factory for the player scope. create validates the four inputs and hands them, together
   * with new module instances, to a new player component.
   */
  private static final class ComponentFactoryImpl implements PlayerComponent.ComponentFactory {
    @Override
    public PlayerComponent create(Context contextArg, PlayerConfig configArg,
        PlayerOptions playerOptionsArg, com.bitmovin.player.core.error.ErrorListener sourceConfigArg) {
      // Preconditions.checkNotNull throws NullPointerException on a null argument. A null input
      // therefore fails here, before any provider is registered, instead of surfacing later at the
      // first get on the provider that wraps it.
      Preconditions.checkNotNull(contextArg);
      Preconditions.checkNotNull(configArg);
      Preconditions.checkNotNull(playerOptionsArg);
      Preconditions.checkNotNull(sourceConfigArg);
      // New AndroidModule, AdsModule and ExtensionModule objects are made for every player, so two
      // players created by separate create calls never share these module instances. The
      // ErrorListener arrives under the name sourceConfigArg and becomes the player-scoped
      // errorListenerProvider.
      return new PlayerComponentImpl(new com.bitmovin.player.core.modules.AndroidModule(),
          new com.bitmovin.player.core.modules.AdsModule(), new ExtensionModule(), contextArg,
          configArg, playerOptionsArg, sourceConfigArg);
    }
  }

  /**
   * Player-scope container. Each field holds a provider registered in initialize. Many of these
   * fields are never read by this class itself; the playlist and source components read them
   * through their playerComponent reference, which is why they are fields rather than locals.
   */
  private static final class PlayerComponentImpl implements PlayerComponent {
    /**
     * Memoized in initialize from the scope provider, player store, event emitter and error
     * reporter. Within this class, only DefaultPlayer takes it.
     */
    private Provider<PlayerTimeService> playerTimeServiceProvider;

    private Provider<com.bitmovin.player.core.track.TrackRegistry> trackRegistryProvider;

    private Provider<com.bitmovin.player.core.display.DisplayController> displayControllerProvider;

    private Provider<VrRenderer> vrRendererProvider;

    private Provider<com.bitmovin.player.core.vr.VrRendererHolder> vrRendererHolderProvider;

    private Provider<com.bitmovin.player.core.vr.VrController> vrControllerProvider;

    private Provider<com.bitmovin.player.core.drm.DrmSessionManager> drmSessionManagerProvider;

    private Provider<com.bitmovin.player.core.quality.QualityRegistry> qualityRegistryProvider;

    private Provider<com.bitmovin.player.core.ads.AdsEnvironment> adsEnvironmentProvider;

    private Provider<PlayerExtension> playerExtensionProvider;

    private Provider<PlayerLifecycleExtension> playerLifecycleExtensionProvider;

    private Provider<PlayerStateExtension> playerStateExtensionProvider;

    /**
     * The root object returned by getPlayer. It is registered only after every provider it
     * receives has been assigned.
     */
    private Provider<com.bitmovin.player.core.player.DefaultPlayer> playerProvider;

    private Provider<com.bitmovin.player.core.util.Scheduler> schedulerProvider;

    private Provider<com.bitmovin.player.core.util.ContextResources> contextResourcesProvider;

    private Provider<ImaSdkHolder> imaSdkHolderProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<com.bitmovin.player.core.util.RandomSource> randomSourceProvider;

    private Provider<AssetManager> assetManagerProvider;

    private Provider<com.bitmovin.player.core.dash.DashSettings> dashSettingsProvider;

    private Provider<PlayerConfig> playerConfigProvider;

    private Provider<Context> contextProvider;

    private Provider<Looper> looperProvider;

    private Provider<Handler> handlerProvider;

    private Provider<com.bitmovin.player.core.event.PlayerEventEmitter> eventEmitterProvider;

    private Provider<com.bitmovin.player.core.state.PlayerState> playerStateProvider;

    private Provider<com.bitmovin.player.core.state.PlayerConfigState> playerConfigStateProvider;

    private Provider<com.bitmovin.player.core.state.PlayerStore> playerStoreProvider;

    private Provider<com.bitmovin.player.core.playback.PlayerEnvironment> playerEnvironmentProvider;

    private Provider<com.bitmovin.player.core.device.DeviceInfo> deviceInfoProvider;

    /**
     * The scope provider is handed to most long-lived services in all three scopes, so they all
     * draw from one memoized instance per player.
     */
    private Provider<ScopeProvider> scopeProvider;

    private Provider<PlayerOptions> playerOptionsProvider;

    private Provider<com.bitmovin.player.core.playback.PlayerLifecycle> playerLifecycleProvider;

    private Provider<com.bitmovin.player.core.bootstrap.PlayerBootstrap> playerBootstrapProvider;

    private Provider<TimelineStore> timelineStoreProvider;

    private Provider<com.bitmovin.player.core.network.config.NetworkConfig> networkConfigProvider;

    private Provider<com.bitmovin.player.core.network.NetworkClient> networkClientProvider;

    private Provider<com.bitmovin.player.core.error.ErrorCodeMapper> errorCodeMapperProvider;

    private Provider<com.bitmovin.player.core.time.Clock> clockProvider;

    private Provider<com.bitmovin.player.core.time.TimeProvider> timeProviderProvider;

    private Provider<com.bitmovin.player.core.warning.WarningMapper> warningMapperProvider;

    /**
     * Wraps the listener passed to create and holds no memoization, because the instance provider
     * already returns that same object on every get.
     */
    private Provider<com.bitmovin.player.core.error.ErrorListener> errorListenerProvider;

    private Provider<com.bitmovin.player.core.error.ErrorReporter> errorReporterProvider;

    private Provider<com.bitmovin.player.core.buffer.BufferConfig> bufferConfigProvider;

    private Provider<com.bitmovin.player.core.buffer.BufferController> bufferControllerProvider;

    /**
     * Reference to this instance, handed to each PlaylistComponentFactory so that every playlist
     * scope created later reads this player's provider fields.
     */
    private final PlayerComponentImpl self = this;

    @Override
    public Player getPlayer() {
      // The first call builds DefaultPlayer and every provider it transitively needs, such as the
      // store, environment, bootstrap, buffer, VR and DRM services. Later calls return the same
      // instance because playerProvider is memoized.
      return playerProvider.get();
    }

    private PlayerComponentImpl(com.bitmovin.player.core.modules.AndroidModule androidModuleArg,
        com.bitmovin.player.core.modules.AdsModule adsModuleArg, ExtensionModule extensionModuleArg,
        Context contextArg, PlayerConfig configArg, PlayerOptions playerOptionsArg,
        com.bitmovin.player.core.error.ErrorListener sourceConfigArg) {
      // All providers are registered during construction, so the getters can be called as soon as
      // the constructor returns. No service object exists yet at that point.
      initialize(androidModuleArg, adsModuleArg, extensionModuleArg, contextArg, configArg, playerOptionsArg,
          sourceConfigArg);
    }

    @Override
    public PlaylistComponent.Factory createPlayerComponent() {
      // Despite the method's name, the result is a factory for playlist scopes. Every factory
      // returned holds this same player component, so all playlists created through any of them
      // share its singletons.
      return new PlaylistComponentFactory(self);
    }

    /**
     * Order matters throughout. Each factory create call captures the provider objects passed to
     * it, so a field must be assigned before any statement that passes it; otherwise the dependent
     * captures null. The raw (Provider) casts let a provider declared with one type argument go to
     * a parameter declared with another. The unchecked warnings those casts raise are suppressed
     * for the whole method.
     */
    @SuppressWarnings("unchecked")
    private void initialize(com.bitmovin.player.core.modules.AndroidModule androidModuleArg,
        com.bitmovin.player.core.modules.AdsModule adsModuleArg, ExtensionModule extensionModuleArg,
        Context contextArg, PlayerConfig configArg, PlayerOptions playerOptionsArg,
        com.bitmovin.player.core.error.ErrorListener sourceConfigArg) {
      // InstanceFactory returns the given object on every get. The config is therefore already a
      // single shared instance and needs no DoubleCheck wrapper.
      playerConfigProvider = InstanceFactory.create(configArg);
      // Java evaluates arguments before the call, so this one statement assigns contextProvider,
      // then looperProvider, then handlerProvider, then eventEmitterProvider, innermost first.
      // Later lines pass contextProvider and handlerProvider and rely on this statement having
      // already set them. The chain means the emitter depends on the handler, the handler on the
      // looper, and the looper on the context.
      eventEmitterProvider = DoubleCheck.provider(com.bitmovin.player.core.event.PlayerEventEmitterFactory.create(
          handlerProvider = DoubleCheck.provider(com.bitmovin.player.core.modules.AndroidModuleHandlerFactory.create(
              androidModuleArg,
              looperProvider = DoubleCheck.provider(com.bitmovin.player.core.modules.AndroidModuleLooperFactory.create(
                  androidModuleArg, contextProvider = InstanceFactory.create(contextArg)))))));
      // Takes no inputs. Being memoized, it is the single mutable player state under the player
      // store.
      playerStateProvider = DoubleCheck.provider(com.bitmovin.player.core.state.PlayerStateFactory.create());
      // The raw local alias is the same object stored in playerConfigStateProvider. It lets the
      // provider be passed to PlayerStoreFactory without another cast.
      Provider configState = playerConfigStateProvider = DoubleCheck.provider(
          PlayerConfigStateFactory.create(playerConfigProvider));
      // The player store combines the player state with the config-derived state. Each playlist
      // store is later stacked on this provider, so all playlists of one player see the same
      // player state.
      playerStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.state.PlayerStoreFactory.create(
          (Provider) playerStateProvider, configState));
      // The environment depends only on the context and the config. It can be shared by bootstrap,
      // buffer control and DefaultPlayer here, and by many playlist and source services.
      playerEnvironmentProvider = DoubleCheck.provider(
          com.bitmovin.player.core.playback.PlayerEnvironmentFactory.create(contextProvider, playerConfigProvider));
      // Device info emits through the player-wide emitter, so eventEmitterProvider must already be
      // set, which the statement above guarantees.
      deviceInfoProvider = DoubleCheck.provider(com.bitmovin.player.core.device.DeviceInfoFactory.create(
          contextProvider, (Provider) eventEmitterProvider));
      // Takes no inputs. Almost every later scoped service receives this provider, so they share
      // one scope provider per player.
      scopeProvider = DoubleCheck.provider(com.bitmovin.player.core.modules.ScopeProviderFactory.create());
      playerOptionsProvider = InstanceFactory.create(playerOptionsArg);
      // Lifecycle depends only on the scope provider. It is passed to bootstrap here and to each
      // playlist's session controller, always as the same memoized instance.
      Provider lifecycle = playerLifecycleProvider = DoubleCheck.provider(
          com.bitmovin.player.core.playback.PlayerLifecycleFactory.create(scopeProvider));
      // Bootstrap receives the emitter, options, environment, device info and lifecycle registered
      // above. It is then handed to DefaultPlayer, and memoization ensures both refer to one
      // bootstrap.
      playerBootstrapProvider = DoubleCheck.provider(com.bitmovin.player.core.bootstrap.PlayerBootstrapFactory.create(
          scopeProvider, (Provider) eventEmitterProvider, playerOptionsProvider, (Provider) playerEnvironmentProvider,
          (Provider) deviceInfoProvider, lifecycle));
      // The timeline store is built over the player store. Each playlist's timeline controller
      // later receives this same provider.
      timelineStoreProvider = DoubleCheck.provider(TimelineStoreFactory.create((Provider) playerStoreProvider));
      // The network config is derived from the player config once. The network client below and
      // each playlist's video track and caption controllers all read this one provider.
      Provider networkConfig = networkConfigProvider = DoubleCheck.provider(
          com.bitmovin.player.core.network.NetworkConfigFactory.create(playerConfigProvider));
      // The player-wide network client is reused by the error reporter, source media service,
      // video quality observers and media loader across all scopes.
      networkClientProvider = DoubleCheck.provider(com.bitmovin.player.core.network.NetworkClientFactory.create(
          contextProvider, networkConfig));
      // Takes no inputs. Besides the error reporter, the playlist timeline event handler and each
      // source's timeline update observer share this mapper.
      errorCodeMapperProvider = DoubleCheck.provider(com.bitmovin.player.core.error.ErrorCodeMapperFactory.create());
      // clockProvider is assigned inside this call and is consumed only through
      // timeProviderProvider within this method.
      timeProviderProvider = DoubleCheck.provider(com.bitmovin.player.core.time.TimeProviderFactory.create(
          clockProvider = DoubleCheck.provider(com.bitmovin.player.core.time.ClockFactory.create())));
      warningMapperProvider = DoubleCheck.provider(com.bitmovin.player.core.warning.WarningMapperFactory.create());
      // The instance provider is cast to Factory to match the type ErrorReporterFactory.create
      // takes. InstanceFactory implements Factory, so the cast succeeds at run time.
      Factory errorListenerFactory = (Factory) (errorListenerProvider = InstanceFactory.create(sourceConfigArg));
      // The error reporter receives the context, store, scope, network client, error and warning
      // mappers, time source and the caller's ErrorListener. Services in all three scopes receive
      // this one memoized reporter.
      errorReporterProvider = DoubleCheck.provider(com.bitmovin.player.core.error.ErrorReporterFactory.create(
          contextProvider, (Provider) playerStoreProvider, scopeProvider, networkClientProvider,
          errorCodeMapperProvider, timeProviderProvider, warningMapperProvider, errorListenerFactory));
      // The buffer config takes no inputs and is used only by the buffer controller in the next
      // statement.
      Provider bufferConfig = bufferConfigProvider = DoubleCheck.provider(
          com.bitmovin.player.core.buffer.BufferConfigFactory.create());
      // BufferController is memoized and also feeds DashSettings at the end of this method.
      // DefaultPlayer and every source's media source factory holder therefore work against the
      // same buffer controller.
      bufferControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.buffer.BufferControllerFactory.create(
          (Provider) eventEmitterProvider, (Provider) playerEnvironmentProvider, bufferConfig));
      // The time service needs the error reporter, which is why this statement comes after
      // errorReporterProvider is assigned.
      playerTimeServiceProvider = DoubleCheck.provider(PlayerTimeServiceFactory.create(scopeProvider,
          (Provider) playerStoreProvider, (Provider) eventEmitterProvider, (Provider) errorReporterProvider));
      // The track registry is shared by DefaultPlayer and by each playlist's track controller
      // through this one provider.
      trackRegistryProvider = DoubleCheck.provider(com.bitmovin.player.core.track.TrackRegistryFactory.create());
      // The display controller is also taken by the VR controller and by each playlist's
      // SourceVrController, all as the same instance.
      displayControllerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.display.DisplayControllerFactory.create(contextProvider,
              (Provider) eventEmitterProvider));
      // vrRendererProvider is assigned inside this statement. The holder, the VR controller and
      // each playlist's SourceVrController all reach the same renderer through the holder.
      Provider vrRendererHolder = vrRendererHolderProvider = DoubleCheck.provider(
          com.bitmovin.player.core.vr.VrRendererHolderFactory.create(
              vrRendererProvider = DoubleCheck.provider(VrRendererFactory.create())));
      // The VR controller must follow both the display controller and the renderer holder, which
      // it takes as arguments.
      vrControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.vr.VrControllerFactory.create(
          (Provider) eventEmitterProvider, (Provider) displayControllerProvider, vrRendererHolder));
      // The DRM session manager emits through the player emitter and is passed only to
      // DefaultPlayer in this method.
      drmSessionManagerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.drm.DrmSessionManagerFactory.create((Provider) eventEmitterProvider));
      // Like the DRM session manager, the quality registry is wired to the emitter and consumed
      // only by DefaultPlayer within this method.
      qualityRegistryProvider = DoubleCheck.provider(
          com.bitmovin.player.core.quality.QualityRegistryFactory.create((Provider) eventEmitterProvider));
      // The ads environment comes from this player's own AdsModule. It is also read by each
      // playlist's IMA ad loader and ad playback controller.
      adsEnvironmentProvider = DoubleCheck.provider(
          com.bitmovin.player.core.modules.AdsModuleEnvironmentFactory.create(adsModuleArg));
      // This and the next two providers come from this player's ExtensionModule and are memoized
      // here. The lifecycle extension is also passed to each playlist's playback session.
      playerExtensionProvider = DoubleCheck.provider(
          com.bitmovin.player.core.modules.ExtensionModulePlayerExtensionFactory.create(extensionModuleArg));
      playerLifecycleExtensionProvider = DoubleCheck.provider(
          ExtensionModuleLifecycleExtensionFactory.create(extensionModuleArg));
      Provider stateExtension;
      // The previous line declares the raw alias, and this double assignment fills both the alias
      // and the field. The alias is the last argument to DefaultPlayer.
      playerStateExtensionProvider = stateExtension = DoubleCheck.provider(
          com.bitmovin.player.core.modules.ExtensionModuleStateExtensionFactory.create(extensionModuleArg));
      // DefaultPlayer is registered after all of its dependencies so that every provider it
      // receives is already assigned; moving this statement higher would hand it fields that are
      // still null. Its first get happens in getPlayer.
      playerProvider = DoubleCheck.provider(com.bitmovin.player.core.player.DefaultPlayerFactory.create(
          playerConfigProvider, handlerProvider, (Provider) eventEmitterProvider, (Provider) playerStoreProvider,
          (Provider) playerEnvironmentProvider, (Provider) deviceInfoProvider, (Provider) playerBootstrapProvider,
          (Provider) timelineStoreProvider, (Provider) errorReporterProvider, (Provider) bufferControllerProvider,
          playerTimeServiceProvider, trackRegistryProvider, (Provider) vrControllerProvider,
          drmSessionManagerProvider, qualityRegistryProvider, adsEnvironmentProvider, playerExtensionProvider,
          playerLifecycleExtensionProvider, stateExtension));
      // The providers from here to the end of the method are not passed to DefaultPlayer. They
      // exist for the playlist and source scopes, which read them through their playerComponent
      // reference.
      schedulerProvider = DoubleCheck.provider(com.bitmovin.player.core.util.SchedulerFactory.create());
      contextResourcesProvider = DoubleCheck.provider(
          com.bitmovin.player.core.util.ContextResourcesFactory.create(contextProvider));
      // The IMA SDK holder is player-wide, so every playlist's IMA ad loader receives the same
      // holder.
      imaSdkHolderProvider = DoubleCheck.provider(ImaSdkHolderFactory.create());
      // Shared preferences come from this player's AndroidModule and the context. Each playlist's
      // session controller reads this provider.
      sharedPreferencesProvider = DoubleCheck.provider(
          com.bitmovin.player.core.modules.AndroidModuleSharedPreferencesFactory.create(androidModuleArg,
              contextProvider));
      randomSourceProvider = DoubleCheck.provider(com.bitmovin.player.core.util.RandomSourceFactory.create());
      // The asset manager is consumed by each source's font loader through this player-scoped
      // provider.
      assetManagerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.modules.AndroidModuleAssetManagerFactory.create(androidModuleArg,
              contextProvider));
      // DashSettings reads the buffer controller, so it must come after bufferControllerProvider
      // is assigned. Each source's media source factory holder takes this provider.
      dashSettingsProvider = DoubleCheck.provider(
          com.bitmovin.player.core.dash.DashSettingsFactory.create((Provider) bufferControllerProvider));
    }
  }

  /**
   * Playlist-scope container. A new instance is made by each PlaylistComponentFactory.create call.
   * Its memoized services live as long as the instance and are shared by every source component
   * created from it, while player-level dependencies come from playerComponent.
   */
  private static final class PlaylistComponentImpl implements PlaylistComponent {
    private Provider<VastConfig> vastConfigProvider;

    private Provider<com.bitmovin.player.core.adclient.VastClientConfig> vastClientConfigProvider;

    private Provider<VastClient> vastClientProvider;

    private Provider<com.bitmovin.player.core.adcache.AdCache> adCacheProvider;

    private Provider<com.bitmovin.player.core.vast.VastAdRequester> vastAdRequesterProvider;

    private Provider<VastAdLoader> vastAdLoaderProvider;

    private Provider<com.bitmovin.player.core.vast.VastAdPlayer> vastAdPlayerProvider;

    private Provider<AdsConfigSource> adsConfigSourceProvider;

    private Provider<com.bitmovin.player.core.ima.ImaScheduler> imaSchedulerProvider;

    private Provider<com.bitmovin.player.core.ima.ImaAdEventHandler> imaAdEventHandlerProvider;

    private Provider<com.bitmovin.player.core.ima.ImaAdRequestBuilder> imaAdRequestBuilderProvider;

    private Provider<ImaPlaybackController> imaPlaybackControllerProvider;

    private Provider<com.bitmovin.player.core.ima.ImaAdLoader> imaAdLoaderProvider;

    private Provider<CompositeAdLoader> compositeAdLoaderProvider;

    private Provider<com.bitmovin.player.core.adtracking.AdTracker> adTrackerProvider;

    private Provider<AdPlaybackController> adPlaybackControllerProvider;

    private Provider<com.bitmovin.player.core.ads.AdScheduler> adSchedulerProvider;

    private Provider<com.bitmovin.player.core.video.VideoQualityReporter> videoQualityReporterProvider;

    private Provider<com.bitmovin.player.core.playback.PlaybackPositionTracker> playbackPositionTrackerProvider;

    private Provider<com.bitmovin.player.core.quality.QualityController> qualityControllerProvider;

    private Provider<com.bitmovin.player.core.vr.SourceVrController> sourceVrControllerProvider;

    private Provider<com.bitmovin.player.core.playback.PlaybackCoordinator> playbackCoordinatorProvider;

    private Provider<com.bitmovin.player.core.session.SessionController> sessionControllerProvider;

    private Provider<com.bitmovin.player.core.drm.DrmController> drmControllerProvider;

    private Provider<PlaybackErrorHandler> playbackErrorHandlerProvider;

    /**
     * This provider and playbackServiceProvider below both provide PlaybackService but are
     * distinct providers: this one comes from the PlaylistModule and is not memoized, while the
     * other is built in initialize around the playback controller.
     */
    private Provider<PlaybackService> extensionPlaybackServiceProvider;

    private Provider<com.bitmovin.player.core.livelatency.LiveLatencyExtension> liveLatencyExtensionProvider;

    private Provider<com.bitmovin.player.core.livelatency.LiveLatencyController> liveLatencyControllerProvider;

    private Provider<PlaylistConfig> playlistConfigProvider;

    private Provider<PlaybackQueue> playbackQueueProvider;

    private Provider<com.bitmovin.player.core.state.PlaylistState> playlistStateProvider;

    private Provider<com.bitmovin.player.core.livelatency.LiveEdgeTracker> liveEdgeTrackerProvider;

    private Provider<com.bitmovin.player.core.state.PlaylistStore> playlistStoreProvider;

    private Provider<PlaylistStateExtension> playlistStateExtensionProvider;

    private Provider<com.bitmovin.player.core.playback.PlaylistController> playlistControllerProvider;

    private Provider<com.bitmovin.player.core.drm.DrmLicenseHandler> drmLicenseHandlerProvider;

    private Provider<com.bitmovin.player.core.playback.SourceRegistry> sourceRegistryProvider;

    private Provider<com.bitmovin.player.core.timeline.PlaylistTimelineController> playlistTimelineControllerProvider;

    private Provider<com.bitmovin.player.core.network.PlaylistNetworkClient> playlistNetworkClientProvider;

    private Provider<com.bitmovin.player.core.timeline.TimelineEventHandler> timelineEventHandlerProvider;

    private Provider<com.bitmovin.player.core.playback.SourceMediaService> sourceMediaServiceProvider;

    private Provider<com.bitmovin.player.core.metadata.MetadataController> metadataControllerProvider;

    private Provider<com.bitmovin.player.core.timeline.TimelineBuilder> timelineBuilderProvider;

    private Provider<com.bitmovin.player.core.loading.PlaylistLoadController> playlistLoadControllerProvider;

    private Provider<com.bitmovin.player.core.livelatency.LiveLatencyConfig> liveLatencyConfigProvider;

    private Provider<com.bitmovin.player.core.media.PlaylistMediaController> playlistMediaControllerProvider;

    private Provider<com.bitmovin.player.core.livelatency.LiveLatencyClock> liveLatencyClockProvider;

    private Provider<com.bitmovin.player.core.audio.AudioTrackObserver> audioTrackObserverProvider;

    private Provider<com.bitmovin.player.core.livelatency.LiveSpeedAdjuster> liveSpeedAdjusterProvider;

    private Provider<PlaybackPreloader> playbackPreloaderProvider;

    private Provider<com.bitmovin.player.core.livelatency.LiveLatencyManager> liveLatencyManagerProvider;

    private Provider<PlaybackExtension> playbackExtensionProvider;

    private Provider<com.bitmovin.player.core.livelatency.LiveWindowTracker> liveWindowTrackerProvider;

    private Provider<PlaylistExtension> playlistExtensionProvider;

    private Provider<LiveLatencyObserver> liveLatencyObserverProvider;

    private Provider<com.bitmovin.player.core.audio.AudioTrackSelectionHolder> audioTrackSelectionHolderProvider;

    private Provider<PlaybackTransitionHandler> playbackTransitionHandlerProvider;

    private Provider<com.bitmovin.player.core.manifest.ManifestCache> manifestCacheProvider;

    private Provider<com.bitmovin.player.core.livelatency.LiveSeekHandler> liveSeekHandlerProvider;

    private Provider<com.bitmovin.player.core.playback.PlaylistPlaybackSession> playlistPlaybackSessionProvider;

    private Provider<com.bitmovin.player.core.playback.PlaybackController> playbackControllerProvider;

    private Provider<com.bitmovin.player.core.extension.SourceExtension> sourceExtensionProvider;

    private Provider<PlaybackService> playbackServiceProvider;

    private Provider<com.bitmovin.player.core.util.ThreadPool> threadPoolProvider;

    private Provider<com.bitmovin.player.core.audio.AudioTrackController> audioTrackControllerProvider;

    private Provider<com.bitmovin.player.core.text.TextStyleRegistry> textStyleRegistryProvider;

    private Provider<com.bitmovin.player.core.video.VideoTrackController> videoTrackControllerProvider;

    private Provider<com.bitmovin.player.core.subtitlestyle.SubtitleStyleController> subtitleStyleControllerProvider;

    private Provider<com.bitmovin.player.core.caption.CaptionController> captionControllerProvider;

    private Provider<com.bitmovin.player.core.track.PlaylistTrackController> playlistTrackControllerProvider;

    private Provider<com.bitmovin.player.core.ads.AdEventRelay> adEventRelayProvider;

    private Provider<com.bitmovin.player.core.adcontent.AdContentController> adContentControllerProvider;

    private Provider<com.bitmovin.player.core.vast.VastAdPlayback> vastAdPlaybackProvider;

    /**
     * Handed to each SourceComponentFactory so that every source scope reads this playlist's
     * providers.
     */
    private final PlaylistComponentImpl self = this;

    /**
     * Parent scope. Its provider fields are dereferenced directly throughout initialize.
     */
    private final PlayerComponentImpl playerComponent;

    private PlaylistComponentImpl(PlayerComponentImpl playerComponentArg,
        com.bitmovin.player.core.modules.PlaylistModule playlistModuleArg, PlaylistConfig configArg) {
      // Assigned before initialize runs, because initialize dereferences playerComponent in its
      // early statements; swapping the two lines would throw NullPointerException.
      playerComponent = playerComponentArg;
      initialize(playlistModuleArg, configArg);
    }

    @SuppressWarnings("unchecked")
    private void initialize(com.bitmovin.player.core.modules.PlaylistModule playlistModuleArg,
        PlaylistConfig configArg) {
      // Wraps this playlist's config, returning it on every get without memoization.
      playlistConfigProvider = InstanceFactory.create(configArg);
      // Playlist state is built from both the player config and this playlist's config. The
      // playlist store then stacks it over the player store, so two playlists under one player
      // share player state but not playlist state.
      playlistStateProvider = DoubleCheck.provider(
          PlaylistStateFactory.create(playerComponent.playerConfigProvider, playlistConfigProvider));
      playlistStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.state.PlaylistStoreFactory.create(
          playerComponent.playerStoreProvider, playlistStateProvider));
      // The playlist controller reads this playlist's store and config and emits through the
      // player-wide emitter. getPlaylist returns this same memoized object.
      Provider playlistController = playlistControllerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.playback.PlaylistControllerFactory.create(playerComponent.eventEmitterProvider,
              (Provider) playlistStoreProvider, playlistConfigProvider));
      // SourceRegistry depends on the store and the controller. Many later services, including
      // every source scope, take this one registry.
      sourceRegistryProvider = DoubleCheck.provider(com.bitmovin.player.core.playback.SourceRegistryFactory.create(
          (Provider) playlistStoreProvider, playlistController));
      // The playlist network client is keyed to this playlist's source registry, unlike the
      // player-wide network client.
      playlistNetworkClientProvider = DoubleCheck.provider(
          com.bitmovin.player.core.network.PlaylistNetworkClientFactory.create(playerComponent.playerStoreProvider,
              (Provider) sourceRegistryProvider));
      // The source media service combines the player-wide emitter, context, config, network client
      // and error reporter with this playlist's registry and network client.
      sourceMediaServiceProvider = DoubleCheck.provider(SourceMediaServiceFactory.create(
          playerComponent.eventEmitterProvider, playerComponent.contextProvider, playerComponent.playerConfigProvider,
          (Provider) sourceRegistryProvider, playerComponent.networkClientProvider,
          (Provider) playlistNetworkClientProvider, playerComponent.errorReporterProvider));
      // The timeline builder depends only on the registry, so it can be passed to the latency
      // manager below.
      timelineBuilderProvider = DoubleCheck.provider(
          com.bitmovin.player.core.timeline.TimelineBuilderFactory.create((Provider) sourceRegistryProvider));
      // The live latency config reads the playlist store and several player services. The speed
      // adjuster, manager and preloader below share it.
      liveLatencyConfigProvider = DoubleCheck.provider(
          com.bitmovin.player.core.livelatency.LiveLatencyConfigFactory.create((Provider) playlistStoreProvider,
              playerComponent.errorReporterProvider, playerComponent.schedulerProvider,
              playerComponent.scopeProvider, playerComponent.playerConfigProvider));
      // The clock takes no inputs and is used only by the latency manager.
      liveLatencyClockProvider = DoubleCheck.provider(
          com.bitmovin.player.core.livelatency.LiveLatencyClockFactory.create());
      liveSpeedAdjusterProvider = DoubleCheck.provider(
          com.bitmovin.player.core.livelatency.LiveSpeedAdjusterFactory.create(
              playerComponent.errorReporterProvider, (Provider) liveLatencyConfigProvider));
      // LiveLatencyManager gathers the config, clock and speed adjuster registered just above plus
      // the timeline builder. The transition handler, playback service, ad services, quality
      // controller and coordinator below all take this same manager.
      liveLatencyManagerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.livelatency.LiveLatencyManagerFactory.create(playerComponent.scopeProvider,
              (Provider) playlistStoreProvider, playerComponent.eventEmitterProvider,
              playerComponent.playerEnvironmentProvider, timelineBuilderProvider,
              playerComponent.errorReporterProvider, (Provider) liveLatencyConfigProvider,
              (Provider) liveLatencyClockProvider, (Provider) liveSpeedAdjusterProvider));
      // The live window tracker needs the store, registry and error reporter. It is consumed by
      // the coordinator and the live latency controller.
      liveWindowTrackerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.livelatency.LiveWindowTrackerFactory.create((Provider) playlistStoreProvider,
              (Provider) sourceRegistryProvider, playerComponent.errorReporterProvider));
      // The latency observer reads the player config and emits through the player emitter. It is
      // passed to the coordinator as the same memoized instance.
      liveLatencyObserverProvider = DoubleCheck.provider(LiveLatencyObserverFactory.create(
          playerComponent.scopeProvider, (Provider) playlistStoreProvider, playerComponent.playerConfigProvider,
          playerComponent.eventEmitterProvider));
      // The transition handler must follow the latency manager it takes. Both the playback
      // controller and the preloader use this one handler.
      playbackTransitionHandlerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.playback.PlaybackTransitionHandlerFactory.create((Provider) playlistStoreProvider,
              (Provider) sourceRegistryProvider, (Provider) liveLatencyManagerProvider));
      liveSeekHandlerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.livelatency.LiveSeekHandlerFactory.create((Provider) playlistStoreProvider));
      // playbackControllerProvider is assigned inside this call, before
      // PlaybackServiceFactory.create itself runs. The playback service therefore wraps the
      // controller and the latency manager, and the transition and live seek handlers it
      // indirectly needs must already be set above.
      playbackServiceProvider = DoubleCheck.provider(PlaybackServiceFactory.create(
          playbackControllerProvider = DoubleCheck.provider(
              com.bitmovin.player.core.playback.PlaybackControllerFactory.create(playerComponent.scopeProvider,
                  (Provider) playlistStoreProvider, playerComponent.eventEmitterProvider,
                  playerComponent.playerEnvironmentProvider, playerComponent.errorReporterProvider,
                  (Provider) sourceRegistryProvider, (Provider) playbackTransitionHandlerProvider,
                  (Provider) liveSeekHandlerProvider)),
          (Provider) liveLatencyManagerProvider));
      // The audio track controller is also the input to the audio track observer further down, and
      // is passed to the coordinator.
      audioTrackControllerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.audio.AudioTrackControllerFactory.create((Provider) playlistStoreProvider,
              playerComponent.eventEmitterProvider, playerComponent.errorReporterProvider));
      // The video track controller and the caption controller below both read the player-wide
      // network config and handler.
      videoTrackControllerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.video.VideoTrackControllerFactory.create(playerComponent.eventEmitterProvider,
              playerComponent.contextResourcesProvider, (Provider) sourceRegistryProvider,
              playerComponent.playerEnvironmentProvider, playerComponent.errorReporterProvider,
              playerComponent.networkClientProvider, playerComponent.networkConfigProvider,
              playerComponent.handlerProvider));
      // Like the video track controller, the caption controller uses the player-wide network
      // client and handler. It is registered before the coordinator, which receives it.
      captionControllerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.caption.CaptionControllerFactory.create(playerComponent.eventEmitterProvider,
              (Provider) sourceRegistryProvider, playerComponent.playerEnvironmentProvider,
              playerComponent.errorReporterProvider, playerComponent.networkClientProvider,
              playerComponent.networkConfigProvider, playerComponent.handlerProvider));
      // The ad event relay emits through the player emitter and is consumed by the ad playback
      // controller.
      adEventRelayProvider = DoubleCheck.provider(
          com.bitmovin.player.core.ads.AdEventRelayFactory.create(playerComponent.eventEmitterProvider));
      // The ad content controller needs the playback service, so it must come after
      // playbackServiceProvider is assigned in the statement above.
      adContentControllerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.adcontent.AdContentControllerFactory.create(playerComponent.eventEmitterProvider,
              (Provider) liveLatencyManagerProvider, (Provider) playlistStoreProvider, playerComponent.scopeProvider,
              playbackServiceProvider, playerComponent.handlerProvider, playerComponent.playerConfigProvider));
      // VAST ad playback is built from the store, emitter, latency manager and playback service.
      // The VAST ad player below takes it.
      vastAdPlaybackProvider = DoubleCheck.provider(com.bitmovin.player.core.vast.VastAdPlaybackFactory.create(
          (Provider) playlistStoreProvider, playerComponent.eventEmitterProvider,
          (Provider) liveLatencyManagerProvider, playbackServiceProvider));
      // Innermost first: vastConfigProvider is built from the player config,
      // vastClientConfigProvider from it, and then vastClientProvider. This one statement assigns
      // all three fields.
      vastClientProvider = DoubleCheck.provider(com.bitmovin.player.core.modules.VastClientFactory.create(
          vastClientConfigProvider = DoubleCheck.provider(
              com.bitmovin.player.core.adclient.VastClientConfigFactory.create(
                  vastConfigProvider = DoubleCheck.provider(com.bitmovin.player.core.modules.VastConfigFactory.create(
                      playerComponent.playerConfigProvider))))));
      // adCacheProvider is created inside this statement. The VAST ad player, ad tracker and ad
      // playback controller below reuse it, so they all share one cache per playlist.
      vastAdLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.vast.VastAdLoaderFactory.create(
          vastAdRequesterProvider = DoubleCheck.provider(com.bitmovin.player.core.vast.VastAdRequesterFactory.create(
              adCacheProvider = DoubleCheck.provider(com.bitmovin.player.core.adcache.AdCacheFactory.create()),
              playerComponent.eventEmitterProvider))));
      // The VAST ad player needs the VAST client, ad cache, ad loader and ad playback registered
      // above.
      vastAdPlayerProvider = DoubleCheck.provider(com.bitmovin.player.core.vast.VastAdPlayerFactory.create(
          playerComponent.scopeProvider, (Provider) liveLatencyManagerProvider, playerComponent.eventEmitterProvider,
          (Provider) vastAdPlaybackProvider, (Provider) playlistStoreProvider, vastClientProvider,
          (Provider) adCacheProvider, playerComponent.playerConfigProvider, (Provider) vastAdLoaderProvider));
      // The ads config source reads only the player config. It is used by the IMA ad loader.
      adsConfigSourceProvider = DoubleCheck.provider(
          com.bitmovin.player.core.modules.AdsConfigSourceFactory.create(playerComponent.playerConfigProvider));
      // The IMA scheduler is shared by the IMA ad event handler and the IMA ad loader through this
      // memoized provider.
      imaSchedulerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.ima.ImaSchedulerFactory.create(playerComponent.scopeProvider));
      // The event handler must follow imaSchedulerProvider, which it takes as an argument.
      imaAdEventHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.ima.ImaAdEventHandlerFactory.create(
          playerComponent.scopeProvider, playerComponent.eventEmitterProvider, (Provider) imaSchedulerProvider));
      // The IMA request builder takes no inputs and is passed only to the IMA ad loader.
      imaAdRequestBuilderProvider = DoubleCheck.provider(
          com.bitmovin.player.core.ima.ImaAdRequestBuilderFactory.create());
      // The IMA playback controller reads the playlist store and the player config. It is the last
      // input to the IMA ad loader.
      imaPlaybackControllerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.ima.ImaPlaybackControllerFactory.create((Provider) playlistStoreProvider,
              playerComponent.scopeProvider, playerComponent.playerConfigProvider));
      // The IMA ad loader combines the player-wide IMA SDK holder and ads environment with this
      // playlist's ad services. Every IMA provider it lists is registered just above.
      imaAdLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.ima.ImaAdLoaderFactory.create(
          playerComponent.imaSdkHolderProvider, playerComponent.scopeProvider, playerComponent.contextProvider,
          (Provider) playlistStoreProvider, playerComponent.eventEmitterProvider,
          playerComponent.playerConfigProvider, adsConfigSourceProvider, (Provider) liveLatencyManagerProvider,
          playbackServiceProvider, playerComponent.adsEnvironmentProvider, (Provider) imaSchedulerProvider,
          (Provider) imaAdEventHandlerProvider, (Provider) imaAdRequestBuilderProvider,
          imaPlaybackControllerProvider));
      // CompositeAdLoader combines the ad content controller, the VAST ad player and the IMA ad
      // loader, so all three must be registered before this line.
      compositeAdLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.ads.CompositeAdLoaderFactory.create(
          playerComponent.eventEmitterProvider, (Provider) adContentControllerProvider,
          (Provider) vastAdPlayerProvider, (Provider) imaAdLoaderProvider));
      // The ad tracker shares the VAST client and ad cache with the VAST ad player.
      adTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.adtracking.AdTrackerFactory.create(
          playerComponent.scopeProvider, vastClientProvider, (Provider) adCacheProvider));
      // The ad playback controller takes the composite loader, relay, cache and tracker. The ad
      // scheduler and coordinator below depend on it.
      adPlaybackControllerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.ads.AdPlaybackControllerFactory.create(playerComponent.scopeProvider,
              playerComponent.contextProvider, (Provider) playlistStoreProvider,
              playerComponent.eventEmitterProvider, playerComponent.playerConfigProvider,
              (Provider) liveLatencyManagerProvider, (Provider) adEventRelayProvider,
              playerComponent.adsEnvironmentProvider, (Provider) compositeAdLoaderProvider,
              (Provider) adCacheProvider, adTrackerProvider));
      // The ad scheduler needs the ad playback controller, which is why it follows it.
      adSchedulerProvider = DoubleCheck.provider(com.bitmovin.player.core.ads.AdSchedulerFactory.create(
          playerComponent.scopeProvider, (Provider) playlistStoreProvider, (Provider) adPlaybackControllerProvider));
      // The video quality reporter uses the player-wide scheduler and error reporter.
      videoQualityReporterProvider = DoubleCheck.provider(
          com.bitmovin.player.core.video.VideoQualityReporterFactory.create(playerComponent.errorReporterProvider,
              playerComponent.schedulerProvider));
      // The position tracker uses the player-wide device info together with this playlist's
      // registry.
      playbackPositionTrackerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.playback.PlaybackPositionTrackerFactory.create(playerComponent.deviceInfoProvider,
              playerComponent.errorReporterProvider, (Provider) sourceRegistryProvider));
      // The quality controller depends only on the latency manager.
      qualityControllerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.quality.QualityControllerFactory.create((Provider) liveLatencyManagerProvider));
      // The source VR controller uses the player-wide display controller, VR controller and
      // renderer holder with this playlist's registry.
      sourceVrControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.vr.SourceVrControllerFactory.create(
          playerComponent.eventEmitterProvider, (Provider) sourceRegistryProvider,
          playerComponent.displayControllerProvider, playerComponent.vrControllerProvider,
          playerComponent.vrRendererHolderProvider));
      // PlaybackCoordinator takes the largest set of playlist services in this method and must
      // come after every controller it receives. It is in turn handed to the playback session
      // further down.
      playbackCoordinatorProvider = DoubleCheck.provider(
          com.bitmovin.player.core.playback.PlaybackCoordinatorFactory.create((Provider) playlistStoreProvider,
              playerComponent.eventEmitterProvider, playerComponent.playerEnvironmentProvider,
              (Provider) liveLatencyManagerProvider, (Provider) liveWindowTrackerProvider,
              liveLatencyObserverProvider, playbackServiceProvider, (Provider) audioTrackControllerProvider,
              (Provider) videoTrackControllerProvider, (Provider) captionControllerProvider,
              (Provider) adPlaybackControllerProvider, adSchedulerProvider, (Provider) videoQualityReporterProvider,
              playbackPositionTrackerProvider, (Provider) qualityControllerProvider,
              (Provider) sourceVrControllerProvider, playerComponent.vrControllerProvider,
              playerComponent.networkClientProvider, playerComponent.errorReporterProvider));
      // The session controller reads the player's options, shared preferences, lifecycle and
      // scheduler together with this playlist's store.
      sessionControllerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.session.SessionControllerFactory.create(playerComponent.scopeProvider,
              (Provider) playlistStoreProvider, playerComponent.eventEmitterProvider,
              playerComponent.playerOptionsProvider, playerComponent.playerEnvironmentProvider,
              playerComponent.sharedPreferencesProvider, playerComponent.playerLifecycleProvider,
              playerComponent.schedulerProvider));
      // The DRM controller depends on the store, error reporter, emitter and registry, and is
      // passed to the playback session.
      drmControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.drm.DrmControllerFactory.create(
          (Provider) playlistStoreProvider, playerComponent.errorReporterProvider,
          playerComponent.eventEmitterProvider, (Provider) sourceRegistryProvider));
      // The playback error handler is wired to the store, emitter and error reporter. The playback
      // session receives it.
      playbackErrorHandlerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.playback.PlaybackErrorHandlerFactory.create((Provider) playlistStoreProvider,
              playerComponent.eventEmitterProvider, playerComponent.errorReporterProvider));
      // PlaylistModule-backed providers such as this one are not wrapped in DoubleCheck. Each get
      // calls back into the module's factory, so whether consumers see one object or several
      // depends on that module, not on this class.
      extensionPlaybackServiceProvider = com.bitmovin.player.core.modules.PlaylistModulePlaybackServiceFactory
          .create(playlistModuleArg);
      // Also module-backed and not memoized. It is the only extension the live latency controller
      // receives.
      liveLatencyExtensionProvider = PlaylistModuleLiveLatencyExtensionFactory.create(playlistModuleArg);
      // The live latency controller is memoized even though the extension it receives is not.
      liveLatencyControllerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.livelatency.LiveLatencyControllerFactory.create(playerComponent.scopeProvider,
              (Provider) playlistStoreProvider, (Provider) liveWindowTrackerProvider, liveLatencyExtensionProvider));
      // PlaybackQueue receives both the internal playbackServiceProvider and the module-supplied
      // extensionPlaybackServiceProvider, which are different providers of the same type.
      playbackQueueProvider = DoubleCheck.provider(PlaybackQueueFactory.create(playerComponent.scopeProvider,
          (Provider) playlistStoreProvider, playerComponent.eventEmitterProvider, playbackServiceProvider,
          extensionPlaybackServiceProvider, (Provider) liveLatencyControllerProvider));
      // The live edge tracker needs the live latency controller, so it follows it. It is passed to
      // the playback session.
      liveEdgeTrackerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.livelatency.LiveEdgeTrackerFactory.create(playerComponent.scopeProvider,
              (Provider) playlistStoreProvider, playerComponent.eventEmitterProvider,
              (Provider) sourceRegistryProvider, playerComponent.errorReporterProvider,
              (Provider) liveLatencyControllerProvider));
      // Module-backed and not memoized, like the other PlaylistModule providers. Both the DRM
      // license handler and the playback session take it.
      playlistStateExtensionProvider = com.bitmovin.player.core.modules.PlaylistModuleStateExtensionFactory
          .create(playlistModuleArg);
      // The DRM license handler receives both playback service providers, the source media service
      // and the state extension, all of which are registered earlier in the method.
      drmLicenseHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.drm.DrmLicenseHandlerFactory.create(
          (Provider) playlistStoreProvider, (Provider) playlistControllerProvider, (Provider) sourceRegistryProvider,
          playerComponent.eventEmitterProvider, sourceMediaServiceProvider, playlistStateExtensionProvider,
          playbackServiceProvider, extensionPlaybackServiceProvider));
      // The playlist timeline controller joins this playlist's registry with the player-wide
      // timeline store.
      playlistTimelineControllerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.timeline.PlaylistTimelineControllerFactory.create(
              (Provider) sourceRegistryProvider, playerComponent.timelineStoreProvider));
      // The timeline event handler uses the player-wide error code mapper.
      timelineEventHandlerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.timeline.TimelineEventHandlerFactory.create(playerComponent.scopeProvider,
              (Provider) playlistStoreProvider, playerComponent.errorCodeMapperProvider));
      // The metadata controller reads the store and registry and emits through the player emitter.
      metadataControllerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.metadata.MetadataControllerFactory.create(playerComponent.scopeProvider,
              (Provider) playlistStoreProvider, playerComponent.eventEmitterProvider,
              (Provider) sourceRegistryProvider, playerComponent.errorReporterProvider));
      // The load controller needs only the store, registry and error reporter. It is passed to the
      // playback session.
      playlistLoadControllerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.loading.PlaylistLoadControllerFactory.create((Provider) playlistStoreProvider,
              (Provider) sourceRegistryProvider, playerComponent.errorReporterProvider));
      // The media controller is registered before the playback session, which receives it.
      playlistMediaControllerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.media.PlaylistMediaControllerFactory.create(playerComponent.scopeProvider,
              (Provider) playlistStoreProvider, (Provider) sourceRegistryProvider,
              playerComponent.eventEmitterProvider, playerComponent.errorReporterProvider));
      // The audio track observer depends on the audio track controller registered earlier.
      audioTrackObserverProvider = DoubleCheck.provider(
          com.bitmovin.player.core.audio.AudioTrackObserverFactory.create((Provider) playlistStoreProvider,
              playerComponent.scopeProvider, (Provider) audioTrackControllerProvider));
      // The preloader shares the transition handler, live seek handler and latency config with the
      // playback services above.
      playbackPreloaderProvider = DoubleCheck.provider(
          com.bitmovin.player.core.playback.PlaybackPreloaderFactory.create((Provider) playlistStoreProvider,
              playerComponent.playerConfigProvider, (Provider) sourceRegistryProvider, playerComponent.scopeProvider,
              (Provider) playbackTransitionHandlerProvider, (Provider) liveSeekHandlerProvider,
              (Provider) liveLatencyConfigProvider));
      // This and the next three statements also use the PlaylistModule without memoization. Each
      // result goes only into the playback session.
      playbackExtensionProvider = com.bitmovin.player.core.modules.PlaylistModulePlaybackExtensionFactory
          .create(playlistModuleArg);
      playlistExtensionProvider = com.bitmovin.player.core.modules.PlaylistModuleExtensionFactory
          .create(playlistModuleArg);
      audioTrackSelectionHolderProvider = PlaylistModuleAudioTrackSelectionFactory.create(playlistModuleArg);
      manifestCacheProvider = com.bitmovin.player.core.modules.PlaylistModuleManifestCacheFactory
          .create(playlistModuleArg);
      // The playback session is the widest aggregate in this scope and the object
      // getPlaybackSession returns. It must stay after every provider it lists, including the
      // module-backed extensions assigned just above.
      playlistPlaybackSessionProvider = DoubleCheck.provider(
          com.bitmovin.player.core.playback.PlaylistPlaybackSessionFactory.create(playlistConfigProvider,
              (Provider) playlistStoreProvider, playerComponent.eventEmitterProvider,
              (Provider) playlistControllerProvider, (Provider) sourceRegistryProvider, sourceMediaServiceProvider,
              playbackCoordinatorProvider, (Provider) sessionControllerProvider, (Provider) drmControllerProvider,
              playbackErrorHandlerProvider, playbackQueueProvider, liveEdgeTrackerProvider,
              (Provider) drmLicenseHandlerProvider, (Provider) playlistTimelineControllerProvider,
              timelineEventHandlerProvider, (Provider) metadataControllerProvider, playlistLoadControllerProvider,
              playlistMediaControllerProvider, audioTrackObserverProvider, (Provider) liveLatencyControllerProvider,
              playbackPreloaderProvider, playerComponent.playerLifecycleExtensionProvider,
              playlistStateExtensionProvider, playbackExtensionProvider, playlistExtensionProvider,
              audioTrackSelectionHolderProvider, manifestCacheProvider));
      // The remaining providers serve the source scope. Each SourceComponentImpl reads the source
      // extension, thread pool, subtitle style controller and track controller, so all sources of
      // one playlist share one thread pool.
      sourceExtensionProvider = com.bitmovin.player.core.modules.PlaylistModuleSourceExtensionFactory
          .create(playlistModuleArg);
      threadPoolProvider = DoubleCheck.provider(com.bitmovin.player.core.util.ThreadPoolFactory.create());
      // textStyleRegistryProvider is assigned inside this statement and is used only by the
      // subtitle style controller.
      subtitleStyleControllerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.subtitlestyle.SubtitleStyleControllerFactory.create(
              textStyleRegistryProvider = DoubleCheck.provider(
                  com.bitmovin.player.core.text.TextStyleRegistryFactory.create())));
      // The playlist track controller uses the player-wide track registry and environment. Each
      // source's preloader takes it.
      playlistTrackControllerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.track.PlaylistTrackControllerFactory.create(playerComponent.trackRegistryProvider,
              playerComponent.contextProvider, playerComponent.playerEnvironmentProvider,
              playerComponent.eventEmitterProvider));
    }

    @Override
    public Playlist getPlaylist() {
      // Returns the memoized PlaylistController, so repeated calls on one playlist component give
      // the same object, exposed here as the Playlist type.
      return playlistControllerProvider.get();
    }

    @Override
    public PlaybackSession getPlaybackSession() {
      // The first call builds the whole session graph, including the coordinator, queue, DRM and
      // timeline services. Later calls return the same session.
      return playlistPlaybackSessionProvider.get();
    }

    @Override
    public SourceComponent.Factory2 getSourceComponentFactory() {
      // Each call makes a new source factory, but every one carries the same player and playlist
      // components. Sources created through different factories therefore still share this
      // playlist's singletons.
      return new SourceComponentFactory(playerComponent, self);
    }
  }

  /**
   * Source-scope container, created once per SourceComponentFactory.create call. Services here are
   * memoized per instance, so two sources never share a source store, media loader or source event
   * emitter, while both reach the same playlist registry and player services.
   */
  private static final class SourceComponentImpl implements SourceComponent {
    private Provider<WebvttParser> webvttParserProvider;

    private Provider<com.bitmovin.player.core.webvtt.WebvttDecoderHolder> webvttDecoderHolderProvider;

    private Provider<com.bitmovin.player.core.webvtt.WebvttSubtitleLoader> webvttSubtitleLoaderProvider;

    private Provider<com.bitmovin.player.core.cue.CueController> cueControllerProvider;

    private Provider<BaseUrlExclusionList> baseUrlExclusionListProvider;

    private Provider<com.bitmovin.player.core.dash.DashBaseUrlHandler> dashBaseUrlHandlerProvider;

    private Provider<com.bitmovin.player.core.text.TextTrackController> textTrackControllerProvider;

    /**
     * The three EventQueue fields share one type and differ only by the factory that fills each in
     * initialize. The merger takes all three, and each is also passed to exactly one other
     * consumer.
     */
    private Provider<com.bitmovin.player.core.util.EventQueue<com.bitmovin.player.core.metadata.MetadataEntry>> metadataOutputQueueProvider;

    private Provider<com.bitmovin.player.core.util.EventQueue<com.bitmovin.player.core.metadata.MetadataEntry>> thumbnailMetadataQueueProvider;

    private Provider<com.bitmovin.player.core.util.EventQueue<com.bitmovin.player.core.metadata.MetadataEntry>> metadataDecoderQueueProvider;

    private Provider<com.bitmovin.player.core.util.EventQueueMerger<com.bitmovin.player.core.metadata.MetadataEntry>> metadataQueueMergerProvider;

    private Provider<com.bitmovin.player.core.renderer.RendererFactoryHolder> rendererFactoryHolderProvider;

    private Provider<com.bitmovin.player.core.renderer.MediaSourceFactoryHolder> mediaSourceFactoryHolderProvider;

    private Provider<com.bitmovin.player.core.renderer.TrackSelectorHolder> trackSelectorHolderProvider;

    private Provider<com.bitmovin.player.core.media.MediaTimelineObserver> mediaTimelineObserverProvider;

    private Provider<com.bitmovin.player.core.renderer.ExoPlayerSourceBridge> exoPlayerSourceBridgeProvider;

    private Provider<com.bitmovin.player.core.video.VideoTrackEventObserver> videoTrackEventObserverProvider;

    private Provider<com.bitmovin.player.core.metadata.MetadataDecoderObserver> metadataDecoderObserverProvider;

    private Provider<com.bitmovin.player.core.metadata.MetadataOutputObserver> metadataOutputObserverProvider;

    private Provider<com.bitmovin.player.core.thumbnail.ThumbnailCache> thumbnailCacheProvider;

    private Provider<com.bitmovin.player.core.thumbnail.ThumbnailParser> thumbnailParserProvider;

    private Provider<com.bitmovin.player.core.thumbnail.ThumbnailLoader> thumbnailLoaderProvider;

    private Provider<com.bitmovin.player.core.thumbnail.ThumbnailController> thumbnailControllerProvider;

    private Provider<com.bitmovin.player.core.livelatency.SourceLiveEdge> sourceLiveEdgeProvider;

    private Provider<com.bitmovin.player.core.track.SourceTrackController> sourceTrackControllerProvider;

    private Provider<com.bitmovin.player.core.loading.SourcePreloader> sourcePreloaderProvider;

    private Provider<com.bitmovin.player.core.timeline.TimelineUpdateObserver> timelineUpdateObserverProvider;

    private Provider<com.bitmovin.player.core.timeline.TimelineUpdateHandler> timelineUpdateHandlerProvider;

    private Provider<com.bitmovin.player.core.media.MediaLoadObserver> mediaLoadObserverProvider;

    /**
     * Wraps the id passed to create. Most source services receive it, so they all refer to the
     * same source.
     */
    private Provider<String> sourceIdProvider;

    private Provider<com.bitmovin.player.core.media.MediaSourceController> mediaSourceControllerProvider;

    private Provider<com.bitmovin.player.core.state.SourceState> sourceStateProvider;

    private Provider<com.bitmovin.player.core.video.VideoQualityObserver> videoQualityObserverProvider;

    private Provider<com.bitmovin.player.core.state.SourceStore> sourceStoreProvider;

    private Provider<com.bitmovin.player.core.audio.AudioTrackEventObserver> audioTrackEventObserverProvider;

    private Provider<com.bitmovin.player.core.event.SourceEventForwarder> sourceEventForwarderProvider;

    private Provider<com.bitmovin.player.core.audio.AudioQualityObserver> audioQualityObserverProvider;

    private Provider<com.bitmovin.player.core.event.SourceEventEmitter> sourceEventEmitterProvider;

    private Provider<com.bitmovin.player.core.audio.AudioTrackListObserver> audioTrackListObserverProvider;

    private Provider<com.bitmovin.player.core.livelatency.SourceLiveLatency> sourceLiveLatencyProvider;

    private Provider<com.bitmovin.player.core.manifest.ManifestErrorObserver> manifestErrorObserverProvider;

    private Provider<com.bitmovin.player.core.playback.SourcePlaybackState> sourcePlaybackStateProvider;

    private Provider<com.bitmovin.player.core.manifest.ManifestRefreshObserver> manifestRefreshObserverProvider;

    private Provider<com.bitmovin.player.core.media.MediaSourceConfig> mediaSourceConfigProvider;

    private Provider<com.bitmovin.player.core.manifest.ManifestUpdateObserver> manifestUpdateObserverProvider;

    private Provider<com.bitmovin.player.core.device.SourceDeviceInfo> sourceDeviceInfoProvider;

    private Provider<com.bitmovin.player.core.caption.CaptionObserver> captionObserverProvider;

    private Provider<com.bitmovin.player.core.video.VideoTrackLoader> videoTrackLoaderProvider;

    private Provider<com.bitmovin.player.core.media.MediaErrorObserver> mediaErrorObserverProvider;

    private Provider<com.bitmovin.player.core.media.MediaItemBuilder> mediaItemBuilderProvider;

    private Provider<com.bitmovin.player.core.playback.SourceLoader> sourceLoaderProvider;

    private Provider<com.bitmovin.player.core.audio.AudioTrackLoader> audioTrackLoaderProvider;

    private Provider<com.bitmovin.player.core.caption.CaptionLoader> captionLoaderProvider;

    private Provider<com.bitmovin.player.core.manifest.ManifestTagParser> manifestTagParserProvider;

    private Provider<com.bitmovin.player.core.manifest.ManifestLoader> manifestLoaderProvider;

    private Provider<com.bitmovin.player.core.media.MediaSourceBuilder> mediaSourceBuilderProvider;

    private Provider<com.bitmovin.player.core.loading.LoadErrorPolicy> loadErrorPolicyProvider;

    private Provider<com.bitmovin.player.core.timeline.SourceTimelineBuilder> sourceTimelineBuilderProvider;

    private Provider<com.bitmovin.player.core.timeline.SourceTimelineController> sourceTimelineControllerProvider;

    private Provider<com.bitmovin.player.core.media.MediaPeriodTracker> mediaPeriodTrackerProvider;

    private Provider<com.bitmovin.player.core.loading.MediaLoader> mediaLoaderProvider;

    private Provider<com.bitmovin.player.core.text.TextTrackSelector> textTrackSelectorProvider;

    private Provider<com.bitmovin.player.core.text.FontLoader> fontLoaderProvider;

    private final SourceComponentImpl self = this;

    /**
     * Parent scopes, both set by the constructor before initialize dereferences their provider
     * fields.
     */
    private final PlayerComponentImpl playerComponent;

    private final PlaylistComponentImpl playlistComponent;

    /**
     * As in the other scopes, this only registers providers in dependency order, and the source
     * graph is built on the first getSourceLoader call. The raw casts and suppressed unchecked
     * warnings serve the same purpose as in the player scope.
     */
    @SuppressWarnings("unchecked")
    private void initialize(String idArg, com.bitmovin.player.core.event.SourceEventForwarder configArg) {
      // sourceIdProvider is assigned inside this call, so every later statement that passes it
      // sees the instance provider rather than null.
      sourceStateProvider = DoubleCheck.provider(com.bitmovin.player.core.state.SourceStateFactory.create(
          sourceIdProvider = InstanceFactory.create(idArg)));
      // SourceStore stacks this source's state on the playlist store. Each source thereby reaches
      // playlist and player state through its own store.
      sourceStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.state.SourceStoreFactory.create(
          playlistComponent.playlistStoreProvider, sourceStateProvider));
      // The SourceEventForwarder, which arrives as configArg, becomes
      // sourceEventForwarderProvider. The source emitter pairs it with the player-wide emitter,
      // and most source observers receive this memoized emitter.
      sourceEventEmitterProvider = DoubleCheck.provider(SourceEventEmitterFactory.create(
          sourceEventForwarderProvider = InstanceFactory.create(configArg), playerComponent.eventEmitterProvider));
      // The source live latency service needs the store and source emitter, both registered just
      // above.
      sourceLiveLatencyProvider = DoubleCheck.provider(
          com.bitmovin.player.core.livelatency.SourceLiveLatencyFactory.create(playerComponent.scopeProvider,
              (Provider) sourceStoreProvider, sourceEventEmitterProvider));
      // The playback state needs this source's id, emitter and store plus the playlist's registry.
      // The media loader takes it.
      sourcePlaybackStateProvider = DoubleCheck.provider(
          com.bitmovin.player.core.playback.SourcePlaybackStateFactory.create(sourceIdProvider,
              sourceEventEmitterProvider, (Provider) sourceStoreProvider, playlistComponent.sourceRegistryProvider));
      // The media source config is derived from the player environment and shared by the video
      // track and caption loaders.
      mediaSourceConfigProvider = DoubleCheck.provider(
          com.bitmovin.player.core.media.MediaSourceConfigFactory.create(playerComponent.playerEnvironmentProvider));
      // Source device info is shared by loaders, text, thumbnail and track-selector services of
      // this source through one memoized instance.
      sourceDeviceInfoProvider = DoubleCheck.provider(com.bitmovin.player.core.device.SourceDeviceInfoFactory.create(
          playerComponent.contextProvider, sourceEventEmitterProvider));
      // The video track loader needs the media source config and device info registered above.
      videoTrackLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.video.VideoTrackLoaderFactory.create(
          sourceIdProvider, playlistComponent.sourceRegistryProvider, (Provider) mediaSourceConfigProvider,
          (Provider) sourceDeviceInfoProvider));
      mediaItemBuilderProvider = DoubleCheck.provider(com.bitmovin.player.core.media.MediaItemBuilderFactory.create());
      // The audio track loader is the one loader here that takes the media item builder.
      audioTrackLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.audio.AudioTrackLoaderFactory.create(
          playerComponent.playerConfigProvider, sourceIdProvider, playlistComponent.sourceRegistryProvider,
          (Provider) mediaItemBuilderProvider));
      // The caption loader must be registered before the manifest loader, which takes it.
      captionLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.caption.CaptionLoaderFactory.create(
          sourceIdProvider, playlistComponent.sourceRegistryProvider, (Provider) mediaSourceConfigProvider,
          (Provider) sourceDeviceInfoProvider));
      // The manifest tag parser is shared by the manifest loader, the period tracker and the
      // source loader.
      manifestTagParserProvider = DoubleCheck.provider(
          com.bitmovin.player.core.manifest.ManifestTagParserFactory.create());
      // ManifestLoader needs the caption loader, device info and tag parser registered above. The
      // raw local alias is passed to the media source builder.
      Provider manifestLoader = manifestLoaderProvider = DoubleCheck.provider(
          com.bitmovin.player.core.manifest.ManifestLoaderFactory.create(sourceIdProvider,
              playlistComponent.sourceRegistryProvider, (Provider) captionLoaderProvider,
              (Provider) sourceDeviceInfoProvider, (Provider) manifestTagParserProvider));
      // The media source builder combines the video, audio and manifest loaders. The media loader
      // and media source controller both take it.
      mediaSourceBuilderProvider = DoubleCheck.provider(com.bitmovin.player.core.media.MediaSourceBuilderFactory.create(
          sourceIdProvider, (Provider) sourceStoreProvider, (Provider) videoTrackLoaderProvider,
          (Provider) audioTrackLoaderProvider, manifestLoader, sourceEventEmitterProvider));
      // LoadErrorPolicy is shared by the timeline builder, the media source factory holder and the
      // source loader through this one memoized provider.
      Provider loadErrorPolicy = loadErrorPolicyProvider = DoubleCheck.provider(
          com.bitmovin.player.core.loading.LoadErrorPolicyFactory.create(playerComponent.playerEnvironmentProvider));
      // The timeline builder uses the load error policy, so it follows it.
      sourceTimelineBuilderProvider = DoubleCheck.provider(
          com.bitmovin.player.core.timeline.SourceTimelineBuilderFactory.create(sourceIdProvider,
              (Provider) sourceStoreProvider, loadErrorPolicy));
      // The timeline controller uses the player-wide random source and scope together with this
      // source's builder and emitter.
      sourceTimelineControllerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.timeline.SourceTimelineControllerFactory.create(sourceIdProvider,
              (Provider) sourceStoreProvider, playerComponent.scopeProvider, (Provider) sourceTimelineBuilderProvider,
              playerComponent.errorReporterProvider, sourceEventEmitterProvider,
              playerComponent.randomSourceProvider));
      // The period tracker depends on the store and the manifest tag parser.
      mediaPeriodTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.media.MediaPeriodTrackerFactory.create(
          sourceIdProvider, (Provider) sourceStoreProvider, (Provider) manifestTagParserProvider));
      // MediaLoader sits on the playback state, media source builder, timeline controller and
      // period tracker, so it must follow all of them. The ExoPlayer bridge and source loader then
      // take it.
      mediaLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.MediaLoaderFactory.create(
          sourceIdProvider, playerComponent.scopeProvider, (Provider) sourceStoreProvider,
          playerComponent.errorReporterProvider, (Provider) sourcePlaybackStateProvider,
          (Provider) mediaSourceBuilderProvider, (Provider) sourceTimelineControllerProvider,
          (Provider) mediaPeriodTrackerProvider, playerComponent.networkClientProvider, sourceEventEmitterProvider));
      // The text track selector takes no inputs and is used by the text track controller.
      textTrackSelectorProvider = DoubleCheck.provider(com.bitmovin.player.core.text.TextTrackSelectorFactory.create());
      // The font loader uses the player-wide asset manager. The subtitle loader and cue controller
      // share it.
      fontLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.text.FontLoaderFactory.create(
          playerComponent.assetManagerProvider, playerComponent.scopeProvider));
      // webvttParserProvider is assigned inline. The decoder holder wraps the parser, and the
      // subtitle loader takes the holder.
      Provider webvttDecoderHolder = webvttDecoderHolderProvider = DoubleCheck.provider(
          com.bitmovin.player.core.webvtt.WebvttDecoderHolderFactory.create(
              webvttParserProvider = DoubleCheck.provider(WebvttParserFactory.create())));
      // The subtitle loader must follow the font loader and decoder holder it takes.
      webvttSubtitleLoaderProvider = DoubleCheck.provider(
          com.bitmovin.player.core.webvtt.WebvttSubtitleLoaderFactory.create((Provider) fontLoaderProvider,
              webvttDecoderHolder, (Provider) sourceDeviceInfoProvider));
      // The cue controller uses the playlist's thread pool, so cue work for all sources of one
      // playlist draws on one pool.
      cueControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.cue.CueControllerFactory.create(
          playerComponent.scopeProvider, (Provider) fontLoaderProvider, (Provider) sourceDeviceInfoProvider,
          playlistComponent.threadPoolProvider));
      // baseUrlExclusionListProvider is set inside this statement and reused by the media source
      // factory holder below, so both work on the same exclusion list for this source.
      dashBaseUrlHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.dash.DashBaseUrlHandlerFactory.create(
          baseUrlExclusionListProvider = DoubleCheck.provider(BaseUrlExclusionListFactory.create())));
      // The text track controller receives the largest group of text services here, plus the
      // playlist's subtitle style controller and thread pool; every one is registered above.
      textTrackControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.text.TextTrackControllerFactory.create(
          sourceIdProvider, playerComponent.scopeProvider, (Provider) sourceStoreProvider,
          sourceEventEmitterProvider, playlistComponent.sourceRegistryProvider, playerComponent.playerConfigProvider,
          playerComponent.errorReporterProvider, playerComponent.contextResourcesProvider,
          (Provider) sourceDeviceInfoProvider, (Provider) textTrackSelectorProvider, webvttSubtitleLoaderProvider,
          cueControllerProvider, playlistComponent.subtitleStyleControllerProvider,
          playlistComponent.threadPoolProvider, (Provider) dashBaseUrlHandlerProvider));
      metadataOutputQueueProvider = DoubleCheck.provider(MetadataOutputQueueFactory.create());
      thumbnailMetadataQueueProvider = DoubleCheck.provider(
          com.bitmovin.player.core.modules.ThumbnailMetadataQueueFactory.create());
      Provider metadataDecoderQueue = metadataDecoderQueueProvider = DoubleCheck.provider(
          com.bitmovin.player.core.modules.MetadataDecoderQueueFactory.create());
      // The merger receives the output, thumbnail and decoder queues. Because each queue is
      // memoized, the merger and the observer or controller that also takes it hold the same queue
      // object.
      metadataQueueMergerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.modules.MetadataQueueMergerFactory.create(metadataOutputQueueProvider,
              thumbnailMetadataQueueProvider, metadataDecoderQueue));
      // The renderer factory holder uses the player-wide warning mapper and environment.
      rendererFactoryHolderProvider = DoubleCheck.provider(
          com.bitmovin.player.core.renderer.RendererFactoryHolderFactory.create(playerComponent.contextProvider,
              playerComponent.playerEnvironmentProvider, playerComponent.warningMapperProvider));
      // The media source factory holder combines the player-wide DASH settings with this source's
      // load error policy and base URL exclusion list.
      mediaSourceFactoryHolderProvider = DoubleCheck.provider(
          com.bitmovin.player.core.renderer.MediaSourceFactoryHolderFactory.create(
              playerComponent.playerEnvironmentProvider, playerComponent.dashSettingsProvider,
              loadErrorPolicyProvider, baseUrlExclusionListProvider, sourceEventEmitterProvider));
      // The track selector holder needs the source device info and the player error reporter.
      trackSelectorHolderProvider = DoubleCheck.provider(
          com.bitmovin.player.core.renderer.TrackSelectorHolderFactory.create((Provider) sourceDeviceInfoProvider,
              playerComponent.errorReporterProvider));
      // The media timeline observer is shared by the ExoPlayer bridge and the source loader.
      mediaTimelineObserverProvider = DoubleCheck.provider(
          com.bitmovin.player.core.media.MediaTimelineObserverFactory.create(sourceIdProvider,
              (Provider) sourceStoreProvider, sourceEventEmitterProvider));
      // The ExoPlayer bridge uses the player-wide handler and config with this source's media
      // loader and its renderer, media source and track selector holders.
      exoPlayerSourceBridgeProvider = DoubleCheck.provider(
          com.bitmovin.player.core.renderer.ExoPlayerSourceBridgeFactory.create(sourceIdProvider,
              playerComponent.playerConfigProvider, playerComponent.handlerProvider,
              playlistComponent.sourceRegistryProvider, (Provider) mediaLoaderProvider,
              (Provider) rendererFactoryHolderProvider, (Provider) mediaSourceFactoryHolderProvider,
              (Provider) trackSelectorHolderProvider, mediaTimelineObserverProvider));
      // The video track event observer emits through the source emitter within the player scope
      // provider.
      videoTrackEventObserverProvider = DoubleCheck.provider(
          com.bitmovin.player.core.video.VideoTrackEventObserverFactory.create(playerComponent.scopeProvider,
              (Provider) sourceStoreProvider, sourceEventEmitterProvider));
      // The decoder observer takes the decoder queue, the same memoized queue the merger holds.
      metadataDecoderObserverProvider = DoubleCheck.provider(
          com.bitmovin.player.core.metadata.MetadataDecoderObserverFactory.create(playerComponent.scopeProvider,
              sourceIdProvider, (Provider) sourceStoreProvider, sourceEventEmitterProvider,
              playerComponent.errorReporterProvider, metadataDecoderQueueProvider));
      // The output observer takes the output queue, the same memoized queue the merger holds.
      metadataOutputObserverProvider = DoubleCheck.provider(
          com.bitmovin.player.core.metadata.MetadataOutputObserverFactory.create(sourceIdProvider,
              playerComponent.scopeProvider, (Provider) sourceStoreProvider, sourceEventEmitterProvider,
              playerComponent.errorReporterProvider, metadataOutputQueueProvider));
      // The thumbnail cache uses the playlist's thread pool.
      thumbnailCacheProvider = DoubleCheck.provider(
          com.bitmovin.player.core.thumbnail.ThumbnailCacheFactory.create(playlistComponent.threadPoolProvider));
      // The raw local alias for the thumbnail parser is passed to the thumbnail loader.
      Provider thumbnailParser = thumbnailParserProvider = DoubleCheck.provider(
          com.bitmovin.player.core.thumbnail.ThumbnailParserFactory.create());
      thumbnailLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.thumbnail.ThumbnailLoaderFactory.create(
          (Provider) thumbnailCacheProvider, thumbnailParser));
      // The thumbnail controller takes the thumbnail metadata queue shared with the merger, plus
      // the thumbnail loader.
      thumbnailControllerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.thumbnail.ThumbnailControllerFactory.create(sourceIdProvider,
              playerComponent.scopeProvider, (Provider) sourceStoreProvider, sourceEventEmitterProvider,
              playerComponent.errorReporterProvider, thumbnailMetadataQueueProvider,
              (Provider) thumbnailLoaderProvider, (Provider) sourceDeviceInfoProvider));
      // The source live edge is passed to the source loader, like most services in this method.
      sourceLiveEdgeProvider = DoubleCheck.provider(com.bitmovin.player.core.livelatency.SourceLiveEdgeFactory.create(
          sourceIdProvider, (Provider) sourceStoreProvider, sourceEventEmitterProvider,
          playerComponent.errorReporterProvider));
      // The source track controller reads the store and emits through the source emitter.
      sourceTrackControllerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.track.SourceTrackControllerFactory.create(sourceIdProvider,
              playerComponent.scopeProvider, (Provider) sourceStoreProvider, sourceEventEmitterProvider,
              playerComponent.errorReporterProvider));
      // The source preloader reaches the playlist store, registry and track controller along with
      // this source's id and emitter.
      sourcePreloaderProvider = DoubleCheck.provider(com.bitmovin.player.core.loading.SourcePreloaderFactory.create(
          sourceIdProvider, playerComponent.playerConfigProvider, playlistComponent.playlistStoreProvider,
          playlistComponent.sourceRegistryProvider, playlistComponent.playlistTrackControllerProvider,
          sourceEventEmitterProvider));
      // The raw alias lets the timeline update observer be passed to the update handler.
      Provider timelineUpdateObserver = timelineUpdateObserverProvider = DoubleCheck.provider(
          com.bitmovin.player.core.timeline.TimelineUpdateObserverFactory.create(sourceIdProvider,
              (Provider) sourceStoreProvider, playerComponent.errorCodeMapperProvider));
      // The update handler must follow the update observer it takes.
      timelineUpdateHandlerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.timeline.TimelineUpdateHandlerFactory.create((Provider) sourceStoreProvider,
              timelineUpdateObserver));
      mediaLoadObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.media.MediaLoadObserverFactory.create(
          sourceIdProvider, (Provider) sourceStoreProvider));
      // The media source controller shares the media source builder with the media loader.
      mediaSourceControllerProvider = DoubleCheck.provider(
          com.bitmovin.player.core.media.MediaSourceControllerFactory.create(sourceIdProvider,
              (Provider) sourceStoreProvider, (Provider) mediaSourceBuilderProvider,
              playerComponent.errorReporterProvider));
      // The video and audio quality observers both use the player-wide network client.
      videoQualityObserverProvider = DoubleCheck.provider(
          com.bitmovin.player.core.video.VideoQualityObserverFactory.create((Provider) sourceStoreProvider,
              sourceEventEmitterProvider, playerComponent.networkClientProvider, playerComponent.scopeProvider));
      audioTrackEventObserverProvider = DoubleCheck.provider(
          com.bitmovin.player.core.audio.AudioTrackEventObserverFactory.create(playerComponent.scopeProvider,
              (Provider) sourceStoreProvider, sourceEventEmitterProvider));
      audioQualityObserverProvider = DoubleCheck.provider(
          com.bitmovin.player.core.audio.AudioQualityObserverFactory.create((Provider) sourceStoreProvider,
              sourceEventEmitterProvider, playerComponent.networkClientProvider, playerComponent.scopeProvider));
      audioTrackListObserverProvider = DoubleCheck.provider(
          com.bitmovin.player.core.audio.AudioTrackListObserverFactory.create(sourceIdProvider,
              (Provider) sourceStoreProvider, playerComponent.scopeProvider));
      // The three manifest observers here and below all depend on the store, with the error and
      // refresh observers also emitting through the source emitter.
      manifestErrorObserverProvider = DoubleCheck.provider(
          com.bitmovin.player.core.manifest.ManifestErrorObserverFactory.create(playerComponent.scopeProvider,
              (Provider) sourceStoreProvider, sourceEventEmitterProvider));
      manifestRefreshObserverProvider = DoubleCheck.provider(
          com.bitmovin.player.core.manifest.ManifestRefreshObserverFactory.create(playerComponent.scopeProvider,
              (Provider) sourceStoreProvider, sourceEventEmitterProvider));
      manifestUpdateObserverProvider = DoubleCheck.provider(
          com.bitmovin.player.core.manifest.ManifestUpdateObserverFactory.create((Provider) sourceStoreProvider,
              playerComponent.networkClientProvider, playerComponent.scopeProvider));
      captionObserverProvider = DoubleCheck.provider(com.bitmovin.player.core.caption.CaptionObserverFactory.create(
          sourceIdProvider, (Provider) sourceStoreProvider, playerComponent.scopeProvider));
      // The media error observer uses the playlist's registry and the player's error reporter.
      mediaErrorObserverProvider = DoubleCheck.provider(
          com.bitmovin.player.core.media.MediaErrorObserverFactory.create(sourceIdProvider,
              playerComponent.scopeProvider, playlistComponent.sourceRegistryProvider,
              (Provider) sourceStoreProvider, sourceEventEmitterProvider, playerComponent.errorReporterProvider));
      // SourceLoader aggregates nearly every source-scoped service plus the playlist's source
      // extension and the player's error reporter. It is registered last, and its first get from
      // getSourceLoader builds the whole source graph.
      sourceLoaderProvider = DoubleCheck.provider(SourceLoaderFactory.create(playerComponent.errorReporterProvider,
          (Provider) sourceStoreProvider, playlistComponent.sourceExtensionProvider, sourceLiveLatencyProvider,
          (Provider) mediaLoaderProvider, (Provider) textTrackControllerProvider, metadataQueueMergerProvider,
          (Provider) exoPlayerSourceBridgeProvider, videoTrackEventObserverProvider, metadataDecoderObserverProvider,
          (Provider) metadataOutputObserverProvider, (Provider) thumbnailControllerProvider, sourceLiveEdgeProvider,
          (Provider) sourceTrackControllerProvider, (Provider) sourcePreloaderProvider, loadErrorPolicyProvider,
          (Provider) timelineUpdateHandlerProvider, mediaTimelineObserverProvider,
          (Provider) mediaLoadObserverProvider, mediaSourceControllerProvider, videoQualityObserverProvider,
          audioTrackEventObserverProvider, audioQualityObserverProvider, audioTrackListObserverProvider,
          (Provider) manifestTagParserProvider, manifestErrorObserverProvider, manifestRefreshObserverProvider,
          manifestUpdateObserverProvider, captionObserverProvider, (Provider) sourceDeviceInfoProvider,
          mediaErrorObserverProvider));
    }

    /**
     * Both parents must be assigned before initialize, which dereferences their provider fields in
     * its first statements.
     */
    private SourceComponentImpl(PlayerComponentImpl playerComponentArg, PlaylistComponentImpl playlistComponentArg,
        String idArg, com.bitmovin.player.core.event.SourceEventForwarder configArg) {
      playerComponent = playerComponentArg;
      playlistComponent = playlistComponentArg;
      initialize(idArg, configArg);
    }

    @Override
    public com.bitmovin.player.core.playback.SourceLoader getSourceLoader() {
      // Memoized, so repeated calls return one loader per source component.
      return sourceLoaderProvider.get();
    }
  }

  /**
   * Factory for source scopes bound to one player component and one playlist component.
   */
  private static final class SourceComponentFactory implements SourceComponent.Factory2 {
    private final PlayerComponentImpl playerComponent;

    private final PlaylistComponentImpl playlistComponent;

    @Override
    public SourceComponent create(String idArg, com.bitmovin.player.core.event.SourceEventForwarder configArg) {
      // A null id or forwarder throws NullPointerException here. Duplicate ids are not checked:
      // calling create with the same id twice yields two independent source graphs, each with its
      // own SourceStore stacked on the same playlist store.
      Preconditions.checkNotNull(idArg);
      Preconditions.checkNotNull(configArg);
      return new SourceComponentImpl(playerComponent, playlistComponent, idArg, configArg);
    }

    private SourceComponentFactory(PlayerComponentImpl playerComponentArg,
        PlaylistComponentImpl playlistComponentArg) {
      playerComponent = playerComponentArg;
      playlistComponent = playlistComponentArg;
    }
  }

  /**
   * Factory for playlist scopes bound to one player component.
   */
  private static final class PlaylistComponentFactory implements PlaylistComponent.Factory {
    private final PlayerComponentImpl playerComponent;

    @Override
    public PlaylistComponent create(PlaylistConfig configArg) {
      Preconditions.checkNotNull(configArg);
      // Each call passes a new PlaylistModule, so each playlist scope has its own module object.
      // For example, two create calls give two PlaylistModule objects and two PlaylistStore
      // instances, both stacked on one shared PlayerStore.
      return new PlaylistComponentImpl(playerComponent, new com.bitmovin.player.core.modules.PlaylistModule(),
          configArg);
    }

    private PlaylistComponentFactory(PlayerComponentImpl playerComponentArg) {
      playerComponent = playerComponentArg;
    }
  }
}
