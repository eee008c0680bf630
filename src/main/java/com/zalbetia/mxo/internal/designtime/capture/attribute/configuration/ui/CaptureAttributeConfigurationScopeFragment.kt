/*
 * Binds a screen for editing a capture attribute: a checkbox for its enabled state, a text field
 * for its name and a view that shows the chosen customer attribute and opens the chooser when
 * clicked. The presenter comes from the ServiceLocator. Once it is created, two coroutines turn
 * widget callbacks into debounced flows that forward user edits to it. The presenter pushes state
 * back through setCaptureAttribute and setSelectedCustomerAttribute. During those writes the
 * shared AtomicBoolean is true, so events they cause carry that flag and are not forwarded.
 * Exceptions are logged under ERROR_CAPTURE_CONFIGURATION rather than rethrown.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.TextView
import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.designtime.capture.attribute.CaptureAttributeConfiguration
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttributeType
import com.zalbetia.mxo.internal.designtime.customermetadata.fontIconData
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime.DESIGNTIME_CAPTURE_ATTRIBUTE_CONFIGURATION_PRESENTER
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCapture.ERROR_CAPTURE_CONFIGURATION
import com.zalbetia.mxo.internal.ui.binding.CaptureAttributeConfigurationViewBinding
import com.zalbetia.mxo.internal.ui.getLogger
import com.zalbetia.mxo.internal.ui.mvp.UiViewBaseScopeFragment
import com.zalbetia.mxo.internal.ui.text.withSdkKeyIconAppended
import com.zalbetia.mxo.internal.ui.views.FontIconPosition
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

/**
 * Each entry point catches broad exceptions and logs them, so a failing widget or presenter call
 * does not crash the host screen.
 */
@Suppress("TooGenericExceptionCaught")
internal class CaptureAttributeConfigurationScopeFragment :
    UiViewBaseScopeFragment<
            CaptureAttributeConfigurationUiView,
            CaptureAttributeConfigurationUiPresenter,
            CaptureAttributeConfigurationViewBinding,
            >(),
    CaptureAttributeConfigurationUiView {
    /*
     Programmatically updating the value of the CheckBox results in OnCheckedChangeListener being invoked.
     */
    internal val onCheckChangeWorkaroundPresenterUpdate = AtomicBoolean(false)

    /**
     * A null name shows as an empty string, and key attributes get a key icon appended after the
     * name.
     */
    private fun setChooseCustomerAttributeViewText(customerAttribute: CustomerAttribute) {
        val customerAttributeName: String = customerAttribute.name?.value ?: ""

        // The typeface is reset on every call, before either branch sets the text.
        binding?.viewChooseCustomerAttribute?.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
        if (customerAttribute.isKey) {
            binding?.viewChooseCustomerAttribute?.let {
                // requireContext throws if the fragment is detached; setSelectedCustomerAttribute
                // catches and logs that.
                it.text = customerAttributeName.withSdkKeyIconAppended(requireContext())
            }
        } else {
            binding?.viewChooseCustomerAttribute?.text = customerAttributeName
        }
    }

    /**
     * With a zero resource id or zero colour, setFontIcon is not called, so the view keeps
     * whatever icon it had.
     */
    private fun setCustomerAttributeType(
        customerAttributeType: CustomerAttributeType = CustomerAttributeType.SYMBOLIC
    ) {
        val (resId: Int, color: Int) = customerAttributeType.fontIconData
        if (resId != 0 && color != 0) {
            binding?.viewChooseCustomerAttribute?.setFontIcon(
                FontIconPosition.LEFT,
                resId = resId,
                color = color
            )
        }
    }

    @SuppressLint("CheckResult")
    override fun setCaptureAttribute(captureAttribute: CaptureAttributeConfiguration) {
        try {
            // The flag must be true before the writes, because the checkbox listener and the text
            // watcher fire synchronously inside them and read it at that moment.
            onCheckChangeWorkaroundPresenterUpdate.set(true)
            binding?.viewCaptureAttributeEnabled?.isChecked = captureAttribute.enabled
            // A null name clears the field, and the watcher then emits an empty string paired with
            // true.
            binding?.viewCaptureAttributeName?.setText(captureAttribute.name?.value)
            onCheckChangeWorkaroundPresenterUpdate.set(false)
        } catch (e: Exception) {
            getLogger(this).log(ERROR_CAPTURE_CONFIGURATION, e)
        }
    }

    @SuppressLint("CheckResult")
    override fun setSelectedCustomerAttribute(customerAttribute: CustomerAttribute) {
        try {
            setChooseCustomerAttributeViewText(customerAttribute)
            setCustomerAttributeType(customerAttribute.type)
        } catch (e: Exception) {
            getLogger(this).log(ERROR_CAPTURE_CONFIGURATION, e)
        }
    }

    /**
     * Both a failed lookup and a located object of another type yield null instead of a presenter.
     */
    override fun createPresenter(): CaptureAttributeConfigurationUiPresenter? = try {
        ServiceLocator.instance?.locate(DESIGNTIME_CAPTURE_ATTRIBUTE_CONFIGURATION_PRESENTER, false) as? CaptureAttributeConfigurationUiPresenter
    } catch (e: Exception) {
        getLogger(this).log(ERROR_CAPTURE_CONFIGURATION, e)
        null
    }

    override fun onPresenterCreated(presenter: CaptureAttributeConfigurationUiPresenter) {
        try {
            presenter.attach(this)

            @OptIn(FlowPreview::class)
            (mainScope).launch {
                launch {
                    // With no binding, emptyFlow completes at once and nothing is forwarded.
                    // Typing "a" then "b" within 100 ms emits only ("ab", false).
                    // distinctUntilChanged compares the whole pair, so the same text with a
                    // different flag still passes.
                    try {
                        (binding?.viewCaptureAttributeName?.textChanges(onCheckChangeWorkaroundPresenterUpdate) ?: emptyFlow())
                            .debounce(100.toDuration(DurationUnit.MILLISECONDS))
                            .distinctUntilChanged()
                            .collect { (text, programmatic) ->
                                if (programmatic.not()) {
                                    // A null text becomes a null name; any other string, even an
                                    // empty one, is wrapped in Name.
                                    presenter.onCaptureAttributeNameChanged(
                                        text?.let { name -> Name(name) }
                                    )
                                }
                            }
                    } catch (e: Exception) {
                        getLogger(this@CaptureAttributeConfigurationScopeFragment).log(
                            ERROR_CAPTURE_CONFIGURATION,
                            e
                        )
                    }
                }
                // Uses the same debounce and de-duplication as the name flow, applied to the
                // checked state.
                launch {
                    try {
                        (binding?.viewCaptureAttributeEnabled?.checkChanges(onCheckChangeWorkaroundPresenterUpdate) ?: emptyFlow())
                            .debounce(100.toDuration(DurationUnit.MILLISECONDS))
                            .distinctUntilChanged()
                            .collect { (enabled, programmatic) ->
                                // The flag as read when the listener fired, not after the 100 ms
                                // debounce.
                                if (programmatic.not()) {
                                    presenter.onCaptureAttributeEnabled(enabled)
                                }
                            }
                    } catch (e: Exception) {
                        getLogger(this@CaptureAttributeConfigurationScopeFragment).log(
                            ERROR_CAPTURE_CONFIGURATION,
                            e
                        )
                    }
                }
            }
            // Focuses the name field and asks for the soft keyboard; with no activity or no
            // service, the keyboard request is skipped.
            binding?.viewCaptureAttributeName?.requestFocus()
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(binding?.viewCaptureAttributeName, InputMethodManager.SHOW_IMPLICIT)
            // This handler catches Throwable rather than Exception, so errors raised by the
            // presenter are logged here too.
            binding?.viewChooseCustomerAttribute?.setOnClickListener {
                try {
                    presenter.onChooseCustomerAttribute()
                } catch (e: Throwable) {
                    getLogger(this@CaptureAttributeConfigurationScopeFragment).log(
                        ERROR_CAPTURE_CONFIGURATION,
                        e
                    )
                }
            }
        } catch (e: Exception) {
            getLogger(this).log(ERROR_CAPTURE_CONFIGURATION, e)
        }
    }

    /**
     * The binding is built directly from the context, without layout inflation.
     */
    override fun createBinding(context: Context): CaptureAttributeConfigurationViewBinding =
        CaptureAttributeConfigurationViewBinding(context)
}

/**
 * Emits the text after every change, paired with the value of [flag] at the moment of the change;
 * the watcher is removed when the flow is closed.
 */
private inline fun TextView.textChanges(flag: AtomicBoolean): Flow<Pair<String?, Boolean>> = callbackFlow {
    // Only afterTextChanged emits; the other two callbacks are required by the interface and do
    // nothing.
    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // The flag is read when the callback fires. If the flow's buffer is full, trySend
            // fails and the event is dropped silently.
            trySend(editable?.toString() to flag.get())
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
    }
    addTextChangedListener(textWatcher)
    // awaitClose keeps the producer alive until the collector is cancelled, then detaches the
    // watcher.
    awaitClose { removeTextChangedListener(textWatcher) }
}

/**
 * Emits the checked state after every change, paired with the value of [flag] at the moment of the
 * change; the listener is cleared when the flow is closed.
 */
private inline fun CompoundButton.checkChanges(flag: AtomicBoolean): Flow<Pair<Boolean, Boolean>> = callbackFlow {
    // A CompoundButton holds only one checked-change listener, so this replaces any listener set
    // earlier.
    setOnCheckedChangeListener { _, isChecked -> trySend(isChecked to flag.get()) }
    // Clearing sets the listener to null, which removes whichever listener is set at that time.
    awaitClose { setOnCheckedChangeListener(null) }
}
