package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

/**
 * Data Adapter Attribute Type Object. This class represents an MXO API data adapter attribute type.
 */
@Suppress("unused")
@Serializable
internal enum class DataAdapterAttributeTypeObject(val value: String? = null) {
    NUMERIC("0"),
    SYMBOLIC(""),
    BOOLEAN("false"),
    /**
     * This and the entries after it take the constructor default, so their value is null.
     */
    DATETIME,
    STRUCTURE,
    LIST,
    ANY,
}
