/*
 * Callback contract for login, logout, registration and logged-in events, plus two distinct
 * integer constants.
 */
package com.cysanix.fanscore2.data.auth

interface FanScoreLoginCallback {
    fun onFanScoreLogin()
    fun onFanScoreLogout()
    fun onFanScoreRegister()
    fun onUserLoggedIn()
    companion object {
        const val RESULT_SHOULD_LOGIN = 29546
        const val RESULT_SHOULD_REGISTER = 29547
    }
}
