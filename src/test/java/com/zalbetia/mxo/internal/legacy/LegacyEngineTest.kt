/*
 * Drives the legacy notification path under Robolectric. start() builds a fresh locator and store,
 * installs the locator globally and hooks the legacy context and lifecycle binder into the
 * application, so every activity a test builds later is seen. Each test dispatches a crafted
 * InteractionSendResult. The epics turn its optimization point into a banner on the matching
 * screen and its capture point into a cached tracker. That work runs on coroutine dispatchers, so
 * results are polled with await.
 */
package com.zalbetia.mxo.internal.legacy

import android.app.Activity
import android.app.Application
import android.app.ListActivity
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.zalbetia.mxo.internal.activitylifecycle.addActivityLifecycleReducer
import com.zalbetia.mxo.internal.configuration.Configuration
import com.zalbetia.mxo.internal.configuration.ConfigurationAction
import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.configuration.addConfigurationReducer
import com.zalbetia.mxo.internal.configuration.addSdkModeReducer
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.PointPath
import com.zalbetia.mxo.internal.runtime.TID
import com.zalbetia.mxo.internal.runtime.capture.activity.CaptureActivityPoint
import com.zalbetia.mxo.internal.runtime.capture.activity.CaptureActivityPointId
import com.zalbetia.mxo.internal.runtime.deviceinformation.DeviceInformation
import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData
import com.zalbetia.mxo.internal.runtime.interaction.CustomerInteractionData
import com.zalbetia.mxo.internal.runtime.interaction.Interaction
import com.zalbetia.mxo.internal.runtime.interaction.InteractionAction
import com.zalbetia.mxo.internal.runtime.optimization.OptimizationData
import com.zalbetia.mxo.internal.runtime.optimization.OptimizationPoint
import com.zalbetia.mxo.internal.runtime.optimization.optimizationProcessLegacyNotificationsEpic
import com.zalbetia.mxo.internal.runtime.runtimeProcessLegacyCapturesEpic
import com.zalbetia.mxo.internal.services.ServiceFactoryLegacy
import com.zalbetia.mxo.internal.services.ServiceFactoryOptimization
import com.zalbetia.mxo.internal.services.ServiceFactoryPhoneConfiguration
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyLegacy
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyOptimization
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyPhoneConfiguration
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState
import com.zalbetia.mxo.internal.services.interactionsRuntimeWebCache
import com.zalbetia.mxo.internal.services.legacyContext
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.applyMiddleware
import com.zalbetia.mxo.internal.state.createStore
import com.zalbetia.mxo.internal.state.middleware.epic.epicMiddleware
import com.zalbetia.mxo.internal.state.middleware.thunk.thunkMiddleware
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The SDK's own start stays disabled (its integrity check fails), so its pieces are joined here as
 * ServiceLocatorAndroid, ServiceFactoryStateStore and mxoInitLifecycleCallbacks join them: the
 * legacy, optimization and phone-configuration factories, a store running the two legacy epics,
 * and the legacy context and the lifecycle binder as activity callbacks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegacyEngineTest {

    /**
     * JUnit makes a new instance of the class for each test, so every test gets its own locator,
     * factories and store; only ServiceLocator.instance is shared, which is why clear resets it.
     */
    private val locator = object : ServiceLocator() {}
    /**
     * Runs at construction, before any test body. It must stay below locator because properties
     * initialise in declaration order, and start would otherwise see a null locator.
     */
    private val store = start()

    private fun start(): Store<ThunderheadState> {
        val app = RuntimeEnvironment.getApplication()
        // Installed before any factory or epic is made, so code that finds services through the
        // global instance rather than the passed locator reaches this one.
        ServiceLocator.instance = locator
        ServiceLocatorKeyLegacy.values().forEach { locator.registerFactory(it, ServiceFactoryLegacy(locator)) }
        ServiceLocatorKeyOptimization.values().forEach { locator.registerFactory(it, ServiceFactoryOptimization(locator)) }
        ServiceLocatorKeyPhoneConfiguration.values().forEach { locator.registerFactory(it, ServiceFactoryPhoneConfiguration(app, locator)) }
        // Only the configuration, activity-lifecycle and SDK-mode slices are reduced; every other
        // part of the state keeps its initial value.
        val reducers = CombinedReducerBuilder().apply { addConfigurationReducer(); addActivityLifecycleReducer(); addSdkModeReducer() }
        val epics = epicMiddleware(locator, CoroutineDispatchers.main, CoroutineDispatchers.default, Logger, false, listOf(
            optimizationProcessLegacyNotificationsEpic(CoroutineDispatchers), runtimeProcessLegacyCapturesEpic(CoroutineDispatchers)))
        val store = createStore(ThunderheadState(), ThunderheadState(), Logger, false, reducers.combined,
            applyMiddleware(thunkMiddleware(locator, Logger), epics))
        // Registered under STORE before the first dispatch and before the callbacks below are
        // added, so anything that looks the store up through the locator finds this one.
        locator.register(ServiceLocatorKeyState.STORE, store)
        store.dispatch(ConfigurationAction.ConfigurationUpdate(Configuration(thinstance = Thinstance(URI("https://mxo.sportsclub.example")))))
        // The !! throws at once if the locator yields no legacy context. Both callbacks are
        // registered on the test's application before any activity is built, so the activities'
        // lifecycle events reach them.
        app.registerActivityLifecycleCallbacks(locator.legacyContext!!)
        app.registerActivityLifecycleCallbacks(locator.locate(
            ServiceLocatorKeyPhoneConfiguration.PHONE_CONFIGURATION_ACTIVITY_LIFECYCLE_STATE_BINDER, false) as Application.ActivityLifecycleCallbacks)
        return store
    }

    @After
    fun clear() {
        ServiceLocator.instance = null
    }

    @Test
    fun anAnswersNotificationShowsOnItsScreenAndItsPointsReachTheLegacyEngine() {
        // setup runs the activity through create, start and resume, so the callbacks registered in
        // start() fire.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        content.addView(Button(activity))
        // The screen's own interaction is on screen, and its button can hold points.
        val screen = locator.legacyContext!!.interactionViews.single()
        // The interaction path matches the activity's class name: Activity gives "/Activity", just
        // as ListActivity gives "/ListActivity" in the next test.
        assertEquals(content, screen)
        assertTrue(OneInteractionElementsPath.interactionContainsTrackableElements("/Activity", screen))

        store.dispatch(result("/Activity", "Kick-off soon", automatic = true))

        // The epics run on coroutine dispatchers, so the banner is polled for rather than read at
        // once.
        val banner = await { banner(activity) }
        assertEquals("Kick-off soon", banner.text.toString())
        // The capture point "7" at LV0/LI* arrives as a repeating tracker whose pattern matches an
        // indexed path such as LV0/LI12.
        val tracker = await { locator.interactionsRuntimeWebCache?.getCachedTrackInteractionResponse("/Activity") }.trackers!!.single()
        assertEquals("7", tracker.id)
        assertTrue(tracker.isRepeating && tracker.pattern!!.matcher("LV0/LI12").matches())

        // Tapping answers: the banner goes and the answer's page opens in the SDK's web view.
        banner.performClick()
        assertTrue(banner.parent == null)
        // The response's targetUrl from the markup travels in the started intent's TARGET_URL
        // extra.
        assertEquals("https://sportsclub.example/tickets", shadowOf(activity).nextStartedActivity.getStringExtra("TARGET_URL"))
    }

    @Test
    fun aScreensNotificationWaitsForItsScreen() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Dispatched while only the plain Activity is showing; awaiting the cache entry shows the
        // answer was processed before the ListActivity exists.
        store.dispatch(result("/ListActivity", "Waits", automatic = true))
        await { locator.interactionsRuntimeWebCache?.getCachedTrackInteractionResponse("/ListActivity") }

        // A screen of the host (the SDK's own screens are not tracked).
        val other = Robolectric.buildActivity(ListActivity::class.java).setup().get()
        assertEquals("Waits", await { banner(other) }.text.toString())
        // The banner appears only on the screen whose path matches, not on home.
        assertEquals(null, banner(home))
    }

    /**
     * Builds one successful answer for a screen: one capture point with id 7 and one optimization
     * point at the screen path, carrying banner markup with one positive response.
     */
    private fun result(screen: String, text: String, automatic: Boolean): InteractionAction.InteractionSendResult {
        // The markup is JSON nested as a string inside the data JSON: the Kotlin escapes \\\"
        // become \" in data, which decodes to a plain quote inside content. text is spliced in
        // unescaped, so it must hold no quotes or backslashes.
        val markup = "{\\\"type\\\":\\\"mini-top\\\",\\\"message\\\":{\\\"text\\\":\\\"$text\\\"},\\\"presentation-time\\\":-1}"
        val data = "{\"actions\":[{\"asset\":{\"content\":\"$markup\",\"responses\":[{\"code\":\"yes\"," +
            "\"sentiment\":\"positive\",\"targetUrl\":\"https://sportsclub.example/tickets\"}]},\"proposition\":{}}]}"
        val answer = BrandInteractionData.SuccessInteractionData(
            Interaction(URI(screen)), TID("t1"),
            captureActivityPoints = setOf(CaptureActivityPoint(CaptureActivityPointId.parse("7"), PointPath("LV0/LI*"))),
            optimizationPoints = setOf(OptimizationPoint(PointPath(screen), data = OptimizationData(data))))
        return InteractionAction.InteractionSendResult(
            CustomerInteractionData.RealtimeCustomerInteractionData(Interaction(URI(screen)), SiteKey("sk"), DeviceInformation()),
            answer, automatic)
    }

    /**
     * Button extends TextView, so the added Button must be skipped. The result is null until a
     * banner has been added to the content frame, and await polls on that.
     */
    private fun banner(activity: Activity): TextView? {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        return (0 until content.childCount).map(content::getChildAt).filterIsInstance<TextView>().firstOrNull { it !is Button }
    }

    /**
     * Polls up to 1000 times, idling the main looper and then sleeping 20 ms each round, so it
     * waits roughly 20 s before giving up. The return inside the lambda leaves await itself,
     * because repeat is inline.
     */
    private fun <T> await(value: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing arrived")
    }
}
