/*
 * Holds the fetched device information plus the last fetch error and its system code.
 */
package com.zalbetia.mxo.internal.runtime.deviceinformation

import com.zalbetia.mxo.internal.logging.SystemCode

internal data class DeviceInformationState(
    val deviceInformation: DeviceInformation? = null,
    val error: Throwable? = null,
    val errorCode: SystemCode? = null
)
