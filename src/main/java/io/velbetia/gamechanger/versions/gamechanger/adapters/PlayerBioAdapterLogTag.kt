/*
 * Private log tag for PlayerBioAdapter, in JVM class PlayerBioAdapterKt.
 */
@file:JvmName("PlayerBioAdapterKt")

package io.velbetia.gamechanger.versions.gamechanger.adapters

private const val TAG = "PlayerBioAdapter"
