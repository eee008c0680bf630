package com.zalbetia.mxo.internal.designtime.login.ui

import com.zalbetia.mxo.internal.ui.mvp.UiPresenter

/**
 * Login Presenter interface allowing the presenter to talk to the view.
 */
internal interface LoginUiPresenter
    : UiPresenter<LoginView>
{
    // Called with the current field texts, which are never null from the fragment, and the switch
    // state.
    fun login(username: String?, password: String?, rememberMe: Boolean)

    fun close()

    fun acknowledgeError()
}
