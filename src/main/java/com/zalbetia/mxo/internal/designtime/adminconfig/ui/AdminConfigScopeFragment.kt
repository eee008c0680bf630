/*
 * Hosts the admin-config screen by building its binding, fetching the presenter from the service
 * locator and, once it exists, attaching itself and wiring the widgets to it. Checkbox changes
 * travel as a debounced, deduplicated flow to onLoggingChanged, while button clicks call the
 * presenter directly. The presenter pushes the checkbox state back through setEnabled, which
 * raises a shared flag around the write.
 */
package com.zalbetia.mxo.internal.designtime.adminconfig.ui

import android.content.Context
import android.widget.CompoundButton
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.getDesigntimeAdminConfigPresenter
import com.zalbetia.mxo.internal.systemcodes.SystemCodeAdminConfig
import com.zalbetia.mxo.internal.ui.binding.AdminConfigViewBinding
import com.zalbetia.mxo.internal.ui.getLogger
import com.zalbetia.mxo.internal.ui.mvp.UiViewBaseScopeFragment
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

internal class AdminConfigScopeFragment :
    UiViewBaseScopeFragment<AdminConfigView, AdminConfigPresenter, AdminConfigViewBinding>(),
    AdminConfigView {

    /**
     * Set to true only while setEnabled writes the checkbox, and read by the checkbox-flow
     * collector.
     */
    private val onCheckChangeWorkaroundPresenterUpdate = AtomicBoolean(false)

    override fun createBinding(context: Context): AdminConfigViewBinding {
        return AdminConfigViewBinding(context)
    }

    override fun createPresenter(): AdminConfigPresenter? {
        return try {
            ServiceLocator.getInstance().getDesigntimeAdminConfigPresenter()
        } catch (ex: Exception) {
            // A failed lookup is logged with the opening-activity code and yields no presenter.
            getLogger().log(SystemCodeAdminConfig.ERROR_OPENING_ACTIVITY, ex)
            null
        }
    }

    override fun onPresenterCreated(presenter: AdminConfigPresenter) {
        try {
            // Attaching first links the presenter to this view before any widget can send it
            // events.
            presenter.attach(this)

            // Without a binding or checkbox, emptyFlow completes at once and nothing is collected.
            // For example, toggling on, off and on within 100 ms delivers only true, and a later
            // true is then dropped by distinctUntilChanged.
            mainScope.launch {
                try {
                    (binding?.enabledCheckbox?.asCheckChangeFlow() ?: emptyFlow())
                        .debounce(CHANGE_DEBOUNCE_MILLIS.toDuration(DurationUnit.MILLISECONDS))
                        .distinctUntilChanged()
                        .collect {
                            // Skip changes applied programmatically through setEnabled.
                            if (!onCheckChangeWorkaroundPresenterUpdate.get()) {
                                presenter.onLoggingChanged(it)
                            }
                        }
                } catch (ex: Throwable) {
                    // Any failure in the flow is logged here instead of propagating into
                    // mainScope.
                    getLogger().error(ex)
                }
            }

            binding?.shareButton?.setOnClickListener {
                presenter.onShareLog()
            }

            binding?.sdkConfigButton?.setOnClickListener {
                presenter.onSdkConfigClicked()
            }
        } catch (ex: Exception) {
            getLogger().log(SystemCodeAdminConfig.ERROR_OPENING_ACTIVITY, ex)
        }
    }

    /**
     * Each checked change is offered with trySend. The listener exists only while the flow is
     * collected, and awaitClose clears it on cancellation.
     */
    private fun CompoundButton.asCheckChangeFlow(): Flow<Boolean> {
        return callbackFlow {
            setOnCheckedChangeListener { _, isChecked ->
                trySend(isChecked)
            }
            // Unregister callback when not used
            awaitClose { setOnCheckedChangeListener(null) }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        try {
            // The flag brackets the programmatic write so the resulting listener callback can be
            // told apart from a user toggle.
            onCheckChangeWorkaroundPresenterUpdate.set(true)
            binding?.enabledCheckbox?.isChecked = enabled
            onCheckChangeWorkaroundPresenterUpdate.set(false)
        } catch (ex: Exception) {
            getLogger().error(ex)
        }
    }

    private companion object {
        /**
         * Window in which rapid checkbox toggles collapse to their last value.
         */
        const val CHANGE_DEBOUNCE_MILLIS = 100
    }
}
