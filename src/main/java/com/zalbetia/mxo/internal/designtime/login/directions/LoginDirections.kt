/*
 * Declares the login screen as one navigation destination: a singleton that supplies the fragment
 * class to create, no launch arguments, the tag "Login" and a fixed title id.
 */
package com.zalbetia.mxo.internal.designtime.login.directions

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.zalbetia.mxo.internal.designtime.login.ui.LoginScopeFragment
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationDirection

/**
 * Definition of [LoginScreen][LoginScopeFragment] fragment
 */
internal object LoginDirections : NavigationDirection() {
    override val arguments: Bundle? = null
    override val fragment: Class<out Fragment> = LoginScopeFragment::class.java
    override val tag: String = "Login"
    override val titleId: Int? = Int.MIN_VALUE
}
