/*
 * Wraps a nullable string ID as a key whose equality, hash and text form all derive from that one
 * string.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.data.DataSourceKey
import com.zalbetia.mxo.internal.data.Value

class DelayedCustomerInteractionEntityDataSourceKey private constructor(
    private val stringId: String? = null
) : DataSourceKey, Value {
    /**
     * Parses the ID as a number: "42" gives 42, while "abc" or a null ID gives null.
     */
    fun toLongOrNull(): Long? = stringId?.toLongOrNull()

    /**
     * Two keys are equal exactly when their IDs match, so from(null) equals EMPTY.
     */
    override fun equals(other: Any?): Boolean = (other as? DelayedCustomerInteractionEntityDataSourceKey)?.stringId == stringId

    override fun hashCode(): Int = stringId.hashCode()

    override fun toString(): String = stringId ?: ""

    fun toStringOrNull(): String? = stringId

    companion object {
        val EMPTY = DelayedCustomerInteractionEntityDataSourceKey(null)

        /**
         * @param stringId A string ID
         * @return Creates a [DelayedCustomerInteractionEntityDataSourceKey] from a string ID
         */
        fun from(stringId: String?): DelayedCustomerInteractionEntityDataSourceKey =
            DelayedCustomerInteractionEntityDataSourceKey(stringId)
    }
}
