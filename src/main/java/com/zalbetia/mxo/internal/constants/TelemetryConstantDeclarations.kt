/*
 * Defines string names for a telemetry declarations class in this package and its three version
 * fields, plus a header name, an automatic-telemetry flag name and the platform label.
 */
package com.zalbetia.mxo.internal.constants

internal const val TELEMETRY_CLASS_NAME = "OrchestrationTelemetryDeclarations"
internal const val TELEMETRY_CLASS_PACKAGE = "com.zalbetia.mxo.internal.constants"
internal const val TELEMETRY_CLASS_ORCHESTRATION_VERSION_FIELD = "gradleOrchestrationVersion"
internal const val TELEMETRY_CLASS_GRADLE_VERSION_FIELD = "gradleVersion"
internal const val TELEMETRY_CLASS_GRADLE_ANDROID_VERSION_FIELD = "gradleAndroidVersion"

// Telemetry
internal const val TELEMETRY_HEADER_NAME = "X-MXO-SDK"
internal const val TELEMETRY_IS_AUTOMATIC_NAME = "TELEMETRY-IS-AUTOMATIC"
internal const val TELEMETRY_PLATFORM = "android"
