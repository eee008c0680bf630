/*
 * Shows the SDK configuration values (site key, touchpoint, host, SDK version) and passes the
 * user's site key edits to a presenter taken from the service locator. The presenter is attached
 * in onPresenterCreated and then pushes values back through the set methods. Each set method
 * writes through updateBinding, which raises presenterUpdate only while the write runs. Site key
 * edits reach the presenter through a TextWatcher wrapped in a flow, then debounced and
 * de-duplicated before being checked against that flag.
 */
package com.zalbetia.mxo.internal.designtime.sdkconfig.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import android.widget.Toast
import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.configuration.Touchpoint
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.designtimeSdkConfigPresenter
import com.zalbetia.mxo.internal.ui.binding.SdkConfigViewBinding
import com.zalbetia.mxo.internal.ui.logger
import com.zalbetia.mxo.internal.ui.mvp.UiViewBaseScopeFragment
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
internal class SdkConfigScopeFragment :
    UiViewBaseScopeFragment<SdkConfigView, SdkConfigPresenter, SdkConfigViewBinding>(),
    SdkConfigView {

    /**
     * True only while an updateBinding lambda runs, then set back to false.
     */
    private val presenterUpdate = AtomicBoolean(false)

    /**
     * Runs the update against the current binding and does nothing when the binding is null.
     */
    private val updateBinding: ((SdkConfigViewBinding) -> Unit) -> Unit = { update ->
        presenterUpdate.set(true)
        binding?.let { update(it) }
        presenterUpdate.set(false)
    }

    override fun createBinding(context: Context): SdkConfigViewBinding {
        return SdkConfigViewBinding(context)
    }

    /**
     * If the locator throws, the error is logged and null is returned.
     */
    override fun createPresenter(): SdkConfigPresenter? {
        return try {
            ServiceLocator.instance.designtimeSdkConfigPresenter
        } catch (e: Exception) {
            logger.error(e)
            null
        }
    }

    override fun onPresenterCreated(presenter: SdkConfigPresenter) {
        try {
            // Attaching comes first; if attach throws, the collector below is never launched.
            presenter.attach(this)

            // Pass Site Key text changes to the presenter, debounced to 100 milliseconds.
            // Changes made by the presenter itself are ignored.
            mainScope.launch {
                // A null binding or site key view yields an empty flow, so the collector ends at
                // once.
                binding?.siteKey
                    .textChanges()
                    .debounce(100.milliseconds)
                    .distinctUntilChanged()
                    .collect {
                        if (!presenterUpdate.get()) {
                            // Null or empty text maps to a null SiteKey, so "" calls
                            // onSiteKeyChanged(null) and "abc" calls it with SiteKey("abc").
                            val siteKey = it.takeUnless { it.isNullOrEmpty() }?.let { SiteKey(it) }
                            presenter.onSiteKeyChanged(siteKey)
                        }
                    }
            }
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    override fun setSiteKey(sitekey: SiteKey?) {
        // A null site key clears the field.
        updateBinding { it.siteKey?.setText(sitekey?.value ?: "") }
    }

    override fun setTouchpoint(touchpoint: Touchpoint?) {
        updateBinding { it.touchpoint?.setText(touchpoint?.uri?.toString() ?: "") }
    }

    override fun setThinstance(thinstance: Thinstance?) {
        updateBinding { it.host?.setText(thinstance?.value?.toString() ?: "") }
    }

    override fun setSdkVersion(version: String) {
        updateBinding { it.sdkVersion?.setText(version) }
    }

    override fun displayUpdatedMessage() {
        // Confirms an update with a short toast in the fragment's context.
        Toast.makeText(requireContext(), getString(R.string.th_configuration_updated), Toast.LENGTH_SHORT)
            .show()
    }
}

// Emits the text after each change; an empty flow when there is no view.
@OptIn(ExperimentalCoroutinesApi::class)
private inline fun TextView?.textChanges(): Flow<String?> =
    this?.let { textView ->
        callbackFlow<String?> {
            val textWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // trySend never suspends inside the UI callback; a send that fails is dropped.
                    trySend(s?.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            }
            textView.addTextChangedListener(textWatcher)
            // Keeps the flow open until the collecting coroutine is cancelled, then detaches the
            // watcher from the view.
            awaitClose { textView.removeTextChangedListener(textWatcher) }
        }
    } ?: emptyFlow()
