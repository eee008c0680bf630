/*
 * Checks interaction paths against the length limit and builds Interaction values from strings,
 * reporting problems as MXOResult failures instead of throwing.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.constants.INTERACTION_MAX_LENGTH_RESTRICTION
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteraction
import com.zalbetia.mxo.internal.toMxoException
import java.net.URI

private fun String?.isGreaterThanInteractionMaxLength(): Boolean = this != null && this.length > INTERACTION_MAX_LENGTH_RESTRICTION

/**
 * Fails with INVALID_INTERACTION_PATH when uri is null or its text exceeds the limit; success
 * always carries true.
 */
internal fun Interaction.validate(): MXOResult<Boolean, MXOException> =
    if (uri == null || uri.toString().isGreaterThanInteractionMaxLength()) {
        MXOResult.Failure(MXOException(null, SystemCodeInteraction.INVALID_INTERACTION_PATH))
    } else {
        MXOResult.Success(true)
    }

/**
 * After the null and length checks, the URI constructor rejects malformed syntax, such as a path
 * containing a space; that exception becomes a Failure via toMxoException.
 */
internal fun String?.toInteraction(): MXOResult<Interaction, MXOException> =
    when {
        this == null -> MXOResult.Failure(MXOException(NullPointerException("Null interaction path.")))
        isGreaterThanInteractionMaxLength() ->
            MXOResult.Failure(
                MXOException(IllegalArgumentException("Interaction path greater than 2000 characters."))
            )

        else ->
            runCatching { MXOResult.Success(Interaction(uri = URI(this))) }
                .getOrElse { MXOResult.Failure(it.toMxoException()) }
    }
