package com.zalbetia.mxo.internal.ui.views

/**
 * Marks the declarations that make up the checkable list builders.
 */
@Retention(value = AnnotationRetention.RUNTIME)
internal annotation class CheckableList
