/*
 * Hosts a design-time screen that shows a header and a message and has a close control. Through
 * the base fragment's hooks it builds the view binding, gets its presenter from the service
 * locator, wires the close click to the presenter and attaches itself as the presenter's view. The
 * presenter then pushes text back through setMessage. Each step catches and logs its own
 * exceptions so none escapes.
 */
package com.zalbetia.mxo.internal.designtime.capture.configurationsuccess.ui

import android.content.Context

import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime
import com.zalbetia.mxo.internal.ui.logger
import com.zalbetia.mxo.internal.ui.binding.CaptureConfigurationSuccessViewBinding
import com.zalbetia.mxo.internal.ui.mvp.UiViewBaseScopeFragment

internal class CaptureConfigurationSuccessFragment :
    UiViewBaseScopeFragment<
        CaptureConfigurationSuccessView,
        CaptureConfigurationSuccessPresenter,
        CaptureConfigurationSuccessViewBinding
    >(),
    CaptureConfigurationSuccessView {

    override fun createBinding(context: Context) =
        CaptureConfigurationSuccessViewBinding(context)

    // Returns null when no locator instance exists, when the located object is not this presenter
    // type, or when the lookup throws, which is also logged.
    override fun createPresenter() =
        try {
            ServiceLocator.instance?.locate(
                ServiceLocatorKeyDesignTime.DESIGNTIME_CAPTURE_CONFIGURATION_SUCCESS_PRESENTER,
                false
            ) as? CaptureConfigurationSuccessPresenter
        } catch (throwable: Throwable) {
            logger.error(error = throwable)
            null
        }

    override fun onBindingCreated(binding: CaptureConfigurationSuccessViewBinding) {
        try {
            // The presenter is read when the click happens, so a click while it is null does
            // nothing.
            binding.viewClose?.setOnClickListener {
                try {
                    presenter?.onClose()
                } catch (exception: Exception) {
                    logger.error(error = exception)
                }
            }
        } catch (exception: Exception) {
            logger.error(error = exception)
        }
    }

    override fun onPresenterCreated(presenter: CaptureConfigurationSuccessPresenter) {
        try {
            presenter.attach(this)
        } catch (exception: Exception) {
            logger.error(error = exception)
        }
    }

    override fun setMessage(header: CharSequence, message: CharSequence) {
        try {
            binding?.viewHeader?.text = header
            binding?.viewMessage?.text = message
        } catch (exception: Exception) {
            logger.error(error = exception)
        }
    }
}
