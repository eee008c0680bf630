/*
 * Groups the string keys, a URI path segment and a tag string for the app-install flow in one
 * object.
 */
package com.zalbetia.mxo.internal.constants

internal object AppInstallConstants {
  internal const val APP_INSTALL_DATA_GENERIC_KEY: String = "app-install-data-generic-key"
  internal const val APP_INSTALL_TIME_GENERIC_KEY: String = "app-install-time-generic-key"
  internal const val APP_INSTALL_URI_PATH_PART: String = "mxo-app-install"
  internal const val APP_INSTALL_WORK_REQUEST_TAG: String = "app-install-work-request-tag"
}
