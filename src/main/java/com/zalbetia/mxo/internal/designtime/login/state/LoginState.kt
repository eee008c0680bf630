/*
 * Login slice of the store; the screen is closed unless explicitly opened.
 */
package com.zalbetia.mxo.internal.designtime.login.state

public data class LoginState(
    val isLoginScreenOpen: Boolean = false
)
