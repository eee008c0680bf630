/*
 * Converts a nullable design-time view object into a runtime OptimizationPoint by wrapping each of
 * its four values in the matching runtime value type.
 */
package com.zalbetia.mxo.internal.designtime.optimization

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.designtime.objects.OptimizationPointViewObject
import com.zalbetia.mxo.internal.runtime.PointPath
import com.zalbetia.mxo.internal.runtime.optimization.OptimizationPoint
import com.zalbetia.mxo.internal.runtime.optimization.OptimizationResponseId

/**
 * A null receiver gives null, and a null field, or a view point with no name, leaves only that
 * property null.
 */
internal fun OptimizationPointViewObject?.toOptimizationPoint(): OptimizationPoint? =
    this?.let { viewObject ->
        OptimizationPoint(
            path = viewObject.path?.let { PointPath(it.value) },
            responseId = viewObject.id?.let { OptimizationResponseId(it.value) },
            viewpointName = viewObject.viewPoint?.name?.let { Name(it.value) },
            name = viewObject.name?.let { Name(it.value) }
        )
    }
