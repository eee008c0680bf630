package com.zalbetia.mxo.internal.ui.components.menu

/**
 * Define an implementation of [UiComponentMenu]
 */
internal class UiComponentMenuImpl : UiComponentMenu() {
    /**
     * @see [com.zalbetia.mxo.internal.ui.components.UiComponent]
     */
    override fun destroy() {}
}
