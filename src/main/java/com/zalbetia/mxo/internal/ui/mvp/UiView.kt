/*
 * Marker type that presenters use to bound their view parameter.
 */
package com.zalbetia.mxo.internal.ui.mvp

public interface UiView
