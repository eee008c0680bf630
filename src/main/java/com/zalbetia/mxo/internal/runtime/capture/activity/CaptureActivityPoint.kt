/*
 * Holds an activity capture point as a serializable entity whose equality and hash depend only on
 * its id, so two points with different paths still match.
 */
package com.zalbetia.mxo.internal.runtime.capture.activity

import com.zalbetia.mxo.internal.data.Entity
import com.zalbetia.mxo.internal.runtime.PointPath
import kotlinx.serialization.Serializable

@Serializable
internal class CaptureActivityPoint(
    override val id: CaptureActivityPointId? = null,
    val path: PointPath? = null,
) : Entity {
    /**
     * A point whose id is null equals nothing, not even itself.
     */
    override fun equals(other: Any?): Boolean =
        id != null && other is CaptureActivityPoint && other.id == id

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "CaptureActivityPoint(id=$id, path=$path)"
    }
}
