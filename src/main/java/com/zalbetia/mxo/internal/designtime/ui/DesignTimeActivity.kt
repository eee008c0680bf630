package com.zalbetia.mxo.internal.designtime.ui

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime
import com.zalbetia.mxo.internal.ui.getLogger
import com.zalbetia.mxo.internal.ui.binding.DesignTimeActivityViewBinding
import com.zalbetia.mxo.internal.ui.components.loading.LoadingUiPresenter
import com.zalbetia.mxo.internal.ui.components.loading.LoadingUiView
import com.zalbetia.mxo.internal.ui.components.menu.MenuUiPresenter
import com.zalbetia.mxo.internal.ui.components.menu.MenuUiView
import com.zalbetia.mxo.internal.ui.components.menu.UiComponentMenu
import com.zalbetia.mxo.internal.ui.components.menu.UiComponentMenuImpl
import com.zalbetia.mxo.internal.ui.components.message.MessagePresenter
import com.zalbetia.mxo.internal.ui.components.message.MessageView
import com.zalbetia.mxo.internal.ui.components.message.UiComponentMessage
import com.zalbetia.mxo.internal.ui.components.message.UiComponentMessageImpl
import com.zalbetia.mxo.internal.ui.components.message.UiComponentMessageListener
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationDirection
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationUiPresenter
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationUiView
import com.zalbetia.mxo.internal.ui.components.navigation.UiComponentNavigation
import com.zalbetia.mxo.internal.ui.components.navigation.UiComponentNavigationImpl
import com.zalbetia.mxo.internal.ui.components.title.TitleUiPresenter
import com.zalbetia.mxo.internal.ui.components.title.TitleUiView
import com.zalbetia.mxo.internal.ui.Message
import com.zalbetia.mxo.internal.ui.Title
import com.zalbetia.mxo.internal.ui.components.message.UiComponentMessageConfig
import java.util.Deque

/**
 * [AppCompatActivity] hosting the design-time screens.
 *
 * This [AppCompatActivity] implements the [NavigationUiView] interface. Requests to navigate are
 * routed through this interface. Therefore, this activity will be used for multiple screens,
 * navigating to each view (as per navigation request) with fragment replacement.
 */
internal class DesignTimeActivity :
    AppCompatActivity(),
    NavigationUiView,
    LoadingUiView,
    TitleUiView,
    MenuUiView,
    MessageView,
    UiComponentMessageListener {

    // Name the keys for items inside of the extras bundle
    companion object {
        @JvmStatic
        val EXTRA_PRESENT_AS_DIALOG_KEY: String = "EXTRA_PRESENT_AS_DIALOG"
    }

    // Binding
    private var binding: DesignTimeActivityViewBinding? = null

    // Navigation
    private var componentNavigation: UiComponentNavigation? = null
    private var navigationPresenter: NavigationUiPresenter? = null

    // Menu
    private var componentMenu: UiComponentMenu? = null
    private var menuPresenter: MenuUiPresenter? = null

    // Message
    private var componentMessage: UiComponentMessage? = null
    private var messagePresenter: MessagePresenter? = null

    // Loading
    private var loadingPresenter: LoadingUiPresenter? = null

    // Title
    private var titlePresenter: TitleUiPresenter? = null

    /**
     * Launch the respective UI.
     *
     * @param savedInstanceState [Bundle] containing the saved instance state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // A failure choosing the theme is only logged, so the activity still starts with its
        // default theme.
        try {
            // Determine whether to apply the dialog
            val presentAsDialog = intent.getBooleanExtra(EXTRA_PRESENT_AS_DIALOG_KEY, false)
            if (presentAsDialog) {
                setTheme(R.style.ThunderheadTransparent)
                // setTranslucent is only called on API 30 and above, where it is public; older
                // devices rely on the transparent theme alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    setTranslucent(true)
                }
            } else {
                setTheme(R.style.ThunderheadThemeDark)
            }
        } catch (e: Throwable) {
            getLogger(this).error(e)
        }

        // The theme must be set before super.onCreate so the window and action bar are built with
        // it; setting it later would not restyle them.
        super.onCreate(savedInstanceState)

        // Each block has its own try so that a failure inflating the view or adding fragments does
        // not stop the presenters from attaching below.
        try {
            // Inflate the view.
            binding = DesignTimeActivityViewBinding(this).also {
                setContentView(it.root)
            }

            componentNavigation = UiComponentNavigationImpl().also {
                supportFragmentManager.beginTransaction().apply {
                    // If the binding is missing the container id falls back to 0, which is not a
                    // valid view id, so the replace fails and is logged by the surrounding catch.
                    replace(binding?.viewFragmentContainerId ?: 0, it)
                    commit()
                }
            }

            componentMenu = UiComponentMenuImpl().also {
                supportFragmentManager.beginTransaction().apply {
                    replace(binding?.fragmentMenuContainerId ?: 0, it)
                    commit()
                }
            }

            componentMessage = UiComponentMessageImpl().also {
                supportFragmentManager.beginTransaction().apply {
                    replace(binding?.fragmentMessageContainerId ?: 0, it)
                    commit()
                }
            }

            // Attach the Up-button to the action bar.
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            // Perform a transition to enter/exit this activity
            overridePendingTransition(
                R.anim.th_slide_from_right,
                R.anim.th_animation_activity_empty
            )
        } catch (e: Throwable) {
            getLogger(this).error(e)
        }

        // Attach this view to the presenter
        try {
            // Navigation
            navigationPresenter = ServiceLocator.instance?.locate(
                ServiceLocatorKeyDesignTime.DESIGNTIME_NAVIGATION_PRESENTER,
                false
            ) as? NavigationUiPresenter
            // Each presenter is looked up with false and cast with as?, so a missing or mismatched
            // service leaves the field null and every later call on it becomes a no-op.
            navigationPresenter?.attach(this)

            loadingPresenter = ServiceLocator.instance?.locate(
                ServiceLocatorKeyDesignTime.DESIGNTIME_LOADING_PRESENTER,
                false
            ) as? LoadingUiPresenter
            loadingPresenter?.attach(this)

            titlePresenter = ServiceLocator.instance?.locate(
                ServiceLocatorKeyDesignTime.DESIGNTIME_TITLE_PRESENTER,
                false
            ) as? TitleUiPresenter
            titlePresenter?.attach(this)

            menuPresenter = ServiceLocator.instance?.locate(
                ServiceLocatorKeyDesignTime.DESIGNTIME_MENU_PRESENTER,
                false
            ) as? MenuUiPresenter
            menuPresenter?.attach(this)

            messagePresenter = ServiceLocator.instance?.locate(
                ServiceLocatorKeyDesignTime.DESIGNTIME_MESSAGE_PRESENTER,
                false
            ) as? MessagePresenter
            // The message presenter is attached last; if an earlier lookup throws, the remaining
            // presenters stay null and the error is only logged.
            messagePresenter?.attach(this)
        } catch (e: Throwable) {
            getLogger(this).error(e)
        }
    }

    /**
     * Hands the options menu to the menu component.
     *
     * @param menu of type [Menu] AppBar menu
     * @return the result of the default implementation.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // A null menu is ignored, and the default result is still returned so the menu is shown as
        // usual.
        menu?.let { componentMenu?.setMenu(it) }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Navigate back when the BACK button is selected.
     */
    override fun onBackPressed() {
        // Traverse backwards in the navigation stack.
        navigationPresenter?.performNavigateBack()
        // Any visible message is dismissed on every back press, after the navigation presenter has
        // been asked to go back.
        messagePresenter?.dismiss()
        hideKeyboard()
        // Do not call [super.onBackPressed] as this will close the activity.
    }

    /**
     * Performs the exit transition for this [Activity].
     */
    override fun onPause() {
        // The exit animation is applied on every pause, not only when finishing, so it also runs
        // when another activity covers this one.
        super.onPause()

        // Perform a transition to exit this activity
        overridePendingTransition(R.anim.th_animation_activity_empty, R.anim.th_slide_to_right)
    }

    /**
     * Implemented from the [NavigationUiView] interface.
     *
     * @param navigateStack of type [Deque] with the navigation stack.
     */
    override fun navigate(navigateStack: Deque<NavigationDirection>) {
        // Only the first entry of the stack decides whether the current message is dismissed; an
        // empty stack leaves it showing.
        if (navigateStack.peekFirst()?.dismissNavigationMessage == true) {
            messagePresenter?.dismiss()
        }

        hideKeyboard()
        // The keyboard is hidden before the fragment is swapped, so no soft input stays open over
        // the new screen.
        componentNavigation?.navigate(navigateStack)
    }

    /**
     * Implemented from the [LoadingUiView] interface.
     *
     * @param loading is whether to show a loading indicator.
     */
    override fun showLoading(loading: Boolean) {
        try {
            binding?.viewProgressBar?.isVisible = loading
        } catch (e: Throwable) {
            getLogger(this).error(e)
        }
    }

    /**
     * Implemented from the [TitleUiView] interface.
     *
     * @param titleId is the string resource identifier.
     */
    override fun setTitleById(titleId: Int) {
        // The resource id must be a valid string resource, otherwise getString throws.
        title = getString(titleId)
    }

    /**
     * Navigate back when the up arrow (<-) on the action bar is selected.
     *
     * @param item of type [MenuItem] selected from the options menu.
     * @return true if the menu option selected was valid.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Traverse backwards on the navigation stack.
                onBackPressed()
                // Back navigation is handled here and consumed, so the default Up behaviour never
                // finishes the activity.
                return true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun close() {
        finish()
    }

    /**
     * Detach the views from the presenters and destroy the UI components.
     */
    override fun onDestroy() {
        // Presenters are detached first so they stop calling into this view, then the components
        // are destroyed and all references cleared to avoid keeping the destroyed activity alive.
        super.onDestroy()

        try {
            navigationPresenter?.detach()
            navigationPresenter = null

            loadingPresenter?.detach()
            loadingPresenter = null

            titlePresenter?.detach()
            titlePresenter = null

            menuPresenter?.detach()
            menuPresenter = null

            messagePresenter?.detach()
            messagePresenter = null

            // Ensure that all UI components are cleared when the activity is destroyed.
            componentMenu?.destroy()
            componentMenu = null

            componentNavigation?.destroy()
            componentNavigation = null

            componentMessage?.destroy()
            componentMessage = null
        } catch (e: Exception) {
            // Only Exception is caught here, unlike the Throwable catches elsewhere, so an Error
            // during teardown still propagates.
            getLogger(this).error(e)
        }
    }

    /**
     * Implements the [MenuUiView] interface.
     *
     * @param menuItems menu items.
     */
    override fun setMenuItems(menuItems: List<com.zalbetia.mxo.internal.ui.components.menu.MenuItem>) {
        componentMenu?.setMenuItems(menuItems)
    }

    /**
     * Hide the keyboard, if one exists on the screen
     */
    private fun hideKeyboard() {
        try {
            currentFocus?.let {
                // A focused ViewGroup is skipped; only a focused leaf view, such as a text field,
                // has its keyboard hidden and focus cleared.
                if (it !is ViewGroup) {
                    val inputMethodManager =
                        (it.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                    inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
                    // Clearing focus from the decor view keeps the soft input from reopening on
                    // the previously focused field.
                    window.decorView.clearFocus()
                }
            }
        } catch (e: Exception) {
            getLogger(this).error(e)
        }
    }

    /**
     * Only the message component is destroyed here; presenters and other components remain until
     * onDestroy.
     */
    override fun destroy() {
        componentMessage?.destroy()
    }

    override fun show(
        message: Message?,
        title: Title?,
        positiveText: Message?,
        negativeText: Message?
    ) {
        try {
            componentMessage?.show {
                titleText = title?.value
                messageText = message?.value

                // Button configs are set only for texts given, so a null text leaves that button
                // at the component's default.
                if (positiveText != null) {
                    positiveButtonConfig = UiComponentMessageConfig.ButtonConfig().apply {
                        text = positiveText.value
                    }
                }

                if (negativeText != null) {
                    negativeButtonConfig = UiComponentMessageConfig.ButtonConfig().apply {
                        text = negativeText.value
                    }
                }
            }
        } catch (e: Throwable) {
            getLogger(this).error(e)
        }
    }

    /**
     * Implements the [UiComponentMessageListener] interface.
     */
    override fun onMessagePositiveClick() {
        // Button clicks are forwarded to the presenter; any failure is logged rather than crashing
        // the click handler.
        try {
            messagePresenter?.onPositiveClick()
        } catch (e: Throwable) {
            getLogger(this).error(e)
        }
    }

    /**
     * Implements the [UiComponentMessageListener] interface.
     */
    override fun onMessageNegativeClick() {
        try {
            messagePresenter?.onNegativeClick()
        } catch (e: Throwable) {
            getLogger(this).error(e)
        }
    }
}
