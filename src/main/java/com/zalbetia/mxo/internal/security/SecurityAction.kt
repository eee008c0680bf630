/*
 * Closed set of actions that drive the security reducer's SSL state.
 */
package com.zalbetia.mxo.internal.security

internal sealed class SecurityAction {
    object Update : SecurityAction()
    object UpdateSuccess : SecurityAction()
    object UpdateFailure : SecurityAction()
}
