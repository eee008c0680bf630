/*
 * Private log tag for NewsAdapterV2, in JVM class NewsAdapterV2Kt.
 */
@file:JvmName("NewsAdapterV2Kt")

package io.velbetia.gamechanger.versions.gamechanger.adapters

private const val TAG = "NewsAdapterV2"
