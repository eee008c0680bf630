/*
 * Checks, through the real Android service locator, that the identity-transfer generator reads the
 * tid from the locator's own store. The same link is passed before and after a tid is dispatched,
 * and only the second call rewrites its one-tid parameter.
 */
package com.zalbetia.mxo.internal.identity.transfer

import android.app.Application
import android.net.Uri
import com.zalbetia.mxo.internal.identity.IdentityAction
import com.zalbetia.mxo.internal.runtime.TID
import com.zalbetia.mxo.internal.services.ServiceLocatorAndroid
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyIdentity
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Behind the SDK's integrity check (it fails here): the locator's identity-transfer generator puts the stored tid on an
 * outgoing link, replacing one already there, and leaves a link alone while there is no tid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdentityTransferLinkTest {

    @Test
    @Suppress("UNCHECKED_CAST")
    fun anOutgoingLinkGetsTheStoredTid() {
        val locator = ServiceLocatorAndroid(RuntimeEnvironment.getApplication())
        val generator = locator.locate(ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_URI_GENERATOR) as IdentityTransferUriGenerator
        val link = Uri.parse("https://shop.sportsclub.example/kits?size=m&one-tid=old")
        // With no tid in the store, the link comes back equal, and its old one-tid value is
        // untouched.
        assertEquals(link, generator.generateIdentityTransferUri(link))

        (locator.locate(ServiceLocatorKeyState.STORE) as Store<ThunderheadState>).dispatch(IdentityAction.IdentityUpdateTid(TID("t-42")))
        // The unchecked dispatch just above (Store's type argument is erased) must have updated
        // the state by the time it returns. The parameter keeps its place after size=m, and only
        // its value is replaced.
        assertEquals("https://shop.sportsclub.example/kits?size=m&one-tid=t-42", generator.generateIdentityTransferUri(link).toString())
    }
}
