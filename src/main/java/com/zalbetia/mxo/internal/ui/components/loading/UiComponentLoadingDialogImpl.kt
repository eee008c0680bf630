package com.zalbetia.mxo.internal.ui.components.loading

import android.content.Context

/**
 * Define an implementation of [UiComponentLoadingDialog]
 */
internal class UiComponentLoadingDialogImpl(context: Context) : UiComponentLoadingDialog(context)
