/*
 * Callback for positive and negative message button clicks.
 */
package com.zalbetia.mxo.internal.ui.components.message

public interface UiComponentMessageListener {
    fun onMessagePositiveClick()
    fun onMessageNegativeClick()
}
