package com.zalbetia.mxo.internal.identity.transfer

import android.content.Intent

/**
 * Handlers are chained as decorators, each receiving the intent the previous one produced.
 */
public fun interface IdentityTransferIntentCallHandler {

    /**
     * Any implementation of this method should take special care to make
     * sure that it returns the original/passed in intent in the instance of any exceptions.
     *
     * @param intent The incoming [Intent] object that should be handled, can be `null`.
     */
    @Suppress("TooGenericExceptionThrown")
    fun handleIntentCall(intent: Intent?): Intent?
}
