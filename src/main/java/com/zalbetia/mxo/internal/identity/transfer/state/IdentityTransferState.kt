/*
 * Holds the identity transfer flag, which defaults to enabled (false).
 */
package com.zalbetia.mxo.internal.identity.transfer.state

internal data class IdentityTransferState(
    val isIdentityTransferDisabled: Boolean = false
)
