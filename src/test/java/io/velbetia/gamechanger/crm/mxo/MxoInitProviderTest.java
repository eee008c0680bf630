/*
 * Checks the SDK's start under Robolectric in three ways: through the content provider the app
 * creates, through an Android service locator built by hand, and through that locator's store
 * handling a security update. The first test reads process-wide state that the provider left. The
 * other two build their own ServiceLocatorAndroid and never install it as the global instance, so
 * their checks don't depend on that instance.
 */
package io.velbetia.gamechanger.crm.mxo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Intent;
import android.net.Uri;

import com.zalbetia.mxo.internal.InternalApiProvider;
import com.zalbetia.mxo.internal.MXODisabled;
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferIntentCallHandler;
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferUrlCallHandler;
import com.zalbetia.mxo.internal.initialization.MXOInitProvider;
import com.zalbetia.mxo.internal.preferences.Preferences;
import com.zalbetia.mxo.internal.security.SecurityAction;
import com.zalbetia.mxo.internal.security.SecurityState;
import com.zalbetia.mxo.internal.services.ServiceLocator;
import com.zalbetia.mxo.internal.services.ServiceLocatorAndroid;
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyIdentity;
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyPreferences;
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState;
import com.zalbetia.mxo.internal.state.Store;
import com.zalbetia.mxo.internal.state.ThunderheadState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The MXO SDK starts through its content provider, declared in the manifest and created with the
 * app. Its integrity check fails here, so the SDK stays disabled: no service locator, and the
 * app's identity-transfer calls have no handler to go through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MxoInitProviderTest {

    @Test
    public void theAppStartRunsTheProviderWhichLeavesTheSdkDisabled() {
        Application app = RuntimeEnvironment.getApplication();
        // Acquiring the client by its authority yields the provider already created with the
        // application; try-with-resources releases the client afterwards.
        try (ContentProviderClient client =
                app.getContentResolver().acquireContentProviderClient("io.velbetia.gamechanger.mxoinitprovider")) {
            assertTrue(client.getLocalContentProvider() instanceof MXOInitProvider);
        }
        // After the provider ran, the disabled flag is set, no global locator is registered and
        // none of the three identity-transfer handlers is set.
        assertTrue(MXODisabled.INSTANCE.getIsDisabled());
        assertNull(ServiceLocator.getInstance());
        assertNull(InternalApiProvider.getIdentityTransferIntentCallHandler());
        assertNull(InternalApiProvider.getIdentityTransferUrlCallHandler());
        assertNull(InternalApiProvider.getIdentityTransferActivityResultContractHandler());
    }

    /** Built directly, the locator gives its services; with the SDK disabled its handlers let intents and URLs pass. */
    @Test
    public void theLocatorBuildsItsServicesWhoseHandlersPassThroughWhileDisabled() {
        ServiceLocatorAndroid locator = new ServiceLocatorAndroid(RuntimeEnvironment.getApplication());
        // One object answers both store keys, so dispatches through either key reach the same
        // state.
        assertSame(locator.locate(ServiceLocatorKeyState.STORE), locator.locate(ServiceLocatorKeyState.FLOW_STORE));
        assertTrue(locator.locate(ServiceLocatorKeyPreferences.PREFERENCES) instanceof Preferences);
        IdentityTransferIntentCallHandler intents =
                (IdentityTransferIntentCallHandler) locator.locate(ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_INTENT_CALL_HANDLER);
        IdentityTransferUrlCallHandler urls =
                (IdentityTransferUrlCallHandler) locator.locate(ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_URL_CALL_HANDLER);
        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/a"));
        // Only the data URI is compared, so the handler may hand back a different Intent object as
        // long as it carries the same data.
        assertEquals(in.getData(), intents.handleIntentCall(in).getData());
        assertEquals("https://example.org/a", urls.handleUrlCall("https://example.org/a"));
    }

    /** The start's SSL update fails here (no Play services): it is recorded as a failure, not as done. */
    @Test
    @SuppressWarnings("unchecked")
    public void aFailedSslUpdateIsRecordedAsAFailure() throws InterruptedException {
        ServiceLocatorAndroid locator = new ServiceLocatorAndroid(RuntimeEnvironment.getApplication());
        Store<ThunderheadState> store = (Store<ThunderheadState>) locator.locate(ServiceLocatorKeyState.STORE);
        // The update's outcome is polled for: up to 500 rounds of 20 ms (about 10 seconds). Each
        // round idles the main looper, then reads the state item keyed by SecurityState's simple
        // class name, until one appears.
        store.dispatch(SecurityAction.Update.INSTANCE);
        Object security = null;
        for (int i = 0; i < 500 && security == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            security = store.getState().getItems().get(SecurityState.class.getSimpleName());
        }
        // The recorded item must equal a SecurityState built with false then true; equality is by
        // value, not identity.
        assertEquals(new SecurityState(false, true), security);
    }
}
