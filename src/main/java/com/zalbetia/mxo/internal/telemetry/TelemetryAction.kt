/*
 * Actions that the telemetry reducer handles. One sets the framework name and versions, the other
 * sets three Gradle-related version strings, and every field defaults to empty.
 */
package com.zalbetia.mxo.internal.telemetry

public sealed class TelemetryAction {
    public data class TelemetryUpdateFramework(
        val framework: String = "",
        val frameworkVersion: String = "",
        val frameworkSdkVersion: String = ""
    ) : TelemetryAction()

    public data class TelemetryUpdateOrchestration(
        val gradleVersion: String = "",
        val gradleAndroidVersion: String = "",
        val gradleOrchestrationVersion: String = ""
    ) : TelemetryAction()
}
