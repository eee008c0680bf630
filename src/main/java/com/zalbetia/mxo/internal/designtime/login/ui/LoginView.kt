package com.zalbetia.mxo.internal.designtime.login.ui

import com.zalbetia.mxo.internal.designtime.authorization.ClientCredentials
import com.zalbetia.mxo.internal.ui.mvp.UiView

/**
 * Login view interface allowing the view dumb methods to be called.
 */
internal interface LoginView
    : UiView
{
    // The view ignores this once the user has toggled the switch.
    fun setRememberMe(rememberMe: Boolean)

    // The view ignores this once either field has been edited.
    fun setClientCredentials(clientCredentials: ClientCredentials)
}
