/*
 * Declares how an activity result contract is swapped for one that applies identity transfer.
 */
package com.zalbetia.mxo.internal.identity.transfer

import androidx.activity.result.contract.ActivityResultContract

interface IdentityTransferActivityResultContractHandler {

    fun handleActivityResultContract(original: ActivityResultContract<Any?, Any?>): ActivityResultContract<Any?, Any?>
}
