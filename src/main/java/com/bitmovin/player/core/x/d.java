/*
 * Builds the object graph behind a Player in three nested scopes: a player component holding the
 * configs, the Context and player-wide singletons; a playlist component created per
 * PlaylistConfig; and a source component created per source id and options. Creation runs
 * top-down: a() hands out a factory whose a(...) builds the player component, whose a() yields a
 * playlist factory, whose components in turn yield a source factory. Each component wires all of
 * its providers inside its constructor. Child components keep a reference to their parents and
 * read the parents' provider fields directly, so parent-scoped instances are shared by every child
 * while each child memoizes its own.
 */
package com.bitmovin.player.core.x;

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
import com.bitmovin.player.core.a1.a0;
import com.bitmovin.player.core.ads.w;
import com.bitmovin.player.core.ads.y;
import com.bitmovin.player.core.vast.x;
import com.bitmovin.player.core.vast.z;
import com.bitmovin.player.core.ima.d0;
import com.bitmovin.player.core.ima.e0;
import com.bitmovin.player.core.j.s;
import com.bitmovin.player.core.j.t;
import com.bitmovin.player.core.k.a1;
import com.bitmovin.player.core.k.c1;
import com.bitmovin.player.core.k.f0;
import com.bitmovin.player.core.k.g0;
import com.bitmovin.player.core.k.r0;
import com.bitmovin.player.core.k.t0;
import com.bitmovin.player.core.k.v;
import com.bitmovin.player.core.k.v0;
import com.bitmovin.player.core.k.w0;
import com.bitmovin.player.core.k.x0;
import com.bitmovin.player.core.k.z0;
import com.bitmovin.player.core.l.b0;
import com.bitmovin.player.core.l.d1;
import com.bitmovin.player.core.l.f1;
import com.bitmovin.player.core.l.h0;
import com.bitmovin.player.core.l.j0;
import com.bitmovin.player.core.l.k0;
import com.bitmovin.player.core.l.n0;
import com.bitmovin.player.core.l.p0;
import com.bitmovin.player.core.l.q0;
import com.bitmovin.player.core.l.s0;
import com.bitmovin.player.core.l.u;
import com.bitmovin.player.core.l.u0;
import com.bitmovin.player.core.l.y0;
import com.bitmovin.player.core.livelatency.c0;
import com.bitmovin.player.core.livelatency.i0;
import com.bitmovin.player.core.livelatency.m0;
import com.bitmovin.player.core.livelatency.o0;
import com.bitmovin.player.core.y.b1;
import com.bitmovin.player.core.y.e1;
import com.bitmovin.player.core.y.g1;
import com.bitmovin.player.core.y.i1;
import com.bitmovin.player.core.y.k1;
import com.bitmovin.player.core.y.l1;
import com.bitmovin.player.core.y.p1;
import com.bitmovin.player.core.y.r1;
import com.bitmovin.vastclient.internal.VastClient;
import com.google.android.gms.cast.framework.CastContext;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Dagger wiring for the player, playlist and source scopes.
public final class d {
    /**
     * Each call returns a fresh factory. The factory holds no state, so every later a(...) call on
     * it builds an independent player graph with its own singletons; nothing is shared between two
     * player components.
     */
    public static m.a a() {
        return new b();
    }

    /**
     * Factory for the player component; it only validates its inputs and forwards them.
     */
    private static final class b implements m.a {
        /**
         * Preconditions.checkNotNull throws NullPointerException on a null argument, so a missing
         * context, config, options or source config fails here rather than later inside some
         * provider's get(). Both module objects are created anew for every component.
         * androidModule later supplies the Looper, Handler, SharedPreferences and AssetManager
         * factories, and module supplies the factory behind I.
         */
        @Override
        public m a(Context context, PlayerConfig config, b0 playerOptions,
                com.bitmovin.player.core.b0.g sourceConfig) {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(config);
            Preconditions.checkNotNull(playerOptions);
            Preconditions.checkNotNull(sourceConfig);
            return new e(new com.bitmovin.player.core.y.g(), new com.bitmovin.player.core.y.a(), context, config,
                    playerOptions, sourceConfig);
        }
    }

    // Player scope: singletons shared by every playlist and source.
    private static final class e implements m {
        /**
         * Every provider field below is assigned once, inside a(...) during construction. Child
         * components read many of them directly through their reference to this component, for
         * example d_2 reads a.i_2 and a.f_3, and g reads a.l_2 and a.x.
         */
        private Provider<p0> A;
        private Provider<com.bitmovin.player.core.z.j> B;
        private Provider<com.bitmovin.player.core.c2.c> C;
        private Provider<VrRenderer> D;
        private Provider<com.bitmovin.player.core.a2.l> E;
        private Provider<com.bitmovin.player.core.a2.f> F;
        private Provider<com.bitmovin.player.core.v1.e> G;
        private Provider<com.bitmovin.player.core.z0.b> H;
        private Provider<com.bitmovin.player.core.b.k> I;
        private Provider<com.bitmovin.player.core.x1.o> J;
        private Provider<CastContext> K;
        private Provider<a1> L;
        private Provider<f0> M;
        private Provider<com.bitmovin.player.core.a0.h> N;
        private Provider<com.bitmovin.player.core.k.q> O;
        private Provider<r0> P;
        private Provider<com.bitmovin.player.core.a.b> Q;
        private Provider<com.bitmovin.player.core.x1.k> R;
        private Provider<com.bitmovin.player.core.x1.e> S;
        private Provider<d0> T;
        private Provider<SharedPreferences> U;
        private Provider<AssetManager> V;
        private Provider<com.bitmovin.player.core.n0.f> W;
        /**
         * Wraps the PlayerConfig. The same name means something else in the child classes: in d_2,
         * b_3 is that playlist component itself, and in g it is the parent playlist component. So
         * a.b_3 inside a child always means this PlayerConfig provider.
         */
        private Provider<PlayerConfig> b_3;
        /**
         * Wraps the Context passed to b.a. In d_2, c_3 instead wraps the PlaylistConfig, and in g
         * it is the source component itself.
         */
        private Provider<Context> c_3;
        private Provider<Looper> d_3;
        private Provider<Handler> e_3;
        private Provider<com.bitmovin.player.core.a0.f> f_3;
        private Provider<com.bitmovin.player.core.o.i> g_3;
        private Provider<com.bitmovin.player.core.o.r> h_2;
        private Provider<com.bitmovin.player.core.o.d> i_2;
        private Provider<com.bitmovin.player.core.l.b> j_2;
        private Provider<com.bitmovin.player.core.v.a> k_3;
        /**
         * This ScopeProvider provider is handed to children as a.l_2. Every playlist and source
         * that takes one therefore receives this same memoized instance rather than a scope of its
         * own.
         */
        private Provider<ScopeProvider> l_2;
        private Provider<b0> m_2;
        private Provider<com.bitmovin.player.core.l.d> n_2;
        private Provider<com.bitmovin.player.core.n.a> o;
        private Provider<s> p;
        private Provider<com.bitmovin.player.core.u0.a.b> q_2;
        private Provider<com.bitmovin.player.core.u0.c> r;
        private Provider<com.bitmovin.player.core.b0.b> s_2;
        private Provider<com.bitmovin.player.core.c0.c> t_2;
        private Provider<com.bitmovin.player.core.c0.a> u;
        private Provider<com.bitmovin.player.core.v0.a> v;
        /**
         * Wraps the source config given at player creation; only x consumes it.
         */
        private Provider<com.bitmovin.player.core.b0.g> w;
        private Provider<com.bitmovin.player.core.b0.e> x;
        private Provider<com.bitmovin.player.core.u.e> y;
        private Provider<com.bitmovin.player.core.u.b> z;
        /**
         * Self-reference handed to each playlist factory created by a().
         */
        private final e a = this;

        @Override
        public Player getPlayer() {
            return Q.get();
        }

        /**
         * All wiring happens in this constructor, so the component is complete before b.a returns
         * it.
         */
        private e(com.bitmovin.player.core.y.g androidModule, com.bitmovin.player.core.y.a module, Context context,
                PlayerConfig config, b0 playerOptions, com.bitmovin.player.core.b0.g sourceConfig) {
            a(androidModule, module, context, config, playerOptions, sourceConfig);
        }

        /**
         * Order matters here: each factory captures the Provider fields passed to it at the moment
         * it is called. A field must be assigned before any later line passes it, and moving f_3's
         * assignment below k_3 would hand k_3's factory a null provider. InstanceFactory.create
         * wraps an object that already exists. DoubleCheck.provider wraps a factory so that the
         * object is created on the first get() and cached afterwards, making it one instance per
         * component. The raw (Provider) casts are unchecked conversions, which the annotation
         * silences.
         */
        @SuppressWarnings(
                "unchecked"
        )
        private void a(com.bitmovin.player.core.y.g androidModule, com.bitmovin.player.core.y.a module,
                Context context, PlayerConfig config, b0 playerOptions,
                com.bitmovin.player.core.b0.g sourceConfig) {
            b_3 = InstanceFactory.create(config);
            c_3 = InstanceFactory.create(context);
            // The Looper provider is derived from the Context, and the Handler on the next line
            // from that Looper provider, so d_3 must precede e_3. The Handler then feeds f_3,
            // which most later providers here and in the child scopes take.
            d_3 = DoubleCheck.provider(com.bitmovin.player.core.y.j.a(androidModule, c_3));
            e_3 = DoubleCheck.provider(com.bitmovin.player.core.y.i.a(androidModule, d_3));
            f_3 = DoubleCheck.provider(com.bitmovin.player.core.a0.g.a(e_3));
            g_3 = DoubleCheck.provider(com.bitmovin.player.core.o.k.a());
            // h_2 is derived from the PlayerConfig alone. i_2 combines g_3 and h_2 and is the base
            // of a chain used below: each playlist's e_3 combines a.i_2 with its own d_3, and each
            // source's f_3 combines that playlist's e_3 with its own e_3.
            h_2 = DoubleCheck.provider(e1.a(b_3));
            i_2 = DoubleCheck.provider(com.bitmovin.player.core.o.e.a((Provider) g_3, (Provider) h_2));
            j_2 = DoubleCheck.provider(com.bitmovin.player.core.l.c.a(c_3, b_3));
            k_3 = DoubleCheck.provider(com.bitmovin.player.core.v.b.a(c_3, (Provider) f_3));
            l_2 = DoubleCheck.provider(com.bitmovin.player.core.y.n.a());
            // The player options enter here. Within this class they are consumed only by o;
            // playlist components also read them as a.m_2.
            m_2 = InstanceFactory.create(playerOptions);
            n_2 = DoubleCheck.provider(com.bitmovin.player.core.l.f.a(l_2));
            // o takes l_2, f_3, m_2, j_2, k_3 and n_2, which is why n_2 is assigned on the line
            // just above.
            o = DoubleCheck.provider(com.bitmovin.player.core.n.c.a(l_2, (Provider) f_3, m_2, (Provider) j_2,
                    (Provider) k_3, (Provider) n_2));
            p = DoubleCheck.provider(t.a((Provider) i_2));
            q_2 = DoubleCheck.provider(com.bitmovin.player.core.u0.b.a(b_3));
            r = DoubleCheck.provider(com.bitmovin.player.core.u0.d.a(c_3, (Provider) q_2));
            s_2 = DoubleCheck.provider(com.bitmovin.player.core.b0.c.a());
            t_2 = DoubleCheck.provider(com.bitmovin.player.core.c0.d.a());
            u = DoubleCheck.provider(com.bitmovin.player.core.c0.b.a(t_2));
            v = DoubleCheck.provider(com.bitmovin.player.core.v0.b.a());
            // The source config enters the graph only here and is consumed by x. Because x also
            // takes c_3, i_2, l_2, r, s_2, u and v, all of them are assigned before this point.
            w = InstanceFactory.create(sourceConfig);
            x = DoubleCheck.provider(com.bitmovin.player.core.b0.f.a(c_3, (Provider) i_2, l_2, r, s_2, u, v,
                    (Provider) w));
            y = DoubleCheck.provider(com.bitmovin.player.core.u.f.a());
            z = DoubleCheck.provider(com.bitmovin.player.core.u.c.a((Provider) f_3, (Provider) j_2, (Provider) y));
            A = DoubleCheck.provider(q0.a(l_2, (Provider) i_2, (Provider) f_3, (Provider) x));
            B = DoubleCheck.provider(com.bitmovin.player.core.z.l.a());
            C = DoubleCheck.provider(com.bitmovin.player.core.c2.d.a(c_3, (Provider) f_3));
            // The VrRenderer is created without inputs. E wraps it, and F then combines f_3, C and
            // E, so C, D and E must all exist before F.
            D = DoubleCheck.provider(r1.a());
            E = DoubleCheck.provider(com.bitmovin.player.core.a2.m.a(D));
            F = DoubleCheck.provider(com.bitmovin.player.core.a2.g.a((Provider) f_3, (Provider) C, (Provider) E));
            G = DoubleCheck.provider(com.bitmovin.player.core.v1.f.a((Provider) f_3));
            H = DoubleCheck.provider(com.bitmovin.player.core.z0.c.a((Provider) f_3));
            I = DoubleCheck.provider(com.bitmovin.player.core.y.b.a(module));
            J = DoubleCheck.provider(com.bitmovin.player.core.x1.q.a());
            // The CastContext is derived from J and the Context. It feeds both L and P, so within
            // one player both receive the same memoized CastContext.
            K = DoubleCheck.provider(g1.a(J, c_3));
            L = DoubleCheck.provider(c1.a(l_2, (Provider) i_2, (Provider) f_3, (Provider) K));
            M = DoubleCheck.provider(g0.a(e_3, (Provider) f_3));
            N = DoubleCheck.provider(com.bitmovin.player.core.a0.i.a(e_3));
            O = DoubleCheck.provider(com.bitmovin.player.core.k.s.a((Provider) i_2, (Provider) f_3,
                    (Provider) N));
            P = DoubleCheck.provider(t0.a(K, (Provider) O));
            // The Player takes nineteen providers, from b_3 through P, all assigned above; that is
            // why this assignment follows P. DoubleCheck makes this the single Player returned by
            // every getPlayer() call on this component.
            Q = DoubleCheck.provider(com.bitmovin.player.core.a.d.a(b_3, e_3, (Provider) f_3, (Provider) i_2,
                    (Provider) j_2, (Provider) k_3, (Provider) o, (Provider) p, (Provider) x, (Provider) z, A, B,
                    (Provider) F, G, H, I, L, (Provider) M, (Provider) P));
            // Q's factory does not receive R through W. They are wired after it for use by later
            // providers and child scopes: W takes z, d_2 reads a.R, a.S, a.T and a.U, and g reads
            // a.S, a.V and a.W.
            R = DoubleCheck.provider(com.bitmovin.player.core.x1.l.a());
            S = DoubleCheck.provider(com.bitmovin.player.core.x1.g.a(c_3));
            T = DoubleCheck.provider(e0.a());
            // SharedPreferences and AssetManager both come from androidModule applied to the same
            // Context provider.
            U = DoubleCheck.provider(com.bitmovin.player.core.y.k.a(androidModule, c_3));
            V = DoubleCheck.provider(com.bitmovin.player.core.y.h.a(androidModule, c_3));
            W = DoubleCheck.provider(com.bitmovin.player.core.n0.g.a((Provider) z));
        }

        @Override
        public h.a a() {
            return new c(a);
        }
    }

    // Playlist scope, created per PlaylistConfig.
    private static final class d_2 implements h {
        /**
         * Playlist-scope providers, with one set per d_2 instance. Two playlists from the same
         * player never share these, though both read the same parent fields through a. Unqualified
         * names belong to this playlist and a.-prefixed names to the player, and the same name
         * often holds a different type per level: f_3 here provides an l.o, but a.f_3 provides an
         * a0.f.
         */
        private Provider<z> A;
        private Provider<y0> A0;
        private Provider<com.bitmovin.player.core.d.a> B;
        private Provider<v> B0;
        private Provider<VastClient> C;
        private Provider<com.bitmovin.player.core.d1.o> C0;
        private Provider<com.bitmovin.player.core.i.h> D;
        private Provider<com.bitmovin.player.core.b1.l> D0;
        private Provider<com.bitmovin.player.core.c.p> E;
        private Provider<com.bitmovin.player.core.l.i> E0;
        private Provider<x> F;
        private Provider<com.bitmovin.player.core.x1.h> F0;
        private Provider<com.bitmovin.player.core.c.t> G;
        private Provider<com.bitmovin.player.core.e1.a> G0;
        private Provider<com.bitmovin.player.core.b.g0> H;
        private Provider<com.bitmovin.player.core.f1.a> H0;
        private Provider<com.bitmovin.player.core.g.j> I;
        private Provider<com.bitmovin.player.core.z.f> I0;
        private Provider<com.bitmovin.player.core.g.f> J;
        private Provider<com.bitmovin.player.core.g.l> K;
        private Provider<com.bitmovin.player.core.g.f0> L;
        private Provider<com.bitmovin.player.core.g.n> M;
        private Provider<w> N;
        private Provider<com.bitmovin.player.core.e.a> O;
        private Provider<y> P;
        private Provider<com.bitmovin.player.core.b.q> Q;
        private Provider<com.bitmovin.player.core.i1.j> R;
        private Provider<com.bitmovin.player.core.l.r> S;
        private Provider<com.bitmovin.player.core.z0.d> T;
        private Provider<com.bitmovin.player.core.a2.b> U;
        private Provider<com.bitmovin.player.core.l.e0> V;
        private Provider<com.bitmovin.player.core.m.a> W;
        private Provider<com.bitmovin.player.core.v1.c> X;
        private Provider<u> Y;
        private Provider<com.bitmovin.player.core.k.l> Z;
        private Provider<com.bitmovin.player.core.k.b0> a0_2;
        private Provider<w0> b0_2;
        private Provider<PlaylistConfig> c_3;
        private Provider<com.bitmovin.player.core.k.z> c0_2;
        private Provider<com.bitmovin.player.core.o.o> d_3;
        private Provider<com.bitmovin.player.core.k.x> d0_2;
        private Provider<com.bitmovin.player.core.o.b> e_3;
        private Provider<com.bitmovin.player.core.k.h> e0_2;
        private Provider<com.bitmovin.player.core.l.o> f_3;
        private Provider<com.bitmovin.player.core.k.e> f0;
        private Provider<com.bitmovin.player.core.l.m> g_3;
        private Provider<com.bitmovin.player.core.l.w0> g0_2;
        private Provider<com.bitmovin.player.core.u0.e> h_2;
        private Provider<com.bitmovin.player.core.t.o> h0;
        private Provider<h0> i_2;
        private Provider<u0> i0;
        private Provider<com.bitmovin.player.core.j.a> j_2;
        private Provider<com.bitmovin.player.core.t.f0> j0_2;
        private Provider<com.bitmovin.player.core.t.a> k_3;
        private Provider<com.bitmovin.player.core.t.e> k0;
        private Provider<com.bitmovin.player.core.t.c> l_2;
        private Provider<s0> l0;
        private Provider<com.bitmovin.player.core.t.g> m_2;
        private Provider<c0> m0_2;
        private Provider<com.bitmovin.player.core.t.i> n_2;
        private Provider<com.bitmovin.player.core.v1.a> n0;
        private Provider<com.bitmovin.player.core.t.u> o_2;
        private Provider<com.bitmovin.player.core.j.q> o0_2;
        private Provider<m0> p_2;
        private Provider<com.bitmovin.player.core.j.g> p0;
        private Provider<n0> q_2;
        private Provider<com.bitmovin.player.core.j1.d> q0;
        private Provider<com.bitmovin.player.core.t.w> r_2;
        private Provider<com.bitmovin.player.core.l0.a> r0;
        private Provider<com.bitmovin.player.core.l.c0> s;
        private Provider<a0> s0;
        private Provider<u0> t_2;
        private Provider<com.bitmovin.player.core.d1.i> t0_2;
        private Provider<com.bitmovin.player.core.d1.d> u_3;
        private Provider<k0> u0;
        private Provider<com.bitmovin.player.core.i1.c> v_2;
        private Provider<com.bitmovin.player.core.i1.h> v0_2;
        private Provider<com.bitmovin.player.core.c1.f> w_2;
        private Provider<com.bitmovin.player.core.c1.j> w0;
        private Provider<com.bitmovin.player.core.b.s> x_2;
        private Provider<com.bitmovin.player.core.k.y0> x0_2;
        private Provider<com.bitmovin.player.core.h.b> y_2;
        private Provider<com.bitmovin.player.core.k.u0> y0;
        private Provider<com.bitmovin.player.core.c.v> z;
        private Provider<com.bitmovin.player.core.a2.h> z0_2;
        /**
         * Self-reference passed to the source factory in a(), where it becomes g's b_3.
         */
        private final d_2 b_3 = this;
        private final e a;

        /**
         * The parent must be stored before a(config) runs, because the wiring reads a.b_3, a.i_2
         * and many other parent fields. With a still unset, the first such read would throw
         * NullPointerException.
         */
        private d_2(e playerComponent, PlaylistConfig config) {
            a = playerComponent;
            a(config);
        }

        @SuppressWarnings(
                "unchecked"
        )
        private void a(PlaylistConfig config) {
            c_3 = InstanceFactory.create(config);
            d_3 = DoubleCheck.provider(com.bitmovin.player.core.y.c1.a(a.b_3, c_3));
            e_3 = DoubleCheck.provider(com.bitmovin.player.core.o.c.a(a.i_2, d_3));
            // f_3 combines the player's f_3 with this playlist's e_3 and config, and g_3 builds on
            // e_3 and f_3. g_3 reaches nearly every later provider, and each source component
            // reads it as b_3.g_3.
            f_3 = DoubleCheck.provider(com.bitmovin.player.core.l.q.a(a.f_3, (Provider) e_3, c_3));
            g_3 = DoubleCheck.provider(com.bitmovin.player.core.l.n.a((Provider) e_3, (Provider) f_3));
            h_2 = DoubleCheck.provider(com.bitmovin.player.core.u0.f.a(a.i_2, (Provider) g_3));
            // i_2 is the first provider to mix many player singletons (f_3, c_3, b_3, r, x) with
            // this playlist's g_3 and h_2.
            i_2 = DoubleCheck.provider(j0.a(a.f_3, a.c_3, a.b_3, (Provider) g_3, a.r, (Provider) h_2, a.x));
            j_2 = DoubleCheck.provider(com.bitmovin.player.core.j.b.a((Provider) g_3));
            k_3 = DoubleCheck.provider(com.bitmovin.player.core.t.b.a((Provider) e_3, a.x, a.R, a.l_2, a.b_3));
            l_2 = DoubleCheck.provider(com.bitmovin.player.core.t.d.a());
            m_2 = DoubleCheck.provider(com.bitmovin.player.core.t.h.a(a.x, (Provider) k_3));
            // n_2 is assembled from k_3, l_2 and m_2 (m_2 itself built on k_3) plus player and
            // playlist providers. It is a common input below, so these three must precede it.
            n_2 = DoubleCheck.provider(com.bitmovin.player.core.t.k.a(a.l_2, (Provider) e_3, a.f_3, a.j_2, j_2, a.x,
                    (Provider) k_3, (Provider) l_2, (Provider) m_2));
            o_2 = DoubleCheck.provider(com.bitmovin.player.core.t.v.a((Provider) e_3, (Provider) g_3, a.x));
            p_2 = DoubleCheck.provider(o0.a(a.l_2, (Provider) e_3, a.b_3, a.f_3));
            q_2 = DoubleCheck.provider(com.bitmovin.player.core.l.o0.a((Provider) e_3, (Provider) g_3, (Provider) n_2));
            r_2 = DoubleCheck.provider(com.bitmovin.player.core.t.x.a((Provider) e_3));
            s = DoubleCheck.provider(com.bitmovin.player.core.l.d0.a(a.l_2, (Provider) e_3, a.f_3, a.j_2, a.x,
                    (Provider) g_3, (Provider) q_2, (Provider) r_2));
            // t_2 joins s and n_2. Later providers such as y_2, z, M, V, l0, n0 and B0 take it, so
            // it comes early in the wiring.
            t_2 = DoubleCheck.provider(b1.a(s, (Provider) n_2));
            u_3 = DoubleCheck.provider(com.bitmovin.player.core.d1.f.a((Provider) e_3, a.f_3, a.x));
            v_2 = DoubleCheck.provider(com.bitmovin.player.core.i1.d.a(a.f_3, a.S, (Provider) g_3, a.j_2, a.x, a.r,
                    a.q_2, a.e_3));
            w_2 = DoubleCheck.provider(com.bitmovin.player.core.c1.g.a(a.f_3, (Provider) g_3, a.j_2, a.x, a.r, a.q_2,
                    a.e_3));
            x_2 = DoubleCheck.provider(com.bitmovin.player.core.b.t.a(a.f_3));
            y_2 = DoubleCheck.provider(com.bitmovin.player.core.h.c.a(a.f_3, (Provider) n_2, (Provider) e_3, a.l_2, t_2,
                    a.e_3, a.b_3));
            z = DoubleCheck.provider(com.bitmovin.player.core.c.w.a((Provider) e_3, a.f_3, (Provider) n_2, t_2));
            // The VastClient is derived from the player config through A and then B. Within this
            // playlist it is one memoized instance shared by G and O.
            A = DoubleCheck.provider(com.bitmovin.player.core.y.e.a(a.b_3));
            B = DoubleCheck.provider(com.bitmovin.player.core.d.c.a(A));
            C = DoubleCheck.provider(com.bitmovin.player.core.y.f.a(B));
            D = DoubleCheck.provider(com.bitmovin.player.core.i.i.a());
            E = DoubleCheck.provider(com.bitmovin.player.core.c.q.a(D, a.f_3));
            F = DoubleCheck.provider(com.bitmovin.player.core.c.y.a(E));
            // G needs z, C, D and F. D and F are also passed on to P and O, so all of them resolve
            // to the same instances within the playlist.
            G = DoubleCheck.provider(com.bitmovin.player.core.c.u.a(a.l_2, (Provider) n_2, a.f_3, (Provider) z,
                    (Provider) e_3, C, (Provider) D, a.b_3, (Provider) F));
            H = DoubleCheck.provider(com.bitmovin.player.core.y.d.a(a.b_3));
            I = DoubleCheck.provider(com.bitmovin.player.core.g.k.a(a.l_2));
            J = DoubleCheck.provider(com.bitmovin.player.core.g.g.a(a.l_2, a.f_3, (Provider) I));
            K = DoubleCheck.provider(com.bitmovin.player.core.g.m.a());
            L = DoubleCheck.provider(com.bitmovin.player.core.g.g0.a((Provider) e_3, a.l_2, a.b_3));
            // M draws on fourteen providers, three of them from the player scope (a.T, a.c_3, a.I)
            // that exist only at player level.
            M = DoubleCheck.provider(com.bitmovin.player.core.g.o.a(a.T, a.l_2, a.c_3, (Provider) e_3, a.f_3, a.b_3, H,
                    (Provider) n_2, t_2, a.I, (Provider) I, (Provider) J, (Provider) K, L));
            // N combines y_2, G and M and must follow all three. P takes N, D and O, and Q takes
            // P, so the order N, O, P, Q is required.
            N = DoubleCheck.provider(com.bitmovin.player.core.b.x.a(a.f_3, (Provider) y_2, (Provider) G, (Provider) M));
            O = DoubleCheck.provider(com.bitmovin.player.core.e.c.a(a.l_2, C, (Provider) D));
            P = DoubleCheck.provider(com.bitmovin.player.core.b.a0.a(a.l_2, a.c_3, (Provider) e_3, a.f_3, a.b_3,
                    (Provider) n_2, (Provider) x_2, a.I, (Provider) N, (Provider) D, O));
            Q = DoubleCheck.provider(com.bitmovin.player.core.b.r.a(a.l_2, (Provider) e_3, (Provider) P));
            R = DoubleCheck.provider(com.bitmovin.player.core.i1.l.a(a.x, a.R));
            S = DoubleCheck.provider(com.bitmovin.player.core.l.t.a(a.k_3, a.x, (Provider) g_3));
            T = DoubleCheck.provider(com.bitmovin.player.core.z0.e.a((Provider) n_2));
            U = DoubleCheck.provider(com.bitmovin.player.core.a2.c.a(a.f_3, (Provider) g_3, a.C, a.F, a.E));
            // V takes nineteen providers, three of them player-scoped (a.F, a.r, a.x). Everything
            // it receives, from o_2 through U, is assigned above.
            V = DoubleCheck.provider(com.bitmovin.player.core.l.g0.a((Provider) e_3, a.f_3, a.j_2, (Provider) n_2,
                    (Provider) o_2, p_2, t_2, (Provider) u_3, (Provider) v_2, (Provider) w_2, (Provider) P, Q,
                    (Provider) R, S, (Provider) T, (Provider) U, a.F, a.r, a.x));
            W = DoubleCheck.provider(com.bitmovin.player.core.m.c.a(a.l_2, (Provider) e_3, a.f_3, a.m_2, a.j_2, a.U,
                    a.n_2, a.R));
            X = DoubleCheck.provider(com.bitmovin.player.core.v1.d.a((Provider) e_3, a.x, a.f_3, (Provider) g_3));
            Y = DoubleCheck.provider(com.bitmovin.player.core.l.w.a((Provider) e_3, a.f_3, a.x));
            // b0_2 is built from Z and a0_2. f0 then builds on e0_2 and a0_2, and since f0 feeds
            // h0, j0_2, v0_2, w0, x0_2, y0, A0, C0 and D0, it must precede them.
            Z = DoubleCheck.provider(com.bitmovin.player.core.k.n.a(a.J, a.l_2, a.f_3));
            a0_2 = DoubleCheck.provider(com.bitmovin.player.core.k.c0.a(a.K, a.f_3, (Provider) g_3));
            b0_2 = DoubleCheck.provider(x0.a(a.b_3, a.J, (Provider) g_3, a.K, Z, (Provider) a0_2));
            c0_2 = DoubleCheck.provider(com.bitmovin.player.core.k.a0.a(a.f_3, (Provider) X));
            d0_2 = DoubleCheck.provider(com.bitmovin.player.core.k.y.a((Provider) a0_2, (Provider) c0_2));
            e0_2 = DoubleCheck.provider(com.bitmovin.player.core.k.j.a(a.K, (Provider) d0_2, a.N, a.f_3, a.e_3));
            f0 = DoubleCheck.provider(com.bitmovin.player.core.k.g.a(a.K, a.e_3, a.f_3, (Provider) g_3, e0_2,
                    (Provider) a0_2));
            g0_2 = DoubleCheck.provider(com.bitmovin.player.core.l.x0.a((Provider) e_3, (Provider) g_3, b0_2, a.K,
                    (Provider) f0, a.e_3, a.f_3, a.j_2));
            h0 = DoubleCheck.provider(com.bitmovin.player.core.t.q.a((Provider) f0, a.f_3, a.j_2));
            // i0 joins g0_2 and h0. It is passed to l0, n0 and A0, so all of those share this one
            // instance.
            i0 = DoubleCheck.provider(i1.a(g0_2, (Provider) h0));
            j0_2 = DoubleCheck.provider(com.bitmovin.player.core.t.g0.a((Provider) f0));
            k0 = DoubleCheck.provider(com.bitmovin.player.core.t.f.a(a.l_2, (Provider) e_3, (Provider) o_2,
                    (Provider) j0_2));
            l0 = DoubleCheck.provider(com.bitmovin.player.core.l.t0.a(a.l_2, (Provider) e_3, a.f_3, t_2, i0,
                    (Provider) k0));
            m0_2 = DoubleCheck.provider(com.bitmovin.player.core.t.e0.a(a.l_2, (Provider) e_3, a.f_3, (Provider) g_3,
                    a.x, (Provider) k0));
            n0 = DoubleCheck.provider(com.bitmovin.player.core.v1.b.a((Provider) e_3, (Provider) f_3, (Provider) g_3,
                    a.f_3, i_2, b0_2, t_2, i0));
            o0_2 = DoubleCheck.provider(com.bitmovin.player.core.j.r.a((Provider) g_3, a.p));
            p0 = DoubleCheck.provider(com.bitmovin.player.core.j.h.a(a.l_2, (Provider) e_3, a.s_2));
            q0 = DoubleCheck.provider(com.bitmovin.player.core.j1.e.a(a.l_2, (Provider) e_3, a.f_3, (Provider) g_3, a.x));
            r0 = DoubleCheck.provider(com.bitmovin.player.core.l0.b.a((Provider) e_3, (Provider) g_3, a.x));
            s0 = DoubleCheck.provider(com.bitmovin.player.core.a1.b0.a(a.l_2, (Provider) e_3, (Provider) g_3, a.f_3,
                    a.x));
            t0_2 = DoubleCheck.provider(com.bitmovin.player.core.d1.j.a((Provider) e_3, a.l_2, (Provider) u_3));
            u0 = DoubleCheck.provider(com.bitmovin.player.core.l.m0.a((Provider) e_3, a.b_3, (Provider) g_3, a.l_2,
                    (Provider) q_2, (Provider) r_2, (Provider) k_3));
            v0_2 = DoubleCheck.provider(com.bitmovin.player.core.i1.i.a((Provider) f0, a.f_3, (Provider) g_3));
            w0 = DoubleCheck.provider(com.bitmovin.player.core.c1.k.a((Provider) f0, a.f_3, (Provider) g_3));
            x0_2 = DoubleCheck.provider(z0.a((Provider) e_3, (Provider) f0));
            y0 = DoubleCheck.provider(v0.a((Provider) e_3, (Provider) f0));
            z0_2 = DoubleCheck.provider(com.bitmovin.player.core.a2.i.a());
            // A0 takes seventeen providers, ranging from player singletons (a.K, a.f_3, a.j_2) to
            // f0 and its dependants, and then feeds both B0 and E0.
            A0 = DoubleCheck.provider(com.bitmovin.player.core.l.a1.a((Provider) e_3, a.K, (Provider) f0, a.f_3, a.j_2,
                    (Provider) h0, (Provider) j0_2, i0, (Provider) v0_2, (Provider) w0, x0_2, y0, (Provider) T,
                    (Provider) z0_2, (Provider) c0_2, (Provider) a0_2, e0_2));
            // B0 combines V, A0, b0_2 and n0 with the player's N; E0 on the next lines takes B0,
            // so B0 must come first.
            B0 = DoubleCheck.provider(com.bitmovin.player.core.k.w.a((Provider) e_3, a.f_3, (Provider) g_3,
                    (Provider) n0, t_2, V, b0_2, A0, a.N));
            C0 = DoubleCheck.provider(com.bitmovin.player.core.d1.p.a(a.l_2, (Provider) e_3, (Provider) f0));
            D0 = DoubleCheck.provider(com.bitmovin.player.core.b1.m.a(a.l_2, (Provider) e_3, (Provider) f0));
            // E0 takes twenty-seven providers, so it is placed after all of them. Its first get(),
            // made through c(), is what creates most of this playlist's memoized objects.
            E0 = DoubleCheck.provider(com.bitmovin.player.core.l.j.a(c_3, (Provider) e_3, a.f_3, (Provider) f_3,
                    (Provider) g_3, i_2, V, (Provider) W, (Provider) X, Y, l0, m0_2, (Provider) n0, (Provider) o0_2, p0,
                    (Provider) q0, r0, s0, t0_2, (Provider) k0, u0, a.M, b0_2, A0, B0, C0, D0));
            // E0 does not receive F0 through I0. They are wired last because source components
            // read them as b_3.F0, b_3.H0 and b_3.I0. H0 is built on G0, so G0 precedes it.
            F0 = DoubleCheck.provider(com.bitmovin.player.core.x1.j.a());
            G0 = DoubleCheck.provider(com.bitmovin.player.core.e1.b.a());
            H0 = DoubleCheck.provider(com.bitmovin.player.core.f1.d.a(G0));
            I0 = DoubleCheck.provider(com.bitmovin.player.core.z.g.a(a.B, a.c_3, a.j_2, a.f_3));
        }

        @Override
        public f1 b() {
            return f_3.get();
        }

        @Override
        public com.bitmovin.player.core.l.v0 c() {
            return E0.get();
        }

        @Override
        public r.a a() {
            return new f(a, b_3);
        }
    }

    // Source scope, created per source id within a playlist.
    private static final class g implements r {
        /**
         * Source-scope providers, with one set per g instance. Unqualified names belong to this
         * source, a. names the player component and b_3 the playlist component.
         */
        private Provider<WebvttParser> A;
        private Provider<com.bitmovin.player.core.h1.a> B;
        private Provider<com.bitmovin.player.core.h1.e> C;
        private Provider<com.bitmovin.player.core.g1.a> D;
        private Provider<BaseUrlExclusionList> E;
        private Provider<com.bitmovin.player.core.n0.h> F;
        private Provider<com.bitmovin.player.core.e1.e> G;
        private Provider<com.bitmovin.player.core.x1.x<com.bitmovin.player.core.j1.j>> H;
        private Provider<com.bitmovin.player.core.x1.x<com.bitmovin.player.core.j1.j>> I;
        private Provider<com.bitmovin.player.core.x1.x<com.bitmovin.player.core.j1.j>> J;
        private Provider<com.bitmovin.player.core.x1.f0<com.bitmovin.player.core.j1.j>> K;
        private Provider<com.bitmovin.player.core.p0.d> L;
        private Provider<com.bitmovin.player.core.p0.g> M;
        private Provider<com.bitmovin.player.core.p0.j> N;
        private Provider<com.bitmovin.player.core.a1.o> O;
        private Provider<com.bitmovin.player.core.p0.f> P;
        private Provider<com.bitmovin.player.core.i1.a> Q;
        private Provider<com.bitmovin.player.core.j1.a> R;
        private Provider<com.bitmovin.player.core.j1.f> S;
        private Provider<com.bitmovin.player.core.k1.p> T;
        private Provider<com.bitmovin.player.core.k1.j> U;
        private Provider<com.bitmovin.player.core.k1.l> V;
        private Provider<com.bitmovin.player.core.k1.n> W;
        private Provider<i0> X;
        private Provider<com.bitmovin.player.core.z.c> Y;
        private Provider<com.bitmovin.player.core.l0.h> Z;
        private Provider<com.bitmovin.player.core.j.u> a0;
        private Provider<com.bitmovin.player.core.j.n> b0;
        private Provider<com.bitmovin.player.core.a1.f> c0;
        private Provider<String> d_3;
        private Provider<com.bitmovin.player.core.a1.d0> d0;
        private Provider<com.bitmovin.player.core.o.v> e_3;
        private Provider<com.bitmovin.player.core.i1.m> e0_2;
        private Provider<com.bitmovin.player.core.o.f> f_3;
        private Provider<com.bitmovin.player.core.d1.a> f0;
        private Provider<com.bitmovin.player.core.a0.a> g_3;
        private Provider<com.bitmovin.player.core.d1.q> g0;
        private Provider<com.bitmovin.player.core.a0.s> h_2;
        private Provider<com.bitmovin.player.core.d1.k> h0;
        private Provider<com.bitmovin.player.core.t.m> i_2;
        private Provider<com.bitmovin.player.core.b1.d> i0;
        private Provider<com.bitmovin.player.core.l.g> j;
        private Provider<com.bitmovin.player.core.b1.n> j0;
        private Provider<com.bitmovin.player.core.a1.d> k_3;
        private Provider<com.bitmovin.player.core.b1.j> k0_2;
        private Provider<com.bitmovin.player.core.v.c> l_2;
        private Provider<com.bitmovin.player.core.c1.d> l0;
        private Provider<com.bitmovin.player.core.i1.e> m_2;
        private Provider<com.bitmovin.player.core.a1.a> m0;
        private Provider<com.bitmovin.player.core.a1.k> n_2;
        private Provider<com.bitmovin.player.core.l.c1> n0;
        private Provider<com.bitmovin.player.core.d1.g> o_2;
        private Provider<com.bitmovin.player.core.c1.h> p;
        private Provider<com.bitmovin.player.core.b1.f> q_2;
        private Provider<com.bitmovin.player.core.b1.h> r_2;
        private Provider<com.bitmovin.player.core.a1.h> s;
        private Provider<com.bitmovin.player.core.l0.d> t;
        private Provider<com.bitmovin.player.core.j.j> u;
        private Provider<com.bitmovin.player.core.j.l> v_2;
        private Provider<com.bitmovin.player.core.a1.m> w;
        private Provider<com.bitmovin.player.core.l0.v> x_2;
        private Provider<com.bitmovin.player.core.e1.h> y;
        private Provider<com.bitmovin.player.core.e1.c> z;
        /**
         * Self-reference; unlike e and d_2, where c_3 wraps a config or the Context.
         */
        private final g c_3 = this;
        /**
         * The player component, read for player-wide singletons such as a.l_2, a.x and a.r.
         */
        private final e a;
        /**
         * The parent playlist component, whose e_3, g_3, c0_2, F0, H0 and I0 are read during
         * wiring.
         */
        private final d_2 b_3;

        @SuppressWarnings(
                "unchecked"
        )
        private void a(String sourceId, com.bitmovin.player.core.a0.a sourceOptions) {
            d_3 = InstanceFactory.create(sourceId);
            e_3 = DoubleCheck.provider(com.bitmovin.player.core.o.x.a(d_3));
            f_3 = DoubleCheck.provider(com.bitmovin.player.core.o.g.a(b_3.e_3, e_3));
            // The source options are wrapped as given. h_2 combines them with the player's f_3 and
            // is passed to most providers below.
            g_3 = InstanceFactory.create(sourceOptions);
            h_2 = DoubleCheck.provider(l1.a(g_3, a.f_3));
            i_2 = DoubleCheck.provider(com.bitmovin.player.core.t.n.a(a.l_2, (Provider) f_3, h_2));
            j = DoubleCheck.provider(com.bitmovin.player.core.l.h.a(d_3, h_2, (Provider) f_3, b_3.g_3));
            // k_3 comes from the player's j_2 and l_2 from the Context plus h_2. The m_2, p and
            // r_2 providers that follow all take both, so these two come first.
            k_3 = DoubleCheck.provider(com.bitmovin.player.core.a1.e.a(a.j_2));
            l_2 = DoubleCheck.provider(com.bitmovin.player.core.v.d.a(a.c_3, h_2));
            m_2 = DoubleCheck.provider(com.bitmovin.player.core.i1.f.a(d_3, b_3.g_3, (Provider) k_3, (Provider) l_2));
            n_2 = DoubleCheck.provider(com.bitmovin.player.core.a1.l.a());
            o_2 = DoubleCheck.provider(com.bitmovin.player.core.d1.h.a(a.b_3, d_3, b_3.g_3, (Provider) n_2));
            p = DoubleCheck.provider(com.bitmovin.player.core.c1.i.a(d_3, b_3.g_3, (Provider) k_3, (Provider) l_2));
            q_2 = DoubleCheck.provider(com.bitmovin.player.core.b1.g.a());
            r_2 = DoubleCheck.provider(com.bitmovin.player.core.b1.i.a(d_3, b_3.g_3, (Provider) p,
                    (Provider) l_2, (Provider) q_2));
            // s gathers m_2, o_2 and r_2. It feeds x_2 and d0, so the three sub-providers must be
            // wired before it.
            s = DoubleCheck.provider(com.bitmovin.player.core.a1.i.a(d_3, (Provider) f_3, (Provider) m_2,
                    (Provider) o_2, (Provider) r_2, h_2));
            t = DoubleCheck.provider(com.bitmovin.player.core.l0.f.a(a.j_2));
            u = DoubleCheck.provider(com.bitmovin.player.core.j.k.a(d_3, (Provider) f_3, (Provider) t));
            v_2 = DoubleCheck.provider(com.bitmovin.player.core.j.m.a(d_3, (Provider) f_3, a.l_2, (Provider) u, a.x,
                    h_2, a.J));
            w = DoubleCheck.provider(com.bitmovin.player.core.a1.n.a(d_3, (Provider) f_3, (Provider) q_2));
            // x_2 joins j, s, v_2 and w with player singletons. Its inputs t and u are wired first
            // so that v_2 can receive u.
            x_2 = DoubleCheck.provider(com.bitmovin.player.core.l0.x.a(d_3, a.l_2, (Provider) f_3, a.x, (Provider) j,
                    (Provider) s, (Provider) v_2, (Provider) w, a.r, h_2));
            y = DoubleCheck.provider(com.bitmovin.player.core.e1.i.a());
            z = DoubleCheck.provider(com.bitmovin.player.core.e1.d.a(a.V, a.l_2));
            A = DoubleCheck.provider(p1.a());
            B = DoubleCheck.provider(com.bitmovin.player.core.h1.b.a(A));
            C = DoubleCheck.provider(com.bitmovin.player.core.h1.g.a((Provider) z, (Provider) B, (Provider) l_2));
            D = DoubleCheck.provider(com.bitmovin.player.core.g1.c.a(a.l_2, (Provider) z, (Provider) l_2, b_3.F0));
            // The BaseUrlExclusionList is created without inputs and is one instance per source.
            // It reaches both F and M, so they share it.
            E = DoubleCheck.provider(k1.a());
            F = DoubleCheck.provider(com.bitmovin.player.core.n0.i.a(E));
            // G draws on fifteen providers, including b_3.H0 and b_3.F0 from the playlist. That is
            // why the playlist wires those after everything its own E0 needs.
            G = DoubleCheck.provider(com.bitmovin.player.core.e1.g.a(d_3, a.l_2, (Provider) f_3, h_2, b_3.g_3, a.b_3,
                    a.x, a.S, (Provider) l_2, (Provider) y, C, D, b_3.H0, b_3.F0, (Provider) F));
            H = DoubleCheck.provider(com.bitmovin.player.core.y.x0.a());
            I = DoubleCheck.provider(com.bitmovin.player.core.y.v0.a());
            J = DoubleCheck.provider(com.bitmovin.player.core.y.w0.a());
            K = DoubleCheck.provider(com.bitmovin.player.core.y.y0.a(H, I, (Provider) J));
            L = DoubleCheck.provider(com.bitmovin.player.core.p0.e.a(a.c_3, a.j_2, a.v));
            M = DoubleCheck.provider(com.bitmovin.player.core.p0.h.a(a.j_2, a.W, t, E, h_2));
            N = DoubleCheck.provider(com.bitmovin.player.core.p0.k.a((Provider) l_2, a.x));
            O = DoubleCheck.provider(com.bitmovin.player.core.a1.q.a(d_3, (Provider) f_3, h_2));
            // P combines the x_2, L, M, N and O assembled just above with the player's b_3 and e_3
            // and the playlist's g_3.
            P = DoubleCheck.provider(com.bitmovin.player.core.p0.i.a(d_3, a.b_3, a.e_3, b_3.g_3, (Provider) x_2,
                    (Provider) L, (Provider) M, (Provider) N, O));
            Q = DoubleCheck.provider(com.bitmovin.player.core.i1.b.a(a.l_2, (Provider) f_3, h_2));
            R = DoubleCheck.provider(com.bitmovin.player.core.j1.c.a(a.l_2, d_3, (Provider) f_3, h_2, a.x, J));
            S = DoubleCheck.provider(com.bitmovin.player.core.j1.g.a(d_3, a.l_2, (Provider) f_3, h_2, a.x, H));
            T = DoubleCheck.provider(com.bitmovin.player.core.k1.q.a(b_3.F0));
            U = DoubleCheck.provider(com.bitmovin.player.core.k1.k.a());
            V = DoubleCheck.provider(com.bitmovin.player.core.k1.m.a((Provider) T, (Provider) U));
            W = DoubleCheck.provider(com.bitmovin.player.core.k1.o.a(d_3, a.l_2, (Provider) f_3, h_2, a.x, I,
                    (Provider) V, (Provider) l_2));
            X = DoubleCheck.provider(com.bitmovin.player.core.t.k0.a(d_3, (Provider) f_3, h_2, a.x));
            Y = DoubleCheck.provider(com.bitmovin.player.core.z.e.a(d_3, a.l_2, (Provider) f_3, h_2, a.x));
            Z = DoubleCheck.provider(com.bitmovin.player.core.l0.i.a(d_3, a.b_3, b_3.e_3, b_3.g_3, b_3.I0, h_2));
            a0 = DoubleCheck.provider(com.bitmovin.player.core.j.v.a(d_3, (Provider) f_3, a.s_2));
            b0 = DoubleCheck.provider(com.bitmovin.player.core.j.o.a((Provider) f_3, (Provider) a0));
            c0 = DoubleCheck.provider(com.bitmovin.player.core.a1.g.a(d_3, (Provider) f_3));
            d0 = DoubleCheck.provider(com.bitmovin.player.core.a1.e0.a(d_3, (Provider) f_3, (Provider) s, a.x));
            e0_2 = DoubleCheck.provider(com.bitmovin.player.core.i1.o.a((Provider) f_3, h_2, a.r, a.l_2));
            f0 = DoubleCheck.provider(com.bitmovin.player.core.d1.b.a(a.l_2, (Provider) f_3, h_2));
            g0 = DoubleCheck.provider(com.bitmovin.player.core.d1.r.a((Provider) f_3, h_2, a.r, a.l_2));
            h0 = DoubleCheck.provider(com.bitmovin.player.core.d1.m.a(d_3, (Provider) f_3, a.l_2));
            i0 = DoubleCheck.provider(com.bitmovin.player.core.b1.e.a(a.l_2, (Provider) f_3, h_2));
            j0 = DoubleCheck.provider(com.bitmovin.player.core.b1.o.a(a.l_2, (Provider) f_3, h_2));
            k0_2 = DoubleCheck.provider(com.bitmovin.player.core.b1.k.a((Provider) f_3, a.r, a.l_2));
            l0 = DoubleCheck.provider(com.bitmovin.player.core.c1.e.a(d_3, (Provider) f_3, a.l_2));
            m0 = DoubleCheck.provider(com.bitmovin.player.core.a1.c.a(d_3, a.l_2, b_3.g_3, (Provider) f_3, h_2, a.x));
            // n0 takes thirty-one providers, drawn from the player (a.x), the playlist (b_3.c0_2)
            // and nearly every provider in this scope. It is therefore assigned last. a() exposes
            // it, and its first get() creates most of this source's objects.
            n0 = DoubleCheck.provider(d1.a(a.x, (Provider) f_3, b_3.c0_2, i_2, (Provider) x_2, (Provider) G, K,
                    (Provider) P, Q, R, (Provider) S, (Provider) W, X, (Provider) Y, (Provider) Z, t, (Provider) b0, O,
                    (Provider) c0, d0, e0_2, f0, g0, h0, (Provider) q_2, i0, j0, k0_2, l0, (Provider) l_2, m0));
        }

        /**
         * Both parents are stored before a(...) runs, since the wiring reads a.* and b_3.* fields
         * immediately.
         */
        private g(e playerComponent, d_2 playlistComponent, String sourceId,
                com.bitmovin.player.core.a0.a sourceOptions) {
            a = playerComponent;
            this.b_3 = playlistComponent;
            a(sourceId, sourceOptions);
        }

        @Override
        public com.bitmovin.player.core.l.c1 a() {
            return n0.get();
        }
    }

    /**
     * Factory for source components, holding the player and playlist they belong to.
     */
    private static final class f implements r.a {
        private final e a;
        private final d_2 b;

        @Override
        public r a(String sourceId, com.bitmovin.player.core.a0.a sourceOptions) {
            Preconditions.checkNotNull(sourceId);
            Preconditions.checkNotNull(sourceOptions);
            return new g(a, b, sourceId, sourceOptions);
        }

        /**
         * Stores both parents; every g created here receives them unchanged.
         */
        private f(e playerComponent, d_2 playlistComponent) {
            a = playerComponent;
            b = playlistComponent;
        }
    }

    /**
     * Factory for playlist components, bound to one player component.
     */
    private static final class c implements h.a {
        private final e a;

        @Override
        public h a(PlaylistConfig config) {
            Preconditions.checkNotNull(config);
            return new d_2(a, config);
        }

        /**
         * Keeps the player component that every playlist created here will read from.
         */
        private c(e playerComponent) {
            a = playerComponent;
        }
    }
}
