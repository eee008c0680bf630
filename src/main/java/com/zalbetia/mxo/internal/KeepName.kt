package com.zalbetia.mxo.internal

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

//
// Marks a class whose name must be preserved when the code is minified.
//
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class KeepName
