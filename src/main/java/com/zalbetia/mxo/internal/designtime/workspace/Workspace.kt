package com.zalbetia.mxo.internal.designtime.workspace

import com.zalbetia.mxo.internal.data.Entity
import com.zalbetia.mxo.internal.data.Value
import kotlinx.serialization.Serializable

/** Domain representation of a workspace. */
@Serializable
internal data class Workspace(override val id: Value? = null) : Entity {

  /** Opaque type for a string id. */
  @JvmInline
  private value class WorkspaceId(public val value: String) : Value {
    /**
     * Returns the raw id string, so printing a workspace id shows just its value.
     */
    override fun toString(): String = value
  }

  public companion object {

    /**
     * Convenience method for creating a [Workspace].
     *
     * @param id The id of the workspace.
     * @return A [Workspace].
     */
    @JvmStatic
    public fun workspace(id: String?): Workspace = Workspace(id(id))

    /**
     * Convenience method for creating a [WorkspaceId].
     *
     * @param id The id of the workspace.
     * @return A [WorkspaceId], or `null` if [id] is `null`.
     */
    @JvmStatic
    public fun id(id: String?): Value? = id?.let { WorkspaceId(it) }
  }

  /**
   * Tests two [Workspace] objects for equality by comparing their [Value] ids.
   *
   * @param other The other [Workspace].
   * @return `true` if the two [Workspace] objects have the same id.
   */
  override fun equals(other: Any?): Boolean {
    if (other !is Workspace) return false

    // A null id, or an id that is not a WorkspaceId, makes this unequal to every workspace, itself
    // included.
    val thisId = (id as? WorkspaceId)?.value ?: return false
    val otherId = (other.id as? WorkspaceId)?.value ?: return false
    // Only the id strings are compared; two workspaces holding the same string are equal.
    return thisId == otherId
  }
}
