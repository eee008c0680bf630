/*
 * Robolectric tests that run the interaction pieces against the test back end's server.
 * configuredStore builds a store with configuration, identity and interaction-map reducers and
 * loads site key, touchpoint and host from string resources. The send test wraps the Retrofit
 * interaction API in the tid exchange, checks that the answer's tid lands in the store and that an
 * unknown site key fails without losing it. Another test runs the map persist epic against a
 * preferences source that cannot write the map, and a third shuts one HTTP client down before
 * repeating the send test.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import android.app.Application
import com.zalbetia.mxo.internal.configuration.Configuration
import com.zalbetia.mxo.internal.configuration.ConfigurationAction
import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.configuration.Touchpoint
import com.zalbetia.mxo.internal.configuration.addConfigurationReducer
import com.zalbetia.mxo.internal.configuration.selectConfigurationSiteKey
import com.zalbetia.mxo.internal.configuration.selectConfigurationThinstance
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.encoding.Base64
import com.zalbetia.mxo.internal.identity.addIdentityReducer
import com.zalbetia.mxo.internal.identity.selectIdentityTid
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.http.okhttp.okHttpClient
import com.zalbetia.mxo.internal.network.http.retrofit.httpApiFactoryRetrofit
import com.zalbetia.mxo.internal.runtime.TID
import com.zalbetia.mxo.internal.preferences.PreferencesThunderhead
import com.zalbetia.mxo.internal.runtime.deviceinformation.DeviceInformation
import com.zalbetia.mxo.internal.runtime.interactionmap.InteractionMapAction
import com.zalbetia.mxo.internal.runtime.interactionmap.InteractionMapImpl
import com.zalbetia.mxo.internal.runtime.interactionmap.InteractionMapPreferencesWritableDataSource
import com.zalbetia.mxo.internal.runtime.interactionmap.addInteractionMapReducer
import com.zalbetia.mxo.internal.runtime.interactionmap.interactionMapPersistEpic
import com.zalbetia.mxo.internal.serialization.commonJsonFormat
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyInteractionMap
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.createStore
import io.velbetia.gamechanger.R
import io.velbetia.gamechanger.TestBackend
import java.net.URI
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The SDK's own start stays disabled (its integrity check fails), so the runtime pieces are built
 * here as ServiceFactoryRuntime wires them: the Retrofit interaction API on the configured host,
 * under the tid exchange of its delayer chain. The MXO server is the back-end stand-in
 * (thunderhead/one/rt/api/4.0.0/interaction/<site key>.post.json).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InteractionSendTest {

    /**
     * Each call gives a fresh store, so tests share no state through it; the configuration update
     * makes the site key and thinstance selectors non-null for the !! calls below.
     */
    private fun configuredStore() = RuntimeEnvironment.getApplication().let { app ->
        val reducers = CombinedReducerBuilder().apply { addConfigurationReducer(); addIdentityReducer(); addInteractionMapReducer() }
        createStore(ThunderheadState(), ThunderheadState(), Logger, false, reducers.combined).apply {
            dispatch(ConfigurationAction.ConfigurationUpdate(Configuration(
                SiteKey(app.getString(R.string.thunderhead_site_key)),
                Touchpoint(uri = URI(app.getString(R.string.thunderhead_touchpoint))),
                Thinstance(URI(app.getString(R.string.thunderhead_host))))))
        }
    }

    @Test
    fun anInteractionSentToTheConfiguredServerAppliesItsAnswer() = runBlocking {
        TestBackend.dataDir()
        val store = configuredStore()

        // The base URL is the configured host; !! makes a missing configuration or a failed
        // factory throw and fail the test at this point.
        val api = httpApiFactoryRetrofit(
            selectConfigurationThinstance(store.state)!!.value.toURL(),
            okHttpClient(Logger, CoroutineDispatchers) { logger(Logger) },
            Json(commonJsonFormat()) {},
            Logger
        )!!.create(InteractionHttpApiRetrofit::class.java)
        // The Retrofit exchange makes the HTTP call, and the tid exchange around it reads and
        // writes the tid in the store.
        val exchange = InteractionExchangeTid(InteractionExchangeRetrofit(api, Base64, Logger), store, Logger)
        // A real-time interaction for the home path, carrying the configured site key and this
        // device's information.
        val sent = CustomerInteractionData.RealtimeCustomerInteractionData(
            Interaction(URI("app://sportsclub/home")), selectConfigurationSiteKey(store.state)!!, DeviceInformation())

        // Any other answer type makes this cast throw ClassCastException and fail the test.
        val answer = exchange.exchange(sent) as BrandInteractionData.SuccessInteractionData

        val tid = TID("8f0c2a1e-5d7b-4c3a-9e61-2b4d6f8a0c13")
        // The tid from the server's answer is now the store's identity tid.
        assertEquals(tid, selectIdentityTid(store.state))
        // The answer carries exactly one optimization point, whose data is an empty action list.
        assertEquals("{\"actions\":[]}", answer.optimizationPoints.single().data.value)

        // A site key the server does not know is refused: a failure, and the kept tid stays.
        val refused = exchange.exchange(sent.copy(sitekey = SiteKey("no-such-site")))
        // copy changes only the site key, so the refusal is down to that key alone.
        assertTrue(refused is BrandInteractionData.FailureData)
        // The failure leaves the tid from the first exchange in place.
        assertEquals(tid, selectIdentityTid(store.state))
    }

    @Test
    fun anInteractionMapThatCannotBeStoredIsAPersistFailure() = runBlocking {
        val store = configuredStore()
        // Puts a fetched map into the store so the epic has something to persist.
        store.dispatch(InteractionMapAction.InteractionMapFetchSuccess(InteractionMapImpl()))
        // The common format alone has no serializer for the map, so the write is refused.
        val source = InteractionMapPreferencesWritableDataSource(
            PreferencesThunderhead(RuntimeEnvironment.getApplication(), Logger), Json(commonJsonFormat()) {}, Logger)
        // The epic finds the data source through this locator under the local-source key.
        val locator = object : ServiceLocator() {}.apply { register(ServiceLocatorKeyInteractionMap.INTERACTION_MAP_LOCAL_SOURCE, source) }
        // single() requires the epic to emit exactly one action for the one success action fed in;
        // none or several would throw.
        val answer = interactionMapPersistEpic(CoroutineDispatchers, Logger)(
            locator, flowOf(InteractionMapAction.InteractionMapFetchSuccess()), { store.state }).single()
        assertTrue(answer is InteractionMapAction.InteractionMapPersistFailure)
    }

    @Test
    fun shuttingDownAnotherClientLeavesThisOneSending() {
        // Every client is built from the one default client.
        okHttpClient(Logger, CoroutineDispatchers).shutdown()
        // Reruns the full send test afterwards, so it passes only if requests still go through
        // once that client is shut down.
        anInteractionSentToTheConfiguredServerAppliesItsAnswer()
    }
}
