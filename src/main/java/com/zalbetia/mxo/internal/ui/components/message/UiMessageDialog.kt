/*
 * Shows a full-width message dialog filled from a UiComponentMessageConfig in its arguments. The
 * config is read lazily from the "config" key on first use. The view is bound in onCreateView and
 * filled in onViewCreated, and each button click notifies the parent fragment or activity listener
 * before dismissing the dialog.
 */
package com.zalbetia.mxo.internal.ui.components.message

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.zalbetia.mxo.internal.lazyUnsafe
import com.zalbetia.mxo.internal.ui.R
import com.zalbetia.mxo.internal.ui.binding.ComponentMessageBodyViewBinding

internal class UiMessageDialog : DialogFragment() {

    /**
     * API 33 and later use the typed getParcelable, while older versions cast the untyped value,
     * which gives null if it is not a config. requireArguments throws if no arguments were set.
     */
    private val config: UiComponentMessageConfig? by lazyUnsafe {
        if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getParcelable("config", UiComponentMessageConfig::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().get("config") as? UiComponentMessageConfig
        }
    }

    /**
     * Must run before config is first read, because the lazy value is cached after that read; it
     * returns this dialog for chaining.
     */
    fun configure(block: UiComponentMessageConfig.() -> Unit) = apply {
        arguments = Bundle().apply {
            putParcelable("config", UiComponentMessageConfig().apply(block))
        }
    }

    private var binding: ComponentMessageBodyViewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComponentMessageBodyViewBinding(requireContext()).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            config?.messageText?.let { message?.text = it }
            config?.titleText?.let { title?.text = it }
            positiveAction?.apply {
                // A missing or empty text falls back to the th_ok string, and to "ok" if that
                // lookup throws.
                text = config?.positiveButtonConfig?.text
                    .takeUnless { it.isNullOrEmpty() } ?: runCatching {
                    getString(R.string.th_ok)
                }.getOrDefault("ok")
                setOnClickListener {
                    maybeListener()?.onMessagePositiveClick()
                    dismiss()
                }
            }
            // The negative button is made visible only when its text is non-empty; otherwise its
            // visibility stays as the layout sets it.
            config?.negativeButtonConfig?.text.takeUnless {
                it.isNullOrEmpty()
            }?.let {
                negativeAction?.apply {
                    visibility = View.VISIBLE
                    text = it
                    setOnClickListener {
                        maybeListener()?.onMessageNegativeClick()
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Each time the dialog starts, the window is stretched to the full width while its height
        // stays fitted to the content.
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun maybeListener(): UiComponentMessageListener? {
        return parentFragment as? UiComponentMessageListener ?: activity as? UiComponentMessageListener
    }
}
