/*
 * Gives each operation instance a fresh random UUID and bases equality and hashing on it alone,
 * final so subclasses keep this identity; two operations built for the same request are never
 * equal.
 */
package com.zalbetia.mxo.internal.work

import com.zalbetia.mxo.internal.data.Value
import java.util.UUID

internal abstract class WorkOperationId : WorkOperation {

    private data class Id(
        val value: UUID
    ) : Value

    private val _id = Id(UUID.randomUUID())

    final override val id: Value = _id

    final override fun equals(other: Any?) = other is WorkOperationId && other._id.value == _id.value

    final override fun hashCode() = _id.hashCode()

    override fun toString() = "IdWorkOperation(id=${_id.value})"
}
