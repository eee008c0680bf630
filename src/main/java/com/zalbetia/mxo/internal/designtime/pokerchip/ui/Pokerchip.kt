/*
 * Shows one overlay chip over the current activity: attaching adds it through that activity's
 * WindowManager, switching activities removes and discards the old chip, and destroy also detaches
 * the presenter. Visibility and mode live in fields that applyState pushes onto the chip, so they
 * survive recreating it. The chip starts hidden because the visible flag defaults to false.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.zalbetia.mxo.internal.configuration.SdkMode

/**
 * The floating chip drawn over the host app in design time: a round button (tap and long tap go
 * to the presenter) with a spinner while loading. It lives in an overlay window, which needs the
 * draw-over-other-apps permission; without it the presenter is asked to request it.
 */
internal class Pokerchip(private val presenter: PokerchipPresenter?) : PokerchipView {

    private var activity: Activity? = null
    private var chip: FrameLayout? = null
    private var spinner: ProgressBar? = null
    private var attached = false
    private var visible = false
    private var mode: SdkMode? = null

    init {
        presenter?.attach(this)
    }

    override fun setActivity(activity: Activity?) {
        // The same activity does nothing; otherwise the old chip is removed through the old
        // activity's window manager, so detach must run before the field changes.
        if (activity === this.activity) return
        detachFromWindow()
        chip = null
        this.activity = activity
        attachToWindow()
    }

    override fun attachToWindow() {
        val context = activity ?: return
        if (attached) return
        // Without overlay permission the presenter is asked to request it and nothing is attached
        // until a later attachToWindow call finds the permission granted.
        if (!Settings.canDrawOverlays(context)) {
            presenter?.requestRequiredPermissions()
            return
        }
        val view = chip ?: createChip(context).also { chip = it }
        // Converts dp to pixels, truncated: 56 dp at density 2.75 gives 154 px, and at 1.33 gives
        // 74.48, stored as 74.
        val size = (CHIP_SIZE_DP * context.resources.displayMetrics.density).toInt()
        // The window is not focusable, so key input stays with the app; the gravity pins the chip
        // at mid-height on the end edge.
        val params = WindowManager.LayoutParams(
            size,
            size,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.END or Gravity.CENTER_VERTICAL }
        windowManager(context).addView(view, params)
        attached = true
        applyState()
    }

    override fun detachFromWindow() {
        val context = activity ?: return
        if (!attached) return
        chip?.let { windowManager(context).removeViewImmediate(it) }
        attached = false
    }

    override fun destroy() {
        detachFromWindow()
        presenter?.detach()
        chip = null
        activity = null
    }

    override fun setVisible(isVisible: Boolean) {
        visible = isVisible
        applyState()
    }

    override fun setLoading(isLoading: Boolean) {
        // The spinner exists only after a chip is built, so a loading state set before the first
        // attach is lost.
        spinner?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun transitionUI(to: SdkMode?) {
        mode = to
        applyState()
    }

    /**
     * Without a chip nothing changes until the next attach; a null mode gets the off colour.
     */
    private fun applyState() {
        chip?.apply {
            visibility = if (visible) View.VISIBLE else View.GONE
            // Bright while design time is on, dimmed while it is off, a second colour in preview.
            (background as? GradientDrawable)?.setColor(
                when (mode) {
                    SdkMode.DESIGN_TIME_ON -> COLOUR_ON
                    SdkMode.PREVIEW_WORKS, SdkMode.PREVIEW_LIVE, SdkMode.PREVIEW_LAUNCHPAD -> COLOUR_PREVIEW
                    else -> COLOUR_OFF
                }
            )
        }
    }

    private fun createChip(context: Context) = FrameLayout(context).apply {
        background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
        setOnClickListener { presenter?.tap() }
        // Returning true consumes the long press, so no tap follows it.
        setOnLongClickListener {
            presenter?.longTap()
            true
        }
        spinner = ProgressBar(context).apply { visibility = View.GONE }
        addView(spinner, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    private fun windowManager(context: Context) =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    private companion object {
        const val CHIP_SIZE_DP = 56
        const val COLOUR_ON = 0xFF1E88E5.toInt()
        const val COLOUR_PREVIEW = 0xFF43A047.toInt()
        const val COLOUR_OFF = 0xFF757575.toInt()
    }
}
