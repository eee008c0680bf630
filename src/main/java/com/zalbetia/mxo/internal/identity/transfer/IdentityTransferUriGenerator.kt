/*
 * Three overloads map a nullable Android Uri, URL or java.net.URI to a nullable value of the same
 * type.
 */
package com.zalbetia.mxo.internal.identity.transfer

import android.net.Uri
import java.net.URI
import java.net.URL

internal interface IdentityTransferUriGenerator {
    fun generateIdentityTransferUri(uri: Uri?): Uri?

    fun generateIdentityTransferUrl(url: URL?): URL?

    fun generateIdentityTransferUri(uri: URI?): URI?
}
