/*
 * Base for the layout bindings, holding a single root view that subclasses search by id. The root
 * is either a given view or a layout inflated with the SDK theme. If inflation throws, the error
 * is logged and root becomes an empty View.
 */
package com.zalbetia.mxo.internal.ui.binding

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.ui.inflateWithSdkTheme

internal abstract class ViewBinding {

    @Suppress("MemberVisibilityCanBePrivate")
    val root: View

    constructor(view: View) {
        root = view
    }

    /**
     * The logger is taken from the ServiceLocator when one is registered, and Logger is used
     * otherwise.
     */
    constructor(context: Context, @LayoutRes layout: Int) {
        root = try {
            context.inflateWithSdkTheme(layout)
        } catch (exception: Throwable) {
            val logger = ServiceLocator.getInstance()
                ?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
            logger.error(
                exception
            )
            // Fall back to an empty view when inflation fails
            View(context)
        }
    }
}
