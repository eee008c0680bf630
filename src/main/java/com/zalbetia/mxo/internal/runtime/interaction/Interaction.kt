package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.serialization.URISerializer
import java.net.URI
import kotlinx.serialization.Serializable

/**
 * An interaction, identified by its path [uri].
 */
@Serializable
data class Interaction internal constructor(@Serializable(URISerializer::class) val uri: URI? = null) : Value
