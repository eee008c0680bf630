@file:JvmName("DimensionUtils")

package com.zalbetia.mxo.internal.phoneconfiguration.dimensions

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Sentinel for a dimension that could not be read, chosen far outside any real pixel value so it
 * cannot be mistaken for one.
 */
const val UNKNOWN_DIMENSION = -9999999

private fun getDecorView(activity: Activity?): View? {
    return activity?.window?.decorView
}

private fun getContent(activity: Activity?): View? {
    return getDecorView(activity)?.findViewById(android.R.id.content)
}

private fun getDisplayRectangle(activity: Activity): Rectangle {
    val size = Point()
    activity.windowManager.defaultDisplay.getRealSize(size)
    return Rectangle(height = size.y, width = size.x)
}

private fun getBottomNavigationBarRectangle(activity: Activity): Rectangle {
    val resId = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
    // A resource id of 0 means the identifier was not found; height then falls back to 0 rather
    // than failing.
    val navigationBarHeight = if (resId > 0) {
        activity.resources.getDimensionPixelSize(resId)
    } else {
        0
    }
    return Rectangle(height = navigationBarHeight)
}

private fun getWindowVisibleFrameBounds(activity: Activity): Bounds? {
    val decorView = getDecorView(activity) ?: return null
    val visibleFrameBounds = Rect()
    decorView.getWindowVisibleDisplayFrame(visibleFrameBounds)
    // Above API 29 a zero top is replaced by the status bar height
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && visibleFrameBounds.top == 0) {
        getStatusBarHeight(activity)?.let { visibleFrameBounds.top += it }
    }
    return bounds(
        top = visibleFrameBounds.top,
        bottom = visibleFrameBounds.bottom,
        left = visibleFrameBounds.left,
        right = visibleFrameBounds.right
    )
}

@Suppress("DEPRECATION")
private fun getWindowInsets(activity: Activity): Insets? {
    val decorView = getDecorView(activity) ?: return null
    val windowInsets = decorView.rootWindowInsets ?: return null
    // Both branches report system bar insets whether or not the bars are currently shown, so
    // hidden bars still produce their stable sizes.
    return when {
        // API version 30 and later
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> Insets(
            windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars()).top,
            windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars()).bottom,
            windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars()).left,
            windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars()).right
        )
        else -> Insets( // API version 29 and below
            windowInsets.stableInsetTop,
            windowInsets.stableInsetBottom,
            windowInsets.stableInsetLeft,
            windowInsets.stableInsetRight
        )
    }
}

private fun getStatusBarHeight(activity: Activity): Int? {
    val resId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resId > 0) {
        activity.resources.getDimensionPixelSize(resId)
    } else {
        null
    }
}

private fun getSupportActionBarRectangle(activity: AppCompatActivity): Rectangle? {
    return activity.supportActionBar?.let {
        Rectangle(height = it.height)
    }
}

private fun getSupportActionBarBounds(activity: AppCompatActivity): Bounds {
    // The action bar is assumed to sit directly under the status bar; example: status bar 63 and
    // bar height 147 give top 63, bottom 210.
    val top = getStatusBarHeight(activity) ?: 0
    // Without an action bar the bottom is 0 while the top may still be the status bar height, so
    // bottom can be less than top.
    val bottom = getSupportActionBarRectangle(activity)?.let {
        top + it.height
    } ?: 0
    return bounds(top = top, bottom = bottom)
}

private fun getActionBarRectangle(activity: Activity): Rectangle? {
    return activity.actionBar?.let {
        Rectangle(height = it.height)
    }
}

private fun getActionBarBounds(activity: Activity): Bounds {
    val top = getStatusBarHeight(activity) ?: 0
    val bottom = getActionBarRectangle(activity)?.let {
        top + it.height
    } ?: 0
    return bounds(top = top, bottom = bottom)
}

/**
 * Returns an instance of the [Bounds] describing the [view]. Because some properties may be
 * retrieved from the View hierarchy that requires View tree layout calculation to be completed
 * prior we perform the reads on the UI thread.
 *
 * @param view [View] which bounds will be read.
 * @return An instance of the [Bounds] describing the [view]. In case the [view] is `null` or
 * the [Bounds] can not be retrieved `null`.
 */
internal suspend fun getBounds(view: View?): Bounds? = suspendCancellableCoroutine { continuation: CancellableContinuation<Bounds?> ->
    if (continuation.isActive) {
        // A null view resumes immediately with null without posting anything.
        if (view == null) {
            continuation.resume(null)
        } else {
            // Reads are posted so they run after any pending layout pass on the view's thread;
            // reading top/bottom/left/right directly could return zeros before the first layout.
            view.post {
                try {
                    val bounds = Bounds(
                        top = view.top,
                        bottom = view.bottom,
                        left = view.left,
                        right = view.right
                    )
                    // The coroutine may have been cancelled while the post was queued; resuming a
                    // cancelled continuation is skipped so the posted block never resumes twice or
                    // after cancellation.
                    if (continuation.isActive) {
                        continuation.resume(bounds)
                    }
                } catch (throwable: Throwable) {
                    if (continuation.isActive) {
                        continuation.resumeWithException(throwable)
                    }
                }
            }
        }
    }
}

/**
 * Returns an instance of the [Rectangle] describing the [view]. Because some properties may be
 * retrieved from the View hierarchy that requires View tree layout calculation to be completed
 * prior we perform the reads on the UI thread.
 *
 * @param view [View] which rectangle will be read.
 * @param measured `true` if the measured height and width will be used for the [Rectangle]
 * creation, otherwise `false` and final height and width will be used.
 * @return An instance of the [Rectangle] describing the [view]. In case the [view] is `null`
 * the [Rectangle] can not be retrieved `null`.
 */
internal suspend fun getRectangle(
    view: View?,
    measured: Boolean = true
): Rectangle? = suspendCancellableCoroutine { continuation: CancellableContinuation<Rectangle?> ->
    if (view == null) {
        continuation.resume(null)
    } else {
        // Posting defers the read until queued layout work has run, so measured and final sizes
        // reflect the laid-out view rather than zeros.
        view.post {
            try {
                // Measured size is the default; it can differ from the final height and width when
                // a parent lays the view out at a size other than the one it measured.
                val rectangle = if (measured) {
                    Rectangle(height = view.measuredHeight, width = view.measuredWidth)
                } else {
                    Rectangle(height = view.height, width = view.width)
                }
                if (continuation.isActive) {
                    continuation.resume(rectangle)
                }
            } catch (throwable: Throwable) {
                if (continuation.isActive) {
                    continuation.resumeWithException(throwable)
                }
            }
        }
    }
}

/**
 * Returns an instance of the [Dimensions] describing the all the different types of the view
 * dimension elements of the [activity]. Because some properties may be retrieved from the View
 * hierarchy that requires View tree layout calculation to be completed prior we perform the
 * reads on the UI thread.
 *
 * @param activity [Activity] for which the [Dimensions] will be read.
 * @return An instance of the [Dimensions] describing the all the different types of the view
 * dimension elements of the [activity]. In case the [activity] is `null`, the [Dimensions] can
 * not be retrieved `null`.
 */
internal suspend fun getDimensions(activity: Activity?) = if (activity == null) null else {
    // Content bounds and rectangle are read first, each suspending until its own posted read
    // completes, so they are ready before the main-thread block below builds the result.
    val content = getContent(activity)
    val contentDimensions = ContentDimensionData(
        bounds = getBounds(content),
        rectangle = getRectangle(content)
    )
    suspendCancellableCoroutine { continuation: CancellableContinuation<Dimensions> ->
        try {
            // Window, action bar and display reads are posted to the main looper because they
            // touch the view hierarchy and window attributes; the continuation resumes from that
            // block.
            Handler(Looper.getMainLooper()).post {
                try {
                    val initialEventDimensionsData = Dimensions(
                        statusBarDimensionData = run {
                            val height = getStatusBarHeight(activity)
                            StatusBarDimensionData(
                                bounds = bounds(top = 0, bottom = height ?: UNKNOWN_DIMENSION),
                                rectangle = Rectangle(height = height ?: UNKNOWN_DIMENSION)
                            )
                        },
                        contentDimensionData = contentDimensions,
                        actionBarDimensionData = ActionBarDimensionData(
                            bounds = if (activity is AppCompatActivity) {
                                getSupportActionBarBounds(activity)
                            } else {
                                getActionBarBounds(activity)
                            },
                            rectangle = if (activity is AppCompatActivity) {
                                getSupportActionBarRectangle(activity)
                            } else {
                                getActionBarRectangle(activity)
                            }
                        ),
                        windowInsets = getWindowInsets(activity),
                        windowVisibleFrameBounds = getWindowVisibleFrameBounds(activity),
                        displayDimensionData = run {
                            val displayRectangle = getDisplayRectangle(activity)
                            DisplayDimensionData(
                                rectangle = displayRectangle,
                                bounds = bounds(
                                    top = 0,
                                    bottom = displayRectangle?.height ?: UNKNOWN_DIMENSION,
                                    left = 0,
                                    right = displayRectangle?.width ?: UNKNOWN_DIMENSION
                                )
                            )
                        },
                        windowFlags = activity.window.attributes.flags,
                        bottomNavigationBarDimensionData = BottomNavigationBarDimensionData(
                            bounds = null,
                            rectangle = getBottomNavigationBarRectangle(activity)
                        )
                    )
                    if (continuation.isActive) {
                        continuation.resume(initialEventDimensionsData)
                    }
                } catch (throwable: Throwable) {
                    if (continuation.isActive) {
                        continuation.resumeWithException(throwable)
                    }
                }
            }
        } catch (throwable: Throwable) {
            // Guards against a failure while posting itself, which would otherwise leave the
            // continuation suspended forever.
            if (continuation.isActive) {
                continuation.resumeWithException(throwable)
            }
        }
    }
}
