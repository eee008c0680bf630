/*
 * Defines the single action that sets whether identity transfer is disabled.
 */
package com.zalbetia.mxo.internal.identity.transfer.state

internal sealed class IdentityTransferAction {
    data class UpdateIdentityTransferDisabled(val disable: Boolean) : IdentityTransferAction()
}
