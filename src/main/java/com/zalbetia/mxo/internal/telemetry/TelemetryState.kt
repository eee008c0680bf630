/*
 * Holds Gradle and framework version strings for telemetry; every field defaults to empty, so
 * unset values format as blanks.
 */
package com.zalbetia.mxo.internal.telemetry

internal data class TelemetryState(
    // Gradle
    val gradleVersion: String = "",
    val gradleAndroidVersion: String = "",
    val gradleOrchestrationVersion: String = "",

    // Framework
    val framework: String = "",
    val frameworkVersion: String = "",
    val frameworkSdkVersion: String = ""
)
