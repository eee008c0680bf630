package com.zalbetia.mxo.internal.identity.transfer

import android.net.Uri

/**
 * Interface expected to be implemented by parts of thunderhead that accept and handle URL calls
 */
public interface IdentityTransferUrlCallHandler {
    /**
     * Each overload returns the link in its own type so the caller can use it in place of the
     * input.
     */
    fun handleUrlCall(uri: Uri?): Uri?

    fun handleUrlCall(stringUrl: String?): String?
}
