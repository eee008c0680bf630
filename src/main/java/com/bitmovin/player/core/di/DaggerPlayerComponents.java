/*
 * Builds a three-level object graph on Dagger's runtime classes. A player component is made from a
 * context, a PlayerConfig, a b0 delegate and a session callback. Playlist components are made from
 * it, one per PlaylistConfig, and source components are made from a playlist component, one per
 * URL and options. Each level assigns all its providers once in initialize, mostly wrapped in
 * DoubleCheck so that each binding yields one instance per component. Child levels read their
 * parents' provider fields directly, so every playlist and source under a player shares that
 * player's cached instances. Objects are requested only when a public getter calls get(), so the
 * required call order is player component, then playlist factory and playlist, then source factory
 * and source.
 */
package com.bitmovin.player.core.di;

import android.content.Context;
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
import com.bitmovin.player.core.j.s;
import com.bitmovin.player.core.j.t;
import com.bitmovin.player.core.k.a1;
import com.bitmovin.player.core.k.h0;
import com.bitmovin.player.core.k.r0;
import com.bitmovin.player.core.k.v;
import com.bitmovin.player.core.k.w0;
import com.bitmovin.player.core.l.b0;
import com.bitmovin.player.core.l.d1;
import com.bitmovin.player.core.l.e0;
import com.bitmovin.player.core.l.f1;
import com.bitmovin.player.core.l.g0;
import com.bitmovin.player.core.l.j0;
import com.bitmovin.player.core.l.k0;
import com.bitmovin.player.core.l.n0;
import com.bitmovin.player.core.l.p0;
import com.bitmovin.player.core.l.q0;
import com.bitmovin.player.core.l.s0;
import com.bitmovin.player.core.l.t0;
import com.bitmovin.player.core.l.u;
import com.bitmovin.player.core.l.u0;
import com.bitmovin.player.core.l.v0;
import com.bitmovin.player.core.l.y0;
import com.bitmovin.player.core.livelatency.m0;
import com.bitmovin.player.core.livelatency.o0;
import com.bitmovin.player.core.livelatency.w;
import com.bitmovin.player.core.livelatency.x;
import com.bitmovin.player.core.y.a0;
import com.bitmovin.player.core.y.b1;
import com.bitmovin.player.core.y.c0;
import com.bitmovin.player.core.y.c1;
import com.bitmovin.player.core.y.d0;
import com.bitmovin.player.core.y.e1;
import com.bitmovin.player.core.y.f0;
import com.bitmovin.player.core.y.i0;
import com.bitmovin.player.core.y.k1;
import com.bitmovin.player.core.y.l0;
import com.bitmovin.player.core.y.l1;
import com.bitmovin.player.core.y.p1;
import com.bitmovin.player.core.y.r1;
import com.bitmovin.player.core.y.x0;
import com.bitmovin.player.core.y.y;
import com.bitmovin.player.core.y.z;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component implementations for the player, playlist and source scopes.
 */
@SuppressWarnings("unchecked")
public final class DaggerPlayerComponents {
    /**
     * Returns a fresh factory on every call. The factory keeps no state, so each player component
     * it creates has its own provider graph and shares no cached instance with components from
     * other factories.
     */
    public static PlayerComponent.PlayerComponentFactory createComponentFactory() {
        return new ComponentFactoryImpl();
    }

    /**
     * Only has one method: create validates its four inputs and passes them, with four newly built
     * module objects, to the PlayerComponentImpl constructor.
     */
    private static final class ComponentFactoryImpl implements PlayerComponent.PlayerComponentFactory {
        @Override
        public PlayerComponent create(Context context, PlayerConfig playerConfig, b0 playerDelegate,
                com.bitmovin.player.core.b0.g sessionCallback) {
            // All four arguments are checked before any module or provider is created. A null
            // therefore fails here with a NullPointerException, instead of surfacing later on the
            // first get() that needs the missing value.
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(playerConfig);
            Preconditions.checkNotNull(playerDelegate);
            Preconditions.checkNotNull(sessionCallback);
            // The module objects are new for each player component and are read only by that
            // component's initialize. Their positions match the androidModule, networkModule,
            // adModule and playerStateModule parameters, followed by the four checked arguments.
            return new PlayerComponentImpl(new com.bitmovin.player.core.y.g(), new y(), new com.bitmovin.player.core.y.p(), new a0(), context, playerConfig, playerDelegate, sessionCallback);
        }
    }

    /**
     * Player-scoped level of the graph. It holds one provider per binding, and
     * PlaylistComponentImpl and SourceComponentImpl read these private fields directly through
     * their stored playerComponentImpl reference. Every instance cached here is therefore shared
     * by all playlists and sources created beneath this component.
     */
    private static final class PlayerComponentImpl implements PlayerComponent {
        /**
         * The provider fields are non-final because initialize assigns them after construction.
         * Their declaration order carries no meaning; only the assignment order inside initialize
         * matters.
         */
        private Provider<com.bitmovin.player.core.c2.c> castManagerProvider;

        private Provider<VrRenderer> vrRendererProvider;

        private Provider<com.bitmovin.player.core.a2.l> adSchedulerProvider;

        private Provider<com.bitmovin.player.core.a2.f> adLoaderProvider;

        private Provider<com.bitmovin.player.core.v1.e> viewProvider;

        private Provider<com.bitmovin.player.core.z0.b> bufferLevelProvider;

        private Provider<com.bitmovin.player.core.b.k> adComponentProvider;

        private Provider<a1> playerStateProvider;

        private Provider<h0> playerEventProvider;

        private Provider<r0> playerStoreProvider;

        private Provider<com.bitmovin.player.core.a.b> playerProvider;

        private Provider<com.bitmovin.player.core.x1.k> eventBusProvider;

        private Provider<com.bitmovin.player.core.x1.e> connectivityProvider;

        private Provider<com.bitmovin.player.core.x1.o> clockProvider;

        private Provider<AssetManager> assetManagerProvider;

        private Provider<com.bitmovin.player.core.n0.f> baseUrlSelectorProvider;

        private Provider<PlayerConfig> playerConfigProvider;

        private Provider<Context> contextProvider;

        private Provider<Looper> looperProvider;

        private Provider<Handler> handlerProvider;

        private Provider<com.bitmovin.player.core.a0.f> httpClientProvider;

        private Provider<com.bitmovin.player.core.o.i> drmStoreProvider;

        private Provider<com.bitmovin.player.core.o.r> drmConfigProvider;

        private Provider<com.bitmovin.player.core.o.d> drmSessionProvider;

        private Provider<com.bitmovin.player.core.l.b> bufferProvider;

        private Provider<com.bitmovin.player.core.v.a> audioProvider;

        private Provider<com.bitmovin.player.core.n.g> networkProvider;

        private Provider<s> loggerProvider;

        private Provider<ScopeProvider> scopeProvider;

        private Provider<com.bitmovin.player.core.u0.a.b> requestProvider;

        private Provider<com.bitmovin.player.core.u0.c> cacheProvider;

        private Provider<com.bitmovin.player.core.b0.b> dispatcherProvider;

        private Provider<com.bitmovin.player.core.c0.c> storageProvider;

        private Provider<com.bitmovin.player.core.c0.a> storageManagerProvider;

        private Provider<com.bitmovin.player.core.v0.a> deviceInfoProvider;

        private Provider<com.bitmovin.player.core.b0.g> sessionCallbackProvider;

        private Provider<com.bitmovin.player.core.b0.e> sessionProvider;

        private Provider<com.bitmovin.player.core.u.e> trackSelectionProvider;

        private Provider<com.bitmovin.player.core.u.b> trackSelectorProvider;

        private Provider<p0> playbackProvider;

        private Provider<com.bitmovin.player.core.z.j> timerProvider;

        /**
         * Self-reference that createPlaylistComponentFactory hands to each playlist factory, so
         * child components can reach this component's provider fields.
         */
        private final PlayerComponentImpl playerComponentImpl = this;

        /**
         * Called only from ComponentFactoryImpl.create, after its null checks. All wiring finishes
         * inside initialize before the instance is returned, so getPlayer and the playlist factory
         * never see an unassigned provider field.
         */
        private PlayerComponentImpl(com.bitmovin.player.core.y.g androidModule, y networkModule,
                com.bitmovin.player.core.y.p adModule, a0 playerStateModule, Context context,
                PlayerConfig playerConfig, b0 playerDelegate, com.bitmovin.player.core.b0.g sessionCallback) {
            initialize(androidModule, networkModule, adModule, playerStateModule, context, playerConfig, playerDelegate, sessionCallback);
        }

        /**
         * Assigns every provider in dependency order. Each factory method receives the current
         * value of the fields passed to it, so a field passed before its own assignment would be
         * captured as null and fail on the first get(). DoubleCheck calls its delegate once,
         * caches the result and returns it on every later call, under a lock if threads race.
         * Calling get() three times on such a provider therefore builds one object and returns it
         * three times.
         */
        private void initialize(com.bitmovin.player.core.y.g androidModule, y networkModule,
                com.bitmovin.player.core.y.p adModule, a0 playerStateModule, Context context,
                PlayerConfig playerConfig, b0 playerDelegate, com.bitmovin.player.core.b0.g sessionCallback) {
            // The config and context arrive as finished objects, so InstanceFactory simply returns
            // that same instance on every get(); no DoubleCheck layer is needed.
            this.playerConfigProvider = InstanceFactory.create(playerConfig);
            this.contextProvider = InstanceFactory.create(context);
            // Chain from contextProvider to looperProvider to handlerProvider to
            // httpClientProvider. Each link is cached, so one looper and one handler exist per
            // player component, resolved only when something first needs them.
            this.looperProvider = DoubleCheck.provider(com.bitmovin.player.core.y.j.a(androidModule, contextProvider));
            this.handlerProvider = DoubleCheck.provider(com.bitmovin.player.core.y.i.a(androidModule, looperProvider));
            this.httpClientProvider = DoubleCheck.provider(com.bitmovin.player.core.a0.g.a(handlerProvider));
            // Takes no inputs. Its single cached instance reaches drmSessionProvider and, through
            // it, every binding at any level that depends on drmSessionProvider.
            this.drmStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.o.k.a());
            this.drmConfigProvider = DoubleCheck.provider(e1.a(playerConfigProvider));
            // The raw (Provider) casts pass fields to factory methods whose parameter types differ
            // from the declared field types. These compile with unchecked warnings covered by the
            // class-level @SuppressWarnings, so the compiler does not check these arguments. A
            // provider passed in the wrong position therefore shows up only at runtime.
            this.drmSessionProvider = DoubleCheck.provider(com.bitmovin.player.core.o.e.a((Provider) drmStoreProvider, (Provider) drmConfigProvider));
            // Reads both context and player config. The playlist and source levels reuse this same
            // cached instance through playerComponentImpl.bufferProvider.
            this.bufferProvider = DoubleCheck.provider(com.bitmovin.player.core.l.c.a(contextProvider, playerConfigProvider));
            this.audioProvider = DoubleCheck.provider(com.bitmovin.player.core.v.b.a(contextProvider, (Provider) httpClientProvider));
            // Depends only on the networkModule object that ComponentFactoryImpl created for this
            // component.
            this.networkProvider = DoubleCheck.provider(z.a(networkModule));
            // loggerProvider depends on drmSessionProvider, so its first get() also resolves
            // drmStoreProvider and drmConfigProvider if they are not yet cached.
            this.loggerProvider = DoubleCheck.provider(t.a((Provider) drmSessionProvider));
            // One ScopeProvider per player component. Many playlist and source bindings take this
            // same provider, so all of them receive one shared ScopeProvider instance.
            this.scopeProvider = DoubleCheck.provider(com.bitmovin.player.core.y.n.a());
            this.requestProvider = DoubleCheck.provider(com.bitmovin.player.core.u0.b.a(playerConfigProvider));
            // cacheProvider wraps requestProvider, which must therefore be assigned on the line
            // before it.
            this.cacheProvider = DoubleCheck.provider(com.bitmovin.player.core.u0.d.a(contextProvider, (Provider) requestProvider));
            // dispatcherProvider, storageProvider, storageManagerProvider and deviceInfoProvider
            // have sessionProvider as their only player-level reader. storageManagerProvider must
            // follow storageProvider, its one input.
            this.dispatcherProvider = DoubleCheck.provider(com.bitmovin.player.core.b0.c.a());
            this.storageProvider = DoubleCheck.provider(com.bitmovin.player.core.c0.d.a());
            this.storageManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.c0.b.a(storageProvider));
            this.deviceInfoProvider = DoubleCheck.provider(com.bitmovin.player.core.v0.b.a());
            // The session callback is wrapped just before sessionProvider, which is the first
            // binding that reads it.
            this.sessionCallbackProvider = InstanceFactory.create(sessionCallback);
            // sessionProvider combines eight providers and is among the most widely read bindings.
            // playbackProvider and playerProvider take it here, and many playlist and source
            // bindings take it from playerComponentImpl. All of them receive one instance per
            // player component.
            this.sessionProvider = DoubleCheck.provider(com.bitmovin.player.core.b0.f.a(contextProvider, (Provider) drmSessionProvider, scopeProvider, cacheProvider, dispatcherProvider, storageManagerProvider, deviceInfoProvider, sessionCallbackProvider));
            this.trackSelectionProvider = DoubleCheck.provider(com.bitmovin.player.core.u.f.a());
            // Needs httpClientProvider, bufferProvider and trackSelectionProvider already
            // assigned. baseUrlSelectorProvider, at the end of this method, in turn depends on it.
            this.trackSelectorProvider = DoubleCheck.provider(com.bitmovin.player.core.u.c.a((Provider) httpClientProvider, (Provider) bufferProvider, (Provider) trackSelectionProvider));
            // The first get() resolves scopeProvider, drmSessionProvider, httpClientProvider and
            // sessionProvider, together with everything those four depend on.
            this.playbackProvider = DoubleCheck.provider(q0.a(scopeProvider, (Provider) drmSessionProvider, (Provider) httpClientProvider, (Provider) sessionProvider));
            // Takes no inputs. It is read by playerProvider and, at playlist level, by
            // playlistMetadataProvider.
            this.timerProvider = DoubleCheck.provider(com.bitmovin.player.core.z.l.a());
            this.castManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.c2.d.a(contextProvider, (Provider) httpClientProvider));
            this.vrRendererProvider = DoubleCheck.provider(r1.a());
            // adSchedulerProvider depends on vrRendererProvider, so both must be assigned before
            // adLoaderProvider on the next line.
            this.adSchedulerProvider = DoubleCheck.provider(com.bitmovin.player.core.a2.m.a(vrRendererProvider));
            // adLoaderProvider takes httpClientProvider, castManagerProvider and
            // adSchedulerProvider. playlistVrProvider later reads castManagerProvider,
            // adLoaderProvider and adSchedulerProvider from this component.
            this.adLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.a2.g.a((Provider) httpClientProvider, (Provider) castManagerProvider, (Provider) adSchedulerProvider));
            this.viewProvider = DoubleCheck.provider(com.bitmovin.player.core.v1.f.a((Provider) httpClientProvider));
            this.bufferLevelProvider = DoubleCheck.provider(com.bitmovin.player.core.z0.c.a((Provider) httpClientProvider));
            // adComponentProvider and the next three bindings come straight from modules with no
            // provider inputs. playerStateModule supplies three separate bindings, and each is
            // cached on its own.
            this.adComponentProvider = DoubleCheck.provider(com.bitmovin.player.core.y.q.a(adModule));
            this.playerStateProvider = DoubleCheck.provider(d0.a(playerStateModule));
            this.playerEventProvider = DoubleCheck.provider(c0.a(playerStateModule));
            this.playerStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.y.b0.a(playerStateModule));
            // Gathers nineteen providers in the exact parameter order of its factory. Because raw
            // casts remove type checking on many of them, a swap between two inputs can still
            // compile. getPlayer is this provider's only reader, and its first call is when these
            // player-level objects are first requested.
            this.playerProvider = DoubleCheck.provider(com.bitmovin.player.core.a.d.a(playerConfigProvider, handlerProvider, (Provider) httpClientProvider, (Provider) drmSessionProvider, (Provider) bufferProvider, (Provider) audioProvider, networkProvider, (Provider) loggerProvider, (Provider) sessionProvider, (Provider) trackSelectorProvider, playbackProvider, timerProvider, (Provider) adLoaderProvider, viewProvider, bufferLevelProvider, adComponentProvider, playerStateProvider, playerEventProvider, (Provider) playerStoreProvider));
            // eventBusProvider, connectivityProvider, clockProvider, assetManagerProvider and
            // baseUrlSelectorProvider are not inputs of playerProvider. Only playlist and source
            // bindings read them, so they are built only when such a binding first needs one.
            this.eventBusProvider = DoubleCheck.provider(com.bitmovin.player.core.x1.l.a());
            this.connectivityProvider = DoubleCheck.provider(com.bitmovin.player.core.x1.g.a(contextProvider));
            this.clockProvider = DoubleCheck.provider(com.bitmovin.player.core.x1.q.a());
            // Comes from androidModule via context, like looperProvider. Among the bindings here,
            // only sourceErrorProvider in each source component reads it.
            this.assetManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.y.h.a(androidModule, contextProvider));
            // Must stay after trackSelectorProvider, its only input. sourceConverterProvider in
            // every source component reads this instance.
            this.baseUrlSelectorProvider = DoubleCheck.provider(com.bitmovin.player.core.n0.g.a((Provider) trackSelectorProvider));
        }

        /**
         * Every call returns the same cached instance. The first call starts the nested resolution
         * of all nineteen inputs on the calling thread, and DoubleCheck prevents a second
         * construction if two threads call at once.
         */
        @Override
        public Player getPlayer() {
            return playerProvider.get();
        }

        /**
         * Returns a new factory per call, but each one is bound to this component. Playlists made
         * by any of these factories therefore share the same player-level instances.
         */
        @Override
        public PlaylistComponent.PlaylistComponentFactory createPlaylistComponentFactory() {
            return new PlaylistComponentFactoryImpl(playerComponentImpl);
        }
    }

    /**
     * Stores the parent player component and builds one independent PlaylistComponentImpl for each
     * create call.
     */
    private static final class PlaylistComponentFactoryImpl implements PlaylistComponent.PlaylistComponentFactory {
        private final PlayerComponentImpl playerComponentImpl;

        private PlaylistComponentFactoryImpl(PlayerComponentImpl playerComponentImpl) {
            this.playerComponentImpl = playerComponentImpl;
        }

        @Override
        public PlaylistComponent create(PlaylistConfig playlistConfig) {
            // A null playlistConfig fails here, before the three module objects for this playlist
            // are created.
            Preconditions.checkNotNull(playlistConfig);
            // Module objects are new for each playlist component, so bindings drawn from
            // queueModule, playlistAdModule and playlistStateModule are never shared between
            // playlists.
            return new PlaylistComponentImpl(playerComponentImpl, new com.bitmovin.player.core.y.w(), new com.bitmovin.player.core.y.r(), new com.bitmovin.player.core.y.e0(), playlistConfig);
        }
    }

    /**
     * Bound to one player and one playlist component. Each create call yields an independent
     * source component that reads providers from both parents.
     */
    private static final class SourceComponentFactoryImpl implements SourceComponent.Factory {
        private final PlayerComponentImpl playerComponentImpl;

        private final PlaylistComponentImpl playlistComponentImpl;

        private SourceComponentFactoryImpl(PlayerComponentImpl playerComponentImpl,
                PlaylistComponentImpl playlistComponentImpl) {
            this.playerComponentImpl = playerComponentImpl;
            this.playlistComponentImpl = playlistComponentImpl;
        }

        @Override
        public SourceComponent create(String url, com.bitmovin.player.core.a0.a options) {
            // url and options are checked up front. From then on, both are held by InstanceFactory
            // providers inside the new source component for as long as it exists.
            Preconditions.checkNotNull(url);
            Preconditions.checkNotNull(options);
            return new SourceComponentImpl(playerComponentImpl, playlistComponentImpl, url, options);
        }
    }

    /**
     * Playlist-scoped level. Its DoubleCheck providers give one instance per playlist component,
     * while the player fields it reads stay shared with sibling playlists. For example, two
     * playlist components from one player get two distinct playlistCacheProvider instances but one
     * shared httpClientProvider instance. Source components read this class's fields in the same
     * way this class reads the player's.
     */
    private static final class PlaylistComponentImpl implements PlaylistComponent {
        private Provider<com.bitmovin.player.core.l.r> playlistSegmentProvider;

        private Provider<com.bitmovin.player.core.z0.d> playlistDelegateProvider;

        private Provider<com.bitmovin.player.core.a2.b> playlistVrProvider;

        private Provider<e0> playlistFeedProvider;

        private Provider<com.bitmovin.player.core.m.e> playlistQueueProvider;

        private Provider<com.bitmovin.player.core.v1.c> playlistMediaProvider;

        private Provider<u> playlistLoadingProvider;

        /**
         * Has the same type as playlistHolderProvider but is a separate binding. This one is used
         * exactly as the playlistStateModule factory returns it, while that one is cached via
         * DoubleCheck. playlistBufferProvider and playlistDecoderProvider take both, and swapping
         * them at a call site would compile but inject a different object.
         */
        private Provider<u0> playlistAdapterProvider;

        private Provider<com.bitmovin.player.core.t.z> playlistIteratorProvider;

        private Provider<com.bitmovin.player.core.t.e> playlistEntryProvider;

        private Provider<s0> playlistBufferProvider;

        private Provider<com.bitmovin.player.core.t.c0> playlistLifecycleProvider;

        private Provider<w0> playlistFactoryProvider;

        private Provider<com.bitmovin.player.core.v1.a> playlistDecoderProvider;

        private Provider<com.bitmovin.player.core.j.q> playlistStatusProvider;

        private Provider<com.bitmovin.player.core.j.g> playlistWatcherProvider;

        private Provider<com.bitmovin.player.core.j1.d> playlistFetcherProvider;

        private Provider<com.bitmovin.player.core.l0.a> playlistRetryProvider;

        private Provider<com.bitmovin.player.core.a1.a0> playlistSorterProvider;

        private Provider<com.bitmovin.player.core.d1.i> playlistIndexProvider;

        private Provider<k0> playlistResultProvider;

        private Provider<y0> playlistSubscriberProvider;

        private Provider<v> playlistObserverProvider;

        private Provider<com.bitmovin.player.core.d1.o> playlistHandlerProvider;

        private Provider<com.bitmovin.player.core.b1.l> playlistMapperProvider;

        private Provider<com.bitmovin.player.core.l.i> playlistPagerProvider;

        private Provider<com.bitmovin.player.core.k.t> playlistEncoderProvider;

        private Provider<com.bitmovin.player.core.x1.h> playlistWorkerProvider;

        private Provider<PlaylistConfig> playlistConfigProvider;

        private Provider<com.bitmovin.player.core.e1.a> playlistExecutorProvider;

        private Provider<com.bitmovin.player.core.o.o> playlistLoaderProvider;

        private Provider<com.bitmovin.player.core.f1.a> playlistValidatorProvider;

        private Provider<com.bitmovin.player.core.o.b> playlistCacheProvider;

        private Provider<com.bitmovin.player.core.z.f> playlistMetadataProvider;

        private Provider<com.bitmovin.player.core.l.o> playlistManagerProvider;

        private Provider<com.bitmovin.player.core.l.m> playlistParserProvider;

        private Provider<com.bitmovin.player.core.u0.e> playlistEventsProvider;

        private Provider<com.bitmovin.player.core.l.h0> playlistItemProvider;

        private Provider<com.bitmovin.player.core.j.a> playlistAnalyticsProvider;

        private Provider<com.bitmovin.player.core.t.a> playlistRequestProvider;

        private Provider<com.bitmovin.player.core.t.c> playlistTimerProvider;

        private Provider<com.bitmovin.player.core.t.g> playlistUpdaterProvider;

        private Provider<com.bitmovin.player.core.t.i> playlistStoreProvider;

        private Provider<com.bitmovin.player.core.t.u> playlistSchedulerProvider;

        private Provider<m0> playlistSessionProvider;

        private Provider<n0> playlistStateProvider;

        private Provider<w> playlistDownloaderProvider;

        private Provider<com.bitmovin.player.core.l.c0> playlistControllerProvider;

        private Provider<u0> playlistHolderProvider;

        private Provider<com.bitmovin.player.core.d1.d> playlistPolicyProvider;

        private Provider<com.bitmovin.player.core.i1.c> playlistRendererProvider;

        private Provider<com.bitmovin.player.core.c1.f> playlistPresenterProvider;

        private Provider<com.bitmovin.player.core.b.p> playlistEventProvider;

        private Provider<com.bitmovin.player.core.b.q> playlistOptionsProvider;

        private Provider<com.bitmovin.player.core.i1.j> playlistTrackerProvider;

        /**
         * Self-reference passed to each source factory so source components can read this
         * playlist's provider fields.
         */
        private final PlaylistComponentImpl playlistComponentImpl = this;

        /**
         * Final and assigned in the constructor before initialize runs, because initialize reads
         * the player's provider fields through it.
         */
        private final PlayerComponentImpl playerComponentImpl;

        private PlaylistComponentImpl(PlayerComponentImpl playerComponentImpl,
                com.bitmovin.player.core.y.w queueModule,
                com.bitmovin.player.core.y.r playlistAdModule,
                com.bitmovin.player.core.y.e0 playlistStateModule,
                PlaylistConfig playlistConfig) {
            this.playerComponentImpl = playerComponentImpl;
            initialize(queueModule, playlistAdModule, playlistStateModule, playlistConfig);
        }

        /**
         * Same scheme as the player level: each provider is assigned before it is passed on,
         * player fields are read through playerComponentImpl, and most bindings are cached per
         * playlist via DoubleCheck. The bindings left unwrapped come directly from module
         * factories.
         */
        private void initialize(com.bitmovin.player.core.y.w queueModule,
                com.bitmovin.player.core.y.r playlistAdModule,
                com.bitmovin.player.core.y.e0 playlistStateModule,
                PlaylistConfig playlistConfig) {
            this.playlistConfigProvider = InstanceFactory.create(playlistConfig);
            // First binding that combines player-level and playlist-level configuration.
            this.playlistLoaderProvider = DoubleCheck.provider(c1.a(playerComponentImpl.playerConfigProvider, playlistConfigProvider));
            // Joins the player's drmSessionProvider with playlistLoaderProvider. Most bindings
            // later in this method, and several in each source component, take
            // playlistCacheProvider as input, so it is assigned this early.
            this.playlistCacheProvider = DoubleCheck.provider(com.bitmovin.player.core.o.c.a(playerComponentImpl.drmSessionProvider, playlistLoaderProvider));
            // playlistManagerProvider must precede playlistParserProvider, which reads it.
            // getPlaylistState returns this manager.
            this.playlistManagerProvider = DoubleCheck.provider(com.bitmovin.player.core.l.q.a(playerComponentImpl.httpClientProvider, (Provider) playlistCacheProvider, playlistConfigProvider));
            // The parser is cached per playlist. Every binding here and in each source component
            // that takes playlistParserProvider therefore receives one parser instance per
            // playlist.
            this.playlistParserProvider = DoubleCheck.provider(com.bitmovin.player.core.l.n.a((Provider) playlistCacheProvider, (Provider) playlistManagerProvider));
            this.playlistEventsProvider = DoubleCheck.provider(com.bitmovin.player.core.u0.f.a(playerComponentImpl.drmSessionProvider, (Provider) playlistParserProvider));
            // Mixes seven inputs from both levels. It reads the player's cacheProvider and
            // sessionProvider next to the playlist's own parser and events bindings.
            this.playlistItemProvider = DoubleCheck.provider(j0.a(playerComponentImpl.httpClientProvider, playerComponentImpl.contextProvider, playerComponentImpl.playerConfigProvider, (Provider) playlistParserProvider, playerComponentImpl.cacheProvider, (Provider) playlistEventsProvider, playerComponentImpl.sessionProvider));
            this.playlistAnalyticsProvider = DoubleCheck.provider(com.bitmovin.player.core.j.b.a((Provider) playlistParserProvider));
            // playlistRequestProvider is needed by the updater, store and result bindings that
            // follow, so it is assigned before them.
            this.playlistRequestProvider = DoubleCheck.provider(com.bitmovin.player.core.t.b.a((Provider) playlistCacheProvider, playerComponentImpl.sessionProvider, playerComponentImpl.eventBusProvider, playerComponentImpl.scopeProvider, playerComponentImpl.playerConfigProvider));
            this.playlistTimerProvider = DoubleCheck.provider(com.bitmovin.player.core.t.d.a());
            this.playlistUpdaterProvider = DoubleCheck.provider(com.bitmovin.player.core.t.h.a(playerComponentImpl.sessionProvider, (Provider) playlistRequestProvider));
            // Takes nine inputs, including playlistTimerProvider and playlistUpdaterProvider,
            // which are assigned on the lines just above for that reason.
            this.playlistStoreProvider = DoubleCheck.provider(com.bitmovin.player.core.t.k.a(playerComponentImpl.scopeProvider, (Provider) playlistCacheProvider, playerComponentImpl.httpClientProvider, playerComponentImpl.bufferProvider, playlistAnalyticsProvider, playerComponentImpl.sessionProvider, (Provider) playlistRequestProvider, (Provider) playlistTimerProvider, (Provider) playlistUpdaterProvider));
            this.playlistSchedulerProvider = DoubleCheck.provider(com.bitmovin.player.core.t.v.a((Provider) playlistCacheProvider, (Provider) playlistParserProvider, playerComponentImpl.sessionProvider));
            // A playlist-level binding separate from the player's sessionProvider.
            // playlistFeedProvider later receives both side by side.
            this.playlistSessionProvider = DoubleCheck.provider(o0.a(playerComponentImpl.scopeProvider, (Provider) playlistCacheProvider, playerComponentImpl.playerConfigProvider, playerComponentImpl.httpClientProvider));
            // playlistStateProvider needs playlistStoreProvider assigned above. The controller and
            // result bindings below depend on it.
            this.playlistStateProvider = DoubleCheck.provider(com.bitmovin.player.core.l.o0.a((Provider) playlistCacheProvider, (Provider) playlistParserProvider, (Provider) playlistStoreProvider));
            this.playlistDownloaderProvider = DoubleCheck.provider(x.a((Provider) playlistCacheProvider));
            this.playlistControllerProvider = DoubleCheck.provider(com.bitmovin.player.core.l.d0.a(playerComponentImpl.scopeProvider, (Provider) playlistCacheProvider, playerComponentImpl.httpClientProvider, playerComponentImpl.bufferProvider, playerComponentImpl.sessionProvider, (Provider) playlistParserProvider, (Provider) playlistStateProvider, (Provider) playlistDownloaderProvider));
            // Needs playlistControllerProvider and playlistStoreProvider already cached. It then
            // feeds playlistFeedProvider, playlistBufferProvider and playlistDecoderProvider.
            this.playlistHolderProvider = DoubleCheck.provider(b1.a(playlistControllerProvider, (Provider) playlistStoreProvider));
            this.playlistPolicyProvider = DoubleCheck.provider(com.bitmovin.player.core.d1.f.a((Provider) playlistCacheProvider, playerComponentImpl.httpClientProvider, playerComponentImpl.sessionProvider));
            this.playlistRendererProvider = DoubleCheck.provider(com.bitmovin.player.core.i1.d.a(playerComponentImpl.httpClientProvider, playerComponentImpl.connectivityProvider, (Provider) playlistParserProvider, playerComponentImpl.bufferProvider, playerComponentImpl.sessionProvider, playerComponentImpl.cacheProvider, playerComponentImpl.requestProvider, playerComponentImpl.handlerProvider));
            this.playlistPresenterProvider = DoubleCheck.provider(com.bitmovin.player.core.c1.g.a(playerComponentImpl.httpClientProvider, (Provider) playlistParserProvider, playerComponentImpl.bufferProvider, playerComponentImpl.sessionProvider, playerComponentImpl.cacheProvider, playerComponentImpl.requestProvider, playerComponentImpl.handlerProvider));
            // playlistEventProvider is cached, but playlistOptionsProvider on the next line is
            // not. Each get() on the options binding therefore goes to the module factory instead
            // of a stored instance.
            this.playlistEventProvider = DoubleCheck.provider(com.bitmovin.player.core.y.s.a(playlistAdModule));
            this.playlistOptionsProvider = com.bitmovin.player.core.y.t.a(playlistAdModule);
            this.playlistTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.i1.l.a(playerComponentImpl.sessionProvider, playerComponentImpl.eventBusProvider));
            // Reads the player's audioProvider and sessionProvider together with this playlist's
            // parser.
            this.playlistSegmentProvider = DoubleCheck.provider(com.bitmovin.player.core.l.t.a(playerComponentImpl.audioProvider, playerComponentImpl.sessionProvider, (Provider) playlistParserProvider));
            this.playlistDelegateProvider = DoubleCheck.provider(com.bitmovin.player.core.z0.e.a((Provider) playlistStoreProvider));
            // Receives the same castManagerProvider, adLoaderProvider and adSchedulerProvider that
            // the player level wired together, so it shares those instances with the player's
            // adLoaderProvider.
            this.playlistVrProvider = DoubleCheck.provider(com.bitmovin.player.core.a2.c.a(playerComponentImpl.httpClientProvider, (Provider) playlistParserProvider, playerComponentImpl.castManagerProvider, playerComponentImpl.adLoaderProvider, playerComponentImpl.adSchedulerProvider));
            // Takes nineteen providers, which is why it comes after the segment, delegate and VR
            // bindings. Two cache-type and two session-type providers appear here:
            // playlistCacheProvider with the player's cacheProvider, and playlistSessionProvider
            // with the player's sessionProvider. Their positions must match the factory's
            // parameters.
            this.playlistFeedProvider = DoubleCheck.provider(g0.a((Provider) playlistCacheProvider, playerComponentImpl.httpClientProvider, playerComponentImpl.bufferProvider, (Provider) playlistStoreProvider, (Provider) playlistSchedulerProvider, playlistSessionProvider, playlistHolderProvider, (Provider) playlistPolicyProvider, (Provider) playlistRendererProvider, (Provider) playlistPresenterProvider, playlistEventProvider, playlistOptionsProvider, (Provider) playlistTrackerProvider, playlistSegmentProvider, (Provider) playlistDelegateProvider, (Provider) playlistVrProvider, playerComponentImpl.adLoaderProvider, playerComponentImpl.cacheProvider, playerComponentImpl.sessionProvider));
            // Comes only from queueModule, so each playlist component has its own instance.
            this.playlistQueueProvider = DoubleCheck.provider(com.bitmovin.player.core.y.x.a(queueModule));
            this.playlistMediaProvider = DoubleCheck.provider(com.bitmovin.player.core.v1.d.a((Provider) playlistCacheProvider, playerComponentImpl.sessionProvider, playerComponentImpl.httpClientProvider, (Provider) playlistParserProvider));
            this.playlistLoadingProvider = DoubleCheck.provider(com.bitmovin.player.core.l.w.a((Provider) playlistCacheProvider, playerComponentImpl.httpClientProvider, playerComponentImpl.sessionProvider));
            // playlistAdapterProvider and playlistIteratorProvider are taken from
            // playlistStateModule without DoubleCheck, so their consumers do not share a cached
            // instance held here.
            this.playlistAdapterProvider = com.bitmovin.player.core.y.h0.a(playlistStateModule);
            this.playlistIteratorProvider = i0.a(playlistStateModule);
            // Takes the uncached playlistIteratorProvider along with scope, cache and scheduler.
            // playlistBufferProvider and playlistLifecycleProvider, below, depend on this entry
            // binding.
            this.playlistEntryProvider = DoubleCheck.provider(com.bitmovin.player.core.t.f.a(playerComponentImpl.scopeProvider, (Provider) playlistCacheProvider, (Provider) playlistSchedulerProvider, playlistIteratorProvider));
            // Takes both playlistHolderProvider and playlistAdapterProvider, the two distinct
            // bindings that share type u0.
            this.playlistBufferProvider = DoubleCheck.provider(t0.a(playerComponentImpl.scopeProvider, (Provider) playlistCacheProvider, playerComponentImpl.httpClientProvider, playlistHolderProvider, playlistAdapterProvider, (Provider) playlistEntryProvider));
            this.playlistLifecycleProvider = DoubleCheck.provider(com.bitmovin.player.core.t.e0.a(playerComponentImpl.scopeProvider, (Provider) playlistCacheProvider, playerComponentImpl.httpClientProvider, (Provider) playlistParserProvider, playerComponentImpl.sessionProvider, (Provider) playlistEntryProvider));
            // Another uncached module binding. The decoder and pager below both read it.
            this.playlistFactoryProvider = com.bitmovin.player.core.y.m0.a(playlistStateModule);
            // Eight inputs, again including both the holder and adapter bindings of type u0. They
            // must stay in these positions.
            this.playlistDecoderProvider = DoubleCheck.provider(com.bitmovin.player.core.v1.b.a((Provider) playlistCacheProvider, (Provider) playlistManagerProvider, (Provider) playlistParserProvider, playerComponentImpl.httpClientProvider, playlistItemProvider, playlistFactoryProvider, playlistHolderProvider, playlistAdapterProvider));
            // Reads the player's loggerProvider, so its first get() can trigger that logger's
            // drm-session dependencies.
            this.playlistStatusProvider = DoubleCheck.provider(com.bitmovin.player.core.j.r.a((Provider) playlistParserProvider, playerComponentImpl.loggerProvider));
            // Reads the player's dispatcherProvider, the same instance used by the player's
            // sessionProvider.
            this.playlistWatcherProvider = DoubleCheck.provider(com.bitmovin.player.core.j.h.a(playerComponentImpl.scopeProvider, (Provider) playlistCacheProvider, playerComponentImpl.dispatcherProvider));
            this.playlistFetcherProvider = DoubleCheck.provider(com.bitmovin.player.core.j1.e.a(playerComponentImpl.scopeProvider, (Provider) playlistCacheProvider, playerComponentImpl.httpClientProvider, (Provider) playlistParserProvider, playerComponentImpl.sessionProvider));
            this.playlistRetryProvider = DoubleCheck.provider(com.bitmovin.player.core.l0.b.a((Provider) playlistCacheProvider, (Provider) playlistParserProvider, playerComponentImpl.sessionProvider));
            this.playlistSorterProvider = DoubleCheck.provider(com.bitmovin.player.core.a1.b0.a(playerComponentImpl.scopeProvider, (Provider) playlistCacheProvider, (Provider) playlistParserProvider, playerComponentImpl.httpClientProvider, playerComponentImpl.sessionProvider));
            this.playlistIndexProvider = DoubleCheck.provider(com.bitmovin.player.core.d1.j.a((Provider) playlistCacheProvider, playerComponentImpl.scopeProvider, (Provider) playlistPolicyProvider));
            this.playlistResultProvider = DoubleCheck.provider(com.bitmovin.player.core.l.m0.a((Provider) playlistCacheProvider, playerComponentImpl.playerConfigProvider, (Provider) playlistParserProvider, playerComponentImpl.scopeProvider, (Provider) playlistStateProvider, (Provider) playlistDownloaderProvider, (Provider) playlistRequestProvider));
            // playlistSubscriberProvider and the next three bindings come uncached from
            // playlistStateModule. The pager is their only reader at this level.
            this.playlistSubscriberProvider = com.bitmovin.player.core.y.j0.a(playlistStateModule);
            this.playlistObserverProvider = com.bitmovin.player.core.y.g0.a(playlistStateModule);
            this.playlistHandlerProvider = l0.a(playlistStateModule);
            this.playlistMapperProvider = com.bitmovin.player.core.y.k0.a(playlistStateModule);
            // getPlaylistLoader returns this pager. It takes twenty-seven providers, nearly every
            // binding assigned above plus the player's playerEventProvider, and a first get()
            // resolves all of them that are not yet cached.
            this.playlistPagerProvider = DoubleCheck.provider(com.bitmovin.player.core.l.j.a(playlistConfigProvider, (Provider) playlistCacheProvider, playerComponentImpl.httpClientProvider, (Provider) playlistManagerProvider, (Provider) playlistParserProvider, playlistItemProvider, playlistFeedProvider, playlistQueueProvider, (Provider) playlistMediaProvider, playlistLoadingProvider, playlistBufferProvider, playlistLifecycleProvider, (Provider) playlistDecoderProvider, (Provider) playlistStatusProvider, playlistWatcherProvider, (Provider) playlistFetcherProvider, playlistRetryProvider, playlistSorterProvider, playlistIndexProvider, (Provider) playlistEntryProvider, playlistResultProvider, playerComponentImpl.playerEventProvider, playlistFactoryProvider, playlistSubscriberProvider, playlistObserverProvider, playlistHandlerProvider, playlistMapperProvider));
            // The encoder, worker, executor, validator and metadata bindings are assigned after
            // the pager and are not read by it. The source level consumes them:
            // sourceControllerProvider, sourceMetadataProvider, sourceResolverProvider,
            // sourceStorageProvider and sourceHandlerProvider.
            this.playlistEncoderProvider = f0.a(playlistStateModule);
            this.playlistWorkerProvider = DoubleCheck.provider(com.bitmovin.player.core.x1.j.a());
            this.playlistExecutorProvider = DoubleCheck.provider(com.bitmovin.player.core.e1.b.a());
            // Depends on playlistExecutorProvider, assigned on the line above.
            this.playlistValidatorProvider = DoubleCheck.provider(com.bitmovin.player.core.f1.d.a(playlistExecutorProvider));
            // Reads only player-level providers, so its cached instance depends on nothing
            // playlist-specific apart from being cached per playlist component.
            this.playlistMetadataProvider = DoubleCheck.provider(com.bitmovin.player.core.z.g.a(playerComponentImpl.timerProvider, playerComponentImpl.contextProvider, playerComponentImpl.bufferProvider, playerComponentImpl.httpClientProvider));
        }

        /**
         * Returns the cached playlistManagerProvider instance as f1, the same object on each call.
         * That binding needs only httpClient, playlistCache and playlistConfig, so this resolves a
         * small part of the graph.
         */
        @Override
        public f1 getPlaylistState() {
            return playlistManagerProvider.get();
        }

        /**
         * Returns the cached pager. The first call resolves its twenty-seven inputs and, through
         * them, many of the bindings assigned in initialize.
         */
        @Override
        public v0 getPlaylistLoader() {
            return playlistPagerProvider.get();
        }

        /**
         * Each factory it returns is bound to this playlist and its player. Sources created
         * through it share this playlist's cached parser, cache and worker instances.
         */
        @Override
        public SourceComponent.Factory createSourceComponentFactory() {
            return new SourceComponentFactoryImpl(playerComponentImpl, playlistComponentImpl);
        }
    }

    /**
     * Source-scoped level: its DoubleCheck providers give one instance per source component. It
     * reads provider fields from both parent components, so a source shares player-level and
     * playlist-level instances with every other source in the same playlist.
     */
    private static final class SourceComponentImpl implements SourceComponent {
        private Provider<WebvttParser> webvttParserProvider;

        private Provider<com.bitmovin.player.core.h1.a> sourceSubtitleProvider;

        private Provider<com.bitmovin.player.core.h1.e> sourceCaptionProvider;

        private Provider<com.bitmovin.player.core.g1.a> sourceMetadataProvider;

        private Provider<BaseUrlExclusionList> baseUrlExclusionProvider;

        private Provider<com.bitmovin.player.core.n0.h> sourceDownloaderProvider;

        private Provider<com.bitmovin.player.core.e1.e> sourceResolverProvider;

        /**
         * The feed, sink and channel bindings share one type but are separate cached instances.
         * sourceEmitterProvider takes all three in that order. sourceRelayProvider takes only the
         * channel, sourceValidatorProvider only the feed, and sourceCollectorProvider only the
         * sink. Swapping them compiles but rewires which queue each consumer uses.
         */
        private Provider<com.bitmovin.player.core.x1.x<com.bitmovin.player.core.j1.j>> sourceFeedProvider;

        private Provider<com.bitmovin.player.core.x1.x<com.bitmovin.player.core.j1.j>> sourceSinkProvider;

        private Provider<com.bitmovin.player.core.x1.x<com.bitmovin.player.core.j1.j>> sourceChannelProvider;

        private Provider<com.bitmovin.player.core.x1.f0<com.bitmovin.player.core.j1.j>> sourceEmitterProvider;

        private Provider<com.bitmovin.player.core.p0.d> sourceAdapterProvider;

        private Provider<com.bitmovin.player.core.p0.g> sourceConverterProvider;

        private Provider<com.bitmovin.player.core.p0.j> sourceMapperProvider;

        private Provider<com.bitmovin.player.core.a1.o> sourceFilterProvider;

        private Provider<com.bitmovin.player.core.p0.f> sourceGeneratorProvider;

        private Provider<com.bitmovin.player.core.i1.a> sourceQualityProvider;

        private Provider<com.bitmovin.player.core.j1.a> sourceRelayProvider;

        private Provider<com.bitmovin.player.core.j1.f> sourceValidatorProvider;

        private Provider<com.bitmovin.player.core.k1.p> sourceStorageProvider;

        private Provider<com.bitmovin.player.core.k1.j> sourceIndexProvider;

        private Provider<com.bitmovin.player.core.k1.l> sourceSorterProvider;

        private Provider<com.bitmovin.player.core.k1.n> sourceCollectorProvider;

        private Provider<com.bitmovin.player.core.t.i0> sourceLiveProvider;

        private Provider<com.bitmovin.player.core.z.c> sourceResultProvider;

        private Provider<com.bitmovin.player.core.l0.h> sourceHandlerProvider;

        private Provider<com.bitmovin.player.core.j.u> sourceBridgeProvider;

        private Provider<com.bitmovin.player.core.j.n> sourceWrapperProvider;

        private Provider<com.bitmovin.player.core.a1.f> sourceRegistryProvider;

        private Provider<String> sourceUrlProvider;

        private Provider<com.bitmovin.player.core.a1.d0> sourceTrackerProvider;

        private Provider<com.bitmovin.player.core.o.v> sourceCoordinatorProvider;

        private Provider<com.bitmovin.player.core.i1.m> sourceIdProvider;

        private Provider<com.bitmovin.player.core.o.f> sourceRouterProvider;

        private Provider<com.bitmovin.player.core.d1.a> sourceLoaderProvider;

        private Provider<com.bitmovin.player.core.a0.a> sourceOptionsProvider;

        private Provider<com.bitmovin.player.core.d1.q> sourceBinderProvider;

        private Provider<com.bitmovin.player.core.a0.s> sourceConfigProvider;

        private Provider<com.bitmovin.player.core.d1.k> sourcePublisherProvider;

        private Provider<com.bitmovin.player.core.t.m> sourceTimelineProvider;

        private Provider<com.bitmovin.player.core.b1.d> sourceExtractorProvider;

        private Provider<com.bitmovin.player.core.l.g> sourcePlaybackProvider;

        private Provider<com.bitmovin.player.core.b1.n> sourceReceiverProvider;

        private Provider<com.bitmovin.player.core.a1.d> sourceFactoryProvider;

        private Provider<com.bitmovin.player.core.b1.j> sourceTrackProvider;

        private Provider<com.bitmovin.player.core.v.c> sourceAudioProvider;

        private Provider<com.bitmovin.player.core.c1.d> sourcePresenterProvider;

        private Provider<com.bitmovin.player.core.i1.e> sourceRendererProvider;

        private Provider<com.bitmovin.player.core.a1.a> sourceNotifierProvider;

        private Provider<com.bitmovin.player.core.a1.k> sourceTimerProvider;

        private Provider<com.bitmovin.player.core.l.c1> sourceControllerProvider;

        private Provider<com.bitmovin.player.core.d1.g> sourceReaderProvider;

        private Provider<com.bitmovin.player.core.c1.h> sourceWriterProvider;

        private Provider<com.bitmovin.player.core.b1.f> sourceCacheProvider;

        private Provider<com.bitmovin.player.core.b1.h> sourceQueueProvider;

        private Provider<com.bitmovin.player.core.a1.h> sourceSchedulerProvider;

        private Provider<com.bitmovin.player.core.l0.d> sourceSessionProvider;

        private Provider<com.bitmovin.player.core.j.j> sourceListenerProvider;

        private Provider<com.bitmovin.player.core.j.l> sourceHolderProvider;

        private Provider<com.bitmovin.player.core.a1.m> sourcePlayerProvider;

        private Provider<com.bitmovin.player.core.l0.v> sourceBufferProvider;

        private Provider<com.bitmovin.player.core.e1.h> sourceStateProvider;

        private Provider<com.bitmovin.player.core.e1.c> sourceErrorProvider;

        /**
         * Self-reference kept alongside the two parent references.
         */
        private final SourceComponentImpl sourceComponentImpl = this;

        private final PlayerComponentImpl playerComponentImpl;

        private final PlaylistComponentImpl playlistComponentImpl;

        /**
         * Called only from the constructor after both parent fields are set. sourceRouterProvider
         * is the first line here to read a parent, taking
         * playlistComponentImpl.playlistCacheProvider.
         */
        private void initialize(String url, com.bitmovin.player.core.a0.a options) {
            // The URL is wrapped once and passed to many bindings below, all of which receive the
            // same string instance.
            this.sourceUrlProvider = InstanceFactory.create(url);
            this.sourceCoordinatorProvider = DoubleCheck.provider(com.bitmovin.player.core.o.x.a(sourceUrlProvider));
            // Combines the playlist's cache binding with this source's coordinator. Many later
            // bindings take sourceRouterProvider, so it is assigned second.
            this.sourceRouterProvider = DoubleCheck.provider(com.bitmovin.player.core.o.g.a(playlistComponentImpl.playlistCacheProvider, sourceCoordinatorProvider));
            this.sourceOptionsProvider = InstanceFactory.create(options);
            // Combines the source options with the player's httpClientProvider. Many later
            // bindings take sourceConfigProvider, so it is assigned before them.
            this.sourceConfigProvider = DoubleCheck.provider(l1.a(sourceOptionsProvider, playerComponentImpl.httpClientProvider));
            this.sourceTimelineProvider = DoubleCheck.provider(com.bitmovin.player.core.t.n.a(playerComponentImpl.scopeProvider, (Provider) sourceRouterProvider, sourceConfigProvider));
            // Reads the playlist's parser, so every source in one playlist works with one parser
            // instance.
            this.sourcePlaybackProvider = DoubleCheck.provider(com.bitmovin.player.core.l.h.a(sourceUrlProvider, sourceConfigProvider, (Provider) sourceRouterProvider, playlistComponentImpl.playlistParserProvider));
            // Its only input is the player's bufferProvider. It is read by sourceRendererProvider
            // and sourceWriterProvider.
            this.sourceFactoryProvider = DoubleCheck.provider(com.bitmovin.player.core.a1.e.a(playerComponentImpl.bufferProvider));
            // sourceAudioProvider reads context and this source's config. It is passed to many
            // bindings, up to sourceControllerProvider.
            this.sourceAudioProvider = DoubleCheck.provider(com.bitmovin.player.core.v.d.a(playerComponentImpl.contextProvider, sourceConfigProvider));
            this.sourceRendererProvider = DoubleCheck.provider(com.bitmovin.player.core.i1.f.a(sourceUrlProvider, playlistComponentImpl.playlistParserProvider, (Provider) sourceFactoryProvider, (Provider) sourceAudioProvider));
            this.sourceTimerProvider = DoubleCheck.provider(com.bitmovin.player.core.a1.l.a());
            // sourceTimerProvider, one line above, must be assigned before this reader that takes
            // it.
            this.sourceReaderProvider = DoubleCheck.provider(com.bitmovin.player.core.d1.h.a(playerComponentImpl.playerConfigProvider, sourceUrlProvider, playlistComponentImpl.playlistParserProvider, (Provider) sourceTimerProvider));
            this.sourceWriterProvider = DoubleCheck.provider(com.bitmovin.player.core.c1.i.a(sourceUrlProvider, playlistComponentImpl.playlistParserProvider, (Provider) sourceFactoryProvider, (Provider) sourceAudioProvider));
            // sourceCacheProvider is read by the queue, the player binding and
            // sourceControllerProvider, which all share this one instance.
            this.sourceCacheProvider = DoubleCheck.provider(com.bitmovin.player.core.b1.g.a());
            this.sourceQueueProvider = DoubleCheck.provider(com.bitmovin.player.core.b1.i.a(sourceUrlProvider, playlistComponentImpl.playlistParserProvider, (Provider) sourceWriterProvider, (Provider) sourceAudioProvider, (Provider) sourceCacheProvider));
            // Needs renderer, reader and queue, so those three are assigned first in that chain.
            this.sourceSchedulerProvider = DoubleCheck.provider(com.bitmovin.player.core.a1.i.a(sourceUrlProvider, (Provider) sourceRouterProvider, (Provider) sourceRendererProvider, (Provider) sourceReaderProvider, (Provider) sourceQueueProvider, sourceConfigProvider));
            // Its only input is the player's bufferProvider. Listener, converter and
            // sourceControllerProvider read it.
            this.sourceSessionProvider = DoubleCheck.provider(com.bitmovin.player.core.l0.f.a(playerComponentImpl.bufferProvider));
            this.sourceListenerProvider = DoubleCheck.provider(com.bitmovin.player.core.j.k.a(sourceUrlProvider, (Provider) sourceRouterProvider, (Provider) sourceSessionProvider));
            // Reads the player's clockProvider, which the player component never uses itself.
            this.sourceHolderProvider = DoubleCheck.provider(com.bitmovin.player.core.j.m.a(sourceUrlProvider, (Provider) sourceRouterProvider, playerComponentImpl.scopeProvider, (Provider) sourceListenerProvider, playerComponentImpl.sessionProvider, sourceConfigProvider, playerComponentImpl.clockProvider));
            this.sourcePlayerProvider = DoubleCheck.provider(com.bitmovin.player.core.a1.n.a(sourceUrlProvider, (Provider) sourceRouterProvider, (Provider) sourceCacheProvider));
            // Takes ten providers, mixing player-level scope, session and cache with this source's
            // playback, scheduler, holder and player bindings.
            this.sourceBufferProvider = DoubleCheck.provider(com.bitmovin.player.core.l0.x.a(sourceUrlProvider, playerComponentImpl.scopeProvider, (Provider) sourceRouterProvider, playerComponentImpl.sessionProvider, (Provider) sourcePlaybackProvider, (Provider) sourceSchedulerProvider, (Provider) sourceHolderProvider, (Provider) sourcePlayerProvider, playerComponentImpl.cacheProvider, sourceConfigProvider));
            this.sourceStateProvider = DoubleCheck.provider(com.bitmovin.player.core.e1.i.a());
            // Reads the player's assetManagerProvider. The caption and metadata bindings below
            // take this error binding, so it is assigned before them.
            this.sourceErrorProvider = DoubleCheck.provider(com.bitmovin.player.core.e1.d.a(playerComponentImpl.assetManagerProvider, playerComponentImpl.scopeProvider));
            // No inputs: one WebvttParser per source component, read only by
            // sourceSubtitleProvider.
            this.webvttParserProvider = DoubleCheck.provider(p1.a());
            this.sourceSubtitleProvider = DoubleCheck.provider(com.bitmovin.player.core.h1.b.a(webvttParserProvider));
            this.sourceCaptionProvider = DoubleCheck.provider(com.bitmovin.player.core.h1.g.a((Provider) sourceErrorProvider, (Provider) sourceSubtitleProvider, (Provider) sourceAudioProvider));
            // Reads the playlist's playlistWorkerProvider, so it shares a worker instance with
            // other sources in the same playlist.
            this.sourceMetadataProvider = DoubleCheck.provider(com.bitmovin.player.core.g1.c.a(playerComponentImpl.scopeProvider, (Provider) sourceErrorProvider, (Provider) sourceAudioProvider, playlistComponentImpl.playlistWorkerProvider));
            // One BaseUrlExclusionList per source. sourceDownloaderProvider and
            // sourceConverterProvider both take it, so they see the same list instance.
            this.baseUrlExclusionProvider = DoubleCheck.provider(k1.a());
            this.sourceDownloaderProvider = DoubleCheck.provider(com.bitmovin.player.core.n0.i.a(baseUrlExclusionProvider));
            // Takes fifteen providers from all three levels, including the playlist's validator
            // and worker bindings and this source's caption, metadata and downloader bindings.
            this.sourceResolverProvider = DoubleCheck.provider(com.bitmovin.player.core.e1.g.a(sourceUrlProvider, playerComponentImpl.scopeProvider, (Provider) sourceRouterProvider, sourceConfigProvider, playlistComponentImpl.playlistParserProvider, playerComponentImpl.playerConfigProvider, playerComponentImpl.sessionProvider, playerComponentImpl.connectivityProvider, (Provider) sourceAudioProvider, (Provider) sourceStateProvider, sourceCaptionProvider, sourceMetadataProvider, playlistComponentImpl.playlistValidatorProvider, playlistComponentImpl.playlistWorkerProvider, (Provider) sourceDownloaderProvider));
            this.sourceFeedProvider = DoubleCheck.provider(x0.a());
            this.sourceSinkProvider = DoubleCheck.provider(com.bitmovin.player.core.y.v0.a());
            this.sourceChannelProvider = DoubleCheck.provider(com.bitmovin.player.core.y.w0.a());
            // sourceChannelProvider is the only one of the three passed with a raw cast. The order
            // is feed, sink, channel.
            this.sourceEmitterProvider = DoubleCheck.provider(com.bitmovin.player.core.y.y0.a(sourceFeedProvider, sourceSinkProvider, (Provider) sourceChannelProvider));
            this.sourceAdapterProvider = DoubleCheck.provider(com.bitmovin.player.core.p0.e.a(playerComponentImpl.contextProvider, playerComponentImpl.bufferProvider, playerComponentImpl.deviceInfoProvider));
            // Reads the player's baseUrlSelectorProvider and this source's exclusion list, session
            // and config bindings.
            this.sourceConverterProvider = DoubleCheck.provider(com.bitmovin.player.core.p0.h.a(playerComponentImpl.bufferProvider, playerComponentImpl.baseUrlSelectorProvider, sourceSessionProvider, baseUrlExclusionProvider, sourceConfigProvider));
            this.sourceMapperProvider = DoubleCheck.provider(com.bitmovin.player.core.p0.k.a((Provider) sourceAudioProvider, playerComponentImpl.sessionProvider));
            this.sourceFilterProvider = DoubleCheck.provider(com.bitmovin.player.core.a1.q.a(sourceUrlProvider, (Provider) sourceRouterProvider, sourceConfigProvider));
            // Takes nine providers. sourceBufferProvider, sourceAdapterProvider,
            // sourceConverterProvider, sourceMapperProvider and sourceFilterProvider must all be
            // assigned before this line.
            this.sourceGeneratorProvider = DoubleCheck.provider(com.bitmovin.player.core.p0.i.a(sourceUrlProvider, playerComponentImpl.playerConfigProvider, playerComponentImpl.handlerProvider, playlistComponentImpl.playlistParserProvider, (Provider) sourceBufferProvider, (Provider) sourceAdapterProvider, (Provider) sourceConverterProvider, (Provider) sourceMapperProvider, sourceFilterProvider));
            this.sourceQualityProvider = DoubleCheck.provider(com.bitmovin.player.core.i1.b.a(playerComponentImpl.scopeProvider, (Provider) sourceRouterProvider, sourceConfigProvider));
            this.sourceRelayProvider = DoubleCheck.provider(com.bitmovin.player.core.j1.c.a(playerComponentImpl.scopeProvider, sourceUrlProvider, (Provider) sourceRouterProvider, sourceConfigProvider, playerComponentImpl.sessionProvider, sourceChannelProvider));
            this.sourceValidatorProvider = DoubleCheck.provider(com.bitmovin.player.core.j1.g.a(sourceUrlProvider, playerComponentImpl.scopeProvider, (Provider) sourceRouterProvider, sourceConfigProvider, playerComponentImpl.sessionProvider, sourceFeedProvider));
            // Reads the playlist's worker binding. sourceSorterProvider then combines storage with
            // sourceIndexProvider.
            this.sourceStorageProvider = DoubleCheck.provider(com.bitmovin.player.core.k1.q.a(playlistComponentImpl.playlistWorkerProvider));
            this.sourceIndexProvider = DoubleCheck.provider(com.bitmovin.player.core.k1.k.a());
            this.sourceSorterProvider = DoubleCheck.provider(com.bitmovin.player.core.k1.m.a((Provider) sourceStorageProvider, (Provider) sourceIndexProvider));
            // Takes the sink binding and the sorter built just above, together with scope, router,
            // config, session and audio.
            this.sourceCollectorProvider = DoubleCheck.provider(com.bitmovin.player.core.k1.o.a(sourceUrlProvider, playerComponentImpl.scopeProvider, (Provider) sourceRouterProvider, sourceConfigProvider, playerComponentImpl.sessionProvider, sourceSinkProvider, (Provider) sourceSorterProvider, (Provider) sourceAudioProvider));
            this.sourceLiveProvider = DoubleCheck.provider(com.bitmovin.player.core.t.k0.a(sourceUrlProvider, (Provider) sourceRouterProvider, sourceConfigProvider, playerComponentImpl.sessionProvider));
            this.sourceResultProvider = DoubleCheck.provider(com.bitmovin.player.core.z.e.a(sourceUrlProvider, playerComponentImpl.scopeProvider, (Provider) sourceRouterProvider, sourceConfigProvider, playerComponentImpl.sessionProvider));
            // Reads three playlist-level bindings, namely cache, parser and metadata, plus the
            // player config and this source's config.
            this.sourceHandlerProvider = DoubleCheck.provider(com.bitmovin.player.core.l0.i.a(sourceUrlProvider, playerComponentImpl.playerConfigProvider, playlistComponentImpl.playlistCacheProvider, playlistComponentImpl.playlistParserProvider, playlistComponentImpl.playlistMetadataProvider, sourceConfigProvider));
            this.sourceBridgeProvider = DoubleCheck.provider(com.bitmovin.player.core.j.v.a(sourceUrlProvider, (Provider) sourceRouterProvider, playerComponentImpl.dispatcherProvider));
            // Depends on sourceBridgeProvider, which takes the player's dispatcherProvider.
            this.sourceWrapperProvider = DoubleCheck.provider(com.bitmovin.player.core.j.o.a((Provider) sourceRouterProvider, (Provider) sourceBridgeProvider));
            this.sourceRegistryProvider = DoubleCheck.provider(com.bitmovin.player.core.a1.g.a(sourceUrlProvider, (Provider) sourceRouterProvider));
            // Needs sourceSchedulerProvider, assigned earlier in this method.
            this.sourceTrackerProvider = DoubleCheck.provider(com.bitmovin.player.core.a1.e0.a(sourceUrlProvider, (Provider) sourceRouterProvider, (Provider) sourceSchedulerProvider, playerComponentImpl.sessionProvider));
            this.sourceIdProvider = DoubleCheck.provider(com.bitmovin.player.core.i1.o.a((Provider) sourceRouterProvider, sourceConfigProvider, playerComponentImpl.cacheProvider, playerComponentImpl.scopeProvider));
            this.sourceLoaderProvider = DoubleCheck.provider(com.bitmovin.player.core.d1.b.a(playerComponentImpl.scopeProvider, (Provider) sourceRouterProvider, sourceConfigProvider));
            this.sourceBinderProvider = DoubleCheck.provider(com.bitmovin.player.core.d1.r.a((Provider) sourceRouterProvider, sourceConfigProvider, playerComponentImpl.cacheProvider, playerComponentImpl.scopeProvider));
            this.sourcePublisherProvider = DoubleCheck.provider(com.bitmovin.player.core.d1.m.a(sourceUrlProvider, (Provider) sourceRouterProvider, playerComponentImpl.scopeProvider));
            this.sourceExtractorProvider = DoubleCheck.provider(com.bitmovin.player.core.b1.e.a(playerComponentImpl.scopeProvider, (Provider) sourceRouterProvider, sourceConfigProvider));
            this.sourceReceiverProvider = DoubleCheck.provider(com.bitmovin.player.core.b1.o.a(playerComponentImpl.scopeProvider, (Provider) sourceRouterProvider, sourceConfigProvider));
            this.sourceTrackProvider = DoubleCheck.provider(com.bitmovin.player.core.b1.k.a((Provider) sourceRouterProvider, playerComponentImpl.cacheProvider, playerComponentImpl.scopeProvider));
            this.sourcePresenterProvider = DoubleCheck.provider(com.bitmovin.player.core.c1.e.a(sourceUrlProvider, (Provider) sourceRouterProvider, playerComponentImpl.scopeProvider));
            this.sourceNotifierProvider = DoubleCheck.provider(com.bitmovin.player.core.a1.c.a(sourceUrlProvider, playerComponentImpl.scopeProvider, playlistComponentImpl.playlistParserProvider, (Provider) sourceRouterProvider, sourceConfigProvider, playerComponentImpl.sessionProvider));
            // getSourceController returns this binding. It takes thirty-one providers, nearly all
            // source bindings plus the player's sessionProvider and the playlist's encoder.
            // Because many are raw-cast, their order must be kept by hand to match the factory's
            // parameters.
            this.sourceControllerProvider = DoubleCheck.provider(d1.a(playerComponentImpl.sessionProvider, (Provider) sourceRouterProvider, playlistComponentImpl.playlistEncoderProvider, sourceTimelineProvider, (Provider) sourceBufferProvider, (Provider) sourceResolverProvider, sourceEmitterProvider, (Provider) sourceGeneratorProvider, sourceQualityProvider, sourceRelayProvider, (Provider) sourceValidatorProvider, (Provider) sourceCollectorProvider, sourceLiveProvider, (Provider) sourceResultProvider, (Provider) sourceHandlerProvider, sourceSessionProvider, (Provider) sourceWrapperProvider, sourceFilterProvider, (Provider) sourceRegistryProvider, sourceTrackerProvider, sourceIdProvider, sourceLoaderProvider, sourceBinderProvider, sourcePublisherProvider, (Provider) sourceCacheProvider, sourceExtractorProvider, sourceReceiverProvider, sourceTrackProvider, sourcePresenterProvider, (Provider) sourceAudioProvider, sourceNotifierProvider));
        }

        private SourceComponentImpl(PlayerComponentImpl playerComponentImpl,
                PlaylistComponentImpl playlistComponentImpl, String url,
                com.bitmovin.player.core.a0.a options) {
            // Both parent references must be stored before initialize, whose router line
            // dereferences playlistComponentImpl. Reversing these steps would throw a
            // NullPointerException.
            this.playerComponentImpl = playerComponentImpl;
            this.playlistComponentImpl = playlistComponentImpl;
            initialize(url, options);
        }

        /**
         * Returns the same cached controller on every call for this source. The first call
         * resolves its thirty-one inputs and whatever they depend on across all three levels.
         */
        @Override
        public com.bitmovin.player.core.l.c1 getSourceController() {
            return sourceControllerProvider.get();
        }
    }
}
