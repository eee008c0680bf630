/*
 * Actions for fetching and creating a touchpoint, each with a start, a success and a failure
 * carrying a SystemCode and an optional cause; only the fetch success carries data, a nullable id.
 */
package com.zalbetia.mxo.internal.designtime.touchpoints

import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.logging.SystemCode

internal sealed class TouchpointsAction {

    object GetTouchpoint : TouchpointsAction()

    data class GetTouchpointSuccess(val id: Value?) : TouchpointsAction()

    data class GetTouchpointFailure(
        val systemCode: SystemCode,
        val throwable: Throwable? = null
    ) : TouchpointsAction()

    object CreateTouchpoint : TouchpointsAction()

    object CreateTouchpointSuccess : TouchpointsAction()

    data class CreateTouchpointFailure(
        val systemCode: SystemCode,
        val throwable: Throwable? = null
    ) : TouchpointsAction()
}
