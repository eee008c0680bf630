/*
 * Robolectric tests for the captures that OneCaptures attaches to an EditText, a CheckBox and a
 * RadioGroup. Before each test a store is built whose reducer only records the properties of
 * CaptureAttributes actions for this interaction, and it is registered in the service locator;
 * after each test the locator is cleared. The tests compare the recorded properties and the app's
 * own listener calls after timed idling of the main looper, before and after
 * BaseOnSubmitCapture.ejectCapture.
 */
package com.zalbetia.mxo.internal.runtime.capture

import android.app.Application
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import com.zalbetia.mxo.internal.legacy.utils.ElementItem
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.Properties
import com.zalbetia.mxo.internal.runtime.interaction.Interaction
import com.zalbetia.mxo.internal.runtime.interaction.objects.Captures
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.createStore
import java.net.URI
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Captures of a track answer, injected by OneCaptures into the views of the interaction: the value
 * on load is sent at once, a later change once the user pauses; the store records what is sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubmitCaptureTest {
    /**
     * The same path feeds each capture call and the reducer's filter, so only actions for this
     * interaction are recorded.
     */
    private val interaction = "/SignUpActivity"
    private val sent = mutableListOf<Properties>()

    @Before
    fun store() {
        // The reducer returns the state unchanged; it only watches the actions passing through.
        val store = createStore(ThunderheadState(), ThunderheadState(), Logger, false, Reducer { state, action ->
            if (action is CaptureAction.CaptureAttributes && action.interaction == Interaction(URI(interaction))) {
                sent += action.properties
            }
            state
        })
        // The store goes under the STORE key on a fresh locator, where the captured values are
        // expected to arrive.
        ServiceLocator.instance = object : ServiceLocator() {}.apply { register(ServiceLocatorKeyState.STORE, store) }
    }

    @After
    fun clear() {
        ServiceLocator.instance = null
    }

    /**
     * Wires one answer id to element ET0, an ElementItem wrapping the given view, for this
     * interaction.
     */
    private fun capture(id: String, view: android.view.View) =
        OneCaptures.createOneCaptures().captureDataFromElementItemsMap(
            interaction, arrayOf(Captures(id, "ET0")), mapOf("ET0" to ElementItem(view, "ET0", interaction)))

    @Test
    fun aTextSubmitIsCapturedOnceTypingPauses() {
        val field = EditText(RuntimeEnvironment.getApplication()).apply { setText("ann") }
        capture("7", field)
        // The value present when the capture is injected is sent straight away.
        assertEquals(listOf(Properties(mapOf("7" to "ann"))), sent)

        field.setText("an")
        field.setText("anna")
        // One second after the last edit nothing new has been sent, so the pause before sending is
        // longer than that.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(1, sent.size)
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        // After 2.5 seconds in total only the final text is sent; the intermediate "an" never is.
        assertEquals(listOf(Properties(mapOf("7" to "ann")), Properties(mapOf("7" to "anna"))), sent)
    }

    @Test
    fun aCheckBoxCaptureKeepsTheAppListenerAndEjectingPutsItBack() {
        val box = CheckBox(RuntimeEnvironment.getApplication())
        val seen = mutableListOf<Boolean>()
        val appListener = CompoundButton.OnCheckedChangeListener { _, checked -> seen += checked }
        box.setOnCheckedChangeListener(appListener)
        capture("9", box)
        // A second injection on the same view must not stack a second submit listener.
        capture("9", box) // injected again for a new answer: still one capture

        box.isChecked = true
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // The app's own listener still runs, exactly once per change, under the capture.
        assertEquals(listOf(true), seen)
        // the value on load of each injection, then one submit
        assertEquals(listOf("OFF", "OFF", "ON"), sent.map { it["9"] })

        BaseOnSubmitCapture.ejectCapture(box)
        // After ejecting, the change reaches the app's listener again but produces no new send, so
        // the count stays at three.
        box.isChecked = false
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(listOf(true, false), seen)
        assertEquals(3, sent.size)
    }

    @Test
    fun anEjectedRadioGroupCaptureGivesTheAppItsListenerBackAndSubmitsNoMore() {
        val app = RuntimeEnvironment.getApplication()
        val home = RadioButton(app).apply { id = 1; text = "Home" }
        val group = RadioGroup(app).apply { addView(home) }
        val seen = mutableListOf<Int>()
        group.setOnCheckedChangeListener { _, id -> seen += id }
        capture("4", group)
        val onLoad = sent.toList()

        BaseOnSubmitCapture.ejectCapture(group)
        // Clicking the button checks radio id 1; the app's listener sees it while nothing beyond
        // the on-load sends is recorded.
        home.performClick()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(listOf(1), seen)
        assertEquals(onLoad, sent)
    }
}
