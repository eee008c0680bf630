package com.zalbetia.mxo.internal.security

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult

/**
 * Updates the device's SSL security provider.
 */
internal interface SecurityManager {
    suspend fun updateSsl(): MXOResult<Boolean, MXOException>
}
