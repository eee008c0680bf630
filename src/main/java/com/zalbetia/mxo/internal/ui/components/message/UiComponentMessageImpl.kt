/*
 * Concrete, instantiable subclass of UiComponentMessage, whose constructor is protected.
 */
package com.zalbetia.mxo.internal.ui.components.message

internal class UiComponentMessageImpl : UiComponentMessage()
