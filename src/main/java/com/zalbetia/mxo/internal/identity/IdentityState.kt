/*
 * Identity slice of the store: the current TID, flags for persisting and loading it, and the last
 * failure's code and cause.
 */
package com.zalbetia.mxo.internal.identity

import com.zalbetia.mxo.internal.logging.SystemCode
import com.zalbetia.mxo.internal.runtime.TID

internal data class IdentityState(
    val tid: TID? = null,
    val persistingTid: Boolean = false,
    val loadingTid: Boolean = false,
    val systemCode: SystemCode? = null,
    val throwable: Throwable? = null
)
