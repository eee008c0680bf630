/*
 * Wraps the SDK's preferences file name in an object.
 */
package com.zalbetia.mxo.internal.constants

internal object PreferencesConstants {
  internal const val PREFERENCES_SDK_FILE_NAME: String = "mxo_sdk"
}
