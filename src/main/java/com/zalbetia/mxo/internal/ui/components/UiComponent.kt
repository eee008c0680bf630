package com.zalbetia.mxo.internal.ui.components

import com.zalbetia.mxo.internal.Destroyable

/**
 * Define the entry interface for the [UiComponent]
 */
internal interface UiComponent : Destroyable
