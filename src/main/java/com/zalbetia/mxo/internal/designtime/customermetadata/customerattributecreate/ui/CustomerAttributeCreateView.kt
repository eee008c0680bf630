/*
 * Marker view contract for the attribute creation screen, adding nothing beyond UiView.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributecreate.ui

import com.zalbetia.mxo.internal.ui.mvp.UiView

internal interface CustomerAttributeCreateView : UiView
