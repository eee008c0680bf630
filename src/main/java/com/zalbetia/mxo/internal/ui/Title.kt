/*
 * Wraps a title string in an inline class, keeping it apart from other strings.
 */
package com.zalbetia.mxo.internal.ui

@JvmInline
internal value class Title(val value: String)
