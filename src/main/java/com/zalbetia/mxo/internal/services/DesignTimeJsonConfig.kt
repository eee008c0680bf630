/*
 * Invoking it leaves the given JsonBuilder unchanged, because the body is empty.
 */
package com.zalbetia.mxo.internal.services

import kotlinx.serialization.json.JsonBuilder

internal object DesignTimeJsonConfig: (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) {
    }
}
