/*
 * Builds a semicolon-separated telemetry string from stored telemetry state, the phone's Android
 * SDK version and the SDK runtime mode. The selector yields a function, so the xoConnect-enabled
 * flag is supplied when the string is built.
 */
package com.zalbetia.mxo.internal.telemetry

import com.zalbetia.mxo.internal.configuration.sdkModeIsInRuntime
import com.zalbetia.mxo.internal.phoneconfiguration.selectPhoneConfigurationAndroidSdkVersion
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector

/**
 * A telemetry builder method type definition. It takes a single boolean value.
 */
private typealias TelemetryBuilder = (xoConnectSDKIsEnabled: Boolean) -> String

/**
 * Selects the telemetry state.
 *
 * @param state the thunderhead state
 * @return the telemetry state
 */
private val root: Selector<ThunderheadState, TelemetryState?> = Selector { state ->
    state.telemetryState
}
/**
 * Field order is platform, SDK version, a fixed version literal, the three framework fields, the
 * negated xoConnect and runtime flags, then the three Gradle fields, each ending in a semicolon.
 * With no telemetry state, SDK 33, xoConnect enabled and in runtime, the result is
 * android;33;1.3.0;;;;false;false;;;;
 */
internal val telemetryBuilder: Selector<ThunderheadState, TelemetryBuilder> = createSafeSelector(
    root,
    selectPhoneConfigurationAndroidSdkVersion,
    sdkModeIsInRuntime
) { telemetryState: TelemetryState?,
    androidSdkVersion: Int,
    inRuntime: Boolean ->

    { xoConnectSdkIsEnabled: Boolean ->
        "%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;".format(
            // Platform
            "android",
            androidSdkVersion,
            "1.3.0",

            // Framework
            telemetryState?.framework.orEmpty(),
            telemetryState?.frameworkVersion.orEmpty(),
            telemetryState?.frameworkSdkVersion.orEmpty(),

            // MXO
            !xoConnectSdkIsEnabled,
            !inRuntime,

            // Gradle
            telemetryState?.gradleVersion.orEmpty(),
            telemetryState?.gradleAndroidVersion.orEmpty(),
            telemetryState?.gradleOrchestrationVersion.orEmpty()
        )
    }
}
