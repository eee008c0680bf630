/*
 * Holds five encryption constants as character arrays. Each val keeps one array created once, and
 * arrays are mutable, so changing an element changes it for every later reader.
 */
package com.zalbetia.mxo.internal.constants

// The SDK keeps its encryption names and secret hidden; they are not decoded here. These are
// placeholders only, so the encryption services cannot work (MXO stays disabled at runtime).

internal val ENCRYPTION_ANDROID_KEY_STORE: CharArray = "PLACEHOLDER_NOT_DECODED".toCharArray()

internal val ENCRYPTION_ENCRYPTED_KEY: CharArray = "PLACEHOLDER_NOT_DECODED".toCharArray()

internal val ENCRYPTION_KEY_ALIAS: CharArray = "PLACEHOLDER_NOT_DECODED".toCharArray()

internal val ENCRYPTION_ALGORITHM: CharArray = "PLACEHOLDER_NOT_DECODED".toCharArray()

internal val ENCRYPTION_SECRET: CharArray = "PLACEHOLDER_NOT_DECODED".toCharArray()
