/*
 * Lifecycle contract that binds a presenter to one UiView at a time.
 */
package com.zalbetia.mxo.internal.ui.mvp

public interface UiPresenter<T : UiView> {
    public fun attach(theView: T)

    public fun detach()

    public fun reattach()
}
