/*
 * Links this device to an account through an NLSClient, stores the returned account with the
 * username and password in SharedPreferences, and reuses them to authenticate again later.
 * nlsClientSetup has to succeed first, because nlsClient stays null until then and every other
 * method treats null as no client. authenticate falls back to loginWithSavedCredentials, which
 * calls login. Login, unlink and authenticate run in GlobalScope on Dispatchers.IO and report
 * through callbacks. The Sync variants use runBlocking to wait on the returned Deferred.
 */
package com.cysanix.football.data.login

import android.app.Activity
import android.content.SharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.cysanix.football.data.login.model.GarlavoAccount
import com.garlavo.services.manager.NLSClient
import com.garlavo.services.manager.NLSInitListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class GarlavoLoginRepo(private val sharedPreferences: SharedPreferences) {

    /**
     * Assigned only in the onSuccess listener of nlsClientSetup; public, so callers can also
     * replace it.
     */
    var nlsClient: NLSClient? = null

    /**
     * The callback gets false for a locked or failed login, an unknown or null response code, a
     * missing client or any exception; it gets true only after the account has been stored.
     */
    fun login(
        username: String,
        password: String,
        callback: (Boolean) -> Unit
    ) = GlobalScope.async(Dispatchers.IO) {
        try {
            nlsClient?.let {
                val linkDeviceResponse = it.linkDevice(username, password)
                when (linkDeviceResponse?.code) {
                    "loginlocked" -> callback.invoke(false)
                    "loginfailed" -> callback.invoke(false)
                    "loginsuccess" -> {
                        val data = linkDeviceResponse.data
                        // A missing firstName, trackUsername, username or token throws at the
                        // non-null assertion, and the catch below turns that into false. is_vip is
                        // true when either isVIP or isGeoVIP is exactly "true".
                        val garlavoModel = GarlavoAccount(
                            first_name = data["firstName"]!!,
                            track_username = data["trackUsername"]!!,
                            is_vip = data["isVIP"] == "true" || data["isGeoVIP"] == "true",
                            username = data["username"]!!,
                            token = data["token"]!!
                        )
                        // Storing before the callback means a caller that sees true can read
                        // getAccountDetails at once.
                        setCredentials(garlavoModel, username, password)
                        callback.invoke(true)
                    }
                    else -> callback.invoke(false)
                }
            } ?: callback(false)
        } catch (e: Exception) {
            Timber.e(e, "Failed to link device Garlavo")
            callback(false)
        }
    }

    fun unlinkDevice(
        finished: () -> Unit
    ) = GlobalScope.async(Dispatchers.IO) {
        // A null client also takes this branch. In that branch the stored values are cleared and
        // finished runs even when authentication fails, but the client is unlinked only when it
        // succeeds.
        if (nlsClient?.isAuthenticated() != true) {
            authenticate { authenticated ->
                if (authenticated) nlsClient?.unlinkDevice()
                if (hasCredentials()) {
                    sharedPreferences.edit()
                        .remove(GARLAVO_PREF)
                        .remove(GARLAVO_PASS)
                        .remove(GARLAVO_USER)
                        .apply()
                }
                finished.invoke()
            }
        } else {
            nlsClient?.unlinkDevice()
            if (hasCredentials()) {
                sharedPreferences.edit()
                    .remove(GARLAVO_PREF)
                    .remove(GARLAVO_PASS)
                    .remove(GARLAVO_USER)
                    .apply()
            }
            finished.invoke()
        }
    }

    /**
     * The account is saved as Gson JSON under GARLAVO_PREF, which is the only key hasCredentials
     * checks.
     */
    fun setCredentials(garlavoModel: GarlavoAccount, username: String, password: String) {
        sharedPreferences.edit()
            .putString(GARLAVO_PREF, Gson().toJson(garlavoModel))
            .putString(GARLAVO_USER, username)
            .putString(GARLAVO_PASS, password)
            .apply()
    }

    fun isDeviceLinked() = nlsClient?.isDeviceLinked

    fun isDeviceAuthenticated() = nlsClient?.isAuthenticated

    /**
     * Reports true when the client is null or authenticate returns null. After a failed result it
     * logs in again with the saved credentials, retries authenticate once if that worked, and
     * reports the login result.
     */
    fun authenticate(success: (Boolean) -> Unit) = GlobalScope.async(Dispatchers.IO) {
        try {
            nlsClient?.authenticate()?.let {
                if (!it.isSuccess) {
                    loginWithSavedCredentials { loginResult ->
                        if (loginResult) {
                            nlsClient?.authenticate()
                        }
                        success.invoke(loginResult)
                    }
                } else {
                    success(true)
                }
            } ?: success(true)
        } catch (e: Exception) {
            success.invoke(false)
        }
    }

    /**
     * Returns the value captured by the callback, or false if the callback has not set it.
     */
    fun authenticateSync() = runBlocking(Dispatchers.IO) {
        var authenticationResult = false
        authenticate { authenticationResult = it }.await()
        return@runBlocking authenticationResult
    }

    fun hasCredentials() = sharedPreferences.contains(GARLAVO_PREF)

    /**
     * Returns null when no account JSON is stored.
     */
    fun getAccountDetails(): GarlavoAccount? {
        return if (hasCredentials()) {
            Gson().fromJson(
                sharedPreferences.getString(GARLAVO_PREF, ""),
                GarlavoAccount::class.java
            )
        } else null
    }

    fun loginWithSavedCredentials(success: (Boolean) -> Unit) {
        if (hasCredentials()) {
            // The empty default makes the non-null assertion hold, so a missing user or password
            // becomes an empty string.
            val user = sharedPreferences.getString(GARLAVO_USER, "")!!
            val pass = sharedPreferences.getString(GARLAVO_PASS, "")!!
            login(user, pass) { success.invoke(it) }
        } else {
            success.invoke(false)
        }
    }

    fun loginWithSavedCredentialsSync() = runBlocking(Dispatchers.IO) {
        var loginResult = false
        if (hasCredentials()) {
            val user = sharedPreferences.getString(GARLAVO_USER, "")!!
            val pass = sharedPreferences.getString(GARLAVO_PASS, "")!!
            login(user, pass) { loginResult = it }.await()
        } else {
            // Without stored credentials there is no login call, so the result stays false.
            loginResult = false
        }
        return@runBlocking loginResult
    }

    fun nlsClientSetup(
        activity: Activity,
        callback: NLSClientInitCallback
    ) {
        // Setup runs only once. Later calls report success at once without contacting the service.
        if (nlsClient == null) {
            NLSClient.setup(
                activity,
                FirebaseRemoteConfig.getInstance().getString("garlavo_key"),
                object : NLSInitListener {
                    override fun onSuccess() {
                        nlsClient = NLSClient.getInstance()
                        callback.onSuccess()
                    }

                    override fun onStart() {}
                    override fun onFailed() {
                        Timber.e("Failed to initialise Garlavo NLSClient")
                        callback.onFailure()
                    }

                })
        } else {
            callback.onSuccess()
        }
    }

    companion object {
        /**
         * Preference keys that setCredentials writes and unlinkDevice removes.
         */
        val GARLAVO_PREF = "garlavo_p"
        val GARLAVO_PASS = "garlavo_pass"
        val GARLAVO_USER = "garlavo_user"
    }
}
