package com.zalbetia.mxo.internal.designtime.capture.activity.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.TextView

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.designtime.capture.activity.CaptureActivityConfiguration
import com.zalbetia.mxo.internal.designtime.capture.activitytype.ActivityType
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.runtime.propositions.Proposition
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCapture
import com.zalbetia.mxo.internal.ui.getLogger
import com.zalbetia.mxo.internal.ui.binding.CaptureActivityConfigurationViewBinding
import com.zalbetia.mxo.internal.ui.mvp.UiViewBaseScopeFragment

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

internal class CaptureActivityConfigurationScopeFragment :
    CaptureActivityConfigurationUiView,
    UiViewBaseScopeFragment<CaptureActivityConfigurationUiView, CaptureActivityConfigurationUiPresenter, CaptureActivityConfigurationViewBinding>() {

    /**
     * Set only while setCaptureActivity writes values into the views. The name and enabled
     * collectors drop any value that was emitted while it was true, so those writes are not
     * reported back to the presenter as user edits.
     */
    @Suppress("PropertyName")
    private val onCheckChangeWorkaroundPresenterUpdate = AtomicBoolean(false)

    private fun setChoosePropositionViewText(placeHolderName: Name?) {
        // A null name becomes an empty Name, so the view is cleared rather than keeping the
        // previous selection.
        @Suppress("NAME_SHADOWING") val placeHolderName = placeHolderName ?: Name("")
        binding?.viewChooseActivityProposition?.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
        binding?.viewChooseActivityProposition?.text = placeHolderName.value
    }

    private fun setChooseActivityTypeViewText(placeHolderName: Name?) {
        @Suppress("NAME_SHADOWING") val placeHolderName = placeHolderName ?: Name("")
        binding?.viewChooseActivity?.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
        binding?.viewChooseActivity?.text = placeHolderName.value
    }

    /**
     * Loads the given capture activity configuration to be able to edit them.
     *
     * @param captureActivity The capture activity configuration to be edited.
     */
    override fun setCaptureActivity(captureActivity: CaptureActivityConfiguration) {
        try {
            // Raised before the first view write, so every change made below happens while
            // collectors are told to ignore it.
            onCheckChangeWorkaroundPresenterUpdate.set(true)
            binding?.viewCaptureActivityName?.setText(
                captureActivity.name?.value,
                TextView.BufferType.EDITABLE
            )
            binding?.viewCaptureActivityEnabled?.isChecked = captureActivity.enabled
            binding?.viewCaptureActivityCompletion?.isChecked = captureActivity.completion
            // Reset only after all three views are written. If a write throws, the catch below
            // runs instead of this line.
            onCheckChangeWorkaroundPresenterUpdate.set(false)
        } catch (e: Exception) {
            getLogger().log(SystemCodeCapture.ERROR_ACTIVITY_CONFIGURATION, e)
        }
    }

    /**
     * Sets the name of the selected proposition.
     *
     * @param proposition The selected proposition.
     */
    override fun setSelectedProposition(proposition: Proposition) {
        try {
            setChoosePropositionViewText(proposition.name)
        } catch (e: Exception) {
            getLogger().log(SystemCodeCapture.ERROR_ACTIVITY_CONFIGURATION, e)
        }
    }

    /**
     * Sets the name of the selected customer attribute.
     *
     * @param customerAttribute The selected customer attribute.
     */
    override fun setSelectedCustomerAttribute(customerAttribute: CustomerAttribute) {
        try {
            val resString =
                getString(com.zalbetia.mxo.internal.designtime.R.string.th_proposition_selected_dynamically)
            // Shows two lines in the proposition view: the attribute name, then the localized text
            // from the resource.
            val placeholderName =
                Name(customerAttribute.name.toString() + "\n" + resString)
            setChoosePropositionViewText(placeholderName)
        } catch (e: Exception) {
            getLogger().log(SystemCodeCapture.ERROR_ACTIVITY_CONFIGURATION, e)
        }
    }

    /**
     * Sets the name of the selected activity.
     *
     * @param activityType The selected activity.
     */
    override fun setSelectedActivityType(activityType: ActivityType) {
        try {
            setChooseActivityTypeViewText(activityType.name)
        } catch (e: Exception) {
            getLogger().log(SystemCodeCapture.ERROR_ACTIVITY_CONFIGURATION, e)
        }
    }

    /**
     * Creates and returns the presenter for this view.
     */
    override fun createPresenter(): CaptureActivityConfigurationUiPresenter? {
        return try {
            // The cast with as? gives null when nothing is registered under the key or the object
            // has another type. Exceptions are logged and also give null.
            ServiceLocator.instance?.locate(
                ServiceLocatorKeyDesignTime.DESIGNTIME_CAPTURE_ACTIVITY_CONFIGURATION_PRESENTER,
                false
            ) as? CaptureActivityConfigurationUiPresenter
        } catch (e: Exception) {
            getLogger().log(SystemCodeCapture.ERROR_ACTIVITY_CONFIGURATION, e)
            null
        }
    }

    /**
     * Notifies a subclass that the presenter has just been created.
     *
     * Use this method to add listeners to UI elements (on the view) that have to call the presenter
     * when a user action is done.
     */
    @OptIn(FlowPreview::class)
    override fun onPresenterCreated(presenter: CaptureActivityConfigurationUiPresenter) {
        try {
            // Attaches the presenter before any listener below can call it.
            presenter.attach(this)
            mainScope.launch {
                // Each collector runs in its own child coroutine because collect only returns when
                // its flow closes. Run inline, the first collect would block everything after it.
                // Each child also has its own catch, so one failing collector does not stop the
                // other.
                launch {
                    try {
                        (binding?.viewCaptureActivityName?.textChanges(onCheckChangeWorkaroundPresenterUpdate) ?: emptyFlow())
                            .debounce(100.milliseconds)
                            .distinctUntilChanged()
                            .collect { (name, programmatic) ->
                                if (!programmatic) {
                                    // A null text becomes a null Name, not an empty one.
                                    presenter.onCaptureActivityNameChanged(name?.let { Name(it) })
                                }
                            }
                    } catch (e: Exception) {
                        getLogger().log(SystemCodeCapture.ERROR_ACTIVITY_CONFIGURATION, e)
                    }
                }

                launch {
                    try {
                        (binding?.viewCaptureActivityEnabled?.checkedChanges(onCheckChangeWorkaroundPresenterUpdate) ?: emptyFlow())
                            .debounce(100.milliseconds)
                            .distinctUntilChanged()
                            .collect { (enabled, programmatic) ->
                                if (!programmatic) {
                                    presenter.onCaptureActivityEnabled(enabled)
                                }
                            }
                    } catch (e: Exception) {
                        getLogger().log(SystemCodeCapture.ERROR_ACTIVITY_CONFIGURATION, e)
                    }
                }

                // Focuses the name field and asks for the keyboard. SHOW_IMPLICIT lets the system
                // decline if the user did not ask for input.
                binding?.viewCaptureActivityName?.requestFocus()
                val imm =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(
                    binding?.viewCaptureActivityName,
                    InputMethodManager.SHOW_IMPLICIT
                )

                binding?.viewChooseActivityProposition?.setOnClickListener {
                    try {
                        presenter.onChooseProposition()
                    } catch (t: Throwable) {
                        getLogger().log(SystemCodeCapture.ERROR_ACTIVITY_CONFIGURATION, t)
                    }
                }
                // Completion changes go straight to the presenter, with no debounce and no check
                // of the flag.
                binding?.viewCaptureActivityCompletion?.setOnCheckedChangeListener { _, isChecked ->
                    presenter.onCaptureActivityCompletion(isChecked)
                }
                binding?.viewChooseActivity?.setOnClickListener {
                    try {
                        presenter.onChooseActivityType()
                    } catch (t: Throwable) {
                        getLogger().log(SystemCodeCapture.ERROR_ACTIVITY_CONFIGURATION, t)
                    }
                }
            }
        } catch (e: Exception) {
            getLogger().log(SystemCodeCapture.ERROR_ACTIVITY_CONFIGURATION, e)
        }
    }

    /**
     * Creates and returns the view binding associated with this fragment.
     *
     * @param context A context to inflate the binding.
     * @return The created view binding.
     */
    override fun createBinding(context: Context) = CaptureActivityConfigurationViewBinding(context)
}

/**
 * Emits the text of this view after every change, paired with the value of [flag] at the moment of
 * the change; the watcher is removed when the flow is closed.
 */
private fun TextView.textChanges(flag: AtomicBoolean): Flow<Pair<String?, Boolean>> = callbackFlow {
    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // trySend does not suspend, which suits a UI callback. A value is dropped if the
            // channel cannot take it.
            trySend(editable?.toString() to flag.get())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }
    addTextChangedListener(textWatcher)
    // Keeps the flow open until the collector is cancelled, then removes this watcher so the view
    // stops holding it.
    awaitClose { removeTextChangedListener(textWatcher) }
}

/**
 * Emits the checked state of this button after every change, paired with the value of [flag] at
 * the moment of the change; the listener is cleared when the flow is closed.
 */
private fun CompoundButton.checkedChanges(flag: AtomicBoolean): Flow<Pair<Boolean, Boolean>> = callbackFlow {
    // Replaces any checked listener already on the button. Only one such listener can be set at a
    // time.
    setOnCheckedChangeListener { _, isChecked ->
        trySend(isChecked to flag.get())
    }
    // Clears the listener on close, which also removes any listener set on this button after this
    // one.
    awaitClose { setOnCheckedChangeListener(null) }
}
