/*
 * Entry point for reporting a framework name, version and SDK version as telemetry.
 */
package com.zalbetia.mxo.internal.telemetry

public fun interface TelemetryApi {

    public fun updateFramework(telemetryData: TelemetryData?)

    public data class TelemetryData(val name: String? = "", val version: String? = "", val sdkVersion: String? = "")
}
