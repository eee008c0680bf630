/*
 * Base activity that wraps every subclass's context with ViewPump and controls whether the status
 * bar is translucent. onCreate clears the translucent-status and no-limits window flags by
 * default. A subclass can call setTranslucentStatus with true to set both flags instead. That call
 * also sizes a bottom_space view to the system navigation bar height, which is read from the
 * platform dimension for the current orientation. A companion helper reports whether night UI mode
 * is active.
 */
package io.velbetia.gamechanger.versions.gamechanger.activities

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.velbetia.gamechanger.R

@Suppress("DEPRECATION")
open class BaseActivity : AppCompatActivity() {
    var themeMode: String? = null

    var isDarkTheme = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setThemeMode()

        // Passing false clears both flags, so content sits below an opaque status bar unless a
        // subclass opts in later.
        setTranslucentStatus(applicationContext, false)

    }

    protected fun setTranslucentStatus(context: Context, isStatusBarTransparent: Boolean) {
        val window = window

        if (isStatusBarTransparent) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            // FLAG_LAYOUT_NO_LIMITS lets content run under the navigation bar, so a spacer is
            // sized to keep it clear.
            setBottomSpace(context, isStatusBarTransparent)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    private fun setBottomSpace(context: Context, isStatusBarTransparent: Boolean) {
        if (isStatusBarTransparent) {
            // This is null when the current layout has no bottom_space view, and then nothing
            // changes, so it only has an effect after the layout is set.
            val bottomView = findViewById<View>(R.id.bottom_space)
            bottomView?.apply {
                val params = layoutParams
                val navigationBarHeight = getNavigationBarHeight(context)
                Log.d(TAG,"setBottomSpace: $navigationBarHeight")
                params.height = navigationBarHeight
            }
        }
    }

    private fun getNavigationBarHeight(context: Context): Int {
        val resources = context.resources
        val orientation = resources.configuration.orientation
        // Looks up the platform's own dimension by name, and any orientation other than portrait
        // uses the landscape variant.
        val resourceId = resources.getIdentifier(
            if (orientation == Configuration.ORIENTATION_PORTRAIT)
                "navigation_bar_height" else "navigation_bar_height_landscape",
            "dimen", "android"
        )
        var height = 0
        // getIdentifier returns 0 when the name is not found, so the height stays 0 in that case.
        if (resourceId > 0) {
            height = resources.getDimensionPixelOffset(resourceId)
        }
        return height
    }

    override fun onResume() {
        super.onResume()
        setThemeMode()
    }

    private fun setThemeMode() {
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context lets ViewPump intercept view inflation for every activity that
        // extends this one.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    companion object {
        private const val TAG = "BaseActivity"

        fun isDarkMode(activity: Activity): Boolean {
            // Masks uiMode down to its night bits, so NIGHT_NO and NIGHT_UNDEFINED both give
            // false.
            return activity.resources
                .configuration
                .uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        }
    }
}
