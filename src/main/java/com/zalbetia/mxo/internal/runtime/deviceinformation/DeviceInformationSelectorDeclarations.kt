/*
 * Re-exports two DeviceInformationSelectors members as top-level values, which are read when this
 * file's class initializes.
 */
package com.zalbetia.mxo.internal.runtime.deviceinformation

/**
 * Top-level names of the [DeviceInformationSelectors] selectors for callers that import them.
 */
internal val deviceInformationIsValid = DeviceInformationSelectors.deviceInformationIsValid

internal val deviceInformationForInteractionRequest =
    DeviceInformationSelectors.deviceInformationForInteractionRequest
