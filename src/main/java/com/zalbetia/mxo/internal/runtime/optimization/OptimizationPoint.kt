package com.zalbetia.mxo.internal.runtime.optimization

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.runtime.MimeType
import com.zalbetia.mxo.internal.runtime.PointPath
import kotlinx.serialization.Serializable

/** Wrapper for data contained within an optimization point. */
@Serializable
internal data class OptimizationPoint(
  /** Optimization point path. */
  val path: PointPath? = null,

  /** Response identifier for the optimization returning this point. */
  val responseId: OptimizationResponseId? = null,

  /** Optimization data as a string. */
  val data: OptimizationData = OptimizationData(),

  /** Optimization MIME type. */
  val mimeType: MimeType = MimeType.JSON,

  /** Optimization directive. */
  val directive: OptimizationDirective = OptimizationDirective.REPLACE,

  /** Viewpoint containing this optimization point. */
  val viewpointName: Name? = null,

  /** Optimization point name. */
  val name: Name? = null,
) {
  /**
   * Never null: a missing name reads as an empty string, so callers cannot tell an absent name
   * from an empty one.
   */
  val nameString: String
    get() = name?.value ?: ""

  /**
   * Same rule as nameString: a null viewpoint name yields an empty string rather than null.
   */
  val viewpointNameString: String
    get() = viewpointName?.value ?: ""
}
