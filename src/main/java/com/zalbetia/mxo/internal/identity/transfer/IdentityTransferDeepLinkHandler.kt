/*
 * Takes a deep link Uri; isAutomatic is true unless the caller passes false.
 */
package com.zalbetia.mxo.internal.identity.transfer

import android.net.Uri

interface IdentityTransferDeepLinkHandler {

    fun handleDeepLink(
        uri: Uri,
        isAutomatic: Boolean = true
    )
}
