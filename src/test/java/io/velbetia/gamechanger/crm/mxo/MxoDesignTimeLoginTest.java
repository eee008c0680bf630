/*
 * Drives the SDK's design-time screens under Robolectric. Each test builds its own activity or
 * fragment host and flushes the main looper before it reads views. Tests that install a
 * ServiceLocator singleton through ServiceLocator.Companion.setInstance reset it to null in a
 * finally block, so later tests never see a locator left behind. The shows helper searches a
 * dialog's window for text and backs the polling for the connection error. The checkable helper
 * reaches the compound button inside a RecyclerView row. The login helper runs the login thunk
 * directly, with a dispatch that collects actions and a fresh state, and reads back the one
 * failure it dispatches.
 */
package io.velbetia.gamechanger.crm.mxo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.zalbetia.mxo.internal.configuration.ConfigurationReducerKt;
import com.zalbetia.mxo.internal.designtime.capture.attribute.CaptureAttributeConfiguration;
import com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.ui.CaptureAttributeConfigurationScopeFragment;
import com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.ui.CaptureAttributeConfigurationUiPresenter;
import com.zalbetia.mxo.internal.configuration.ConfigurationState;
import com.zalbetia.mxo.internal.designtime.R;
import com.zalbetia.mxo.internal.designtime.authorization.AuthorizationAction;
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributecreate.ui.CustomerAttributeCreateScopeFragment;
import com.zalbetia.mxo.internal.designtime.login.directions.LoginDirections;
import com.zalbetia.mxo.internal.designtime.login.state.PerformLoginThunkKt;
import com.zalbetia.mxo.internal.designtime.ui.DesignTimeActivity;
import com.zalbetia.mxo.internal.services.ServiceLocator;
import com.zalbetia.mxo.internal.services.ServiceLocatorAndroid;
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime;
import com.zalbetia.mxo.internal.state.ThunderheadState;
import com.zalbetia.mxo.internal.systemcodes.SystemCodeAuthentication;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import io.velbetia.gamechanger.StartTest;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The MXO design-time screen opens its login; an empty login can't be sent from it, and the login
 * thunk answers missing fields and a missing connection with their errors, in that order. Behind
 * the SDK's integrity check (it fails here, so the test sets the locator the SDK would have set), a
 * filled-in login sent without a connection shows its error on the screen. The capture attribute
 * screen sends the user's edits to its presenter, but not the values the presenter shows in it.
 * The new customer attribute screen shows the type the user taps as checked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MxoDesignTimeLoginTest {

    @Test
    public void designTimeActivityOpensItsLoginWithSignInOffWhileEmpty() {
        // setup() takes the activity through create, start and resume, so navigate acts on a
        // resumed activity.
        DesignTimeActivity activity = Robolectric.buildActivity(DesignTimeActivity.class).setup().get();
        // The navigation call takes a stack of directions; the login direction is its only entry.
        ArrayDeque<com.zalbetia.mxo.internal.ui.components.navigation.NavigationDirection> stack = new ArrayDeque<>();
        stack.push(LoginDirections.INSTANCE);
        activity.navigate(stack);
        // Idling the main looper runs any work the navigation queued, so the login views exist
        // before the lookups below.
        shadowOf(Looper.getMainLooper()).idle();

        EditText username = activity.findViewById(R.id.th_activity_login_textinputedittext_username);
        assertNotNull(username);
        assertEquals("", username.getText().toString());
        // With both fields empty the sign-in button starts disabled, so nothing can be submitted
        // from the screen yet.
        assertFalse(activity.findViewById(R.id.btn_sign_in).isEnabled());
        StartTest.assertShown(username);
        StartTest.assertShown(activity.findViewById(R.id.th_activity_login_textinputedittext_password));
        StartTest.assertShown(activity.findViewById(R.id.btn_sign_in));
    }

    @Test
    public void aLoginWithoutConnectionShowsItsErrorOnTheScreen() throws InterruptedException {
        // The finally block sets the singleton back to null, so no other test runs against this
        // Android locator.
        ServiceLocator.Companion.setInstance(new ServiceLocatorAndroid(RuntimeEnvironment.getApplication()));
        try {
            DesignTimeActivity activity = Robolectric.buildActivity(DesignTimeActivity.class).setup().get();
            ArrayDeque<com.zalbetia.mxo.internal.ui.components.navigation.NavigationDirection> stack = new ArrayDeque<>();
            stack.push(LoginDirections.INSTANCE);
            activity.navigate(stack);
            shadowOf(Looper.getMainLooper()).idle();

            ((EditText) activity.findViewById(R.id.th_activity_login_textinputedittext_username)).setText("admin");
            ((EditText) activity.findViewById(R.id.th_activity_login_textinputedittext_password)).setText("secret");
            // Both fields are filled, so the click goes past the empty-field checks and reaches
            // the connection step.
            activity.findViewById(R.id.btn_sign_in).performClick();

            String message = SystemCodeAuthentication.PERFORM_LOGIN_ERROR_CONNECTIVITY.getMessage();
            // The failure can arrive from another thread, so the loop polls up to 100 times, 50 ms
            // apart (about 5 seconds in all). Each round idles the main looper, until the latest
            // dialog shows the connectivity message.
            for (int i = 0; i < 100 && !shows(ShadowDialog.getLatestDialog(), message); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(shows(ShadowDialog.getLatestDialog(), message));
            // The same dialog must also carry an OK label, found by the same view-text search.
            assertTrue(shows(ShadowDialog.getLatestDialog(), "OK"));
        } finally {
            ServiceLocator.Companion.setInstance(null);
        }
    }

    @Test
    public void aCaptureAttributeShownByThePresenterIsNotSentBackAsAnEdit() {
        List<String> calls = new ArrayList<>();
        // An anonymous ServiceLocator with no overrides holds only the presenter registered below.
        ServiceLocator locator = new ServiceLocator() { };
        // The presenter is a dynamic proxy that appends each called method's name to calls. The
        // list therefore shows, in order, every call the fragment made on its presenter.
        locator.register(ServiceLocatorKeyDesignTime.DESIGNTIME_CAPTURE_ATTRIBUTE_CONFIGURATION_PRESENTER,
            Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {CaptureAttributeConfigurationUiPresenter.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
        ServiceLocator.Companion.setInstance(locator);
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            CaptureAttributeConfigurationScopeFragment fragment = new CaptureAttributeConfigurationScopeFragment();
            // commitNow attaches the fragment synchronously; after that the list is expected to
            // hold exactly one attach call.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            shadowOf(Looper.getMainLooper()).idle();

            fragment.setCaptureAttribute(CaptureAttributeConfiguration.builder().withName("Shirt size").build());
            // Advancing the clock 300 ms lets timed callbacks run. calls still holding only attach
            // shows that a value set from the presenter side produced no change call.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals(List.of("attach"), calls);

            // A user edit in the name field must, after the same 300 ms, end the list with a call
            // whose name starts with onCaptureAttributeNameChanged.
            fragment.getBinding().getViewCaptureAttributeName().setText("Boot size");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertTrue(calls.get(calls.size() - 1).startsWith("onCaptureAttributeNameChanged"));
        } finally {
            ServiceLocator.Companion.setInstance(null);
        }
    }

    @Test
    public void theTappedNewAttributeTypeIsShownChecked() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
            .add(android.R.id.content, new CustomerAttributeCreateScopeFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView types = activity.findViewById(R.id.th_view_customer_attribute_create_recyclerview);

        // Tapping position 1 must check it and leave positions 0 and 2 unchecked, so the list must
        // bind at least three rows.
        checkable(types, 1).performClick();
        // Idling runs any update the tap queued before the check states are read again through
        // fresh lookups.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(checkable(types, 1).isChecked());
        assertFalse(checkable(types, 0).isChecked() || checkable(types, 2).isChecked());
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that isn't laid out, so the position
     * must be on screen when this is called.
     */
    private static CompoundButton checkable(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.th_view_checkable);
    }

    /**
     * Returns true only for a dialog that exists, is showing and has a view in its decor tree
     * matching the text. FIND_VIEWS_WITH_TEXT matches text that contains the search, ignoring
     * case, so "OK" also matches a longer label that holds it.
     */
    private static boolean shows(Dialog dialog, String text) {
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void emptyLoginFieldsAndNoConnectionAreEachReported() {
        // Each call checks one case alone: an empty username, then an empty password, then both
        // filled, which leaves only the missing connection to report.
        assertEquals(SystemCodeAuthentication.PERFORM_LOGIN_ERROR_MISSING_USERNAME, login("", "secret"));
        assertEquals(SystemCodeAuthentication.PERFORM_LOGIN_ERROR_MISSING_PASSWORD, login("admin", ""));
        assertEquals(SystemCodeAuthentication.PERFORM_LOGIN_ERROR_CONNECTIVITY, login("admin", "secret"));
    }

    /**
     * Builds a fresh ThunderheadState holding a new ConfigurationState, runs the thunk once
     * against it and returns the system code of the single action it dispatched.
     */
    private static Object login(String username, String password) {
        List<Object> dispatched = new ArrayList<>();
        ThunderheadState state = new ThunderheadState();
        ConfigurationReducerKt.setConfigurationState(state, new ConfigurationState());
        // performLogin returns a function, invoked at once with an empty locator, a dispatcher
        // that collects into dispatched, and a supplier returning the state.
        PerformLoginThunkKt.performLogin(username, password, false)
            .invoke(new ServiceLocator() { }, action -> dispatched.add(action), () -> state);
        // Exactly one action must be dispatched, and the cast below requires it to be a
        // PerformLoginFailure.
        assertEquals(1, dispatched.size());
        return ((AuthorizationAction.PerformLoginFailure) dispatched.get(0)).getSystemCode();
    }
}
