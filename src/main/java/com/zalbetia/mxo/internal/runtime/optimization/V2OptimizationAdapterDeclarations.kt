/*
 * Converts raw v2 directive objects into OptimizationPoint values and reads their actions, with
 * each conversion catching errors and returning null or a default. toOptimizationPoint drives the
 * path: it reads each field of the directive object, passes it through the String helpers and
 * fills missing values with defaults. actions then parses a point's data as JSON to get its action
 * set.
 */
package com.zalbetia.mxo.internal.runtime.optimization

import com.zalbetia.mxo.internal.encoding.Base64
import com.zalbetia.mxo.internal.runtime.MimeType
import com.zalbetia.mxo.internal.runtime.actions.Action
import com.zalbetia.mxo.internal.runtime.toPointPath
import com.zalbetia.mxo.internal.runtime.v2.objects.OptimizationDirectiveObject
import com.zalbetia.mxo.internal.runtime.v2.objects.OptimizationMimeTypeObject
import kotlinx.serialization.json.Json

@Suppress("ktlint:standard:no-empty-file")

internal fun String?.toOptimizationData(decoder: Base64): OptimizationData? =
    try { this?.toByteArray()?.let(decoder::decodeToString)?.let(::OptimizationData) } catch (_: Throwable) { null }

/**
 * valueOf throws on a name that matches no constant exactly, and that is caught and mapped to
 * null.
 */
fun String?.toOptimizationDirective(): OptimizationDirective? =
    try { this?.let(OptimizationDirective::valueOf) } catch (_: Throwable) { null }

fun String?.toOptimizationResponseId(): OptimizationResponseId? =
    try { this?.let(::OptimizationResponseId) } catch (_: Throwable) { null }

/**
 * Picks the first MimeType whose value occurs inside the raw string, so extra text around it still
 * matches and declaration order settles overlaps.
 */
internal fun OptimizationMimeTypeObject?.toMimeType(): MimeType? =
    try { this?.value?.let { mime -> MimeType.values().firstOrNull { mime.contains(it.value) } } } catch (_: Throwable) { null }

/**
 * Missing data becomes a default OptimizationData, an unrecognised MIME type becomes JSON and an
 * unknown directive becomes REPLACE, while path and responseId stay nullable.
 */
internal fun OptimizationDirectiveObject?.toOptimizationPoint(decoder: Base64): OptimizationPoint? =
    try { this?.let { o ->
        OptimizationPoint(
            path = o.path?.value.toPointPath(),
            responseId = o.responseId?.value.toOptimizationResponseId(),
            data = o.data?.value.toOptimizationData(decoder) ?: OptimizationData(),
            mimeType = o.dataMimeType.toMimeType() ?: MimeType.JSON,
            directive = o.directives?.value.toOptimizationDirective() ?: OptimizationDirective.REPLACE
        )
    } } catch (_: Throwable) { null }

/**
 * A null point, unparseable data or data without actions all give an empty set.
 */
internal fun OptimizationPoint?.actions(jsonFormat: Json): Set<Action> =
    try { this?.data.toOptimizationDataStructured(jsonFormat)?.actions.orEmpty() } catch(_: Exception) { setOf() }

/**
 * Any parse failure is reported as null.
 */
internal fun OptimizationData?.toOptimizationDataStructured(jsonFormat: Json): OptimizationDataStructured? =
    try { this?.let { OptimizationDataStructured.parse(jsonFormat, it.value) } } catch (_: Throwable) { null }
