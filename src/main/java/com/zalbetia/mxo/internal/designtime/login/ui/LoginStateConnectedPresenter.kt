/*
 * Drives the login screen while the device is connected, by linking the shared state store to the
 * attached view. attach starts five collectors on the store's shared flow. They push the
 * remember-me flag and the decrypted credentials to the view, clean up loading and navigation
 * state when the screen closes, turn login errors into shown messages, and cache the site key,
 * thinstance and internet flag. The user actions login, close and acknowledgeError dispatch
 * actions back to the store. They and attach log any exception they catch instead of rethrowing
 * it.
 */
package com.zalbetia.mxo.internal.designtime.login.ui

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.configuration.configurationRawSiteKey
import com.zalbetia.mxo.internal.configuration.selectConfigurationThinstance
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.authorization.AuthorizationAction
import com.zalbetia.mxo.internal.designtime.authorization.ClientCredentials
import com.zalbetia.mxo.internal.designtime.authorization.Password
import com.zalbetia.mxo.internal.designtime.authorization.Username
import com.zalbetia.mxo.internal.designtime.authorization.selectAuthorizationClientCredentials
import com.zalbetia.mxo.internal.designtime.authorization.selectAuthorizationRememberMe
import com.zalbetia.mxo.internal.designtime.login.directions.closeLoginScreen
import com.zalbetia.mxo.internal.designtime.login.state.loginScreenErrors
import com.zalbetia.mxo.internal.designtime.login.state.loginScreenOpen
import com.zalbetia.mxo.internal.designtime.login.state.performLogin
import com.zalbetia.mxo.internal.designtime.ui.loading.LoadingAction
import com.zalbetia.mxo.internal.designtime.ui.message.messageUnconditionallyShowError
import com.zalbetia.mxo.internal.designtime.ui.message.messageUnconditionallyShowSystemCode
import com.zalbetia.mxo.internal.designtime.ui.navigation.NavigationAction
import com.zalbetia.mxo.internal.encryption.Encryption
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.selectNetworkHasInternet
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeAuthentication
import com.zalbetia.mxo.internal.ui.mvp.UiPresenterBase
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * encryptionService is nullable. When it is absent, the view always gets empty strings for the
 * username and password.
 */
internal class LoginStateConnectedPresenter(
    private val store: FlowStore<ThunderheadState>,
    coroutineDispatchers: CoroutineDispatchers,
    private val encryptionService: Encryption?,
    logger: Logger
) :
    UiPresenterBase<LoginView>(coroutineDispatchers, logger), LoginUiPresenter {

    /**
     * These three fields start as "", null and false. The last collector in attach overwrites them
     * on every state emission.
     */
    private var siteKey: String = ""
    private var thinstance: Thinstance? = null
    private var hasInternet: Boolean = false

    override fun attach(theView: LoginView) {
        super.attach(theView)

        // launch returns at once, so this try only guards starting the collectors. An exception
        // thrown later inside a collector does not reach this catch.
        try {
            presenterScope.launch {
                // States with no remember-me value are dropped, and the view only hears about real
                // changes. The view is null-safe here because the collector may outlive the view.
                store.sharedFlow
                    .mapNotNull { selectAuthorizationRememberMe(it) }
                    .distinctUntilChanged()
                    .collect { view?.setRememberMe(it) }
            }

            presenterScope.launch {
                store.sharedFlow
                    .mapNotNull { loginScreenOpen(it) }
                    .distinctUntilChanged()
                    .collect {
                        // Because of distinctUntilChanged, this branch runs once per change of the
                        // open flag, not on every state emission.
                        when (it) {
                            // If Login Screen is "opened", nothing to do
                            true -> Unit

                            // If Login Screen is "closed", then clean-up other state
                            false -> {
                                // Remove any "Login Loading" record
                                store.dispatch(LoadingAction.RemoveLoadingRecord("Login"))

                                // Remove login screen from navigation stack
                                store.dispatch(NavigationAction.UpdateNavigationStack(null))

                                // Change open flag back to "closed"
                                store.dispatch(closeLoginScreen())
                            }
                        }
                    }
            }

            presenterScope.launch {
                store.sharedFlow
                    .mapNotNull { loginScreenErrors(it) }
                    .distinctUntilChanged()
                    .collect { (code, error) ->
                        if (code != null || error != null) {
                            // Remove any "Login Loading" record
                            store.dispatch(LoadingAction.RemoveLoadingRecord("Login"))

                            // A system code takes priority over the error. With no code, only an
                            // MXOException gets its own message. For example, a null code with an
                            // IllegalStateException falls through to the generic
                            // PERFORM_LOGIN_FAILURE.
                            when (code) {
                                // No system code, fall back to the error
                                null -> when (val mxoException = error as? MXOException) {
                                    // No usable error, show a generic login failure
                                    null -> store.dispatch(
                                        messageUnconditionallyShowSystemCode(
                                            SystemCodeAuthentication.PERFORM_LOGIN_FAILURE
                                        )
                                    )
                                    else -> if (store.dispatch(messageUnconditionallyShowError(mxoException)) == null) {
                                        // This fallback runs when dispatching the error message
                                        // returns null, so the user still sees a failure.
                                        store.dispatch(
                                            messageUnconditionallyShowSystemCode(
                                                SystemCodeAuthentication.PERFORM_LOGIN_FAILURE
                                            )
                                        )
                                    }
                                }
                                else -> store.dispatch(messageUnconditionallyShowSystemCode(code))
                            }

                            // This clears the error in the store once it has been shown, so it is
                            // not handled again.
                            acknowledgeError()
                        }
                    }
            }

            presenterScope.launch {
                // debounce lets only the last of several emissions within 100 ms through, so
                // credentials are not decrypted on every quick update.
                store.sharedFlow
                    .mapNotNull { selectAuthorizationClientCredentials(it) }
                    .debounce(100.milliseconds)
                    .distinctUntilChanged()
                    .collect { clientCredentials ->
                        var usernamePlainText = ""
                        // Both fields stay empty when there is no encryption service.
                        var passwordPlainText = ""

                        // The two fields decrypt independently. A failed or null result blanks
                        // only that one field, while the other can still come through.
                        encryptionService?.apply {
                            decrypt(clientCredentials.username.value).let { result ->
                                usernamePlainText = when (result) {
                                    is MXOResult.Success -> result.value ?: ""
                                    else -> ""
                                }
                            }
                            decrypt(clientCredentials.password.value).let { result ->
                                passwordPlainText = when (result) {
                                    is MXOResult.Success -> result.value ?: ""
                                    else -> ""
                                }
                            }
                        }

                        // Only the username and password are replaced with plaintext. The siteKey
                        // and thinstance pass through unchanged.
                        view?.setClientCredentials(
                            ClientCredentials(
                                username = Username(usernamePlainText),
                                password = Password(passwordPlainText),
                                siteKey = clientCredentials.siteKey,
                                thinstance = clientCredentials.thinstance
                            )
                        )
                    }
            }

            presenterScope.launch {
                // This collector has no distinctUntilChanged, so every emission rewrites all three
                // fields even when they are unchanged.
                store.sharedFlow.collect { state ->
                    siteKey = configurationRawSiteKey(state)
                    hasInternet = selectNetworkHasInternet(state)
                    thinstance = selectConfigurationThinstance(state)
                }
            }
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    /**
     * This is called after an error is shown and from close, and can also be called by the view.
     */
    override fun acknowledgeError() {
        try {
            store.dispatch(AuthorizationAction.ClearLoginError)
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    /**
     * The nullable username and password go to performLogin as given, with no checks here.
     */
    override fun login(username: String?, password: String?, rememberMe: Boolean) {
        try {
            store.dispatch(performLogin(username, password, rememberMe))
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    /**
     * The error is cleared before the screen closes. If the open flag becomes false, the
     * loginScreenOpen collector in attach removes the "Login" loading record and the navigation
     * entry.
     */
    override fun close() {
        try {
            acknowledgeError()

            store.dispatch(closeLoginScreen())
        } catch (e: Exception) {
            logger.error(e)
        }
    }
}
