/*
 * Actions the login reducer turns into an open or closed login screen.
 */
package com.zalbetia.mxo.internal.designtime.login.state

public sealed class LoginAction {
    public object OpenLoginScreen : LoginAction()
    public object CloseLoginScreen : LoginAction()
}
