/*
 * Holds one optimization directive as typed fields that are all nullable and default to null, so
 * decoding accepts input missing any key. The companion factory builds it from raw strings.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmStatic

@Serializable
internal data class OptimizationDirectiveObject(
  public val path: StringPathObject? = null,
  public val data: OptimizationDataObject? = null,
  public val directives: OptimizationDirectivesObject? = null,
  public val responseId: OptimizationResponseIdObject? = null,
  public val dataMimeType: OptimizationMimeTypeObject? = null,
) {

  public companion object {

    @JvmStatic
    public fun create(
      path: String?,
      data: String?,
      directives: String?,
      responseId: String?,
      dataMimeType: OptimizationMimeTypeObject?
    ): OptimizationDirectiveObject {
      // Each non-null string is wrapped through its constructor reference and a null stays null;
      // for example, path "a" with data null gives StringPathObject("a") and null data.
      return OptimizationDirectiveObject(
        path = path?.let(::StringPathObject),
        data = data?.let(::OptimizationDataObject),
        directives = directives?.let(::OptimizationDirectivesObject),
        responseId = responseId?.let(::OptimizationResponseIdObject),
        dataMimeType = dataMimeType,
      )
    }

  }

}
