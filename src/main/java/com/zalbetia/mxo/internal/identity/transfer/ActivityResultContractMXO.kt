/*
 * Wraps another ActivityResultContract so that the intent it builds goes through the identity
 * transfer intent handler before launch. Result parsing goes straight to the wrapped contract.
 * createIntent builds the intent, asks the handler for a replacement, and logs begin, modified or
 * error, and finish codes around that call.
 */
package com.zalbetia.mxo.internal.identity.transfer

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.systemcodes.SystemCodeIdentityTransfer

/**
 * Transfer identities when launching child activities via [ActivityResultContracts] APIs.
 */
internal class ActivityResultContractMXO(
    private val decorated: ActivityResultContract<Any?, Any?>,
    private val identityTransferIntentCallHandler: IdentityTransferIntentCallHandler,
    private val logger: Logger
) : ActivityResultContract<Any?, Any?>() {

    override fun createIntent(
        context: Context,
        input: Any?
    ): Intent {
        val intent: Intent = decorated.createIntent(context, input)
        // Falls back to the original intent when the handler fails.
        var resultIntent: Intent = intent
        logger.log(SystemCodeIdentityTransfer.BEGIN_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT, null, intent)
        try {
            val modifiedIntent: Intent? = identityTransferIntentCallHandler.handleIntentCall(intent)
            // A null from the handler means the wrapped contract's intent is used unchanged.
            val finalIntent: Intent = modifiedIntent ?: intent
            logger.log(
                SystemCodeIdentityTransfer.MODIFIED_INTENT_FOR_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT,
                null,
                intent,
                finalIntent
            )
            resultIntent = finalIntent
        } catch (error: Throwable) {
            // Any Throwable from the handler or from the log call above is swallowed here, so
            // resultIntent keeps the wrapped contract's intent.
            logger.log(
                SystemCodeIdentityTransfer.ERROR_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT,
                error,
                intent
            )
        } finally {
            // Runs on both paths and always logs the original intent, not the returned one.
            logger.log(
                SystemCodeIdentityTransfer.FINISH_CREATE_INTENT_ACTIVITY_RESULT_CONTRACT,
                null,
                intent
            )
        }
        return resultIntent
    }

    /**
     * Only the wrapped contract parses results, so the wrapper changes nothing on the way back.
     */
    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Any? = decorated.parseResult(resultCode, intent)
}
