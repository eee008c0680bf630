/*
 * Runs the login screen: it builds the binding, wires the fields, the remember-me row and the
 * sign-in button, gets its presenter from the service locator, and shows the credentials and
 * remember-me value the presenter sends back. Three flags are shared between the user-input
 * listeners and the presenter callbacks, so presenter values only reach widgets the user has not
 * touched. Layout sizing runs on every resume. A global layout listener scrolls the form when the
 * keyboard appears.
 */
package com.zalbetia.mxo.internal.designtime.login.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputLayout
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.authorization.ClientCredentials
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCapture
import com.zalbetia.mxo.internal.ui.binding.LoginViewBinding
import com.zalbetia.mxo.internal.ui.logger
import com.zalbetia.mxo.internal.ui.mvp.UiViewBaseScopeFragment

/**
 * The main login screen UI.
 *
 * This fragment implements [LoginView] and holds its widgets.
 *
 * The remember-me switch state and whether the username and password fields have been edited are tracked,
 * so that values pushed by the presenter do not overwrite the user's input.
 */
internal class LoginScopeFragment
    : UiViewBaseScopeFragment<LoginView, LoginUiPresenter, LoginViewBinding>(), LoginView
{
    // Last remember-me value from the presenter; the password text listener reads it even when the
    // switch itself was not updated.
    private var stateRememberMe = false
    // Set once the user taps the remember-me row; after that, setRememberMe no longer changes the
    // switch or the password icon.
    private var rememberSwitchDirty = false
    // Set on any text change in either field; once true, setClientCredentials no longer writes to
    // the fields.
    private var credsTextDirty = false

    // -------------------------------------------------
    // region: LoginView
    // -------------------------------------------------

    override fun setRememberMe(rememberMe: Boolean)
    {
        try
        {
            // Stored before the dirty check so the password listener in setupViews sees the
            // presenter's value, whatever the switch shows.
            stateRememberMe = rememberMe

            if (!rememberSwitchDirty)
            {
                binding?.viewRememberMeSwitch?.apply {
                    if (isChecked != rememberMe)
                    {
                        isChecked = rememberMe
                    }
                }

                if (!stateRememberMe)
                {
                    // When nothing is remembered, the password field gets the show/hide toggle
                    // icon; the remembered case is handled by the password text listener instead.
                    binding?.viewPasswordInputLayout?.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                }
            }
        }
        catch (e: Exception)
        {
            logger.error(e)
        }
    }

    override fun setClientCredentials(clientCredentials: ClientCredentials)
    {
        try
        {
            // A presenter update that arrives after the user has typed is ignored entirely,
            // including the focus move below.
            if (!credsTextDirty)
            {
                binding?.viewUsernameEditText?.apply {
                    setText(clientCredentials.username.value)
                }

                binding?.viewPasswordEditText?.apply {
                    setText(clientCredentials.password.value)

                    // With a prefilled password, focus moves from the username field, focused in
                    // setupViews, to the password field.
                    if (clientCredentials.password.value.isNotEmpty())
                    {
                        requestFocus()
                    }
                }
            }
        }
        catch (e: Exception)
        {
            logger.error(e)
        }
    }

    // -------------------------------------------------
    // endregion
    // -------------------------------------------------

    private fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int)
    {
        // Views whose layout params carry no margins are left unchanged, with no error.
        if (view.layoutParams is ViewGroup.MarginLayoutParams)
        {
            val p = view.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(left, top, right, bottom)
            // Needed because changing the params object alone does not start a new measure and
            // layout pass.
            view.requestLayout()
        }
    }

    private fun checkSize()
    {
        val metrics = resources.displayMetrics
        // Screen height in dp: 1080 px at density 3.0 gives 360 dp, so the logo stays; 1000 px
        // gives about 333 dp, so the logo is hidden.
        val px = metrics.heightPixels / metrics.density

        if (px < 350f)
        {
            binding?.viewLogoImage?.apply {
                visibility = View.GONE
            }
        }
        else
        {
            binding?.viewLogoImage?.apply {
                visibility = View.VISIBLE
            }
        }

        // In portrait the width is the screen minus the margin dimension; in landscape it is
        // replaced by 60% of the screen width, e.g. 2000 px wide gives 1200.
        var width = (metrics.widthPixels - resources.getDimension(R.dimen.th_login_activity_margin)).toInt()

        if (metrics.heightPixels < metrics.widthPixels)
        {
            width = metrics.widthPixels * 6 / 10
        }

        // Top margins come from dimension resources and are reapplied on each resume, since
        // checkSize runs from onResume.
        binding?.apply {
            viewLogoImage?.apply {
                setMargins(this, 0, this@LoginScopeFragment.resources.getDimension(R.dimen.th_logo_margin_top).toInt(), 0, 0)
            }
            viewUsernameLayout?.apply {
                setMargins(this, 0, this@LoginScopeFragment.resources.getDimension(R.dimen.th_username_margin_top).toInt(), 0, 0)
            }
            viewPasswordLayout?.apply {
                setMargins(this, 0, this@LoginScopeFragment.resources.getDimension(R.dimen.th_password_margin_top).toInt(), 0, 0)
            }
            viewSignInButton?.apply {
                setMargins(this, 0, this@LoginScopeFragment.resources.getDimension(R.dimen.th_button_margin_top).toInt(), 0, 0)
            }
            viewRememberMeBlock?.apply {
                setMargins(this, 0, this@LoginScopeFragment.resources.getDimension(R.dimen.th_switcher_margin_top).toInt(), 0, 0)
            }
        }

        binding?.viewPasswordLayout?.setWidth(width)
        binding?.viewUsernameLayout?.setWidth(width)
        binding?.viewSignInButton?.setWidth(width)
        binding?.viewRememberMeLayout?.setWidth(width)
    }

    private fun performKeyboardScroll(heightDiff: Int, previousScreenLocation: Int)
    {
        try
        {
            // getLocationOnScreen fills x at index 0 and y at index 1, and only y is used; if the
            // switch is absent, y stays 0.
            val location = IntArray(2)
            binding?.apply {
                viewRememberMeSwitch?.getLocationOnScreen(location)
            }
            val scr = location[1]

            // Stops the recursion when the last 15 px scroll did not move the switch, e.g. because
            // the scroll view is at its end; since the first call passes 0, a switch at screen y 0
            // also returns at once.
            if (previousScreenLocation == scr)
            {
                return
            }

            // Keep scrolling until the remember-me switch is clear of the keyboard
            if (scr + 50 >= heightDiff)
            {
                // Example: heightDiff 800 with the switch at 780 gives 830 >= 800, so it scrolls;
                // if each step moves it 15 px, y goes 765 and 750 and both still scroll, then at
                // 735 the sum 785 is below 800 and scrolling stops.
                binding?.viewScrollView?.apply {
                    scrollTo(0, (binding?.viewScrollView?.scrollY ?: 0) + 15)
                }

                // One recursive call per 15 px step; the catch below logs a stack overflow from a
                // very long run instead of letting it propagate.
                performKeyboardScroll(heightDiff, scr)
            }
        }
        catch (e: StackOverflowError)
        {
            logger.error(e)
        }
    }

    private fun setKeyboardListener()
    {
        // The listener is attached to the first child of viewContent; without that child nothing
        // is registered and only an error is logged.
        binding?.viewContent?.getChildAt(0)?.apply {
            viewTreeObserver.addOnGlobalLayoutListener(
                LoginGlobalLayoutListener(
                    this,
                    object : LoginGlobalLayoutListener.KeyboardShownListener
                    {
                        override fun onShown(heightDiff: Int)
                        {
                            // Each keyboard-shown event starts a fresh scroll pass with no
                            // previous location.
                            performKeyboardScroll(heightDiff, 0)
                        }

                        override fun onClosed()
                        {
                            binding?.apply {
                                // When the keyboard closes, the form goes back to the top rather
                                // than to an earlier offset.
                                viewScrollView?.scrollTo(0, 0)
                            }
                        }
                    }
                ))
        } ?: logger.error { "Could not set login keyboard listener." }
    }

    private fun setupViews()
    {
        binding?.apply {
            // Tapping the whole row toggles the switch and marks it as user-set, so later
            // presenter pushes leave it alone.
            viewRememberMeBlock?.setOnClickListener {
                viewRememberMeSwitch?.apply {
                    isChecked = !isChecked
                }

                rememberSwitchDirty = true
            }

            viewUsernameEditText?.apply {
                // Username gets the first focus; setClientCredentials may later move it to the
                // password field.
                requestFocus()

                afterTextChanged {
                    credsTextDirty = true

                    checkButtonState()
                }
            }

            viewPasswordEditText?.apply {
                afterTextChanged {
                    credsTextDirty = true

                    checkButtonState()

                    // Clearing the password while a remembered value is active adds the show/hide
                    // toggle icon.
                    if (stateRememberMe && it?.isEmpty() == true)
                    {
                        viewPasswordInputLayout?.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                    }
                }
            }

            viewPasswordInputLayout?.apply {
                binding?.viewRememberMeSwitch?.apply {
                    // Reads the switch state only at setup time; afterwards the icon changes only
                    // through setRememberMe and the password listener.
                    if (isChecked)
                    {
                        endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                    }
                }
            }

            viewSignInButton?.apply {
                setOnClickListener {
                    // Missing fields are sent as empty strings, and the remember flag is true only
                    // when the switch exists and is checked.
                    presenter?.login(viewUsernameEditText?.textOrEmpty(), viewPasswordEditText?.textOrEmpty(), viewRememberMeSwitch?.isChecked == true)
                }
            }
        }

        // Run once at setup so the button starts disabled when either field is empty.
        checkButtonState()
    }

    private fun checkButtonState()
    {
        // Enabled only when both fields exist and hold text; a missing binding or field gives
        // null, which is not false, so the button stays disabled.
        val enabled = binding?.viewUsernameEditText?.isNullOrEmpty() == false &&
            binding?.viewPasswordEditText?.isNullOrEmpty() == false
        binding?.viewSignInButton?.isEnabled = enabled
    }

    override fun createBinding(context: Context) = LoginViewBinding(context)

    override fun onBindingCreated(binding: LoginViewBinding)
    {
        // Base setup runs first, then the listeners are attached to the new binding.
        super.onBindingCreated(binding)

        setupViews()
    }

    override fun createPresenter(): LoginUiPresenter?
    {
        // A located object of another type becomes null through the safe cast instead of throwing.
        return try { ServiceLocator.instance?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_LOGIN_PRESENTER, false) as? LoginUiPresenter }
        catch (e: Exception)
        {
            // Lookup failures are logged with a system code and give no presenter.
            logger.log(SystemCodeCapture.ERROR_ACTIVITY_CONFIGURATION, e)
            null
        }
    }

    override fun onPresenterCreated(presenter: LoginUiPresenter)
    {
        try
        {
            // Attached before the keyboard listener, so if attach throws, the error is logged and
            // the listener is not registered.
            presenter.attach(this)

            setKeyboardListener()
        }
        catch (e: Exception)
        {
            logger.error(e)
        }
    }

    override fun onResume()
    {
        super.onResume()

        try
        {
            // Runs on every resume so sizes follow the current orientation and screen metrics.
            checkSize()
        }
        catch (e: Exception)
        {
            logger.error(e)
        }
    }

    private companion object Companion
    {
        private const val locationArraySize = 2

        private const val paddingPx = 50

        private const val scrollAmountPx = 15
    }
}
