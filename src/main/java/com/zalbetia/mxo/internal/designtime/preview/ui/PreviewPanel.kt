/*
 * Shows a preview overlay on top of an activity as two popup windows. The bottom popup holds the
 * mode radio buttons, an SDK settings button and an exit entry. The top popup shows the TID and
 * point counts for the interactions on screen. The constructor attaches this view to the
 * presenter; bottom-bar clicks and checks call into the presenter, which pushes data back through
 * the view setters. Those setters read the views and the activity reference that show creates and
 * hide clears, so they do nothing useful before show or after hide. show also saves the status bar
 * color, which hide restores.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.RadioGroup
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import com.zalbetia.mxo.R
import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfiguration
import com.zalbetia.mxo.internal.interactions.InteractionConfigurationSelectors
import com.zalbetia.mxo.internal.legacy.ThunderheadContext
import com.zalbetia.mxo.internal.legacy.highlight.HighlightDrawer
import com.zalbetia.mxo.internal.legacy.highlight.InteractionVisibilityResolver
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.phoneconfiguration.ThreadUtils
import com.zalbetia.mxo.internal.runtime.interaction.OneActivityInteractions
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyLegacy
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.systemcodes.SystemCodePreview
import com.zalbetia.mxo.internal.ui.toSdkThemedContext
import com.zalbetia.mxo.internal.ui.toSdkThemedLayoutInflater
import com.zalbetia.mxo.internal.ui.components.loading.UiComponentLoadingDialog
import com.zalbetia.mxo.internal.ui.components.loading.uiComponentLoadingDialog
import com.zalbetia.mxo.internal.ui.text.createLabelWithCaption
import com.zalbetia.mxo.internal.ui.views.TTFAppCompatButton
import com.zalbetia.mxo.internal.ui.views.TTFAppCompatRadioButton
import java.lang.ref.WeakReference

/**
 * The presenter may be null, and destroy sets it to null later, so every presenter call here goes
 * through a safe call and becomes a no-op once it is gone.
 */
internal class PreviewPanel(presenter: PreviewPanelPresenter?) : PreviewPanelView {

    private var presenter: PreviewPanelPresenter? = presenter
    private var bottomPanel: View? = null
    internal var topPanel: View? = null
    private var bottomPopupWindow: PopupWindow? = null
    private var topPopupWindow: PopupWindow? = null
    internal var radioButtonInTheWorks: TTFAppCompatRadioButton? = null
    internal var radioButtonLaunchpad: TTFAppCompatRadioButton? = null
    internal var radioButtonLive: TTFAppCompatRadioButton? = null
    internal var radioGroupModes: RadioGroup? = null
    /**
     * displayHeight and statusBarHeight stay 0 until setDisplayHeight and setStatusBarHeight run,
     * and only show reads them, to place the two popups, so those setters must be called before
     * show.
     */
    private var displayHeight = 0
    private var statusBarHeight = 0
    internal var loading: UiComponentLoadingDialog? = null
    internal var weakActivity: WeakReference<Activity>? = null
    /**
     * Int.MIN_VALUE marks a color that was never captured; hide restores the status bar only when
     * the value differs from this sentinel.
     */
    private var originalStatusBarColor = Int.MIN_VALUE

    /**
     * Uses the registered common logger when the service locator has one, and falls back to Logger
     * itself otherwise.
     */
    internal val logger: Logger =
        (ServiceLocator.getInstance()?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger)
            ?: Logger

    // =========================================================================================
    // region Listeners
    // =========================================================================================

    private val radioButtonOnClickListener = View.OnClickListener { view ->
        if ((view as? TTFAppCompatRadioButton)?.isChecked != false) {
            when {
                view == radioButtonInTheWorks -> this.presenter?.selectInTheWorks()

                view == radioButtonLaunchpad -> this.presenter?.selectLaunchpad()

                view == radioButtonLive -> this.presenter?.selectLive()
            }
        }
    }

    /** Manage the mode change between live, launchpad or in the works */
    internal val onCheckedChangeListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        when (checkedId) {
            R.id.preview_panel_bottom_radiobutton_exit -> {
                this.presenter?.exit()
            }

            R.id.preview_panel_bottom_radiobutton_launchpad -> {
                this.presenter?.selectLaunchpad()
            }

            R.id.preview_panel_bottom_radiobutton_works -> {
                this.presenter?.selectInTheWorks()
            }

            R.id.preview_panel_bottom_radiobutton_live -> {
                this.presenter?.selectLive()
            }

            else -> { }
        }
    }


    /**
     * The bottom popup is focusable and touchable outside, so a tap outside it or a back press can
     * close it, and closing it tells the presenter to dismiss the preview.
     */
    private val bottomPopupDismissListener = PopupWindow.OnDismissListener { this.presenter?.dismiss() }

    // endregion Listeners

    // =========================================================================================
    // region Initialization and Destruction
    // =========================================================================================

    init {
        try {
            // An attach failure is logged and does not stop construction, so the panel can exist
            // without being attached.
            presenter?.attach(this)
        } catch (ex: Exception) {
            val logger =
                (ServiceLocator.getInstance()
                    ?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger) ?: Logger
            logger.log(SystemCodePreview.PANEL_INIT_ERROR, ex)
        }
    }

    override fun show(activity: Activity) {
        ThreadUtils.runOnUiThread {
            try {
                // This must be set before the getStyledListItemText and setPointCounts calls
                // below, because both return early without an activity reference.
                weakActivity = WeakReference<Activity>(activity)
                loading = activity.uiComponentLoadingDialog()
                try {
                    // The original color is saved before it is overwritten. If reading it throws,
                    // the sentinel stays in place and hide skips the restore.
                    originalStatusBarColor = activity.window.statusBarColor
                    activity.window.statusBarColor = activity.toSdkThemedContext(
                        R.style.ThunderheadThemeDark
                    ).getColor(R.color.th_night_100)
                } catch (_: Exception) { /* no-op */
                }
                val inflater = activity.toSdkThemedLayoutInflater()
                bottomPanel = inflater.inflate(R.layout.th_layout_preview_panel_bottom_bar, null)
                bottomPanel?.let { bottomPanel ->
                    val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    bottomPanel.measure(spec, spec)
                    val height = bottomPanel.measuredHeight
                    val params = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.height = height
                    bottomPanel.layoutParams = params
                }
                // The top panel is inflated but not measured. It is placed by its top edge, so its
                // height is not needed.
                topPanel = inflater.inflate(R.layout.th_layout_preview_panel_top_bar, null)
                radioButtonInTheWorks =
                    bottomPanel?.findViewById(R.id.preview_panel_bottom_radiobutton_works)
                radioButtonInTheWorks?.let {
                    // All three mode buttons start with the same th_works_sub_text caption.
                    // setVisibleInformation, setLaunchpadInformation and setLiveInformation
                    // replace the text later.
                    it.text = getStyledListItemText(R.string.th_works_label, R.string.th_works_sub_text)
                    it.setOnClickListener(radioButtonOnClickListener)
                }
                radioButtonLaunchpad =
                    bottomPanel?.findViewById(R.id.preview_panel_bottom_radiobutton_launchpad)
                radioButtonLaunchpad?.let {
                    it.text = getStyledListItemText(R.string.th_launchpad_label, R.string.th_works_sub_text)
                    it.setOnClickListener(radioButtonOnClickListener)
                }
                radioButtonLive =
                    bottomPanel?.findViewById(R.id.preview_panel_bottom_radiobutton_live)
                radioButtonLive?.let {
                    it.text = getStyledListItemText(R.string.th_live_label, R.string.th_works_sub_text)
                    it.setOnClickListener(radioButtonOnClickListener)
                }
                // The settings button starts with the logging-off caption until setLogStatus
                // reports the real state.
                bottomPanel?.findViewById<TTFAppCompatButton?>(R.id.preview_panel_bottom_button_admin_configuration)
                    ?.let { button ->
                        button.text = getStyledListItemText(
                            button.context.getString(R.string.th_sdk_settings_label),
                            button.context.getString(R.string.th_logging_is_off)
                        )
                        button.setOnClickListener {
                            presenter?.sdkSettings()
                        }
                    }
                // The exit button gets no click listener here. Its id is handled only in
                // onCheckedChangeListener, which calls presenter.exit.
                bottomPanel?.findViewById<AppCompatRadioButton?>(R.id.preview_panel_bottom_radiobutton_exit)
                    ?.let { button ->
                        button.isAllCaps = true
                        // A null caption gives a label-only text in the exit style.
                        button.text = getStyledListItemText(
                            button.context.getString(R.string.th_exit_preview),
                            null,
                            R.style.ThunderheadPreview_ListItem_Exit
                        )
                    }
                radioGroupModes =
                    bottomPanel?.findViewById(R.id.preview_panel_bottom_radiogroup_modes)
                radioGroupModes?.apply {
                    setOnCheckedChangeListener(onCheckedChangeListener)
                }
                bottomPopupWindow = PopupWindow(
                    bottomPanel,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    isOutsideTouchable = true
                    isFocusable = true
                    // On API 26 and lower the window gets an empty BitmapDrawable background
                    // before it is shown.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                        setBackgroundDrawable(BitmapDrawable())
                    }
                    animationStyle = R.style.thLegacyPreviewPanelAnimationBottom
                    setOnDismissListener(bottomPopupDismissListener)
                }
                // The top popup neither takes focus nor closes on outside touches, so the activity
                // keeps input and only hide removes it.
                topPopupWindow = PopupWindow(
                    topPanel,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    isOutsideTouchable = false
                    isFocusable = false
                    animationStyle = R.style.thLegacyPreviewPanelAnimationTop
                }
                // This runs after the top panel is inflated and weakActivity is set, because it
                // writes into the top panel's count views.
                setPointCounts()
                val decorView = HighlightDrawer.getDecorView(activity)
                // The y offset puts the bar flush with the bottom of the display. For example,
                // displayHeight 2000 and a measured height of 300 place it at y 1700. If
                // displayHeight was never set, the offset becomes negative.
                bottomPopupWindow?.showAtLocation(
                    decorView,
                    Gravity.NO_GRAVITY,
                    0,
                    displayHeight - (bottomPanel?.measuredHeight ?: 0)
                )
                // The top bar sits directly under the status bar, using the height from
                // setStatusBarHeight.
                topPopupWindow?.showAtLocation(
                    HighlightDrawer.getDecorView(activity),
                    Gravity.NO_GRAVITY,
                    0,
                    statusBarHeight
                )
            } catch (ex: Exception) {
                // Any failure after this point leaves the fields assigned up to the failing step
                // and is only logged.
                logger.log(SystemCodePreview.PANEL_INIT_ERROR, ex)
            }
        }
    }

    override fun destroy() {
        try {
            // The steps run in this order: detach the presenter, destroy the loading dialog, then
            // hide. hide does its work inside runOnUiThread. The finally block drops the presenter
            // and the dialog even if one of these steps throws.
            presenter?.detach()
            loading?.destroy()
            hide()
        } catch (ex: Exception) {
            logger.log(SystemCodePreview.DESTROY_ERROR, ex)
        } finally {
            presenter = null
            loading = null
        }
    }

    // endregion Initialization and Destruction

    // =========================================================================================
    // region View Interface
    // =========================================================================================

    override fun setMonitorUrl(urlString: String?) {
        ThreadUtils.runOnUiThread {
            try {
                // result is non-null only when the TID view was found and its listener set. It
                // stays null when there is no activity, the activity is gone or the TID view is
                // missing, and in those cases NULL_CONTEXT is logged.
                var result: Unit? = null
                val reference = weakActivity
                if (reference != null) {
                    val activity = reference.get()
                    if (activity != null) {
                        // A null url yields a null listener, which clears any earlier click
                        // handler on the TID text. A non-null url makes a tap on the TID open a
                        // plain-text ACTION_SEND share of the url.
                        val listener = urlString?.let { url ->
                            View.OnClickListener { _ ->
                                val intent = Intent()
                                intent.action = Intent.ACTION_SEND
                                intent.type = "text/plain"
                                intent.putExtra(Intent.EXTRA_TEXT, url)
                                activity.startActivity(intent)
                            }
                        }
                        result = topPanel?.findViewById<View?>(R.id.preview_panel_tid_text)
                            ?.setOnClickListener(listener)
                    } else {
                        ServiceLocator.getInstance()?.let {
                            it.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                        }?.debug { "WeakReference null." }
                    }
                }
                if (result == null) {
                    logger.log(SystemCodePreview.NULL_CONTEXT)
                }
            } catch (ex: Exception) {
                logger.log(SystemCodePreview.SET_MONITOR_URL_ERROR, ex)
            }
        }
    }

    override fun setTid(tid: String?) {
        ThreadUtils.runOnUiThread {
            try {
                // The text has two spaces after the colon. A null tid is printed as "TID:  null".
                setTopPanelText(R.id.preview_panel_tid_text, "TID:  $tid")
            } catch (ex: Exception) {
                logger.log(SystemCodePreview.SET_TID_ERROR, ex)
            }
        }
    }

    override fun setVisibleInformation(previewPanelVisibleInformation: PreviewPanelVisibleInformation) {
        ThreadUtils.runOnUiThread {
            try {
                radioButtonInTheWorks?.let {
                    // In-the-works is enabled or disabled both ways. Launchpad and live are only
                    // disabled here; setLaunchpadInformation and setLiveInformation enable them
                    // again.
                    it.isEnabled = previewPanelVisibleInformation.enableInTheWorks
                }
                if (!previewPanelVisibleInformation.enableLaunchPad) {
                    radioButtonLaunchpad?.let {
                        it.isEnabled = false
                    }
                    val spanText = getStyledListItemText(
                        R.string.th_launchpad_label,
                        R.string.th_empty_launchpad_description
                    )
                    radioButtonLaunchpad?.let {
                        it.text = spanText
                    }
                }
                if (!previewPanelVisibleInformation.enableLive) {
                    radioButtonLive?.let {
                        it.isEnabled = false
                    }
                    // The empty-live description is passed as the label, and -1 makes the caption
                    // an empty string.
                    val spanText = getStyledListItemText(
                        R.string.th_empty_live_description,
                        -1
                    )
                    radioButtonLive?.let {
                        it.text = spanText
                    }

                }
            } catch (ex: Exception) {
                logger.log(SystemCodePreview.SET_VISIBLE_INFO_ERROR, ex)
            }
        }
    }

    override fun setMode(sdkMode: SdkMode) {
        ThreadUtils.runOnUiThread {
            try {
                var radioButton: TTFAppCompatRadioButton?
                var visibility: Int
                // Only PREVIEW_WORKS shows the top panel's separator and content; launchpad and
                // live hide both. Any other mode returns without changing anything.
                when (sdkMode) {
                    SdkMode.PREVIEW_WORKS -> {
                        visibility = View.VISIBLE
                        radioButton = radioButtonInTheWorks
                    }

                    SdkMode.PREVIEW_LAUNCHPAD -> {
                        visibility = View.GONE
                        radioButton = radioButtonLaunchpad
                    }

                    SdkMode.PREVIEW_LIVE -> {
                        visibility = View.GONE
                        radioButton = radioButtonLive
                    }

                    else -> return@runOnUiThread
                }
                // The listener is removed while the button is checked from code, so the presenter
                // is not called back with the mode it just set, and is then put back.
                radioGroupModes?.setOnCheckedChangeListener(null)
                radioButton?.isChecked = true
                radioGroupModes?.setOnCheckedChangeListener(onCheckedChangeListener)
                topPanel?.findViewById<View?>(R.id.preview_top_panel_separator)?.visibility =
                    visibility
                topPanel?.findViewById<View?>(R.id.preview_top_panel_content)?.visibility = visibility
            } catch (ex: Exception) {
                logger.log(SystemCodePreview.SET_MODE_ERROR, ex)
            }
        }
    }

    override fun setLaunchpadInformation(launchpadName: Name?, launchpadDate: String?) {
        ThreadUtils.runOnUiThread {
            try {
                var result: Unit? = null
                val reference = weakActivity
                if (reference != null) {
                    val activity = reference.get()
                    if (activity != null) {
                        radioButtonLaunchpad?.let {
                            it.treatFirstLineAsSingleLine(true)
                            // The button text is the label, two spaces, then the name, with
                            // "snapshot taken" and the date as the caption. A null name or date is
                            // printed as "null".
                            it.text = getStyledListItemText(
                                activity.getString(R.string.th_launchpad_label) +
                                        "  " + launchpadName,
                                activity.getString(R.string.th_snapshot_taken) +
                                        " " + launchpadDate
                            )
                            it.isEnabled = true
                        }
                        // result is set whenever the activity exists, even if the launchpad button
                        // is missing, so NULL_CONTEXT is logged here only for a missing or
                        // collected activity.
                        result = Unit
                    } else {
                        ServiceLocator.getInstance()?.let {
                            it.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                        }?.debug { "WeakReference null." }
                    }
                }
                if (result == null) {
                    logger.log(SystemCodePreview.NULL_CONTEXT)
                }
            } catch (ex: Exception) {
                logger.log(SystemCodePreview.SET_LAUNCHPAD_ERROR, ex)
            }
        }
    }

    override fun setLiveInformation(liveName: Name?, liveDate: String?) {
        ThreadUtils.runOnUiThread {
            try {
                var result: Unit? = null
                val reference = weakActivity
                if (reference != null) {
                    val activity = reference.get()
                    if (activity != null) {
                        // Unlike the launchpad setter, result is set only inside this let block. A
                        // missing live button therefore also logs NULL_CONTEXT.
                        radioButtonLive?.let {
                            it.text = getStyledListItemText(
                                activity.getString(R.string.th_live_label) +
                                        " " + liveName,
                                activity.getString(R.string.th_published) + " " + liveDate
                            )
                            it.isEnabled = true
                            result = Unit
                        }
                    } else {
                        ServiceLocator.getInstance()?.let {
                            it.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                        }?.debug { "WeakReference null." }
                    }
                }
                if (result == null) {
                    logger.log(SystemCodePreview.NULL_CONTEXT)
                }
            } catch (ex: Exception) {
                logger.log(SystemCodePreview.SET_LIVE_ERROR, ex)
            }
        }
    }

    override fun hide() {
        ThreadUtils.runOnUiThread {
            try {
                // Restoring the status bar color is best effort; any Throwable is swallowed so the
                // popups below are still dismissed.
                if (originalStatusBarColor != Int.MIN_VALUE) {
                    val activity = weakActivity?.get()
                    if (activity != null) {
                        activity.window.statusBarColor = originalStatusBarColor
                    } else {
                        ServiceLocator.getInstance()?.let {
                            it.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                        }?.debug { "WeakReference null." }
                    }
                }
            } catch (_: Throwable) { /* no-op */
            }
            try {
                // Dismissing the bottom popup fires bottomPopupDismissListener, which calls
                // presenter.dismiss if a presenter is still set.
                bottomPopupWindow?.dismiss()
                topPopupWindow?.dismiss()
            } catch (ex: Exception) {
                logger.log(SystemCodePreview.HIDE_ERROR, ex)
            } finally {
                // The views and the activity reference are cleared even if a dismiss throws. After
                // this, every setter is a no-op until show runs again. originalStatusBarColor and
                // the loading dialog are kept.
                bottomPanel = null
                topPanel = null
                radioButtonInTheWorks = null
                radioButtonLaunchpad = null
                radioButtonLive = null
                bottomPopupWindow = null
                topPopupWindow = null
                radioGroupModes = null
                weakActivity = null
            }
        }
    }

    override fun showLoading(show: Boolean, activity: Activity?) {
        ThreadUtils.runOnUiThread {
            try {
                // The dialog belongs to one activity. When asked to show for a different activity
                // than the tracked one, the old dialog is destroyed and a new one is built.
                if (show && activity != null) {
                    if (activity != weakActivity?.get()) {
                        loading?.destroy()
                        loading = activity.uiComponentLoadingDialog()
                    }
                    loading?.show()
                } else {
                    // When hiding, a dialog that does not belong to the given activity is
                    // destroyed and dropped. For example, after hide has cleared weakActivity,
                    // showLoading(false, null) only hides the dialog, but showLoading(false,
                    // someActivity) destroys it.
                    if (activity != weakActivity?.get()) {
                        loading?.destroy()
                        loading = null
                    }
                    loading?.hide()
                }
            } catch (ex: Exception) {
                logger.log(SystemCodePreview.SHOW_LOADING_ERROR, ex)
            }
        }
    }

    override fun setLogStatus(logEnabled: Boolean) {
        ThreadUtils.runOnUiThread {
            // Unlike the other setters, this has no try/catch, so an exception here is not logged
            // with a system code.
            bottomPanel?.findViewById<TTFAppCompatButton?>(R.id.preview_panel_bottom_button_admin_configuration)
                ?.let { button ->
                    button.text = getStyledListItemText(
                        button.context.getString(R.string.th_sdk_settings_label),
                        if (logEnabled) {
                            button.context.getString(R.string.th_logging_is_on)
                        } else {
                            button.context.getString(R.string.th_logging_is_off)
                        }
                    )
                    // The button is deselected each time its caption is refreshed.
                    button.isSelected = false
                }
        }
    }

    // endregion View Interface

    // =========================================================================================
    // region Helpers
    // =========================================================================================

    private fun getStyledListItemText(labelId: Int, captionId: Int): Spanned? {
        // An id of -1 means an empty string for that part. The result is null when there is no
        // activity reference or the activity has been collected.
        var spanned: Spanned? = null
        val reference = weakActivity ?: return null
        val activity = reference.get()
        if (activity != null) {
            spanned = getStyledListItemText(
                if (labelId == -1) "" else activity.getString(labelId),
                if (captionId == -1) "" else activity.getString(captionId)
            )
        } else {
            ServiceLocator.getInstance()?.let {
                it.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
            }?.debug { "WeakReference null." }
        }
        return spanned
    }

    private fun getStyledListItemText(
        label: String,
        caption: String?,
        @StyleRes labelStyle: Int = R.style.ThunderheadPreview_ListItem_TextSpannable_Label
    ): Spanned? {
        // A null caption is passed through to createLabelWithCaption, which the exit item relies
        // on. The result is null without a live activity.
        var spanned: Spanned? = null
        val reference = weakActivity ?: return null
        val activity = reference.get()
        if (activity != null) {
            spanned = activity.createLabelWithCaption(
                label,
                caption,
                labelStyle,
                R.style.ThunderheadPreview_ListItem_TextSpannable_Caption,
                R.dimen.th_preview_bottom_list_item_line_height_extra
            )
        } else {
            ServiceLocator.getInstance()?.let {
                it.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
            }?.debug { "WeakReference null." }
        }
        return spanned
    }

    private fun setTrackersCount(count: Int) {
        // The tracker count comes from the interaction's captureActivitySummaries.
        setTopPanelText(R.id.track_count, count.toString())
    }

    private fun setCapturesCount(count: Int) {
        setTopPanelText(R.id.capture_count, count.toString())
    }

    private fun setOptimizationsCount(count: Int) {
        setTopPanelText(R.id.optimise_count, count.toString())
    }

    private fun setTopPanelText(elementId: Int, text: String?) {
        // Nothing happens if the panel is gone, the id is missing or the view is not an
        // AppCompatTextView.
        val textView: AppCompatTextView? = topPanel?.findViewById<View>(elementId) as? AppCompatTextView
        textView?.text = text

    }

    private fun setPointCounts() {
        val reference = weakActivity ?: return
        val activity = reference.get()
        if (activity != null) {
            val interactions =
                ServiceLocator.getInstance()
                    ?.locate(ServiceLocatorKeyLegacy.LEGACY_ALL_INTERACTIONS, false) as? OneActivityInteractions
            // Counts are filled only when the all-interactions service is registered; otherwise
            // the top panel keeps its layout defaults.
            if (interactions != null) {
                val sdk =
                    ServiceLocator.getInstance()
                        ?.locate(ServiceLocatorKeyLegacy.LEGACY_MXO_CONTEXT) as? ThunderheadContext
                // These are the interaction ids visible in this activity, resolved from the
                // context's interaction views.
                val availableInteractions = InteractionVisibilityResolver.getAvailableInteractions(
                    activity,
                    sdk?.interactionViews
                )
                val store =
                    ServiceLocator.getInstance()?.let {
                        it.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState>
                            ?: Store.EMPTY_STORE
                    }
                        ?: Store.EMPTY_STORE
                // If the store's state is not a ThunderheadState, this cast throws, and the
                // exception propagates to the catch in show.
                val state = store.state as ThunderheadState
                val activeInteractions: List<InteractionConfiguration> =
                    availableInteractions.mapNotNull { interactionId ->
                        InteractionConfigurationSelectors.selectInteractionConfigurations(state)
                            ?.firstOrNull { config ->
                                config.path?.toASCIIString() == interactionId
                            }
                    }
                // Each match overwrites the same three views, so the last one wins. For example,
                // two active interactions with 3 and then 5 capture activity summaries leave the
                // tracker count at 5.
                activeInteractions.forEach { activeInteraction ->
                    setTrackersCount(activeInteraction.captureActivitySummaries.size)
                    setCapturesCount(activeInteraction.captureAttributeSummaries.size)
                    // A null optimization list counts as 0.
                    setOptimizationsCount(activeInteraction.optimizationPointsSummaries?.size ?: 0)
                }
            }
        } else {
            ServiceLocator.getInstance()?.let {
                it.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
            }?.debug { "WeakReference null." }
        }
    }

    override fun setDisplayHeight(height: Int) {
        // This only stores the value; it must be called before show to place the bottom bar
        // correctly.
        displayHeight = height
    }

    override fun setStatusBarHeight(height: Int) {
        // This only stores the value; show uses it as the top bar's y offset.
        statusBarHeight = height
    }

    // endregion Helpers
}
