/*
 * Declares suspend encryption and decryption of optional strings that report errors as MXOResult
 * failures instead of throwing.
 */
package com.zalbetia.mxo.internal.encryption

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult

internal interface Encryption {

    suspend fun encrypt(
        data: String?,
    ): MXOResult<String?, MXOException>

    suspend fun decrypt(
        data: String?,
    ): MXOResult<String?, MXOException>
}
